package app.text

/** Text helpers of the bindings. */
object StringSlices {
    /** Seconds as two digits for an "m:ss" timer ("5" gives "05"). */
    @JvmStatic
    fun padSeconds(seconds: String): String = seconds.padStart(2, '0')
}
