/*
 * Data binding for one exercise card. setModel stores an ExerciseViewState, sets a dirty bit and
 * requests a rebind. Later, executeBindings takes and clears the bits under the lock and writes
 * the card's views from the model. Each of the four included step rows gets its own item and is
 * hidden together with its divider when that item is missing. invalidateAll, hasPendingBindings
 * and the end of executeBindings also reach into the four row bindings, so the card counts as
 * pending while any row is.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise2.ExerciseViewState;
import app.ui.binding.ExerciseDetailBindingBase;
import app.ui.binding.TitleRowBindingBase;
import de.ji.schwabe.tebonin.R;

/**
 * Binding of item_exercise_overview: one exercise of the session with its number, total time,
 * done badge and up to four step rows (included item_exercise_basic_information layouts).
 */
public class ExerciseOverviewItemBinding extends ExerciseDetailBindingBase {
    /**
     * Room for 20 bound views. The four rows are included into the view at index 1 and take slots
     * 14, 13, 15 and 16 in that order, all with the same row layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[] {"item_exercise_basic_information", "item_exercise_basic_information",
                        "item_exercise_basic_information", "item_exercise_basic_information"},
                new int[] {14, 13, 15, 16},
                new int[] {R.layout.item_exercise_basic_information, R.layout.item_exercise_basic_information,
                        R.layout.item_exercise_basic_information, R.layout.item_exercise_basic_information});
        // Views that have ids but no binding expressions take the slots after the includes, 17 to
        // 19.
        sViewsWithIds.put(R.id.overview_item_card, 17);
        sViewsWithIds.put(R.id.overview_item_space, 18);
        sViewsWithIds.put(R.id.overview_item_frame, 19);
    }

    /**
     * Starting at -1 sets every bit, so the first executeBindings passes the mask 3 test and binds
     * everything without waiting for setModel.
     */
    public long mDirtyFlags = -1L;

    public ExerciseOverviewItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            ImageView iconView, TextView subtitleView, TextView valueView, TitleRowBindingBase firstRowBinding,
            TitleRowBindingBase secondRowBinding, TitleRowBindingBase thirdRowBinding, TextView captionView,
            TitleRowBindingBase fourthRowBinding, View divider1, View divider2, View divider3, ImageView badgeIcon,
            View divider4, TextView footerView) {
        super(bindingComponent, root, titleView, iconView, subtitleView, valueView, firstRowBinding, secondRowBinding,
                thirdRowBinding, captionView, fourthRowBinding, divider1, divider2, divider3, badgeIcon, divider4,
                footerView);
    }

    public void setModel(ExerciseViewState model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 23 is BR.viewModel, the only variable id this binding knows.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable is not in this layout; a
        // value of the wrong type fails the cast.
        if (23 == variableId) {
            setModel((ExerciseViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces the flags instead of adding to them; it still falls inside mask 3, so
            // the next pass rebinds everything.
            mDirtyFlags = 2L;
        }
        firstRowBinding.invalidateAll();
        secondRowBinding.invalidateAll();
        thirdRowBinding.invalidateAll();
        fourthRowBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The card's own bits are checked first; only a clean card asks its rows.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return firstRowBinding.hasPendingBindings() || secondRowBinding.hasPendingBindings()
                || thirdRowBinding.hasPendingBindings() || fourthRowBinding.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setModel or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExerciseViewState model = this.model;
        // With a null model, nothing is written and the views keep what they last showed. For
        // example, after invalidateAll the flags are 2, 2 & 3 is nonzero, and a set model is fully
        // bound.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            titleView.setText(model.getNumberOfExercise());
            valueView.setText(ExerciseViewState.Companion.formatDuration(model.getTotalSeconds()));
            badgeIcon.setVisibility(model.getCompleted() ? View.VISIBLE : View.GONE);
            getRoot().setEnabled(model.getEnabled());
            bindRow(firstRowBinding, divider1, model.getItemOne());
            bindRow(secondRowBinding, divider2, model.getItemTwo());
            bindRow(thirdRowBinding, divider3, model.getItemThree());
            bindRow(fourthRowBinding, divider4, model.getItemFour());
        }
        // This runs on every pass, even when the card itself was clean, so changes pending inside
        // a row are still applied.
        executeBindingsOn(firstRowBinding);
        executeBindingsOn(secondRowBinding);
        executeBindingsOn(thirdRowBinding);
        executeBindingsOn(fourthRowBinding);
    }

    /** A row and the divider above it show only when the exercise has that step. */
    private static void bindRow(TitleRowBindingBase row, View divider, app.exercise2.ExerciseItem item) {
        row.setModel(item);
        // Visibility is set both ways on every bind, so a reused card that hid a row shows it
        // again when the next model has that step.
        int visibility = item != null ? View.VISIBLE : View.GONE;
        row.getRoot().setVisibility(visibility);
        divider.setVisibility(visibility);
    }
}
