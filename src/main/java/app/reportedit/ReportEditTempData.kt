/*
 * Holds the values of a report being edited in nullable mutable fields. The SerializedName keys
 * fix the JSON names Gson writes and reads, even if properties are renamed.
 */
package app.reportedit

import app.location.CityEntity
import app.location.StreetEntity
import app.spinner.SpinnerItem
import com.google.gson.annotations.SerializedName
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options

/**
 * Every field defaults to null, so ReportEditTempData() represents a form with nothing entered.
 */
data class ReportEditTempData(
    @SerializedName("description") var description: String? = null,
    @SerializedName("tagList") var tagList: List<Int>? = null,
    @SerializedName("offence") var offence: SpinnerItem? = null,

    @SerializedName("radioIncidentPlace") var radioIncidentPlace: SLCustomRadio2Options.Position? = null,
    @SerializedName("city") var city: CityEntity? = null,
    @SerializedName("street") var street: StreetEntity? = null,
    @SerializedName("road") var road: String? = null,
    @SerializedName("km") var km: String? = null,
    @SerializedName("houseNum") var houseNum: String? = null,
)
