/*
 * Response on top of BaseResponse whose street list stays null when "streetList" is absent.
 */
package app.location

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class StreetListResponse: BaseResponse(){
    @SerializedName("streetList")
    val streetList: List<StreetEntity>? = null
}
