/*
 * Binds an exercise step layout to an ExerciseViewModel. Observable fields of the model set bits
 * in dirtyFlags, and executeBindings later reads and clears those bits, recomputing only the
 * values whose bits are set before pushing them to the title, value text, radio buttons, labels
 * and action button. Radio group changes flow back through positionListener into selectedIndex. A
 * click on the action button reaches onIndexSelected, which records the answer and, when a NO
 * answer is given under a diagnosis case, checks stored training results and vertigo severity to
 * decide whether to end the training plan.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.google.android.material.button.MaterialButton;

import de.ji.schwabe.tebonin.R;
import de.ji.schwabe.tebonin.model.Diagnosis;
import de.ji.schwabe.tebonin.model.exercise.TrainingResult;
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo;
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord;

import app.exercise.session.ExerciseEvent;
import app.repository.TrainingResultRepository;
import app.repository.VertigoSeverityRepository;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;

import exercisestep.ExerciseViewModel;
import de.ji.schwabe.tebonin.model.Feedback;
import exercise.ExerciseAnswer;
import exercise.ResultType;
import exercise.StepInfo;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ExerciseStepBinding extends SettingsPanelBinding implements ClickListener.IndexCallback{
    /**
     * Maps two view ids to binding slots 11 and 12 of the 13-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final RadioRealButton firstRadioButton;
    public final RadioRealButton secondRadioButton;
    public final ClickListener stepClickListener;
    public final InverseBindingListener positionListener;

    /**
     * Bits 0 to 4 mark stepInfo, selectedIndex, messageRes, answered and canProceed replaced as
     * whole objects. Bit 5 marks the view model, and bits 6 to 8 mark single view-model
     * properties. Bit 9 (0x200) is set by invalidateAll and is included in every mask read by
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(2131361977, 11);
        viewIdIndexes.put(2131362133, 12);
    }

    public ExerciseStepBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns 13 slots, from which the private constructor
        // casts each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }

    private ExerciseStepBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order matters: slots 1 to 6, 9 and 10 go to the superclass fields, 0 is the root
        // layout and 7 and 8 are the two radio buttons.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[9],
                (Group) bindings[1], (MaterialButton) bindings[10], (TextView) bindings[5],
                (RadioRealButtonGroup) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the layout tags that mapBindings used to locate each view.
        titleText.setTag(null);
        subtitleText.setTag(null);
        optionsGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstRadioButton = (RadioRealButton) bindings[7];
        firstRadioButton.setTag(null);
        secondRadioButton = (RadioRealButton) bindings[8];
        secondRadioButton.setTag(null);
        actionButton.setTag(null);
        valueText.setTag(null);
        radioGroup.setTag(null);
        minLabel.setTag(null);
        maxLabel.setTag(null);
        setRootTag(root);
        // Clicks routed through this listener with index 1 arrive at onIndexSelected.
        stepClickListener = new ClickListener(this, 1);
        // Inverse binding: when the user picks a radio button, its position is written into the
        // view model's selectedIndex, which in turn marks bits 1 and 8 through
        // onChangeSelectedIndex.
        positionListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                RadioRealButtonGroup group = radioGroup;
                int pos = group.getPosition();
                ExerciseViewModel viewModel = mViewModel;
                if(viewModel != null) {
                    if(viewModel.selectedIndex != null)
                        viewModel.selectedIndex.set(pos);
                }
            }
        };
        // Replaces the initial -1 with bit 9 alone and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Bit 7 is set along with bit 0 because the value-text mask 0x2a0 does not contain bit 0, so
     * without it a new StepInfo would not refresh the text.
     */
    public final boolean onChangeStepInfo(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1<<0L
                        | 1<<7L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 feeds only the maxLabel text (mask 0x224).
     */
    public final boolean onChangeMessageRes(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1<<2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 moves the radio selection, and bit 8 re-evaluates whether the action button is
     * enabled.
     */
    public final boolean onChangeSelectedIndex(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1<<1L
                        | 1<<8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 drives radio enablement and subtitle/value visibility, bit 6 drives the min and max
     * labels, and bit 8 drives the action button.
     */
    public final boolean onChangeCanProceed(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1<<4L
                        | 1<<6L
                        | 1<<8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 feeds only the optionsGroup visibility (mask 0x228).
     */
    public final boolean onChangeAnswered(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1<<3L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and fieldId 0 means the whole
     * observable changed. A true result reports that a bit was set.
     */
    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch(localFieldId) {
            case 0:
                return onChangeStepInfo(fieldId);
            case 1:
                return onChangeSelectedIndex(fieldId);
            case 2:
                return onChangeMessageRes(fieldId);
            case 3:
                return onChangeAnswered(fieldId);
            case 4:
                return onChangeCanProceed(fieldId);
            case 5:
                // Slot 5 is the view model itself. fieldId 0 sets bit 5, which every mask except
                // 0x200 contains, so it recomputes everything. The ids 22, 17 and 14 each set one
                // narrower bit.
                if(fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1<<5L;
                    }
                    return true;
                }
                else if(fieldId == 22) {
                    synchronized(this) {
                        dirtyFlags |= 1<<6L;
                    }
                    return true;
                }
                else if(fieldId == 17) {
                    synchronized(this) {
                        dirtyFlags |= 1<<7L;
                    }
                    return true;
                }
                else if(fieldId == 14) {
                    synchronized(this) {
                        dirtyFlags |= 1<<8L;
                    }
                    return true;
                }
                // Any other property id of the view model marks nothing and returns false.
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 23 carries the view model. Registering it in slot 5 makes its own property
        // changes reach onFieldChange.
        if(23 == variableId) {
            ExerciseViewModel viewModel = (ExerciseViewModel) variable;
            updateRegistration(5, viewModel);
            mViewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 1<<5L;
            }
            // requestRebind schedules executeBindings to apply bit 5.
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Runs on an action-button click and acts in one of two modes chosen by canProceed, so call
     * order matters: a click with canProceed true only evaluates the plan, and later clicks send
     * OnQuestionAnswered.
     */
    @Override
    public final void onIndexSelected(int index) {
        ExerciseViewModel viewModel = mViewModel;
        if(viewModel != null) {
            ObservableBoolean multipleExercises = viewModel.showInstructionsAgain;
            Feedback[] answers = Feedback.values();
            Integer selectedIndex = viewModel.selectedIndex.get();
            // A null selection falls back to index 0, the first Feedback constant.
            Feedback answer = answers[selectedIndex != null ? selectedIndex : 0];
            viewModel.answered.set(true);
            ObservableBoolean continueDisabled = viewModel.canProceed;
            // Flipping canProceed to false means the next click takes the else branch, unless
            // something sets it true again in between.
            if (continueDisabled.get()) {
                continueDisabled.set(false);
                Diagnosis diagnosis = viewModel.diagnosisSource.getDiagnosis();
                if (diagnosis instanceof Diagnosis.DiagnosisCase && answer == Feedback.NO) {
                    VertigoSeverityRepository vertigoSeverityRepo = viewModel.vertigoSeverityRepository;
                    TrainingResultRepository trainingResultRepo = viewModel.trainingResultRepository;
                    QueryBuilder<TrainingResult> builder = trainingResultRepo.trainingResultBox.query();
                    builder.order(TrainingResultInfo.completionTimeProperty,
                            QueryBuilder.DESCENDING);
                    Query<TrainingResult> qry = builder.build();
                    // Offset 0 and limit 2, with the descending completion-time order, yield at
                    // most the two newest results.
                    List<TrainingResult> results = qry.find(0, 2);
                    // Collects results in order until one contains an answer other than NO
                    List<TrainingResult> noAnswerResults = new ArrayList<>();
                    // The labelled break stops the whole scan at the first result holding any
                    // non-NO answer. For example, if the newest result is all NO and the second
                    // contains a YES, the list holds one result.
                    collect:
                    for (TrainingResult result : results) {
                        Iterable<ExerciseAnswer> resultAnswers = result.getAnswers();
                        for (ExerciseAnswer questionAnswer : resultAnswers) {
                            if (questionAnswer.answer != Feedback.NO) {
                                break collect;
                            }
                        }
                        noAnswerResults.add(result);
                    }
                    // Adds the current NO answer, so the count ranges from 1 to 3.
                    int answeredCount = noAnswerResults.size() + 1;
                    // With two training days and answeredCount 2 (only the newest result all NO),
                    // the success message is shown. Only answeredCount 3 on more than one training
                    // day goes on to the severity check.
                    if(trainingResultRepo.countTrainingDays() <= 1 || answeredCount <= 2) {
                        viewModel.messageRes.set(R.string.success_answered);
                        multipleExercises.set(true);
                    } else {
                        VertigoSeverityRecord recent;
                        recent = vertigoSeverityRepo.findLatestRecord();
                        // A severity record is required here, and its absence aborts with an
                        // exception.
                        if(recent == null) {
                            throw new IllegalStateException();
                        }
                        // Levels of 4 or more always end with NOT_ENOUGH_IMPROVEMENT.
                        if(recent.getSeverityLevel() < 4) {
                            Float avg = vertigoSeverityRepo.computeAverageSeverity();
                            if(avg == null) {
                                throw new IllegalStateException();
                            }
                            // Latest level 2 against an average of 3.5 gives TRAINING_SUCCESSFUL,
                            // while level 3 against 2.5 gives NOT_ENOUGH_IMPROVEMENT.
                            if(recent.getSeverityLevel() < avg) {
                                viewModel.sendEvent(new ExerciseEvent.OnTerminateTrainingPlan(
                                        ResultType.TRAINING_SUCCESSFUL));
                            } else {
                                viewModel.sendEvent(new ExerciseEvent.OnTerminateTrainingPlan(
                                        ResultType.NOT_ENOUGH_IMPROVEMENT));
                            }
                        } else {
                            viewModel.sendEvent(new ExerciseEvent.OnTerminateTrainingPlan(
                                    ResultType.NOT_ENOUGH_IMPROVEMENT));
                        }
                    }
                }
            } else {
                // In this mode the answer is only reported, together with the current
                // showInstructionsAgain value.
                viewModel.sendEvent(new ExerciseEvent.OnQuestionAnswered(answer,
                        multipleExercises.get()));
            }
        }
    }

    /**
     * Flags are snapshotted and cleared under the lock, so changes that arrive during binding set
     * fresh bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int titleRes = 0;
        int maxMessageRes = 0;
        Integer selectedIndex = null;
        boolean canProceed = false;
        boolean answered = false;
        boolean isBusy = false;
        ExerciseViewModel viewModel = mViewModel;
        boolean showContinueButton = false;
        int textRes = 0;
        // 0x3ff covers bits 0 to 9, so the value computations below are skipped when no known bit
        // is set.
        if ((dirtyFlags & (0x3ffL)) != 0) {
            if ((dirtyFlags & (0x221L)) != 0) {
                // Re-registers slot 0 so that a replaced stepInfo field is observed instead of the
                // old one.
                updateRegistration(0, viewModel != null ? viewModel.stepInfo : null);
            }
            if ((dirtyFlags & (0x2a0L)) != 0 && viewModel != null) {
                StepInfo value = viewModel.stepInfo.get();
                // A null StepInfo shows the placeholder string resource.
                textRes = value != null ? value.textRes : R.string.placeholder_empty;
            }
            if ((dirtyFlags & (0x222L)) != 0) {
                ObservableField<Integer> observable = viewModel != null ?
                        viewModel.selectedIndex : null;
                updateRegistration(1, observable);
                if (observable != null) selectedIndex = observable.get();
            }
            if ((dirtyFlags & (0x260L)) != 0 && viewModel != null) {
                // This local holds the negation of the view model's canProceed, and it governs
                // only the min and max labels.
                canProceed = !viewModel.canProceed.get();
            }
            if ((dirtyFlags & (0x224L)) != 0) {
                ObservableInt observable = viewModel != null ?
                        viewModel.messageRes : null;
                updateRegistration(2, observable);
                if (observable != null) {
                    maxMessageRes = observable.get();
                }
            }
            if ((dirtyFlags & (0x228L)) != 0) {
                ObservableBoolean observable = viewModel != null ? viewModel.answered : null;
                updateRegistration(3, observable);
                if (observable != null) answered = observable.get();
            }
            if ((dirtyFlags & (0x320L)) != 0 && viewModel != null) {
                // The button is enabled once proceeding is blocked or a radio option is chosen,
                // for example canProceed true with no selection gives false.
                showContinueButton =
                        !(viewModel.canProceed.get()) || (viewModel.selectedIndex.get() != null);
            }
            if ((dirtyFlags & (0x230L)) != 0) {
                ObservableBoolean continueDisabled = viewModel != null ? viewModel.canProceed : null;
                updateRegistration(4, continueDisabled);
                if (continueDisabled != null)
                    isBusy = continueDisabled.get();
            }
            if ((dirtyFlags & (0x220L)) != 0) {
                if (viewModel != null) titleRes = viewModel.titleRes;
            }
        }
        if ((dirtyFlags & (0x220L)) != 0) {
            this.titleText.setText(titleRes);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // When viewModel.canProceed is true, the subtitle and value are visible and the radio
            // controls are enabled.
            ViewBindingAdaptersKt.setInvisibleUnless(this.subtitleText, isBusy);
            this.firstRadioButton.setEnabled(isBusy);
            this.secondRadioButton.setEnabled(isBusy);
            ViewBindingAdaptersKt.setInvisibleUnless(this.valueText, isBusy);
            this.radioGroup.setEnabled(isBusy);
        }
        if ((dirtyFlags & (0x228L)) != 0) {
            // Once answered is true, optionsGroup is hidden.
            ViewBindingAdaptersKt.setGoneIf(this.optionsGroup, answered);
        }
        if ((dirtyFlags & (0x320L)) != 0) {
            this.actionButton.setEnabled(showContinueButton);
        }
        if ((dirtyFlags & (0x200L)) != 0) {
            // Listeners are attached only on a full refresh (bit 9), not on every change.
            this.actionButton.setOnClickListener(this.stepClickListener);
            ViewBindingAdaptersKt.setClickedButtonListener(this.radioGroup, positionListener);
        }
        if ((dirtyFlags & (0x2a0L)) != 0) {
            this.valueText.setText(textRes);
        }
        if ((dirtyFlags & (0x222L)) != 0) {
            // selectedIndex may be null when no view model or no selection exists.
            ViewBindingAdaptersKt.setSelectedPosition(this.radioGroup,
                    selectedIndex);
        }
        if ((dirtyFlags & (0x260L)) != 0) {
            // The labels are visible only while viewModel.canProceed is false.
            ViewBindingAdaptersKt.setInvisibleUnless(this.minLabel, canProceed);
            ViewBindingAdaptersKt.setInvisibleUnless(this.maxLabel, canProceed);
        }
        if ((dirtyFlags & (0x224L)) != 0) {
            this.maxLabel.setText(maxMessageRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, including bit 9 after invalidateAll, counts as pending.
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because bit 9 appears in every mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
