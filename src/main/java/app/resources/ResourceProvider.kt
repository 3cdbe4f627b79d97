/*
 * Strings and device checks behind an interface; AppEnvironment provides them from the
 * Application.
 */
package app.resources

/**
 * Strings and device facts for classes that have no Context of their own.
 */
interface ResourceProvider {
    fun getString(resId: Int): String
    /**
     * Formats the string with the arguments in order, like Context.getString with format
     * arguments.
     */
    fun getFormattedString(resId: Int, vararg args: Any?): String
    /**
     * In AppEnvironment this is true for large and extra-large screen layouts.
     */
    fun isTablet(): Boolean
    /** A debug build: the application is debuggable (the manifest's android:debuggable). */
    fun isDebuggable(): Boolean
}
