/*
 * concat appends to the given builder and returns its whole content. A null middle is appended as
 * the four letters null.
 */
package text

/** The bindings' string join for asset paths: [builder] followed by [middle] and [suffix]. */
object ErrorMessages {
    @JvmStatic
    fun concat(builder: StringBuilder, middle: String?, suffix: String): String =
        builder.append(middle).append(suffix).toString()
}
