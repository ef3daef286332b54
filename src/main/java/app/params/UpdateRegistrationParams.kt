/*
 * Request body for registration updates, holding a user id, name, email and phone, each nullable
 * and written by Gson under its SerializedName key. equals, hashCode and toString give it value
 * semantics over all four fields.
 */
package app.params

import com.google.gson.annotations.SerializedName

class UpdateRegistrationParams
    (@SerializedName("UserID") private val UserID: String?,
     @SerializedName("UserFullName") private val UserFullName: String?,
     @SerializedName("UserEmailAddress") private val UserEmailAddress: String?,
     @SerializedName("UserPhoneNumber") private val UserPhoneNumber: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRegistrationParams) return false
        if (UserID != other.UserID) return false
        if (UserFullName != other.UserFullName) return false
        if (UserEmailAddress != other.UserEmailAddress) return false
        if (UserPhoneNumber != other.UserPhoneNumber) return false
        return true
    }

    // The four hashes are folded with multiplier 31 and nulls count as 0. For example, if only
    // UserID is set with hash h, the result is h·31³ = 29791h, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = UserID?.hashCode() ?: 0
        result = 31 * result + (UserFullName?.hashCode() ?: 0)
        result = 31 * result + (UserEmailAddress?.hashCode() ?: 0)
        result = 31 * result + (UserPhoneNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateRegistrationParams(UserID=$UserID, UserFullName=$UserFullName, UserEmailAddress=$UserEmailAddress, UserPhoneNumber=$UserPhoneNumber)"
    }

}
