/*
 * Builds the ObjectBox BoxStoreBuilder for the app's database. It describes ten entities and their
 * properties to a ModelBuilder, serializes that model to bytes, then registers each entity's Info
 * class, which carries the property table and cursor factory used at run time. Stored data is
 * matched by the number and long uid pairs, so they must equal those in the Info and Cursor
 * classes, as VertigoSeverityRecordInfo's entity id 5 and property ids 1 to 5 do. A new entity or
 * property gets a new pair above the last ids; existing pairs must not change.
 */
package de.ji.schwabe.tebonin.model;

import de.ji.schwabe.tebonin.model.api.ExerciseProgressInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitionsInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseSetInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseStateInfo;
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo;
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecordInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The store's model and entity registrations, moved here from ServiceFactory kind 2 (where they
 * were inlined) so the store can be opened without the other kinds' classes. Named as ObjectBox
 * names this class.
 */
public final class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // Describe the entity model of the database
        ModelBuilder modelBuilder = new ModelBuilder();
        // 16 is the highest entity id, the one ExerciseInstructionRepetitions has below, so a new
        // entity would take 17.
        modelBuilder.lastEntityId(16, 6747931953447630310L);
        // These keep the highest index and relation ids assigned so far, although this builder
        // declares none itself; they must not go down, so that retired ids are never handed out
        // again.
        modelBuilder.lastIndexId(1, 8828835397635767790L);
        modelBuilder.lastRelationId(4, 2236205613575723429L);
        ModelBuilder.EntityBuilder diagnosisEntity = modelBuilder.entity("DiagnosisEntity");
        // Every entity repeats one pattern. Its lastPropertyId pair equals the id pair of
        // its highest-numbered property, e.g. 2 with 1727827348579237668L here, matching
        // diagnosisFlag. The id property is always declared first with id(1, ...) and
        // flags(1).
        diagnosisEntity.id(4, 4486129140600043807L);
        diagnosisEntity.lastPropertyId(2, 1727827348579237668L);
        // The second argument of property is the ObjectBox type code. Against
        // VertigoSeverityRecordInfo, 6 is long, 5 int, 10 Date and 1 boolean.
        ModelBuilder.PropertyBuilder diagnosisId = diagnosisEntity.property("id", 6);
        diagnosisId.id(1, 6041508986989426875L);
        diagnosisId.flags(1);
        ModelBuilder.PropertyBuilder diagnosisFlag = diagnosisEntity.property("diagnosisFlag", 5);
        diagnosisFlag.id(2, 1727827348579237668L);
        diagnosisFlag.flags(2);
        diagnosisEntity.entityDone();
        ModelBuilder.EntityBuilder repetitionsEntity = modelBuilder.entity("ExerciseInstructionRepetitions");
        // This is the highest entity id, which is why lastEntityId repeats this pair.
        repetitionsEntity.id(16, 6747931953447630310L);
        repetitionsEntity.lastPropertyId(4, 4312927677807539389L);
        ModelBuilder.PropertyBuilder repetitionsId = repetitionsEntity.property("id", 6);
        repetitionsId.id(1, 5798499528779308998L);
        repetitionsId.flags(1);
        // Property 4 is declared before 3, and 2 is absent; lastPropertyId follows the highest id,
        // 4, not the order of declaration.
        repetitionsEntity.property("exerciseId", 5).id(4, 4312927677807539389L);
        repetitionsEntity.property("completedRepetitions", 5).id(3, 4433890451238166781L);
        repetitionsEntity.entityDone();
        ModelBuilder.EntityBuilder progressEntity = modelBuilder.entity("ExerciseProgress");
        progressEntity.id(14, 200124726939736530L);
        // Property 6 is absent, so the last id, 7, belongs to startDateOfLastExerciseSession.
        progressEntity.lastPropertyId(7, 5965713300676260348L);
        ModelBuilder.PropertyBuilder progressId = progressEntity.property("id", 6);
        progressId.id(1, 4151281788565779507L);
        progressId.flags(1);
        progressEntity.property("numExercisesDone", 5).id(2, 8497957651433448214L);
        progressEntity.property("numExercisesToDo", 5).id(3, 2939690797219165348L);
        progressEntity.property("date", 10).id(4, 722910485107492870L);
        ModelBuilder.PropertyBuilder progressDiagnosis = progressEntity.property("diagnosis", 5);
        progressDiagnosis.id(5, 8691374827458892133L);
        progressDiagnosis.flags(2);
        progressEntity.property("startDateOfLastExerciseSession", 10).id(7, 5965713300676260348L);
        progressEntity.entityDone();
        ModelBuilder.EntityBuilder setEntity = modelBuilder.entity("ExerciseSet");
        setEntity.id(8, 2719371999080813585L);
        // Ids here run 1, 2, 7, 6, 5 in declaration order, and 3 and 4 are absent; the last id, 7,
        // is lastActivity, the third property declared.
        setEntity.lastPropertyId(7, 622375131563251846L);
        // Entity flags 1 (USE_NO_ARG_CONSTRUCTOR); TrainingResult gets the same below.
        setEntity.flags(1);
        ModelBuilder.PropertyBuilder setId = setEntity.property("id", 6);
        setId.id(1, 823625307721367912L);
        setId.flags(1);
        ModelBuilder.PropertyBuilder setTimeSlot = setEntity.property("timeSlot", 5);
        setTimeSlot.id(2, 6183278246006055561L);
        setTimeSlot.flags(2);
        setEntity.property("lastActivity", 10).id(7, 622375131563251846L);
        setEntity.property("startedAt", 10).id(6, 6374590677526406695L);
        ModelBuilder.PropertyBuilder setExerciseBlocks = setEntity.property("exerciseBlocks", 9);
        setExerciseBlocks.id(5, 334228494615980360L);
        setExerciseBlocks.flags(2);
        setEntity.entityDone();
        ModelBuilder.EntityBuilder stateEntity = modelBuilder.entity("ExerciseState");
        stateEntity.id(10, 7505181032832493790L);
        // Property numbers in this entity are neither contiguous nor in declaration
        // order: 6 and 11 are absent, and 10 comes before 9.
        stateEntity.lastPropertyId(12, 6540313664441725611L);
        ModelBuilder.PropertyBuilder stateId = stateEntity.property("id", 6);
        stateId.id(1, 2559527848871184923L);
        stateId.flags(1);
        ModelBuilder.PropertyBuilder stateExercise = stateEntity.property("exercise", 5);
        stateExercise.id(2, 993497406648390497L);
        stateExercise.flags(2);
        stateEntity.property("numRepetitions", 5).id(3, 7667174523818075597L);
        stateEntity.property("numRepetitionsDone", 5).id(4, 8294120347060987655L);
        stateEntity.property("instructionVideoProgressInSec", 5).id(5, 8486096181605477652L);
        stateEntity.property("didCompleteInstruction", 1).id(8, 9206609674147513400L);
        stateEntity.property("didShowWarningScreen", 1).id(10, 989438465960510449L);
        stateEntity.property("didShowExerciseCompletion", 1).id(9, 5559461626493561537L);
        stateEntity.property("shouldShowSeverityRating", 1).id(12, 6540313664441725611L);
        ModelBuilder.PropertyBuilder stateAnswer = stateEntity.property("answer", 5);
        stateAnswer.id(7, 4473657098718375181L);
        stateAnswer.flags(2);
        stateEntity.entityDone();
        ModelBuilder.EntityBuilder reminderEntity = modelBuilder.entity("ReminderTime");
        reminderEntity.id(12, 3009418379515095057L);
        reminderEntity.lastPropertyId(3, 2553219987484871891L);
        ModelBuilder.PropertyBuilder reminderId = reminderEntity.property("id", 6);
        reminderId.id(1, 5363800875643884650L);
        reminderId.flags(1);
        reminderEntity.property("time", 10).id(2, 6867911396299712201L);
        ModelBuilder.PropertyBuilder reminderTimeSlot = reminderEntity.property("timeSlot", 5);
        reminderTimeSlot.id(3, 2553219987484871891L);
        reminderTimeSlot.flags(2);
        reminderEntity.entityDone();
        ModelBuilder.EntityBuilder resultEntity = modelBuilder.entity("TrainingResult");
        resultEntity.id(9, 567575151824317114L);
        // Ids 6 and 7 are absent, and the highest, 11 (exerciseStartedAt), sits in the middle of
        // the declarations.
        resultEntity.lastPropertyId(11, 8112267842374364151L);
        resultEntity.flags(1);
        ModelBuilder.PropertyBuilder resultId = resultEntity.property("id", 6);
        resultId.id(1, 3750706135259516365L);
        resultId.flags(1);
        ModelBuilder.PropertyBuilder resultExerciseBlocks = resultEntity.property("exerciseBlocks", 9);
        resultExerciseBlocks.id(2, 7883825433497374187L);
        resultExerciseBlocks.flags(2);
        ModelBuilder.PropertyBuilder resultCompletedExercises = resultEntity.property("completedExercises", 9);
        resultCompletedExercises.id(8, 8734600358110549084L);
        resultCompletedExercises.flags(2);
        resultEntity.property("completionTime", 10).id(3, 3470448604144917040L);
        resultEntity.property("exerciseStartedAt", 10).id(11, 8112267842374364151L);
        ModelBuilder.PropertyBuilder resultTimeSlot = resultEntity.property("timeSlot", 5);
        resultTimeSlot.id(4, 4294589310564593416L);
        resultTimeSlot.flags(2);
        ModelBuilder.PropertyBuilder resultState = resultEntity.property("resultState", 5);
        resultState.id(5, 8707024739380418911L);
        resultState.flags(2);
        ModelBuilder.PropertyBuilder resultAnswers = resultEntity.property("answers", 9);
        resultAnswers.id(9, 7704608437232481320L);
        resultAnswers.flags(2);
        // Type 6 here, as for the trainingPlanIndex of VertigoSeverityRecord, which its Info
        // declares as long.
        resultEntity.property("trainingPlanIndex", 6).id(10, 1780053823846224731L);
        resultEntity.entityDone();
        ModelBuilder.EntityBuilder activityEntity = modelBuilder.entity("UserActivity");
        activityEntity.id(13, 7319847863844438223L);
        activityEntity.lastPropertyId(3, 953613257425706031L);
        ModelBuilder.PropertyBuilder activityId = activityEntity.property("id", 6);
        activityId.id(1, 2022031210530181326L);
        activityId.flags(1);
        activityEntity.property("start", 10).id(2, 5070550398319144047L);
        activityEntity.property("end", 10).id(3, 953613257425706031L);
        activityEntity.entityDone();
        ModelBuilder.EntityBuilder userDataEntity = modelBuilder.entity("UserData");
        // 3 is the lowest entity id in the model; ids 1, 2, 6, 7, 11 and 15 are held by no entity
        // here.
        userDataEntity.id(3, 1540217023632010389L);
        userDataEntity.lastPropertyId(4, 1194423312177005106L);
        ModelBuilder.PropertyBuilder userDataId = userDataEntity.property("id", 6);
        userDataId.id(1, 7660454394889549130L);
        userDataId.flags(1);
        ModelBuilder.PropertyBuilder userDataGender = userDataEntity.property("gender", 5);
        userDataGender.id(2, 425903619162945295L);
        userDataGender.flags(2);
        ModelBuilder.PropertyBuilder userDataAge = userDataEntity.property("age", 5);
        userDataAge.id(3, 2222417510396052639L);
        userDataAge.flags(2);
        userDataEntity.property("didAcceptPrivacyPolicy", 1).id(4, 1194423312177005106L);
        userDataEntity.entityDone();
        ModelBuilder.EntityBuilder severityEntity = modelBuilder.entity("VertigoSeverityRecord");
        // Entity 5 and property ids 2 to 5 equal VertigoSeverityRecordInfo's entity id and the
        // __ID_ constants of VertigoSeverityRecordCursor, which put uses to write values.
        severityEntity.id(5, 503050192365087371L);
        severityEntity.lastPropertyId(5, 6711246905479003949L);
        ModelBuilder.PropertyBuilder severityId = severityEntity.property("id", 6);
        severityId.id(1, 5660246236828762478L);
        severityId.flags(1);
        severityEntity.property("severityLevel", 5).id(2, 675609643286764274L);
        severityEntity.property("creationDate", 10).id(3, 6978223840131796363L);
        severityEntity.property("trainingPlanIndex", 6).id(4, 6820845491379578931L);
        severityEntity.property("wasUploaded", 1).id(5, 6711246905479003949L);
        severityEntity.entityDone();
        // Serializes the whole model, so it must come after every entityDone call; nothing
        // declared after it reaches the store.
        byte[] modelBytes = modelBuilder.build();
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(modelBytes);
        // The ten registrations match the ten entities declared above, in the same
        // alphabetical order. An entity added to the model needs its entry here as
        // well.
        storeBuilder.entity(DiagnosisEntityInfo.INSTANCE);
        storeBuilder.entity(ExerciseInstructionRepetitionsInfo.INSTANCE);
        storeBuilder.entity(ExerciseProgressInfo.INSTANCE);
        storeBuilder.entity(ExerciseSetInfo.INSTANCE);
        storeBuilder.entity(ExerciseStateInfo.INSTANCE);
        storeBuilder.entity(ReminderTimeInfo.INSTANCE);
        storeBuilder.entity(TrainingResultInfo.INSTANCE);
        storeBuilder.entity(UserActivityInfo.INSTANCE);
        storeBuilder.entity(UserDataInfo.INSTANCE);
        storeBuilder.entity(VertigoSeverityRecordInfo.INSTANCE);
        // The builder is returned unbuilt, so the caller can add settings such as the Android
        // context before calling build.
        return storeBuilder;
    }
}
