package model

import app.car.CarData
import java.io.Serializable

/**
 * What the licence-plate capture hands back to the edit screen: the cropped plate image's uri, the
 * offence start in seconds, the typed plate and the car found for it.
 */
data class ReportCompletionData(
    val plateImageUri: String?,
    val timeStamp: String?,
    val licensePlate: String?,
    val carData: CarData?
) : Serializable
