/*
 * A Fragment base that routes onCreateView to onCreateView2 without the saved state, and leaves
 * the screen by popping the navigation back stack.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A plain screen without a view model: builds its view in [onCreateView2]; [close] leaves it. */
abstract class BaseFragment : Fragment() {
    abstract fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * savedInstanceState is not passed on, so subclasses cannot restore their state here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView2(inflater, container)

    fun close() {
        // findNavController throws if the fragment is not inside a NavHostFragment. popBackStack
        // returns false when there is nothing to pop, and that result is ignored.
        NavHostFragment.findNavController(this).popBackStack()
    }
}
