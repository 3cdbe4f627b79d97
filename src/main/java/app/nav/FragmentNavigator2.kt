package app.nav

import app.helper.ViewModelBindingFragment
import app.intent.BaseActivity
import app.intent.NavActivity

/**
 * A navigator whose host is the activity of the given fragment. On refresh it also updates the
 * fragment's options menu and hands the fragment's screen config to its listener.
 */
class FragmentNavigator2(
    val fragment: ViewModelBindingFragment<*, *>,
) : NavigatorImpl({ fragment.activity as BaseActivity<*, *> }) {

    // The fragment is notified before the host's back stack changes.
    override fun popUpTo(id: Int?) {
        fragment.onPopUpTo()

        super.popUpTo(id)
    }

    // mainActivity must be a NavActivity, because the cast below fails otherwise.
    override fun refresh() {
        fragment.run {
            setHasOptionsMenu(getScreenConfig().toolbarConfig.hasMenu)
            val listener = mainActivity
            (listener as NavActivity<*, *>).applyScreenConfig(getScreenConfig())
            activity?.invalidateOptionsMenu()
        }
    }
}
