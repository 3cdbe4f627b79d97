package app.di;

import de.ji.schwabe.tebonin.MainActivity;

/**
 * Declares no members; only fixes the type parameter to MainActivity.
 */
public abstract class MainActivityComponent extends K3.a_2.a_3<MainActivity> {
}
