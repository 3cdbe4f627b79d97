@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package app.ui2

import android.content.Context
import android.os.Build
import android.view.View
import app.helper.ViewModelBindingFragment
import app.intent.BaseActivity
import D.b_2
import D.c_2
import D.e_2
import D.i_2
import t5.h_2
import java.util.Locale

fun BaseActivity<*, *>.findBottomSheet(): ViewModelBindingFragment<*, *>? {
    val currentFragment = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
    return (currentFragment as? ViewModelBindingFragment<*, *>)
}

fun Context.getIso3Language(): String {
    val configuration = resources.configuration
    val localeListCompat = if (Build.VERSION.SDK_INT >= 24) {
        val localeList = configuration.locales
        c_2(i_2(localeList))
    } else {
        val locales = arrayOf(configuration.locale)
        if (Build.VERSION.SDK_INT >= 24) {
            c_2(i_2(b_2.e(locales)))
        } else {
            c_2(e_2(locales))
        }
    }

    return localeListCompat.a.get().getISO3Language()
}

/**
 * The country comes first and the language second.
 */
fun Locale.toCountryLanguagePair(): h_2<String, String> {
    return h_2(country, language)
}
