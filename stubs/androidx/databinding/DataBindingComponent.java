// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry).
package androidx.databinding;

/** Holds the binding adapters of a component; the app declares none. */
public interface DataBindingComponent {
}
