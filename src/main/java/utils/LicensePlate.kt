package utils

/**
 * Israeli plate layout: 7 digits as 12-345-67, 8 digits as 123-45-678; anything else is null, so
 * callers show the digits as typed.
 */
fun formatLicensePlate(plate: String?): String? = when {
    // Digits only; an empty string passes here and falls to null below.
    plate == null || !plate.all { it in '0'..'9' } -> null
    plate.length == 7 -> "${plate.substring(0, 2)}-${plate.substring(2, 5)}-${plate.substring(5)}"
    plate.length == 8 -> "${plate.substring(0, 3)}-${plate.substring(3, 5)}-${plate.substring(5)}"
    else -> null
}
