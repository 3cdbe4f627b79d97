/*
 * Binds a PerformExerciseViewModel to an exercise player card made of a title, description, icon,
 * label, progress bar and three buttons. Observable fields of the view model are registered in
 * numbered slots. A change in a slot reaches onFieldChange, which routes it to a handler that ORs
 * one bit into dirtyFlags. executeBindings then snapshots and clears those bits and refreshes only
 * the views whose masks match. Button clicks come back through onIndexSelected with the listener's
 * index, which drives the view model's countdown and steps. Until setVariable supplies the view
 * model, every value read falls back to 0, false or null.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import exercise.Exercise;
import app.exercise.session.ExerciseEvent;
import app.exercise.session.ExerciseSessionState;
import app.text.StringSlices;
import app.ui.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.ClickListener;
import app.ui2.BindingExtensionsKt;
import ui.exercise.perform.ExerciseStep;
import ui.exercise.perform.PerformExerciseViewModel;

public final class PlayerCardBinding extends ExerciseActionsBinding implements ClickListener.IndexCallback {

    /**
     * Filled by the static block and passed to mapBindings, which places each listed view at the
     * given index of the array it builds.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Dirty bits: 1 remainingTimeMs, 2 currentExercise, 4 and 16 isPreExercise, 8 isStepPaused,
     * 32 durationMs, 64 progressState, 128 viewModel, 256 full rebind. Every update mask in
     * executeBindings includes 128 and 256.
     */
    public long dirtyFlags = -1L;
    /**
     * Taken from slots 1 and 5 of the mapped view array; the title, description, progress bar and
     * buttons are held by the base class.
     */
    public final ImageView icon;
    public final TextView label;
    /**
     * Each listener carries the index that onIndexSelected switches on: 3 for play/pause on the
     * primary button, 2 for skip on the tertiary button, 1 for restart on the secondary button.
     */
    public final ClickListener playPauseListener;
    public final ClickListener skipListener;
    public final ClickListener restartListener;

    // View ids without binding expressions, mapped to their slot in the bindings array
    static {
        viewIdMap.put(2131362118, 9);
    }

    /**
     * Builds a ten-slot view array from the inflated layout and hands it to the private
     * constructor, which unpacks it.
     */
    public PlayerCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private PlayerCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots are 0 root, 1 icon, 2 description, 3 progress bar, 4 title, 5 label, 6
        // secondary, 7 tertiary and 8 primary button; slot 9 comes from viewIdMap and is not kept.
        super(dataBindingComponent, view, (TextView) objArr[4], (TextView) objArr[2], (MaterialButton) objArr[8], (ProgressBar) objArr[3], (MaterialButton) objArr[6], (MaterialButton) objArr[7]);
        // The tags were only needed by mapBindings to locate the views, so each is cleared once
        // the view is held in a field.
        this.mTitleView.setTag((String) null);
        this.mDescriptionView.setTag((String) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag((String) null);
        ImageView imageView = (ImageView) objArr[1];
        this.icon = imageView;
        imageView.setTag((String) null);
        TextView textView = (TextView) objArr[5];
        this.label = textView;
        textView.setTag((String) null);
        this.mPrimaryButton.setTag((String) null);
        this.mProgressBar.setTag((String) null);
        this.mSecondaryButton.setTag((String) null);
        this.mTertiaryButton.setTag((String) null);
        setRootTag(view);
        this.playPauseListener = new ClickListener(this, 3);
        this.skipListener = new ClickListener(this, 2);
        this.restartListener = new ClickListener(this, 1);
        // Setting the full-rebind bit makes the first executeBindings fill every view and attach
        // the click listeners.
        invalidateAll();
    }

    /**
     * Handler for slot 1 (currentExercise): only fieldId 0, a change of the whole observable, is
     * accepted; it marks bit 2 and returns true so the base class schedules a rebind.
     */
    public final boolean onIconChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 3 (isStepPaused) marks bit 8, which refreshes the primary button's text and icon.
     */
    public final boolean onPlayingChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, the second registration of isPreExercise, marks bit 16, which appears only in the
     * title mask 464.
     */
    public final boolean onLabelStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 2 (isPreExercise) marks bit 4, which refreshes the label.
     */
    public final boolean onShuffleStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 0 (remainingTimeMs) marks bit 1, which refreshes only the progress bar's progress.
     */
    public final boolean onProgressChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 6 (progressState) marks bit 64, which refreshes the title text.
     */
    public final boolean onDurationChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 5 (durationMs) marks bit 32, which refreshes the progress bar's maximum.
     */
    public final boolean onMaxChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (23 != i) {
            return false;
        }
        PerformExerciseViewModel performExerciseViewModel = (PerformExerciseViewModel) obj;
        updateRegistration(7, performExerciseViewModel);
        this.mViewModel = performExerciseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(23);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressChanged(fieldId);
            case 1:
                return onIconChanged(fieldId);
            case 2:
                return onShuffleStateChanged(fieldId);
            case 3:
                return onPlayingChanged(fieldId);
            case 4:
                return onLabelStateChanged(fieldId);
            case 5:
                return onMaxChanged(fieldId);
            case 6:
                return onDurationChanged(fieldId);
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        Exercise exercise;
        ExerciseSessionState exerciseSessionState;
        boolean preExercise;
        long progress;
        String labelText;
        String playPauseString;
        String playPauseText;
        int progressValue;
        int duration = 0;
        int remaining;
        Drawable drawable;
        synchronized (this) {
            // The bits are snapshot and cleared under the lock, so a change arriving during the
            // pass sets fresh bits for another pass and is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PerformExerciseViewModel performExerciseViewModel = this.mViewModel;
        int iconRes = 0;
        int maxValue = 0;
        // 511 covers all nine bits; when none is set, every value takes its default in the else
        // branch.
        if ((511 & flags) != 0) {
            if ((flags & 385) != 0) {
                ObservableInt observableInt = performExerciseViewModel != null ? performExerciseViewModel.remainingTimeMs : null;
                // Re-pointing the slot at the current field keeps the binding listening to the
                // right object after the view model is replaced.
                updateRegistration(0, observableInt);
                remaining = observableInt != null ? observableInt.get() : 0;
            } else {
                remaining = 0;
            }
            if ((flags & 386) != 0) {
                ObservableField currentExercise;
                if (performExerciseViewModel != null) {
                    currentExercise = performExerciseViewModel.currentExercise;
                } else {
                    currentExercise = null;
                }
                updateRegistration(1, currentExercise);
                // iconRes stays 0 when there is no view model, no field or no current exercise.
                if (!(currentExercise == null || (exercise = (Exercise) currentExercise.get()) == null)) {
                    iconRes = exercise.imageResId;
                }
            }
            if ((flags & 388) != 0) {
                ObservableBoolean observableBoolean = performExerciseViewModel != null ? performExerciseViewModel.isPreExercise : null;
                updateRegistration(2, observableBoolean);
                boolean isPre = observableBoolean != null ? observableBoolean.get() : false;
                if ((flags & 388) != 0) {
                    if (isPre) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                labelText = this.label.getResources().getString(isPre ? 2131886228 : 2131886450);
            } else {
                labelText = null;
            }
            // getState is read but never registered, so a change of session state alone marks no
            // bit; the description updates only on view-model or full rebinds.
            if ((flags & 384) != 0) {
                if (performExerciseViewModel != null) {
                    exerciseSessionState = performExerciseViewModel.getState();
                } else {
                    exerciseSessionState = null;
                }
            } else {
                exerciseSessionState = null;
            }
            if ((flags & 392) != 0) {
                ObservableBoolean observableBoolean2 = performExerciseViewModel != null ? performExerciseViewModel.isStepPaused : null;
                updateRegistration(3, observableBoolean2);
                boolean paused = observableBoolean2 != null ? observableBoolean2.get() : false;
                if ((flags & 392) != 0) {
                    if (paused) {
                        flags |= 20480;
                    } else {
                        flags |= 10240;
                    }
                }
                // Text and icon both switch on paused: the second string and the second drawable
                // are used while paused, the first ones otherwise.
                String string = this.mPrimaryButton.getResources().getString(paused ? 2131886451 : 2131886449);
                Context context = this.mPrimaryButton.getContext();
                int iconId = 2131230967;
                if (paused) {
                    iconId = 2131230968;
                }
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconId);
                playPauseString = string;
            } else {
                playPauseString = null;
                drawable = null;
            }
            // The title needs both isPreExercise (slot 4) and progressState (slot 6), so either
            // bit 16 or bit 64 reloads both values.
            if ((464 & flags) != 0) {
                ObservableBoolean observableBoolean3 = performExerciseViewModel != null ? performExerciseViewModel.isPreExercise : null;
                updateRegistration(4, observableBoolean3);
                boolean isPreState = observableBoolean3 != null ? observableBoolean3.get() : false;
                ObservableLong observableLong = performExerciseViewModel != null ? performExerciseViewModel.progressState : null;
                updateRegistration(6, observableLong);
                progress = observableLong != null ? observableLong.get() : 0;
                preExercise = isPreState;
            } else {
                preExercise = false;
                progress = 0;
            }
            if ((416 & flags) != 0) {
                ObservableInt observableInt2 = performExerciseViewModel != null ? performExerciseViewModel.durationMs : null;
                updateRegistration(5, observableInt2);
                if (observableInt2 != null) {
                    duration = observableInt2.get();
                }
            }
            playPauseText = playPauseString;
            maxValue = duration;
            progressValue = remaining;
        } else {
            exerciseSessionState = null;
            iconRes = 0;
            drawable = null;
            preExercise = false;
            labelText = null;
            progress = 0;
            playPauseText = null;
            progressValue = 0;
        }
        // Before the exercise the progress is shown as a bare number; after that as minutes and
        // seconds. For 125, 125 / 60 = 2 and 125 % 60 = 5, giving "2:" plus padSeconds("5"); for
        // 45 the text is "0:" plus padSeconds("45").
        if ((flags & 464) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mTitleView, "<this>");
            this.mTitleView.setText(Boolean.valueOf(preExercise).equals(Boolean.TRUE) ? Long.valueOf(progress).toString() : progress < ((long) 60) ? "0:" + StringSlices.padSeconds(Long.valueOf(progress).toString()) : (progress / ((long) 60)) + ":" + StringSlices.padSeconds(String.valueOf(progress % ((long) 60))));
        }
        if ((384 & flags) != 0) {
            ViewBindingAdaptersKt.setExerciseSessionTitle(this.mDescriptionView, exerciseSessionState);
            // Runs only on view-model or full rebinds; the secondary button is passed
            // Boolean.FALSE.
            ViewBindingAdaptersKt.setVisibleIf(this.mSecondaryButton, Boolean.FALSE);
        }
        if ((386 & flags) != 0) {
            this.icon.setImageResource(iconRes);
        }
        if ((flags & 388) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        // The listeners never change, so they are attached only on a full rebind, the first of
        // which comes from the constructor's invalidateAll.
        if ((flags & 256) != 0) {
            this.mPrimaryButton.setOnClickListener(this.playPauseListener);
            this.mSecondaryButton.setOnClickListener(this.restartListener);
            this.mTertiaryButton.setOnClickListener(this.skipListener);
        }
        if ((392 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mPrimaryButton, playPauseText);
            this.mPrimaryButton.setIcon(drawable);
        }
        // The maximum comes from durationMs and the progress from remainingTimeMs, each on its own
        // bit, so either one can update without rewriting the other.
        if ((416 & flags) != 0) {
            this.mProgressBar.setMax(maxValue);
        }
        if ((flags & 385) != 0) {
            this.mProgressBar.setProgress(progressValue);
        }
    }

    @Override
    public final void onIndexSelected(int i) {
        if (i == 1) {
            PerformExerciseViewModel performExerciseViewModel = this.mViewModel;
            if (performExerciseViewModel != null) {
                // For a restart, the countdown is cancelled before the pending step is reset. If a
                // step is found, its remaining time is zeroed, remainingTimeMs goes back to the
                // step's full duration and progress goes back to 0, and then onStepDone runs.
                CountDownTimer countDownTimer = performExerciseViewModel.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ExerciseStep pendingStep = performExerciseViewModel.findPendingStep();
                if (pendingStep != null) {
                    pendingStep.remainingTimeInMs = 0;
                    performExerciseViewModel.remainingTimeMs.set((int) pendingStep.durationInMs);
                    ObservableLong progressState = performExerciseViewModel.progressState;
                    // Progress is reset and announced only when it is not already 0.
                    if (0 != progressState.get()) {
                        progressState.set(0);
                        progressState.notifyChange();
                    }
                    pendingStep.onStepDone.invoke();
                }
            }
        } else if (i != 2) {
            if (i == 3) {
                PerformExerciseViewModel performExerciseViewModel2 = this.mViewModel;
                if (performExerciseViewModel2 != null) {
                    ObservableBoolean isStepPaused = performExerciseViewModel2.isStepPaused;
                    // While paused, the exercise resumes with startNextStep if lastPlayedTime is
                    // null or less than DEFAULT_TIMEOUT_MILLIS old. Otherwise OnSkipExercise is
                    // sent and the steps are rebuilt from the current state before starting. While
                    // running, the countdown is stopped.
                    if (isStepPaused.get()) {
                        Long l = performExerciseViewModel2.lastPlayedTime;
                        if (!(l != null && System.currentTimeMillis() - l.longValue() >= PerformExerciseViewModel.DEFAULT_TIMEOUT_MILLIS)) {
                            performExerciseViewModel2.startNextStep();
                        } else {
                            performExerciseViewModel2.sendEvent(ExerciseEvent.OnSkipExercise.INSTANCE);
                            performExerciseViewModel2.createSteps(performExerciseViewModel2.getState());
                            performExerciseViewModel2.startNextStep();
                        }
                    } else {
                        performExerciseViewModel2.stopCountdown();
                    }
                    // isStepPaused is handed to toggleEnabled whether the step was paused or
                    // running.
                    BindingExtensionsKt.toggleEnabled(isStepPaused);
                }
            }
        } else {
            PerformExerciseViewModel performExerciseViewModel3 = this.mViewModel;
            if (performExerciseViewModel3 != null) {
                // Skip is delegated entirely to onSkipClicked.
                performExerciseViewModel3.onSkipClicked();
            }
        }
    }
}
