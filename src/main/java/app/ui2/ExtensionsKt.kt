/*
 * Activity and context helpers. They find the first child fragment of the primary navigation
 * fragment as a ViewModelBindingFragment, give the first configured locale's three-letter language
 * code, and split a Locale into country and language.
 */
@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package app.ui2

import android.content.Context
import android.os.Build
import app.helper.ViewModelBindingFragment
import app.intent.BaseActivity
import androidx.core.os.LocaleListCompat
import java.util.Locale

fun BaseActivity<*, *>.findBottomSheet(): ViewModelBindingFragment<*, *>? {
    // Any missing link yields null, as does a first child of another type.
    val currentFragment = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
    return (currentFragment as? ViewModelBindingFragment<*, *>)
}

fun Context.getIso3Language(): String {
    val configuration = resources.configuration
    val localeListCompat = if (Build.VERSION.SDK_INT >= 24) {
        val localeList = configuration.locales
        LocaleListCompat.wrap(localeList)
    } else {
        LocaleListCompat.create(configuration.locale)
    }

    // The !! throws on an empty locale list, and getISO3Language throws MissingResourceException
    // when no three-letter code exists.
    return localeListCompat.get(0)!!.getISO3Language()
}

fun Locale.toCountryLanguagePair(): Pair<String, String> {
    return Pair(country, language)
}
