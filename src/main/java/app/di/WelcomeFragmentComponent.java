package app.di;

import de.ji.schwabe.tebonin.ui.welcome.WelcomeFragment;

/**
 * Declares no members; only fixes the type parameter to WelcomeFragment.
 */
public abstract class WelcomeFragmentComponent extends K3.a_2.a_3<WelcomeFragment> {
}
