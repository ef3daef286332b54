package app.spinner

/**
 * One choice of a spinner: the text shown and the value it stands for.
 */
class SpinnerItem(val text: String?, val value: Int?)
