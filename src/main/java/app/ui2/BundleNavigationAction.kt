/*
 * Navigation action to a destination id with optional arguments, and always without extras.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavOptions

class BundleNavigationAction(

    val destinationId: Int,

    val arguments: Bundle?,

    singleTop: Boolean,

    navOptions: NavOptions?

) : NavigationAction(singleTop, navOptions, null)
