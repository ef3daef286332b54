package app.text

/**
 * Empty and blank checks that also take null, for the Java click dispatcher.
 */
object StringUtils {
    /**
     * JvmStatic lets Java call StringUtils.isEmpty directly, without INSTANCE.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
