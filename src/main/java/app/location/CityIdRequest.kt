/*
 * Request body that Gson serializes with a single non-null city id under "cityId".
 */
package app.location

import com.google.gson.annotations.SerializedName

class CityIdRequest(@SerializedName("cityId")
                    val cityId: String) {
}
