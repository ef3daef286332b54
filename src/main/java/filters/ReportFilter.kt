package filters

import app.location.CityEntity
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch
import java.io.Serializable
import java.util.Calendar

/**
 * The reports filter: creation-date range, operator decision codes, and a city or a road.
 */
data class ReportFilter(
    val startDate: Calendar?,
    val endDate: Calendar?,
    val decisionCodes: List<Int>?,
    val city: CityEntity?,
    val roadName: String?,
    val switchMode: SLCustomTextButtonsSwitch.SwitchMode?
) : Serializable
