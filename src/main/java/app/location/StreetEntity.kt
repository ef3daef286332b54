/*
 * Holds a serializable street name and code with value equality over both fields, so equal streets
 * match each other in sets, maps and list lookups. toString prints both values.
 */
package app.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StreetEntity(
        @SerializedName("streetName")
        val streetName: String?,
        @SerializedName("streetCode")
        val streetCode: String?
):Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreetEntity) return false

        return streetName == other.streetName && streetCode == other.streetCode
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String returns 0 for null, so a missing name or code
        // hashes without throwing. The 31-based combination uses the same two fields as equals,
        // which keeps the two methods consistent.
        var result = streetName.hashCode()
        result = 31 * result + streetCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreetEntity(streetName=$streetName, streetCode=$streetCode)"
    }

}
