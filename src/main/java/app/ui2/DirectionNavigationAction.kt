package app.ui2

import androidx.navigation.j_2
import androidx.navigation.n_2
import androidx.navigation.r_2

/**
 * The target comes from directions; extras are handed to the base unchanged.
 */
class DirectionNavigationAction(
    val directions: j_2,
    singleTop: Boolean,
    navOptions: n_2?,
    extras: r_2.a_2?
) : NavigationAction(singleTop, navOptions, extras)
