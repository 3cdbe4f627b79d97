/*
 * Truncates to at most count characters; a negative count throws IllegalArgumentException.
 */
package app.text

fun String.take(count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    val length = length

    return substring(0, if (count > length) length else count)
}
