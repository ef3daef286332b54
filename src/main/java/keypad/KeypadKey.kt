package keypad

/**
 * One keypad key; [value] is the digit of a NUMBER key and -1 otherwise.
 */
class KeypadKey(val type: KeypadKeyType, val value: Int) {
    /** The digit as it is typed into the plate. */
    val num: String get() = value.toString()
}
