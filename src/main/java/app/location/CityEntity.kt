/*
 * Holds a serializable city name and code, both nullable, read by Gson under keys that match the
 * property names.
 */
package app.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityEntity(
        @SerializedName("cityName")
        val cityName: String?,
        @SerializedName("cityCode")
        val cityCode: String?
):Serializable
