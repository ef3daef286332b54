/*
 * Request body for updating app details, which Gson writes under the SerializedName keys. Equality
 * and hashing cover both the supplied operating system and the fixed version number.
 */
package app.params

import com.google.gson.annotations.SerializedName

class UpdateAppDetailsParams(
    @SerializedName("OperatingSystem")
    private val OperatingSystem: String?,
) {
    /**
     * This is set in the class body rather than the constructor, so callers cannot choose the
     * version that is sent.
     */
    @SerializedName("VersionNum")
    private val VersionNum: String? = "2.0.073"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAppDetailsParams) return false
        if (OperatingSystem != other.OperatingSystem) return false
        if (VersionNum != other.VersionNum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = OperatingSystem?.hashCode() ?: 0
        result = 31 * result + (VersionNum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateAppDetailsParams(OperatingSystem=$OperatingSystem, VersionNum=$VersionNum)"
    }
}
