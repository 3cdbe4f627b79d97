/*
 * Single-method contract: an implementing activity returns the injector that is applied to its
 * AndroidX Fragment instances.
 */
package injection.support

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector

/**
 * An activity that injects its (AndroidX) fragments. dagger-android's own HasSupportFragmentInjector
 * is typed on the pre-AndroidX support Fragment.
 */
interface HasFragmentInjector {
    fun supportFragmentInjector(): AndroidInjector<Fragment>
}
