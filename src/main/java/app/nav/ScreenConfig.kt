package app.nav

/**
 * Configuration for the top-level layout elements of a screen.
 *
 * @property statusBarColor Color resource for the toolbar and status bar background.
 * @property isLoading Whether the screen shows as loading.
 * @property toolbarConfig Configuration for the toolbar.
 * @property backgroundColorRes Color resource for the screen's main background.
 * @property canOpenDrawer Whether the navigation drawer can be opened from this screen.
 */
data class ScreenConfig(
    val statusBarColor: Int = 2131099840,
    val isLoading: Boolean = false,
    val toolbarConfig: ToolbarConfig = ToolbarConfig(),
    val backgroundColorRes: Int = 2131099840,
    val canOpenDrawer: Boolean = true,
)
