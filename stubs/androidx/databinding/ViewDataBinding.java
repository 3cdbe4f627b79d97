// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any registry): the base of
// the app's bindings, with what they, the other stubs and bindingcollectionadapter2 call. The app's bindings call it
// under both the library's member names and shortened ones (f, l, m, t, y, w, v, A, x, g, o, j, r); both are accepted:
// of each overridable pair a binding implements one name, and the other name leads to it (onFieldChange also comes
// with t's parameter order).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/** Holds a layout's views; runs the binding's expressions when asked and again after an observed value changes. */
public abstract class ViewDataBinding extends BaseObservable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final CreateWeakListener CREATE_LIST_LISTENER = WeakListener::new;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final WeakListener[] mLocalFieldObservers;
    private final View root;
    /** The root under the library's field name (bindings read an included binding's root). */
    public final View mRoot;
    /** The binding whose layout includes this one's (set under either name); it runs this one's expressions. */
    public ViewDataBinding r, mContainingBinding;
    private LifecycleOwner owner;
    private final List<OnRebindCallback> rebindCallbacks = new ArrayList<>();
    private boolean posted;
    private boolean running;

    protected ViewDataBinding(Object bindingComponent, View root, int observedSlots) {
        this.root = root;
        this.mRoot = root;
        mLocalFieldObservers = new WeakListener[observedSlots];
    }

    public View getRoot() {
        return root;
    }

    // Pairs: the library's name and the short one; a binding overrides one of each.
    protected void executeBindings() { f(); }
    protected void f() { executeBindings(); }
    public boolean hasPendingBindings() { return l(); }
    public boolean l() { return hasPendingBindings(); }
    public void invalidateAll() { m(); }
    public void m() { invalidateAll(); }
    protected boolean onFieldChange(int slot, Object sender, int fieldId) { return t(slot, fieldId, sender); }
    protected boolean t(int slot, int fieldId, Object sender) { return onFieldChange(slot, fieldId, sender); }
    protected boolean onFieldChange(int slot, int fieldId, Object sender) { return onFieldChange(slot, sender, fieldId); }
    public boolean setVariable(int variableId, Object value) { return y(variableId, value); }
    public boolean y(int variableId, Object value) { return setVariable(variableId, value); }
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) { w(lifecycleOwner); }
    /**
     * This only stores the owner; the library also holds rebinds back while the owner is below
     * STARTED, which requestRebind here never checks.
     */
    public void w(LifecycleOwner lifecycleOwner) { owner = lifecycleOwner; }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public void addOnRebindCallback(OnRebindCallback callback) {
        rebindCallbacks.add(callback);
    }

    /** Runs the pending expressions now (those of the including binding too, unless it is the one running now). */
    public void executePendingBindings() {
        if (container() != null && !container().running) {
            container().executePendingBindings();
        } else {
            runPending();
        }
    }

    public void g() { executePendingBindings(); }

    private ViewDataBinding container() {
        return r != null ? r : mContainingBinding;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPending();
    }

    private void runPending() {
        if (running) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        boolean go = true;
        for (OnRebindCallback callback : new ArrayList<>(rebindCallbacks)) {
            go &= callback.onPreBind(this);
        }
        if (!go) {
            for (OnRebindCallback callback : new ArrayList<>(rebindCallbacks)) {
                callback.onCanceled(this);
            }
            return;
        }
        // The library tells the rebind callbacks onBound after executeBindings; here no callback
        // hears that a run ended.
        running = true;
        try {
            executeBindings();
        } finally {
            running = false;
        }
    }

    /** Has the pending expressions run on the main thread's next turn. */
    protected void requestRebind() {
        // The library waits for a Choreographer frame and, from API 19, for the root to be
        // attached; this posts to the main Handler at once.
        if (container() != null) {
            container().requestRebind();
        } else if (!posted) {
            posted = true;
            MAIN.post(() -> {
                posted = false;
                executePendingBindings();
            });
        }
    }

    protected void v() { requestRebind(); }

    /** Watches observable (an Observable or ObservableList, or nothing) in the given slot; true if it changed. */
    protected boolean updateRegistration(int slot, Object observable) {
        // Only Observable and ObservableList values get callbacks; the library also watches
        // ObservableMap and LiveData, which are merely stored here.
        WeakListener listener = mLocalFieldObservers[slot];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        if (observable == null) {
            return listener != null && listener.unregister();
        }
        registerTo(slot, observable, CREATE_LIST_LISTENER);
        return true;
    }

    protected boolean A(int slot, Object observable) { return updateRegistration(slot, observable); }

    protected void registerTo(int slot, Object observable, CreateWeakListener creator) {
        if (mLocalFieldObservers[slot] == null) {
            mLocalFieldObservers[slot] = creator.create(this, slot);
        }
        mLocalFieldObservers[slot].setTarget(observable);
    }

    void fieldChanged(int slot, Object sender, int fieldId) {
        if (onFieldChange(slot, sender, fieldId)) {
            requestRebind();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.r = this;
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor is used on every API level; the library falls back to
        // Resources.getColor below API 23.
        return view.getContext().getColor(resourceId);
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static <T> T j(List<T> list, int index) { return getFromList(list, index); }

    public void setRootTag(View view) {
        view.setTag(de.ji.schwabe.tebonin.R.id.dataBinding, this);
    }

    public void x(View view) { setRootTag(view); }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(de.ji.schwabe.tebonin.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * The views of a layout by slot: a view tagged "binding_N" (or the root, tagged "layout/name_N") goes to slot N,
     * an untagged one to the slot viewsWithIds gives its id; an included layout's root is bound and its binding
     * goes to the slot includes gives it.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int slots,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] found = new Object[slots];
        collect(component, root, true, found, includes, viewsWithIds);
        return found;
    }

    public static Object[] o(DataBindingComponent component, View root, int slots,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, slots, includes, viewsWithIds);
    }

    private static void collect(DataBindingComponent component, View view, boolean isRoot, Object[] found,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int slot = -1;
        if (isRoot && tag.startsWith("layout/")) {
            // A root tag whose tail after the last '_' is not a number throws
            // NumberFormatException here; the library checks for digits first and does not map
            // that root by its tag.
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag.startsWith("binding_")) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0 && found[byId] == null) {
                found[byId] = view;
            }
        }
        if (slot >= 0 && found[slot] == null) {
            found[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        int next = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = -1;
            if (layouts != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                for (int k = next; k < layouts.length && include < 0; k++) {
                    // Only a one-root include tagged name_0 matches; the library also binds an
                    // included merge layout spread over several children through the View[]
                    // getDataBinder.
                    if (childTag.equals("layout/" + layouts[k] + "_0")) {
                        include = k;
                    }
                }
            }
            if (include >= 0) {
                next = include + 1;
                found[includes.slots[slot][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[slot][include]);
            } else {
                collect(component, child, false, found, includes, viewsWithIds);
            }
        }
    }

    /** Per slot of a layout, the layouts included directly under that view: their names, slots and layout ids. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] slots;
        final int[][] layoutIds;

        public IncludedLayouts(int slotCount) {
            layouts = new String[slotCount][];
            slots = new int[slotCount][];
            layoutIds = new int[slotCount][];
        }

        public void setIncludes(int slot, String[] names, int[] includeSlots, int[] includeLayoutIds) {
            layouts[slot] = names;
            slots[slot] = includeSlots;
            layoutIds[slot] = includeLayoutIds;
        }

        public void a(int slot, String[] names, int[] includeSlots, int[] includeLayoutIds) {
            setIncludes(slot, names, includeSlots, includeLayoutIds);
        }
    }
}
