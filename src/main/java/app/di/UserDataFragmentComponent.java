package app.di;

import de.ji.schwabe.tebonin.ui.userdata.UserDataFragment;

/**
 * Declares no members; only fixes the type parameter to UserDataFragment.
 */
public abstract class UserDataFragmentComponent extends K3.a_2.a_3<UserDataFragment> {
}
