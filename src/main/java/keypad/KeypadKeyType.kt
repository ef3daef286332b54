package keypad

/**
 * What a keypad key does: types a digit, erases the last one, or is an empty slot.
 */
enum class KeypadKeyType { NUMBER, NONE, ERASE }
