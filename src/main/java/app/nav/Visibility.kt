/*
 * Two toolbar states; NavActivity maps them by ordinal, so their order matters.
 */
package app.nav

/** Toolbar visibility; NavActivity maps ordinal 0 to View.VISIBLE and 1 to View.GONE. */
enum class Visibility {
    VISIBLE,
    GONE,
}
