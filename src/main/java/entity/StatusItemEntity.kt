/*
 * Gson maps each JSON key named in SerializedName to its field; every field is nullable, so an
 * absent key leaves null.
 */
package entity

import app.model5.DecisionType

import com.google.gson.annotations.SerializedName

data class StatusItemEntity(
    @SerializedName("itemNum") val itemNum: Int?,
    @SerializedName("itemText") val itemText: String?,

    @SerializedName("ImageResource") val imageResource: Int?,
    @SerializedName("status") val status: DecisionType?,


    )
