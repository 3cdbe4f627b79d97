package app.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.util.lifecycle.ClearOnDestroyViewValue
import app.intent.NavActivity
import app.nav.FragmentNavigator2
import app.nav.ScreenConfig
import app.nav.ScreenConfigListener
import di.FragmentInjector
import javax.inject.Provider
import app.base.BaseViewModel

abstract class ViewModelBindingFragment<Binding : ViewDataBinding, VM : BaseViewModel> : Fragment(), FragmentInjector {

    // Screens name their layout as layoutId or as layoutRes.
    open val layoutId: Int get() = layoutRes

    open val layoutRes: Int = 0

    abstract fun getScreenConfig(): ScreenConfig

    open val viewModelScope: ViewModelScope = ViewModelScope.FragmentScope

    // Written by the fragment's injector (AppComponent).
    lateinit var viewModelFactory: Provider<VM>

    var screenDelegate: FragmentNavigator2? = null

    lateinit var viewModel: VM

    lateinit var mainActivity: ScreenConfigListener

    private var initialized: Boolean = false

    private var _binding: Binding by ClearOnDestroyViewValue()

    val binding: Binding
        get() = _binding

    @CallSuper
    override fun onStart() {
        super.onStart()
        mainActivity.applyScreenConfig(getScreenConfig())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModelFactory must be injected before this point, because the lateinit would
        // otherwise throw.
        viewModel = createViewModel(viewModelScope, viewModelFactory)
        binding.setVariable(BR.viewModel, viewModel)

        // Menu callbacks are enabled only for toolbars with a menu, so menuRes is inflated only
        // in that case.
        getScreenConfig().toolbarConfig.let { toolbarConfig ->
            setHasOptionsMenu(toolbarConfig.hasMenu)
        }

        // Bound to the view lifecycle, so each recreated view gets a fresh observer and the old
        // one is dropped with the old view.
        viewModel.commonIntentions.observe(viewLifecycleOwner, CommonIntentionObserver(this))

        // The fragment instance outlives its view on the back stack, so onViewReady runs once per
        // instance, not once per view.
        if (!initialized) {
            initialized = true
            onViewReady()
        }

        mainActivity.applyScreenConfig(getScreenConfig())
    }

    open fun onViewReady() {}

    /** Called before the navigator pops the back stack. */
    open fun onPopUpTo() {}

    // Returns the view model stored under the provider's key in the scope's store, creating and storing it if absent.
    fun <T : ViewModel> createViewModel(viewModelScope: ViewModelScope, provider: Provider<T>): T {

        // ActivityScope and GraphScope share one instance across fragments; GraphScope requires
        // the host activity to be a NavActivity, or the cast throws.
        val owner: ViewModelStoreOwner = when (viewModelScope) {
            is ViewModelScope.GraphScope -> (requireActivity() as NavActivity<*, *>).getNavController().getViewModelStoreOwner(viewModelScope.graphId)
            is ViewModelScope.FragmentScope -> this
            is ViewModelScope.ActivityScope -> requireActivity()
        }

        // Local and anonymous classes have a null canonical name, so providers must be named
        // classes.
        val canonicalName = provider.javaClass.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The key comes from the provider class, not the VM class, so two providers of the same VM
        // class keep separate instances.
        val key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"

        val store = owner.viewModelStore
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(store, ProviderFactory(provider)).get(key, ViewModel::class.java) as T
    }

    @CallSuper
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        screenDelegate = FragmentNavigator2(this)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getScreenConfig().toolbarConfig.menuRes?.let {
            inflater.inflate(it, menu)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    // Removes the listener registered for the request code and runs it when all permissions were
    // granted. An empty result (a cancelled request) counts as not granted.
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val currentViewModel = viewModel
        val allGranted = grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
        // Results for request codes with no registered listener are ignored.
        val listener = currentViewModel.permissionGrantListeners.remove(requestCode) ?: return
        if (allGranted) {
            listener()
        }
    }
}
