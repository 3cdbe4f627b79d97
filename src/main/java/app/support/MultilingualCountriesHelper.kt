/*
 * Reads every value from Locale.getDefault() at call time, so results follow the current default
 * locale rather than one captured at construction.
 */
package app.support

import app.ui2.LanguageAndRegion
import app.ui2.toLanguageAndRegion
import java.util.Locale

/**
 * Country and language support; NetworkRepositoryImpl and MaintenanceHelper only take it.
 * The download reads the current locale through it: its audio set is named by the ISO 3 language
 * (the same token the download screen compares, Context.getIso3Language).
 */
class MultilingualCountriesHelper(private val id: Int) {
    /**
     * Returns the three-letter ISO 639-2 language code, not a country, for example "deu" for a
     * German locale. Java throws MissingResourceException when no three-letter code exists.
     */
    fun getCountryCode(): String = Locale.getDefault().isO3Language

    /**
     * Country comes first and language second: for German in Germany the pair is ("DE", "de").
     */
    fun getCountryAndLanguage() = Pair(Locale.getDefault().country, Locale.getDefault().language)

    /**
     * The two-letter language code, for example "de", as opposed to the three letters returned by
     * getCountryCode.
     */
    fun getLanguage(): String = Locale.getDefault().language

    fun currentLocale(): Locale = Locale.getDefault()

    companion object {
        /** The current locale's language and country (the terms and privacy pages pick their file by them). */
        @JvmStatic
        fun getCurrentLocale(): LanguageAndRegion = Locale.getDefault().toLanguageAndRegion()
    }
}
