package app.di;

import de.ji.schwabe.tebonin.ui.menu.about.AboutTeboninFragment;

/**
 * Declares no members; only fixes the type parameter to AboutTeboninFragment.
 */
public abstract class AboutTeboninFragmentComponent extends K3.a_2.a_3<AboutTeboninFragment> {
}
