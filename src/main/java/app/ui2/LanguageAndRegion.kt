/*
 * Pairs a locale's language and country in one class, with f and g repeating country and language,
 * and converts a Locale into one.
 */
@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package app.ui2

import java.util.Locale

/**
 * A locale's language and region as the bindings read them: language/country by name, and as the
 * pair's f (country, the pair's first) and g (language, its second), cf. [toCountryLanguagePair].
 */
class LanguageAndRegion(@JvmField val language: String, @JvmField val country: String) {
    /**
     * Set at construction only: f always equals country and g always equals language.
     */
    @JvmField val f: String = country
    @JvmField val g: String = language
}

/**
 * For Locale.GERMANY, language is "de" and country is "DE".
 */
fun Locale.toLanguageAndRegion(): LanguageAndRegion = LanguageAndRegion(language, country)
