/*
 * Sets up navigation for activities that host a NavHostFragment and restyles the screen from a
 * ScreenConfig. onCreate runs the base setup, then finds the nav host fragment, takes its
 * controller and builds the ToolbarBinder. applyScreenConfig reads that binder, so it must run
 * only after onCreate. It colours the status bar and backgrounds, locks or unlocks the drawer, and
 * sets the toolbar title, visibility, navigation icon and click listener. A back press is first
 * offered to a bottom sheet's view model.
 */
package app.intent

import app.nav.BackClickListener
import app.nav.BackHandler
import app.nav.CloseClickListener
import app.nav.DrawerClickListener
import app.nav.ScreenConfig
import app.nav.ScreenConfigHost
import app.nav.StatusBarInsetsListener
import app.nav.ToolbarBinder
import app.ui2.findBottomSheet
import dagger.android.AndroidInjector
import injection.support.HasFragmentInjector
import listeners.NavigationClickListener
import app.base.BaseViewModel
import app.nav.ScreenConfigListener
import de.ji.schwabe.tebonin.R

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import javax.inject.Inject

/**
 * Base activity for activities that have a [NavController].
 * Uses a [NavHostFragment].
 */
abstract class NavActivity<Binding : ViewDataBinding, ViewModel : BaseViewModel> : BaseActivity<Binding, ViewModel>(),
  HasFragmentInjector,
  ScreenConfigHost,
  ScreenConfigListener {

  /**
   * Returned by supportFragmentInjector; it must be injected before any fragment asks for it.
   */
  @Inject
  lateinit var fragmentInjector: AndroidInjector<Fragment>

  /**
   * Assigned in onCreate; calling getNavController earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var navController: NavHostController

  /**
   * Supplies the toolbar, title view and activity that applyScreenConfig styles.
   */
  lateinit var screenConfDelegate: ToolbarBinder

  @IdRes
  @JvmField
  val navHostFragmentId = R.id.nav_host_fragment

  final override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

  /**
   * If a bottom sheet is found and its view model's onBackPressed returns true, the press is
   * consumed; otherwise the default back handling runs.
   */
  override fun onBackPressed() {
    findBottomSheet()?.viewModel?.let {
      if (findBottomSheet()?.viewModel?.onBackPressed() == true) {
        return
      }
    }
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if no fragment exists under this id or it is not a NavHostFragment.
    val navHostFragment = supportFragmentManager
      .findFragmentById(navHostFragmentId) as NavHostFragment
    navController = navHostFragment
      .navController as NavHostController
    screenConfDelegate = ToolbarBinder(this)
  }

  /**
   * Navigates up via [NavController.navigateUp].
   */
  final override fun navigateToStartViaDeepLink(): Boolean {
    // Returns false when the controller has nothing to navigate up to.
    return getNavController().navigateUp()
  }

  override fun applyScreenConfig(screenConfig: ScreenConfig) {
    val toolbar = screenConfDelegate.toolbar
    val activity = screenConfDelegate.activity
    val toolbarColor = ContextCompat.getColor(activity, screenConfig.statusBarColor)
    // The colour counts as light when its luminance is above 0.5: white gives 1.0 and is light, so
    // dark status bar icons are used; black gives 0 and is not light.
    val isColorLight = ColorUtils.calculateLuminance(toolbarColor) > 0.5

    activity.findViewById<View>(android.R.id.content)
      ?.setBackgroundColor(toolbarColor)
    // The status bar colour and light-icon settings below require API 23 or higher.
    if (Build.VERSION.SDK_INT >= 23) {
      val window = activity.window
      if (window != null) {
        if (isColorLight) {
          if (Build.VERSION.SDK_INT >= 30) {
            val decorView = activity.findViewById<View>(android.R.id.content)
            // While the content view is not yet laid out, or is waiting for layout, the light
            // appearance goes to StatusBarInsetsListener on layout change instead of being set
            // now.
            if (!decorView.isLaidOut ||
              decorView.isLayoutRequested
            ) {
              decorView.addOnLayoutChangeListener(StatusBarInsetsListener(window))
            } else {
              val controller = window.insetsController
              if (controller != null) {
                controller.setSystemBarsAppearance(
                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
              }
            }
          } else {
            // This assignment replaces every other systemUiVisibility flag with just the
            // light-status-bar flag.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          }
        } else {
          if (Build.VERSION.SDK_INT >= 30) {
            val controller = window.insetsController
            if (controller != null) {
              // The mask selects the light-status-bar bit and the value 0 clears it, so the icons
              // turn light.
              controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
          } else {
            window.decorView.systemUiVisibility = 0
          }
        }
        // Needed for statusBarColor to take effect.
        window.addFlags(
          WindowManager.LayoutParams
            .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = toolbarColor
      }
    }

    ((activity as? BackHandler)?.let {
      (if (screenConfig.canOpenDrawer) it.unlockDrawer() else it.lockDrawer())
    })

    ContextCompat.getColor(activity, screenConfig.statusBarColor)

    activity.findViewById<View>(R.id.background)?.setBackgroundColor(
      ContextCompat.getColor(activity, screenConfig.backgroundColorRes)
    )

    val toolbarConfig = screenConfig.toolbarConfig
    // The text colour depends on the luminance check, so the title and navigation icon match
    // whether the toolbar colour is light or dark.
    val textColorRes =
      if (isColorLight)
        2131099701
      else 2131099840
    val textColor = ContextCompat.getColor(activity, textColorRes)

    screenConfDelegate.let { screenConfigBinder ->
      screenConfigBinder.toolbar.title = ""

      screenConfigBinder.toolbarTitle.text = toolbarConfig.title
      screenConfigBinder.toolbarTitle.setTextColor(textColor)

      // Ordinal 0 maps to View.VISIBLE (0) and ordinal 1 maps to View.GONE (8).
      when (toolbarConfig.visibility.ordinal) {
        0 -> screenConfigBinder.toolbar.setVisibility(0)
        1 -> screenConfigBinder.toolbar.setVisibility(8)
        else -> throw NoWhenBranchMatchedException()
      }
    }

    // The backAction ordinal chooses both the click listener and the icon resource. Cases 0 to 3
    // enable home-as-up; case 4 leaves that setting unchanged.
    val navigationIcon =
      when (toolbarConfig.backAction.ordinal) {
        0 -> {
          activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
          toolbar.setNavigationOnClickListener(
            NavigationClickListener(2, screenConfDelegate)
          )
          2131230940
        }
        1 -> {
          activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
          toolbar.setNavigationOnClickListener(
            NavigationClickListener(2, screenConfDelegate)
          )
          2131230944
        }
        2 -> {
          activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
          toolbar.setNavigationOnClickListener(
            BackClickListener(screenConfDelegate)
          )
          2131230962
        }
        3 -> {
          activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
          toolbar.setNavigationOnClickListener(
            DrawerClickListener(screenConfDelegate)
          )
          2131230944
        }
        4 -> {
          toolbar.setNavigationOnClickListener(CloseClickListener())
          2131230950
        }
        else -> throw NoWhenBranchMatchedException()
      }

    // The icon gets the same tint as the title; if the drawable is null, the previous icon stays.
    activity.getDrawable(navigationIcon)?.let {
      it.setTint(textColor)
      toolbar.navigationIcon = it
    }
    // Rebuilds the options menu for the new screen.
    activity.invalidateOptionsMenu()
  }

  fun getNavController(): NavController = navController
}
