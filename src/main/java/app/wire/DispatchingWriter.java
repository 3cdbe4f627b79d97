package app.wire;

import output.WireWriter;
import output.TypeWriter;

import util.ErrorMessages;

import java.util.ArrayList;

/**
 * types and writers are parallel lists. The class at index i is always served by the writer at
 * index i.
 */
public final class DispatchingWriter<T> implements TypeWriter<T> {
    public final ArrayList types = new ArrayList(2);
    public final ArrayList writers = new ArrayList(2);

    // Delegates to the writer registered for the first class the item is an instance of.
    @Override
    public final void write(WireWriter writer, int tag, T item) {
        int i = 0;
        while (i < this.types.size()) {
            // A null item matches no class, so it ends in the exception below.
            if (!((Class) this.types.get(i)).isInstance(item)) {
                i++;
            } else {
                ((TypeWriter) this.writers.get(i)).write(writer, tag, item);
                return;
            }
        }
        throw new IllegalArgumentException(ErrorMessages.describe(item, "Missing class for item "));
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
