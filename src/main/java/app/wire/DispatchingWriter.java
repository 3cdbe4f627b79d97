package app.wire;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;

/**
 * types and writers are parallel lists. The class at index i is always served by the writer at
 * index i.
 */
public final class DispatchingWriter<T> implements OnItemBind<T> {
    public final ArrayList types = new ArrayList(2);
    public final ArrayList writers = new ArrayList(2);

    // Delegates to the writer registered for the first class the item is an instance of.
    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, T item) {
        int i = 0;
        while (i < this.types.size()) {
            // A null item matches no class, so it ends in the exception below.
            if (!((Class) this.types.get(i)).isInstance(item)) {
                i++;
            } else {
                ((OnItemBind) this.writers.get(i)).onItemBind(itemBinding, position, item);
                return;
            }
        }
        throw new IllegalArgumentException("Missing class for item " + item);
    }

    // A class that is already registered gets its writer replaced.
    public final void register(int tag, Class type) {
        // Replacing in place keeps the first registration's position, so dispatch order does not
        // change.
        int index = this.types.indexOf(type);
        if (index >= 0) {
            this.writers.set(index, new FixedTagWriter(tag));
            return;
        }
        this.types.add(type);
        this.writers.add(new FixedTagWriter(tag));
    }
}
