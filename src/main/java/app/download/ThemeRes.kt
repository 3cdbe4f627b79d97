/*
 * Wraps an integer resource id in a closed hierarchy: Light, Transparent, NoActionBar and the four
 * DialogTheme objects fix their ids, while each Dark or Empty instance carries whatever id its
 * caller passes.
 */
package app.download

sealed class ThemeRes(
    val resId: Int
) {
    /** resId under the download binding's name. */
    @JvmField val textRes = resId

    object Light : ThemeRes(2131886220)
    class Dark(resId: Int) : ThemeRes(resId)
    sealed class DialogTheme(resId: Int) : ThemeRes(resId) {
        object DialogLight : DialogTheme(2131886391)
        object DialogDark : DialogTheme(2131886394)
        object DialogLightFloating : DialogTheme(2131886522)
        object DialogDarkFloating: DialogTheme(2131886543)
    }

    object Transparent : ThemeRes(2131886226)
    object NoActionBar : ThemeRes(2131886221)
    class Empty(resId: Int) : ThemeRes(resId)
}
