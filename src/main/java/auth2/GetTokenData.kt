/*
 * Holds the access and refresh tokens that Gson reads from a JSON response by their serialized
 * names. Two instances are equal when both tokens match, nulls included.
 */
package auth2

import app.chat.response.BaseResponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetTokenData : BaseResponse(), Serializable {
    @SerializedName("accessToken")
    val accessToken: String? = null

    @SerializedName("refreshToken")
    val refreshToken: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTokenData) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    /**
     * Hashes as 31 times the access-token hash plus the refresh-token hash, with a null token
     * counting as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTokenData(accessToken=$accessToken, refreshToken=$refreshToken)"
    }
}
