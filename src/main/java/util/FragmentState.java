/*
 * Plain mutable holder: two flags that start false and a fragment manager that starts null.
 */
package util;

public final class FragmentState {
    public boolean visible;
    public boolean enabled;
    public androidx.fragment.app.FragmentManager fragmentManager;
}
