package app.support

/**
 * Country and language support; NetworkRepositoryImpl and MaintenanceHelper only take it.
 */
class MultilingualCountriesHelper(private val id: Int)
