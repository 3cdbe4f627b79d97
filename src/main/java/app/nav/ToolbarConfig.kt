package app.nav

import androidx.annotation.MenuRes

/**
 * Configuration for the Toolbar.
 *
 * @param title The title to be displayed in the toolbar.
 * @param backAction The action type of the toolbar's navigation icon.
 * @param visibility The visibility of the Toolbar - if it is visible or hidden.
 * @param menuRes Resource ID of menu resource. Null if menu is not needed.
 */
data class ToolbarConfig(
    val title: String = "",
    val backAction: BackAction = BackAction.BACK,
    val visibility: Visibility = Visibility.VISIBLE,
    @MenuRes val menuRes: Int? = null,
    val hasTradeMark: Boolean = false,
    val superScriptStartPosition: Int = 0,
    val superScriptEndPosition: Int = 0,
) {
    /**
     * Computed from menuRes at construction and recomputed by copy(). As a body property it is not
     * part of equals or hashCode.
     */
    val hasMenu: Boolean = menuRes != null
}
