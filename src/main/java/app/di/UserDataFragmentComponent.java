package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.userdata.UserDataFragment;

/**
 * AndroidInjector.Builder for UserDataFragment; the body is empty.
 */
public abstract class UserDataFragmentComponent extends AndroidInjector.Builder<UserDataFragment> {
}
