/*
 * Binds an InfoMenu to four included simple_item bindings and a FrameLayout container. Each
 * ItemViewModel read from the menu is observed at its own index, 0 to 3, and its changes set bit
 * 1, 2, 4 or 8 of dirtyFlags. A new or changed menu sets bit 16, and m sets bit 32. f takes and
 * clears the flags and refreshes only the children whose mask matches. l and m also reach into the
 * four children, so pending child work counts here and the first pass covers them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.menu.InfoMenu;
import app.ui.ViewBindingAdaptersKt;
import items.ItemViewModel;

public final class SettingsListBinding extends DialogBinding {
    /**
     * Six binding slots in all, matching the 6 passed to ViewDataBinding.o in the public
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public long dirtyFlags = -1;
    public final BaseItemBinding itemFirst;
    public final BaseItemBinding itemFourth;
    public final BaseItemBinding itemSecond;
    public final BaseItemBinding itemThird;
    public final FrameLayout container;

    static {
        // 2131558522 is the simple_item layout
        INCLUDES.a(0, new String[]{"simple_item", "simple_item", "simple_item"}, new int[]{2, 3, 5}, new int[]{2131558522, 2131558522, 2131558522});
        // Together with the line above, the slot numbers 2, 3, 5 and 4 are the ones the
        // constructor casts to BaseItemBinding; slot 0 is the root LinearLayout and slot 1 is the
        // container.
        INCLUDES.a(1, new String[]{"simple_item"}, new int[]{4}, new int[]{2131558522});
    }

    public SettingsListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.o(component, view, 6, INCLUDES, null));
    }

    private SettingsListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 5);
        BaseItemBinding baseItemBinding = (BaseItemBinding) bindings[2];
        this.itemFirst = baseItemBinding;
        if (baseItemBinding != null) {
            baseItemBinding.r = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        BaseItemBinding baseItemBinding2 = (BaseItemBinding) bindings[3];
        this.itemSecond = baseItemBinding2;
        if (baseItemBinding2 != null) {
            baseItemBinding2.r = this;
        }
        BaseItemBinding baseItemBinding3 = (BaseItemBinding) bindings[5];
        this.itemThird = baseItemBinding3;
        if (baseItemBinding3 != null) {
            baseItemBinding3.r = this;
        }
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        BaseItemBinding baseItemBinding4 = (BaseItemBinding) bindings[4];
        this.itemFourth = baseItemBinding4;
        if (baseItemBinding4 != null) {
            baseItemBinding4.r = this;
        }
        x(view);
        m();
    }

    /**
     * Reached through field index 0, which f registers as agbAndPrivacyButton, so bit 1 ends up
     * refreshing itemThird.
     */
    public final boolean onChangeModelFirst(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field index 3 is aboutProductButton, which itemFourth shows through mask 56.
     */
    public final boolean onChangeModelFourth(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Field index 1 is instructionsButton, which itemFirst shows through mask 50.
     */
    public final boolean onChangeModelSecond(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field index 2 is vertigoSupportButton, which itemSecond shows through mask 52.
     */
    public final boolean onChangeModelThird(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void f() {
        long j;
        InfoMenu infoMenu;
        ItemViewModel itemViewModel;
        ItemViewModel itemViewModel2;
        ItemViewModel itemViewModel3;
        ItemViewModel itemViewModel4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InfoMenu infoMenu2 = (InfoMenu) this.dialogHelper;
        // Mask 63 covers every bit. Each inner mask adds 16 and 32 to one item's bit, so a new
        // menu or the first pass rereads all four items.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                ItemViewModel itemViewModel5 = infoMenu2 != null ? infoMenu2.agbAndPrivacyButton : null;
                A(0, itemViewModel5);
                infoMenu = infoMenu2;
                itemViewModel = itemViewModel5;
            } else {
                infoMenu = infoMenu2;
                itemViewModel = null;
            }
            if ((j & 50) != 0) {
                itemViewModel2 = infoMenu != null ? infoMenu.instructionsButton : null;
                A(1, itemViewModel2);
            } else {
                itemViewModel2 = null;
            }
            // Example: if only the vertigo model changed, j is 4. Then 63&4 passes, but only 52&4
            // is nonzero, so just itemSecond is reread and updated, and the other items keep their
            // current view models.
            if ((j & 52) != 0) {
                itemViewModel3 = infoMenu != null ? infoMenu.vertigoSupportButton : null;
                A(2, itemViewModel3);
            } else {
                itemViewModel3 = null;
            }
            if ((48 & j) != 0) {
                if (infoMenu != null) {
                    // fails when the helper is missing
                    infoMenu.multilingualCountriesHelper.getClass();
                }
            }
            if ((j & 56) != 0) {
                itemViewModel4 = infoMenu != null ? infoMenu.aboutProductButton : null;
                A(3, itemViewModel4);
            } else {
                itemViewModel4 = null;
            }
        } else {
            // All four stay null here, but no setItem call below runs either, because each one
            // uses a mask that is then zero.
            itemViewModel = null;
            itemViewModel2 = null;
            itemViewModel3 = null;
            itemViewModel4 = null;
        }
        if ((j & 50) != 0) {
            this.itemFirst.setItem(itemViewModel2);
        }
        if ((j & 52) != 0) {
            this.itemSecond.setItem(itemViewModel3);
        }
        if ((j & 49) != 0) {
            this.itemThird.setItem(itemViewModel);
        }
        if ((j & 48) != 0) {
            // The container gets setVisibleIf with FALSE on the first pass and on each new menu,
            // whatever the menu holds.
            ViewBindingAdaptersKt.setVisibleIf(this.container, Boolean.FALSE);
        }
        if ((j & 56) != 0) {
            this.itemFourth.setItem(itemViewModel4);
        }
        // g is called on all four children on every pass, after any setItem above, even when no
        // bit of this binding was dirty.
        this.itemFirst.g();
        this.itemSecond.g();
        this.itemFourth.g();
        this.itemThird.g();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Pending work in any child also counts, so a child change alone makes this binding
            // report work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemFirst.l()) {
            return true;
        }
        if (this.itemSecond.l()) {
            return true;
        }
        if (this.itemFourth.l()) {
            return true;
        }
        if (this.itemThird.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            // This assignment replaces any bits already set rather than adding to them, and m is
            // then called on each of the four children.
            this.dirtyFlags = 32L;
        }
        this.itemFirst.m();
        this.itemSecond.m();
        this.itemFourth.m();
        this.itemThird.m();
        v();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Indices 0 to 3 route to the item handlers and index 4 to the menu. Only change id 0 sets
        // a bit, and unknown indices return false.
        switch (i) {
            case 0: {
                ItemViewModel first = (ItemViewModel) obj;
                return onChangeModelFirst(i2);
            }
            case 1: {
                ItemViewModel second = (ItemViewModel) obj;
                return onChangeModelSecond(i2);
            }
            case 2: {
                ItemViewModel third = (ItemViewModel) obj;
                return onChangeModelThird(i2);
            }
            case 3: {
                ItemViewModel fourth = (ItemViewModel) obj;
                return onChangeModelFourth(i2);
            }
            case 4: {
                InfoMenu infoMenu = (InfoMenu) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to this binding first and then to each included binding, in the same
        // child order used by l and m.
        super.w(owner);
        this.itemFirst.w(owner);
        this.itemSecond.w(owner);
        this.itemFourth.w(owner);
        this.itemThird.w(owner);
    }

    @Override
    public final boolean y(int i, Object obj) {
        if (23 != i) {
            return false;
        }
        InfoMenu infoMenu = (InfoMenu) obj;
        // The menu is observed at index 4, after the four item indices, so its field changes set
        // bit 16 through onFieldChange.
        A(4, infoMenu);
        this.dialogHelper = infoMenu;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        e(23);
        v();
        return true;
    }
}
