package app.utils

/**
 * Writes a licence plate with its dashes: 7 digits as 12-345-67, 8 digits as 123-45-678; null for
 * any other length, so callers fall back to the plate as typed.
 */
fun formatLicenseNumber(number: String?): String? = when (number?.length) {
    7 -> "${number.substring(0, 2)}-${number.substring(2, 5)}-${number.substring(5)}"
    8 -> "${number.substring(0, 3)}-${number.substring(3, 5)}-${number.substring(5)}"
    else -> null
}

@JvmName("formatLicenseNumberOf")
fun String.formatLicenseNumber(): String? = formatLicenseNumber(this)
