/*
 * Gson-mapped full name, email and phone fields for a user details update; each may be null.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

data class UpdateUserDetailsParams(
    @SerializedName("userFullName")
    val userFullName: String?,
    @SerializedName("userEmailAddress")
    val userEmailAddress: String?,
    @SerializedName("userPhoneNumber")
    val userPhoneNumber: String?
)
