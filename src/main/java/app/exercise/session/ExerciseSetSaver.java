package app.exercise.session;

import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import io.objectbox.Cursor;
import exercise.ExerciseBlock;
import exercise.ResultState;
import exercise.SessionPlan;
import exercise.TimeSlot;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Runs on every machine result. Only results of the transition type carry a new state, and all
 * others return without writing anything.
 */
public final class ExerciseSetSaver implements F5.l_2 {
    public final TrainingResultSaver session;
    public final ExerciseRepos repository;
    public final MaintenancePreferences saverState;
    public final SessionPlan timeSlotPlan;

    @Override
    public final Object b(Object it) {
        J3.a_2.e_2 result = (J3.a_2.e_2) it;
        G5.l_2.f(result, "it");
        J3.a_2.e_2.b_2 transition = (J3.a_2.e_2.b_2) (result instanceof J3.a_2.e_2.b_2 ? result : null);
        if (transition == null) {
            return t5.q_2.a;
        }
        ExerciseSessionState sessionState = (ExerciseSessionState) transition.c;
        this.session.getClass();
        // A Summarized state is saved with its own summary. A terminated state is saved as
        // COMPLETED and also stores its termination reason. Every other state snapshots the plan
        // and the exercise states into the active training store.
        if (sessionState instanceof ExerciseSessionState.Summarized) {
            TrainingResultSaver.saveTrainingResult(this.repository, this.timeSlotPlan, sessionState, ((ExerciseSessionState.Summarized) sessionState).sessionSummary);
        } else if (sessionState instanceof ExerciseSessionState.TerminatedExerciseState) {
            TrainingResultSaver.saveTrainingResult(this.repository, this.timeSlotPlan, sessionState, ResultState.COMPLETED);
            this.saverState.setProfile(((ExerciseSessionState.TerminatedExerciseState) sessionState).terminationReason);
        } else {
            ActiveTrainingRepository activeTrainingRepository = this.repository.exerciseSetRepository;
            // The snapshot time is taken now, once per transition, and is not the plan's
            // startedAt.
            Date time = Calendar.getInstance().getTime();
            SessionPlan sessionPlan = this.timeSlotPlan;
            TimeSlot timeSlot = sessionPlan.timeSlot;
            Date startedAt = sessionPlan.startedAt;
            List<ExerciseBlock> exerciseBlocks = sessionPlan.exerciseBlocks;
            List<ExerciseState> exerciseStates = sessionState.exercises;
            G5.l_2.f(timeSlot, "timeSlot");
            G5.l_2.f(startedAt, "startedAt");
            G5.l_2.f(exerciseBlocks, "exerciseBlocks");
            G5.l_2.f(exerciseStates, "exerciseStates");
            A0.b_2 setStore = activeTrainingRepository.activeExerciseSetStore;
            M5.j_2<Object>[] properties = ActiveTrainingRepository.properties;
            setStore.b1(activeTrainingRepository, properties[0], new ExerciseSet(0L, timeSlot, time, null, exerciseBlocks, 9, null));
            l5.a_2 exerciseBox = (l5.a_2) activeTrainingRepository.activeExerciseDataStore.g;
            exerciseBox.k();
            // With an empty list no cursor is opened and no exercise state is written.
            if (!exerciseStates.isEmpty()) {
                // write all exercise states through one writer cursor
                Cursor cursor = exerciseBox.e();
                try {
                    for (ExerciseState exerciseState : exerciseStates) {
                        cursor.d(exerciseState);
                    }
                    exerciseBox.a(cursor);
                } finally {
                    // This runs in finally, so it is reached even when a write or the call above
                    // throws.
                    exerciseBox.i(cursor);
                }
            }
        }
        return t5.q_2.a;
    }

    public ExerciseSetSaver(TrainingResultSaver trainingResultSaver, ExerciseRepos exerciseRepos, MaintenancePreferences maintenancePreferences, SessionPlan sessionPlan) {
        this.session = trainingResultSaver;
        this.repository = exerciseRepos;
        this.saverState = maintenancePreferences;
        this.timeSlotPlan = sessionPlan;
    }
}
