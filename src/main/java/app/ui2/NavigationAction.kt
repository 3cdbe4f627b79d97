/*
 * Sealed base of the navigation actions, holding single-top, options and extras.
 */
package app.ui2

import androidx.navigation.NavOptions
import androidx.navigation.Navigator

sealed class NavigationAction(

    val singleTop: Boolean,

    val navOptions: NavOptions?,

    val extras: Navigator.Extras?

)
