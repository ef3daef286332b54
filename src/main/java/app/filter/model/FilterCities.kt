package app.filter.model

import app.location.CityEntity
import java.io.Serializable

/** The cities offered by the reports filter, handed to ReportsFilterActivity as "filterCitiesData". */
class FilterCities(private val cities: List<CityEntity>?) : Serializable {
    /**
     * A null list stays null. Writing this object with Java serialization needs CityEntity to be
     * Serializable too.
     */
    fun getCities(): List<CityEntity>? = cities
}
