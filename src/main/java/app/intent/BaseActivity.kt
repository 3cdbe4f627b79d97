package app.intent

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.helper.ProviderFactory
import app.nav.NavigatorImpl
import androidx.appcompat.app.AppCompatActivity
import di.Injectable
import javax.inject.Inject
import javax.inject.Provider
import app.base.BaseViewModel

/**
 * Base activity for activities using Data Binding.
 */
abstract class BaseActivity<Binding : ViewDataBinding, ViewModel : BaseViewModel> : AppCompatActivity(), Injectable {

  lateinit var binding: Binding

  lateinit var viewModel: ViewModel

  @Inject
  lateinit var viewModelFactory: Provider<ViewModel>

  lateinit var lifecycleHelper: NavigatorImpl

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflate the data binding class for the activity.
    binding = DataBindingUtil.setContentView(this, 2131558428, null)

    lifecycleHelper = NavigatorImpl { this }

    // Reuse the view model kept in the store, or create and store a new one.
    val store = viewModelStore
    val provider = viewModelFactory
    // canonicalName is null for local and anonymous classes, so those providers cannot form a key
    // and are rejected.
    val canonicalName = provider.javaClass.canonicalName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // One stored model per provider class name. The store outlives configuration changes, so a
    // recreated activity gets the same instance instead of a fresh one.
    val key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
    // ViewModelProvider returns the stored model for the key, or creates and stores one.
    val model = ViewModelProvider(store, ProviderFactory(provider)).get(key, androidx.lifecycle.ViewModel::class.java)
    viewModel = model as ViewModel

    viewModel.commonIntentions.observe(this, IntentObserver(0, this))
    binding.setVariable(23, viewModel)
  }

  /**
   * Results for request codes kept by the ViewModel are handled here; other request codes go to
   * the default handling.
   */
  final override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // all() on an empty array is true, so an empty result is checked first and counts as not granted.
    val hasGrantedPermissions =
      grantResults.isNotEmpty() && grantResults.all { grantResult ->
        grantResult ==
          PackageManager.PERMISSION_GRANTED
      }

    // remove() returns null for codes the view model never registered, and those go to default
    // handling. A registered code is consumed here, so a repeated result for it also falls
    // through.
    val listener = viewModel.permissionGrantListeners.remove(requestCode)
    if (listener == null) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      return
    }
    if (hasGrantedPermissions) {
      listener()
    }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
