package utils

/**
 * An Israeli ID number: up to nine digits (short ones count with leading zeros) whose check digit
 * is right (digits weighted 1, 2, 1, 2, ..., two-digit products summed, total divisible by 10).
 */
fun isValidIdNumber(idNumber: String?): Boolean {
    if (idNumber.isNullOrEmpty() || idNumber.length > 9 || !idNumber.all { it in '0'..'9' }) return false
    val sum = idNumber.padStart(9, '0').mapIndexed { index, digit ->
        val product = (digit - '0') * (index % 2 + 1)
        if (product > 9) product - 9 else product
    }.sum()
    return sum % 10 == 0
}
