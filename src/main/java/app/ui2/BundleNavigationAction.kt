package app.ui2

import android.os.Bundle
import androidx.navigation.n_2

/**
 * Navigates to destinationId with arguments; no extras are ever passed.
 */
class BundleNavigationAction(

    val destinationId: Int,

    val arguments: Bundle,

    singleTop: Boolean,

    navOptions: n_2?

) : NavigationAction(singleTop, navOptions, null)
