package app.model

import com.google.gson.annotations.SerializedName

/**
 * One month column of the status tab: how many reports were sent that month, under its label.
 */
data class MonthStatusItem(
    @SerializedName("amount") val amount: Int?,
    @SerializedName("label") val label: String?,
)
