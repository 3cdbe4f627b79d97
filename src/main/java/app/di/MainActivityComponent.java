package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.MainActivity;

/**
 * AndroidInjector.Builder for MainActivity; the class adds no members.
 */
public abstract class MainActivityComponent extends AndroidInjector.Builder<MainActivity> {
}
