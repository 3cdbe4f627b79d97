/*
 * Binds an OverviewViewModel to a result history card made of a material button, an
 * ExerciseResultHistoryView and two text views. Seven observable fields of the view model, and the
 * view model itself, each own a registration slot. Their change callbacks only set the matching
 * bit in mDirtyFlags. executeBindings snapshots and clears the bits, re-registers the fields and
 * writes only the views whose masks are hit. The button's single ClickListener calls
 * onIndexSelected, which asks the view model to check and navigate.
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
import androidx.databinding.ObservableInt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.ji.schwabe.tebonin.R;
import history.ExerciseHistoryItem;
import app.ui.listeners.ClickListener;
import app.overview.OverviewViewModel;
import app.ui.ViewBindingAdaptersKt;
import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView;

import java.util.Date;

public final class ResultHistoryBinding extends ButtonBindingBase implements ClickListener.IndexCallback {

    /**
     * Filled by the static block at the end of the class; static initialization runs before any
     * constructor, so mapBindings always sees the three id mappings.
     */
    public static final SparseIntArray sViewsWithIds;
    // one bit per observed field (0x1 to 0x40), 0x80 for the view model, 0x100 for a full rebind
    public long mDirtyFlags;

    /**
     * The only callback, with index 1; onIndexSelected ignores the index.
     */
    public final ClickListener mCallback;

    /**
     * Shows the view model's subtitleText.
     */
    public final TextView mTitleView;
    /**
     * Shows the view model's titleText.
     */
    public final TextView mSubtitleView;

    public ResultHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Eight binding slots: 0 to 4 come from tagged views and 5 to 7 from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ResultHistoryBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The button at index 4 and the history view at index 1 go to ButtonBindingBase as
        // primaryView and secondaryView, which this class casts back at each use.
        super(bindingComponent, root,
                (MaterialButton) bindings[4],
                (ExerciseResultHistoryView) bindings[1]);
        // these views are only type-checked, they are not kept
        ImageView headerImage = (ImageView) bindings[6];
        MaterialCardView headerCard = (MaterialCardView) bindings[7];
        TextView dataText = (TextView) bindings[5];

        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((MaterialButton) this.primaryView).setTag(null);
        ((ExerciseResultHistoryView) this.secondaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTitleView =  (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView =  (TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll, so the first pass, which carries the full-rebind bit, can
        // attach it.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit and appears in every mask in executeBindings, so the
            // next pass rewrites every view.
            this.mDirtyFlags = 256L;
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
        // Variable id 23 is the only one accepted; the view model takes slot 7 and bit 0x80, which
        // every field mask includes, though the listener's 0x100 mask does not.
        if (23 == variableId) {
            OverviewViewModel viewModel = (OverviewViewModel) variable;
            this.updateRegistration(7, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 128L;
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
        // Slots follow the updateRegistration calls: 0 hintText, 1 subtitleText, 2 flags, 3
        // emptyState, 4 diagnosisLiveData, 5 dateLiveData, 6 titleText and 7 the view model.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> buttonLabel = (ObservableField<?>) object;
                return this.onChangeButtonLabel(fieldId);
            }
            case 1: {
                ObservableField<?> titleLabel = (ObservableField<?>) object;
                return this.onChangeTitleLabel(fieldId);
            }
            case 2: {
                ObservableInt elapsedTime = (ObservableInt) object;
                return this.onChangeElapsedTime(fieldId);
            }
            case 3: {
                ObservableBoolean buttonEnabled = (ObservableBoolean) object;
                return this.onChangeButtonEnabled(fieldId);
            }
            case 4: {
                ObservableField<?> subtitleLabel = (ObservableField<?>) object;
                return this.onChangeSubtitleLabel(fieldId);
            }
            case 5: {
                ObservableField<?> date = (ObservableField<?>) object;
                return this.onChangeDate(fieldId);
            }
            case 6: {
                ObservableField<?> subtitle = (ObservableField<?>) object;
                return this.onChangeSubtitle(fieldId);
            }
            case 7: {
                OverviewViewModel viewModel = (OverviewViewModel) object;
                // Only a whole-object change, fieldId 0, marks the view model dirty;
                // single-property notices return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }

                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Bit 0x1, read under mask 0x181 for the button text.
     */
    public final boolean onChangeButtonLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x2, mask 0x182, the title view.
     */
    public final boolean onChangeTitleLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x8, mask 0x188, the button's enabled state.
     */
    public final boolean onChangeButtonEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x4, one of the three field bits in mask 0x1b4.
     */
    public final boolean onChangeElapsedTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x10, also in mask 0x1b4.
     */
    public final boolean onChangeSubtitleLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x20, also in mask 0x1b4.
     */
    public final boolean onChangeDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x40, mask 0x1c0, the subtitle view.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // These null, 0 and false values reach the views when the view model or a field is null,
        // for example an empty button label and a disabled button.
        String hintText = null;
        String subtitleText = null;
        int flagValue = 0;
        ExerciseHistoryItem diagnosis = null;
        Date endedAt = null;
        String titleText = null;
        boolean buttonEnableFlag = false;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so changes made during this pass set new
            // bits and schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OverviewViewModel viewModel = (OverviewViewModel) this.viewModel;
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<String> hintTextLiveData = null;
                if (viewModel != null) {
                    hintTextLiveData = viewModel.hintText;
                }
                this.updateRegistration(0, hintTextLiveData);
                if (hintTextLiveData != null) {
                    hintText = hintTextLiveData.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> subtitleTextLiveData = null;
                if (viewModel != null) {
                    subtitleTextLiveData = viewModel.subtitleText;
                }
                this.updateRegistration(1, subtitleTextLiveData);
                if (subtitleTextLiveData != null) {
                    subtitleText = subtitleTextLiveData.get();
                }
            }
            // 0x1b4 joins slots 2, 4 and 5 (0x4, 0x10, 0x20) with 0x80 and 0x100, so a change in
            // any one of flags, diagnosis or date re-reads all three; for example, a date change
            // alone gives 0x20, and 0x20 & 0x1b4 is nonzero.
            if ((dirtyFlags & 0x1b4L) != 0L) {
                ObservableInt flags = null;
                ObservableField<ExerciseHistoryItem> diagnosisLiveData = null;
                ObservableField<Date> endedAtLiveData = null;
                if (viewModel != null) {
                    flags = viewModel.flags;
                    diagnosisLiveData = viewModel.diagnosisLiveData;
                    endedAtLiveData = viewModel.dateLiveData;
                }
                // Each updateRegistration moves its slot to the current view model's field and
                // drops any previous listener; a null field clears the slot.
                this.updateRegistration(2, flags);
                this.updateRegistration(4, diagnosisLiveData);
                this.updateRegistration(5, endedAtLiveData);
                if (flags != null) {
                    flagValue = flags.get();
                }
                if (diagnosisLiveData != null) {
                    diagnosis = diagnosisLiveData.get();
                }
                if (endedAtLiveData != null) {
                    endedAt = endedAtLiveData.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableBoolean btnFlag = null;
                if (viewModel != null) {
                    // The button's enabled state comes from emptyState.
                    btnFlag = viewModel.emptyState;
                }
                this.updateRegistration(3, btnFlag);
                if (btnFlag != null) {
                    buttonEnableFlag = btnFlag.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> titleTextLiveData = null;
                if (viewModel != null) {
                    titleTextLiveData = viewModel.titleText;
                }

                this.updateRegistration(6, titleTextLiveData);
                if (titleTextLiveData != null) {
                    titleText = titleTextLiveData.get();
                }
            }

        }

        if ((dirtyFlags & 0x188L) != 0L) {
            ((MaterialButton) this.primaryView).setEnabled(buttonEnableFlag);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            ((MaterialButton) this.primaryView).setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText((MaterialButton) this.primaryView, hintText);
        }
        if ((dirtyFlags & 0x1b4L) != 0L) {
            // Diagnosis, end date and flag value always arrive together, with a fixed integer
            // argument, because they share one mask.
            ViewBindingAdaptersKt.bindExerciseResultHistory((ExerciseResultHistoryView) this.secondaryView, diagnosis, endedAt, 2131099684, flagValue);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, subtitleText);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitleView, titleText);
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is ignored because only one callback exists; nothing happens without a view
        // model.
        OverviewViewModel viewModel = (OverviewViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.checkAndNavigate();
        }
    }

    static {
        // Views without binding tags map to slots 5 to 7, matching the casts of bindings[5],
        // bindings[6] and bindings[7] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentExerciseData, 5);
        sViewsWithIds.put(R.id.cardHeaderTitle, 6);
        sViewsWithIds.put(R.id.cardHeaderSubtitle, 7);
    }
}
