/*
 * Navigation action carrying NavDirections and optional navigator extras alongside the single-top
 * flag and options.
 */
package app.ui2

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

class DirectionNavigationAction(
    val directions: NavDirections,
    singleTop: Boolean,
    navOptions: NavOptions?,
    extras: Navigator.Extras?
) : NavigationAction(singleTop, navOptions, extras)
