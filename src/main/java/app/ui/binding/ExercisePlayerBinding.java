/*
 * Binds an InstructionVideoViewModel to a video banner layout with a title, an image, a player
 * view and two buttons. Change callbacks only set bits in mDirtyFlags under the object lock.
 * executeBindings later snapshots and clears those bits and updates just the views whose masks are
 * hit. Button clicks go through two ClickListener instances whose indexes 1 and 2 pick the branch
 * in onIndexSelected: navigate away, or clear the loading flag and resume. Beyond the null
 * defaults, nothing is shown until setVariable supplies the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import de.ji.schwabe.tebonin.R;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import app.exercise.session.ExerciseEvent;
import exercise.Exercise;
import app.ui.listeners.ClickListener;
import app.exercise.session.ExerciseSessionState;
import app.ui.ViewBindingAdaptersKt;
import app.ui.video.InstructionVideoViewModel;
import app.base.BaseViewModel;

public final class ExercisePlayerBinding extends VideoBannerBinding  implements ClickListener.IndexCallback {

    /**
     * Maps the media_progress id to binding index 6, so mapBindings finds that view by its id
     * rather than by a tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The index 1 callback goes on the secondary button; mCallback2, index 2, goes on the primary
     * button.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    // one bit per observed field (0x1, 0x2, 0x4), 0x8 for the view model, 0x10 for a full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_progress, 6);
    }

    public ExercisePlayerBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // Seven binding slots: indexes 0 to 5 come from tagged views and index 6 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ExercisePlayerBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // The array positions decide which view becomes which field, for example bindings[3] is
        // the title and bindings[2] the player, so they must match the indexes mapBindings
        // assigned.
        super(bindingComponent,
                root,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[4],
                (PlayerView) bindings[2],
                (View) bindings[6]
        );
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.playerView.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and appears in every mask in executeBindings, so the
            // next pass recomputes every view.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and changes nothing.
        if (23 == variableId) {
            InstructionVideoViewModel viewModel = (InstructionVideoViewModel) variable;
            // Registers the view model in slot 3, replacing any earlier one, so its whole-object
            // change notices reach onFieldChange case 3.
            this.updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(23);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 2 both hold
        // viewModel.loadingFlag, 1 holds stateLiveData and 3 holds the view model.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean canRetry = (ObservableBoolean) object;
                return this.onChangeCanRetry(fieldId);
            }
            case 1: {
                ObservableField<?> exerciseState = (ObservableField<?>) object;
                return this.onChangeExerciseState(fieldId);
            }
            case 2: {
                ObservableBoolean isBusy = (ObservableBoolean) object;
                return this.onChangeIsBusy(fieldId);
            }
            case 3: {
                InstructionVideoViewModel viewModel = (InstructionVideoViewModel) object;
                // Only fieldId 0, a change of the whole object, marks the view model dirty;
                // notices for a single property return false and ask for no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }

                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeExerciseState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCanRetry(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeIsBusy(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Fallbacks when the view model or a field is null: false for both flags, a null state and
        // image resource 0.
        boolean flagRetry = false;
        boolean loadingFlag = false;
        ExerciseSessionState state = null;
        int drawableImage = 0;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a change that lands during this
            // pass sets fresh bits and is picked up by a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InstructionVideoViewModel viewModel = this.viewModel;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is slot 0 (0x1) plus the view model bit (0x8) and the full-rebind bit (0x10);
            // for example, a lone slot 0 notice gives 0x1, which enters this block but not the
            // 0x18, 0x1a or 0x1c blocks.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean flag = null;
                if (viewModel != null) {
                    flag = viewModel.loadingFlag;
                }

                // Re-pointing slot 0 on each pass drops the listener on a previous view model's
                // flag; a null flag just clears the slot.
                this.updateRegistration(0, flag);
                if (flag != null) {
                    loadingFlag = flag.get();
                }
            }
            // The state is read but never registered, so the title is refreshed only when the view
            // model bit or the full-rebind bit is set.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                state = viewModel.getState();
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<ExerciseState> stateLiveData = null;
                if (viewModel != null) {
                    stateLiveData = viewModel.stateLiveData;
                }

                this.updateRegistration(1, stateLiveData);
                ExerciseState exerciseState = null;
                if (stateLiveData != null) {
                    exerciseState = stateLiveData.get();
                }
                Exercise exercise = null;
                if (exerciseState != null) {
                    exercise = exerciseState.getExercise();
                }
                if (exercise != null) {
                    drawableImage = exercise.imageResId;
                }
            }

            // 0x1c is slot 2 (0x4) plus the view model and full-rebind bits; this block reads the
            // same loadingFlag as slot 0, into flagRetry.
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean flag = null;
                if (viewModel != null) {
                    flag = viewModel.loadingFlag;
                }

                this.updateRegistration(2, flag);
                if (flag != null) {
                    flagRetry = flag.get();
                }
            }
        }

        if ((0x18L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setExerciseSessionTitle(this.titleView, state);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.imageView.setImageResource(drawableImage);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.imageView, flagRetry);
            ViewBindingAdaptersKt.setGoneIf(this.playerView, flagRetry);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The listeners never change, so they are attached only when the full-rebind bit is
            // set.
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, loadingFlag);
            ViewBindingAdaptersKt.setVisibleIf(this.secondaryButton, loadingFlag);
        }
    }

    @Override
    public void onIndexSelected(int index) {
        switch(index) {
            case 1:
                InstructionVideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Index 1, from the secondary button, navigates with the action to main;
                    // nothing happens when no view model is set.
                    viewModel.navigate(new ActionOnlyNavDirections(R.id.action_performExercise_to_main), false, null, null);
                }
                break;

            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Index 2, from the primary button, first clears loadingFlag, which is
                    // registered in slots 0 and 2, so the next pass recomputes button, image and
                    // player visibility; it then sends OnResume and calls resume.
                    viewModel.loadingFlag.set(false);
                    viewModel.sendEvent(ExerciseEvent.OnResume.INSTANCE);
                    viewModel.resume();
                }
                break;
        }
    }
}
