/*
 * Implements ResourceProvider by delegating to the Application, so classes without a Context can
 * still read strings and device facts.
 */
package app.platform

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import app.resources.ResourceProvider

/**
 * The application's resources as a [ResourceProvider].
 */
class AppEnvironment(private val application: Application) : ResourceProvider {
    override fun getString(resId: Int): String = application.getString(resId)

    /**
     * The varargs are spread into getString, so the arguments fill the string's format
     * placeholders in order.
     */
    override fun getFormattedString(resId: Int, vararg args: Any?): String = application.getString(resId, *args)

    // Large and extra-large screens count as tablets.
    override fun isTablet(): Boolean =
        application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Tests only the debuggable bit of the application flags; other flags set alongside it do not
     * change the result.
     */
    override fun isDebuggable(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
