/*
 * AndroidInjector.Builder for the imported about fragment, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.about.AboutTeboninFragment;

public abstract class AboutTeboninFragmentComponent extends AndroidInjector.Builder<AboutTeboninFragment> {
}
