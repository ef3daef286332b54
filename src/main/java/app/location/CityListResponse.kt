/*
 * Response on top of BaseResponse whose city list stays null when "cityList" is absent.
 */
package app.location

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class CityListResponse: BaseResponse() {
    @SerializedName("cityList")
    val cityList: List<CityEntity>? = null
}
