/*
 * Request body whose token Gson serializes under the name firebaseToken.
 */
package app.messaging.params

import com.google.gson.annotations.SerializedName

data class UpdateFirebaseTokenParams(
    @SerializedName("firebaseToken")
    val firebaseToken: String?
) {
}
