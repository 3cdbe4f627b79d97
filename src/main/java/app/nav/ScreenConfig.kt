package app.nav

/**
 * Configuration for the top-level layout elements of a screen.
 *
 * @property toolbarColorRes Color resource for the toolbar background.
 * @property backgroundColorRes Color resource for the screen's main background.
 * @property canOpenDrawer Whether the navigation drawer can be opened from this screen.
 * @property toolbarConfig Configuration for the toolbar.
 */
data class ScreenConfig(
    val toolbarColorRes: Int = 2131099840,
    val backgroundColorRes: Int = 2131099840,
    val canOpenDrawer: Boolean = true,
    val toolbarConfig: ToolbarConfig = ToolbarConfig(),
)
