/*
 * Welcome screen that, once its view is ready, refreshes flags, follows one-shot navigation events
 * and launches the coroutine that picks the next destination. Its TransitionListener navigates to
 * the user data screen, with three banner views as shared elements.
 */
package de.ji.schwabe.tebonin.ui.welcome

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.helper.IntentBindingFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility
import app.ui.binding.LogoBindingBase
import welcome.NavigateToDestinationCoroutine
import app.ui.welcome.TransitionListener
import welcome.WelcomeViewModel
import de.ji.schwabe.tebonin.R
import kotlinx.coroutines.launch
import timber.log.Timber

class WelcomeFragment :
  IntentBindingFragment<LogoBindingBase, TransitionListener, WelcomeViewModel>() {

  override val layoutId = R.layout.fragment_welcome

  override fun getScreenConfig() = ScreenConfig(
    statusBarColor = R.color.background_light,
    toolbarConfig = ToolbarConfig(visibility = Visibility.VISIBLE)
  )

  override fun onViewReady() {
    super.onViewReady()

    val welcomeViewModel = viewModel as WelcomeViewModel

    // Launches from a reminder notification carry KEY_STARTED_FROM_REMINDER, which skips the
    // welcome screen. A missing activity or intent gives null, which is not true, so the screen is
    // shown.
    val showWelcomeScreen = activity?.intent?.hasExtra("KEY_STARTED_FROM_REMINDER") != true
    Timber.d("navigateToAppropriateDestination, showWelcomeScreen: $showWelcomeScreen")
    // The refresh is requested before the destination coroutine below is launched.
    welcomeViewModel.flagStore.refresh()

    // The tutorial is posted as an event; it is followed here, once.
    welcomeViewModel.navigationEvent.observe(this) { event ->
      event.getContentIfNotHandled()?.let { welcomeViewModel.navigate(it, true) }
    }
    // Runs in viewModelScope, so it is tied to the view model's lifetime rather than to this view.
    welcomeViewModel.viewModelScope.launch { NavigateToDestinationCoroutine(showWelcomeScreen, welcomeViewModel)() }

  }

  override val intentListener =
    object : TransitionListener {

      override fun transition() {
        val root = (binding as LogoBindingBase).root
        val logoBanner = root.findViewById<View>(R.id.logo_banner)
        // Each pair links a view to its own transitionName, which the destination's matching views
        // must share for the animation.
        val logoBannerPair = Pair<View, String>(logoBanner, logoBanner.transitionName)
        val bannerCenter = root.findViewById<View>(R.id.banner_center)
        val bannerCenterPair = Pair<View, String>(bannerCenter, bannerCenter.transitionName)
        val bannerLeft = root.findViewById<View>(R.id.banner_left)
        val bannerLeftPair = Pair<View, String>(bannerLeft, bannerLeft.transitionName)
        val navDirections = ActionOnlyNavDirections(R.id.action_welcomeFragment_to_userData)
        viewModel.navigate(
          navDirections,
          true,
          navigatorExtras = FragmentNavigatorExtras(logoBannerPair, bannerCenterPair, bannerLeftPair)
        )

      }

    }


}
