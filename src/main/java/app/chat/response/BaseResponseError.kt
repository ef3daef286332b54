/*
 * Holds the statusCode and statusDescription of the nested error object in a response. Both fields
 * are private and have no accessors, so equals, hashCode and toString are the only ways to observe
 * them.
 */
package app.chat.response

import com.google.gson.annotations.SerializedName

class BaseResponseError {
    @SerializedName("statusCode")
    private var statusCode: String? = null

    @SerializedName("statusDescription")
    private var statusDescription: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BaseResponseError) {
            return false
        }
        if (statusCode != other.statusCode) {
            return false
        }
        return statusDescription == other.statusDescription
    }

    /**
     * Combines the two fields with the 31 multiplier and counts a null field as 0, so two equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var hash = statusCode?.hashCode() ?: 0
        hash = 31 * hash + (statusDescription?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return StringBuilder("BaseResponseError(statusCode=").append(statusCode).append(", statusDescription=")
            .append(statusDescription)
            .append(')')
            .toString()
    }
}
