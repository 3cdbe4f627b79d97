/*
 * Lists the toolbar icon's behaviours; NavActivity switches on the ordinal, so reordering the
 * constants changes what each one does.
 */
package app.nav

/**
 * What the toolbar's navigation icon does; NavActivity.applyScreenConfig switches on the ordinal
 * (0-1 navigate up, 2 back press, 3 open the drawer, 4 nothing).
 */
enum class BackAction {
    UP,
    UP_MENU,
    BACK,
    MENU,
    NONE,
}
