package app.utils

/** The car's name and year as one text, e.g. "Mazda 3 2019"; a missing part is left out. */
class CarNameYearHandler(private val name: String?, private val year: String?) {
    override fun toString(): String = listOfNotNull(name, year).joinToString(" ")
}
