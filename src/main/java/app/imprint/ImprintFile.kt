/*
 * Builds, once at construction, a File for a locale-specific imprint HTML asset path, taking the
 * language from the pair's second value and the country from its first.
 */
package app.imprint

import app.base.BaseViewModel
import app.ui2.toCountryLanguagePair
import java.io.File
import java.util.Locale

class ImprintFile : BaseViewModel() {

    @JvmField
    val imprintFile: File

    init {
        val localeLang = Locale.getDefault().toCountryLanguagePair().second
        val localeCountry = Locale.getDefault().toCountryLanguagePair().first

        val imprintFilePath = "file:///android_asset/html/imprint/imprint-" + localeLang + "-r" + localeCountry + ".html"
        imprintFile = File(imprintFilePath)
    }

}
