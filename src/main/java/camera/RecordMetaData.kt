/*
 * Gson-mapped record metadata: longitude, latitude and timestamp strings, plus a hash and upload
 * URL that default to null and can be set later.
 */
package camera

import com.google.gson.annotations.SerializedName

data class RecordMetaData(
    @SerializedName("lon")
    val lon:String,
    @SerializedName("lat")
    val lat:String,
    @SerializedName("timestamp")
    val timestamp:String,
    @SerializedName("sha256")
    var sha256:String?=null,
    @SerializedName("uploadUrl")
    var uploadUrl:String? = null)
