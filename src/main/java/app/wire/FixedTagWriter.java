/*
 * Item binder that calls itemBinding.set with the constant 23 and the tag fixed at construction,
 * ignoring the position and the item.
 */
package app.wire;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class FixedTagWriter implements OnItemBind<Object> {
    public final int tag;

    public FixedTagWriter(int tag) {
        this.tag = tag;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        itemBinding.set(23, this.tag);
    }
}
