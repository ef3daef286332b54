/*
 * Holds a car's model and colour as a serializable response whose fields map to JSON keys of the
 * same names. Both fields are nullable and can only be set inside the class. Equality and hashing
 * use just these two fields.
 */
package app.car

import app.chat.response.BaseResponse
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Car data.
 *
 * @property carModel car model
 * @property carColor car color
 */
class CarData : BaseResponse(), Serializable {

    @SerializedName("carModel")
    var carModel: String? = null
        private set

    @SerializedName("carColor")
    var carColor: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarData) return false
        if (carModel != other.carModel) return false
        if (carColor != other.carColor) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, so an instance with both
        // fields null gives 0.
        var result = carModel.hashCode()
        result = 31 * result + carColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarData(carModel=$carModel, carColor=$carColor)"
    }
}
