/*
 * Persists session progress from a state machine Transition. invoke ignores anything that is not
 * Transition.Valid and branches on the target state. A Summarized target stores a training result
 * with its summary. A TerminatedExerciseState target stores a COMPLETED result and records the
 * termination reason in the maintenance preferences. Any other target overwrites the active
 * exercise set and replaces the stored exercise states with the target's list.
 */
package app.exercise.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import com.tinder.StateMachine;
import io.objectbox.Box;
import exercise.ExerciseBlock;
import exercise.ResultState;
import exercise.SessionPlan;
import exercise.TimeSlot;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ExerciseSetSaver implements Function1 {
    public final TrainingResultSaver session;
    public final ExerciseRepos repository;
    public final MaintenancePreferences saverState;
    public final SessionPlan timeSlotPlan;

    @Override
    public final Object invoke(Object it) {
        StateMachine.Transition result = (StateMachine.Transition) it;
        Intrinsics.checkNotNullParameter(result, "it");
        // Any transition that is not Valid, such as an event the current state has no handler for,
        // returns without writing anything.
        StateMachine.Transition.Valid transition = (StateMachine.Transition.Valid) (result instanceof StateMachine.Transition.Valid ? result : null);
        if (transition == null) {
            return Unit.INSTANCE;
        }
        // The target state, not the source state, decides what is written.
        ExerciseSessionState sessionState = (ExerciseSessionState) transition.getToState();
        this.session.getClass();
        if (sessionState instanceof ExerciseSessionState.Summarized) {
            TrainingResultSaver.saveTrainingResult(this.repository, this.timeSlotPlan, sessionState, ((ExerciseSessionState.Summarized) sessionState).sessionSummary);
        } else if (sessionState instanceof ExerciseSessionState.TerminatedExerciseState) {
            TrainingResultSaver.saveTrainingResult(this.repository, this.timeSlotPlan, sessionState, ResultState.COMPLETED);
            // Runs after the result is saved and stores the reason carried by the termination
            // event.
            this.saverState.setProfile(((ExerciseSessionState.TerminatedExerciseState) sessionState).terminationReason);
        } else {
            ActiveTrainingRepository activeTrainingRepository = this.repository.exerciseSetRepository;
            // The snapshot time is taken now, once per transition; the plan's startedAt is kept.
            Date time = Calendar.getInstance().getTime();
            SessionPlan sessionPlan = this.timeSlotPlan;
            TimeSlot timeSlot = sessionPlan.timeSlot;
            Date startedAt = sessionPlan.startedAt;
            List<ExerciseBlock> exerciseBlocks = sessionPlan.exerciseBlocks;
            List<ExerciseState> exerciseStates = sessionState.exercises;
            Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
            Intrinsics.checkNotNullParameter(startedAt, "startedAt");
            Intrinsics.checkNotNullParameter(exerciseBlocks, "exerciseBlocks");
            Intrinsics.checkNotNullParameter(exerciseStates, "exerciseStates");
            // The set is built with id 0 from the plan's time slot, start time and blocks, plus
            // the snapshot time, and is then handed to the active set store.
            activeTrainingRepository.activeExerciseSetStore.setValue(activeTrainingRepository, null, new ExerciseSet(0L, timeSlot, time, startedAt, exerciseBlocks));
            Box<ExerciseState> exerciseBox = activeTrainingRepository.activeExerciseDataStore.box;
            // Clearing the box first means that states from an earlier snapshot never mix with
            // this transition's list.
            exerciseBox.removeAll();
            // With an empty list no exercise state is written.
            if (!exerciseStates.isEmpty()) {
                // write all exercise states in one transaction
                exerciseBox.put(exerciseStates);
            }
        }
        return Unit.INSTANCE;
    }

    public ExerciseSetSaver(TrainingResultSaver trainingResultSaver, ExerciseRepos exerciseRepos, MaintenancePreferences maintenancePreferences, SessionPlan sessionPlan) {
        this.session = trainingResultSaver;
        this.repository = exerciseRepos;
        this.saverState = maintenancePreferences;
        this.timeSlotPlan = sessionPlan;
    }
}
