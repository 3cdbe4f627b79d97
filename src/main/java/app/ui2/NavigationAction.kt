package app.ui2

import androidx.navigation.n_2
import androidx.navigation.r_2

/**
 * Options shared by every navigation action; navOptions and extras may be null.
 */
abstract class NavigationAction(

    val singleTop: Boolean,

    val navOptions: n_2?,

    val extras: r_2.a_2?

)
