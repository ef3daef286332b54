/*
 * Request body carrying a device uuid and a download date for the first-run update, which Gson
 * writes under its keys. Value equality compares both fields, and a null only equals a null.
 */
package app.params

import com.google.gson.annotations.SerializedName

class UpdateFirstRunParams(@SerializedName("uuid") private val uuid: String?,
                           @SerializedName("downloadDate") private val downloadDate: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFirstRunParams) return false
        if (uuid != other.uuid) return false
        if (downloadDate != other.downloadDate) return false
        return true
    }

    /**
     * Null fields hash as 0, so two instances with both fields null both give 0.
     */
    override fun hashCode(): Int {
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (downloadDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateFirstRunParams(uuid=$uuid, downloadDate=$downloadDate)"
    }

}
