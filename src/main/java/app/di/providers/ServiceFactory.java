package app.di.providers;

import G5.l_2;

import android.app.Application;

import app.cards.CardState;

import app.preferences.MaintenancePreferences;

import app.repository.RepetitionsHolder;

import app.resources.ResourceProvider;

import de.ji.schwabe.tebonin.model.DiagnosisEntityInfo;
import de.ji.schwabe.tebonin.model.ReminderTimeInfo;
import de.ji.schwabe.tebonin.model.UserActivityInfo;
import de.ji.schwabe.tebonin.model.UserDataInfo;
import de.ji.schwabe.tebonin.model.api.ExerciseProgressInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitionsInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseSetInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseStateInfo;
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo;
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord;
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecordInfo;

import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;

import k7.f_2;

import l5.d_2;

/**
 * One factory class serves several providers. kind chooses what get() builds, and target must
 * supply the matching type for that kind.
 */
public final class ServiceFactory implements M3.b_2 {
    public final int kind;
    public final s5.a_2 target;

    public ServiceFactory(s5.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Nothing is cached here: cases 0, 2, 4 and the default build a new object on every call, so
     * case 2 opens a fresh BoxStore each time it is asked.
     */
    @Override
    public final Object get() {
        // 0 gives CardBinding, 1 and 3 the boxStore.d result for their entity class, 2 the
        // BoxStore, 4 RepetitionsHolder, and any other kind gives CardState. target's value is
        // cast unchecked, so a mismatched kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    MaintenancePreferences preferences = (MaintenancePreferences) this.target.get();
                    return new CardBinding(preferences);
                }
            case 1:
                {
                    BoxStore boxStore = (BoxStore) this.target.get();
                    l_2.f(boxStore, "boxStore");
                    return boxStore.d(ExerciseInstructionRepetitions.class);
                }
            case 2:
                {
                    Application application = (Application) this.target.get();
                    l_2.f(application, "application");
                    // Describe the entity model of the database
                    d_2 modelBuilder = new d_2();
                    modelBuilder.c = 16;
                    // The pair 16 and 6747931953447630310L repeats the d() pair of
                    // ExerciseInstructionRepetitions, the highest first number passed to any
                    // entity's d().
                    modelBuilder.d = 6747931953447630310L;
                    // The chained assignment stores 1 in modelBuilder.e and keeps the same value
                    // for reuse on ExerciseSet and TrainingResult below.
                    Integer lastIndexId = modelBuilder.e = 1;
                    modelBuilder.f = 8828835397635767790L;
                    modelBuilder.g = 4;
                    modelBuilder.h = 2236205613575723429L;
                    d_2.a_2 diagnosisEntity = modelBuilder.new a_2("DiagnosisEntity");
                    // Every entity repeats one pattern. Its e() pair equals the b() pair of its
                    // highest-numbered property, e.g. 2 with 1727827348579237668L here, matching
                    // diagnosisFlag. The id property is always declared first with b(1, ...) and
                    // a(1).
                    diagnosisEntity.d(4, 4486129140600043807L);
                    diagnosisEntity.e(2, 1727827348579237668L);
                    d_2.b_2 diagnosisId = diagnosisEntity.f("id", 6);
                    diagnosisId.b(1, 6041508986989426875L);
                    diagnosisId.a(1);
                    d_2.b_2 diagnosisFlag = diagnosisEntity.f("diagnosisFlag", 5);
                    diagnosisFlag.b(2, 1727827348579237668L);
                    diagnosisFlag.a(2);
                    diagnosisEntity.c();
                    d_2.a_2 repetitionsEntity = modelBuilder.new a_2("ExerciseInstructionRepetitions");
                    repetitionsEntity.d(16, 6747931953447630310L);
                    repetitionsEntity.e(4, 4312927677807539389L);
                    d_2.b_2 repetitionsId = repetitionsEntity.f("id", 6);
                    repetitionsId.b(1, 5798499528779308998L);
                    repetitionsId.a(1);
                    repetitionsEntity.f("exerciseId", 5).b(4, 4312927677807539389L);
                    repetitionsEntity.f("completedRepetitions", 5).b(3, 4433890451238166781L);
                    repetitionsEntity.c();
                    d_2.a_2 progressEntity = modelBuilder.new a_2("ExerciseProgress");
                    progressEntity.d(14, 200124726939736530L);
                    progressEntity.e(7, 5965713300676260348L);
                    d_2.b_2 progressId = progressEntity.f("id", 6);
                    progressId.b(1, 4151281788565779507L);
                    progressId.a(1);
                    progressEntity.f("numExercisesDone", 5).b(2, 8497957651433448214L);
                    progressEntity.f("numExercisesToDo", 5).b(3, 2939690797219165348L);
                    progressEntity.f("date", 10).b(4, 722910485107492870L);
                    d_2.b_2 progressDiagnosis = progressEntity.f("diagnosis", 5);
                    progressDiagnosis.b(5, 8691374827458892133L);
                    progressDiagnosis.a(2);
                    progressEntity.f("startDateOfLastExerciseSession", 10).b(7, 5965713300676260348L);
                    progressEntity.c();
                    d_2.a_2 setEntity = modelBuilder.new a_2("ExerciseSet");
                    setEntity.d(8, 2719371999080813585L);
                    setEntity.e(7, 622375131563251846L);
                    // entityFlags holds 1 here, the value taken from lastIndexId, and
                    // TrainingResult gets the same value below.
                    Integer entityFlags = setEntity.f = lastIndexId;
                    d_2.b_2 setId = setEntity.f("id", 6);
                    setId.b(1, 823625307721367912L);
                    setId.a(1);
                    d_2.b_2 setTimeSlot = setEntity.f("timeSlot", 5);
                    setTimeSlot.b(2, 6183278246006055561L);
                    setTimeSlot.a(2);
                    setEntity.f("lastActivity", 10).b(7, 622375131563251846L);
                    setEntity.f("startedAt", 10).b(6, 6374590677526406695L);
                    d_2.b_2 setExerciseBlocks = setEntity.f("exerciseBlocks", 9);
                    setExerciseBlocks.b(5, 334228494615980360L);
                    setExerciseBlocks.a(2);
                    setEntity.c();
                    d_2.a_2 stateEntity = modelBuilder.new a_2("ExerciseState");
                    stateEntity.d(10, 7505181032832493790L);
                    // Property numbers in this entity are neither contiguous nor in declaration
                    // order: 6 and 11 are absent, and 10 comes before 9.
                    stateEntity.e(12, 6540313664441725611L);
                    d_2.b_2 stateId = stateEntity.f("id", 6);
                    stateId.b(1, 2559527848871184923L);
                    stateId.a(1);
                    d_2.b_2 stateExercise = stateEntity.f("exercise", 5);
                    stateExercise.b(2, 993497406648390497L);
                    stateExercise.a(2);
                    stateEntity.f("numRepetitions", 5).b(3, 7667174523818075597L);
                    stateEntity.f("numRepetitionsDone", 5).b(4, 8294120347060987655L);
                    stateEntity.f("instructionVideoProgressInSec", 5).b(5, 8486096181605477652L);
                    stateEntity.f("didCompleteInstruction", 1).b(8, 9206609674147513400L);
                    stateEntity.f("didShowWarningScreen", 1).b(10, 989438465960510449L);
                    stateEntity.f("didShowExerciseCompletion", 1).b(9, 5559461626493561537L);
                    stateEntity.f("shouldShowSeverityRating", 1).b(12, 6540313664441725611L);
                    d_2.b_2 stateAnswer = stateEntity.f("answer", 5);
                    stateAnswer.b(7, 4473657098718375181L);
                    stateAnswer.a(2);
                    stateEntity.c();
                    d_2.a_2 reminderEntity = modelBuilder.new a_2("ReminderTime");
                    reminderEntity.d(12, 3009418379515095057L);
                    reminderEntity.e(3, 2553219987484871891L);
                    d_2.b_2 reminderId = reminderEntity.f("id", 6);
                    reminderId.b(1, 5363800875643884650L);
                    reminderId.a(1);
                    reminderEntity.f("time", 10).b(2, 6867911396299712201L);
                    d_2.b_2 reminderTimeSlot = reminderEntity.f("timeSlot", 5);
                    reminderTimeSlot.b(3, 2553219987484871891L);
                    reminderTimeSlot.a(2);
                    reminderEntity.c();
                    d_2.a_2 resultEntity = modelBuilder.new a_2("TrainingResult");
                    resultEntity.d(9, 567575151824317114L);
                    resultEntity.e(11, 8112267842374364151L);
                    resultEntity.f = entityFlags;
                    d_2.b_2 resultId = resultEntity.f("id", 6);
                    resultId.b(1, 3750706135259516365L);
                    resultId.a(1);
                    d_2.b_2 resultExerciseBlocks = resultEntity.f("exerciseBlocks", 9);
                    resultExerciseBlocks.b(2, 7883825433497374187L);
                    resultExerciseBlocks.a(2);
                    d_2.b_2 resultCompletedExercises = resultEntity.f("completedExercises", 9);
                    resultCompletedExercises.b(8, 8734600358110549084L);
                    resultCompletedExercises.a(2);
                    resultEntity.f("completionTime", 10).b(3, 3470448604144917040L);
                    resultEntity.f("exerciseStartedAt", 10).b(11, 8112267842374364151L);
                    d_2.b_2 resultTimeSlot = resultEntity.f("timeSlot", 5);
                    resultTimeSlot.b(4, 4294589310564593416L);
                    resultTimeSlot.a(2);
                    d_2.b_2 resultState = resultEntity.f("resultState", 5);
                    resultState.b(5, 8707024739380418911L);
                    resultState.a(2);
                    d_2.b_2 resultAnswers = resultEntity.f("answers", 9);
                    resultAnswers.b(9, 7704608437232481320L);
                    resultAnswers.a(2);
                    resultEntity.f("trainingPlanIndex", 6).b(10, 1780053823846224731L);
                    resultEntity.c();
                    d_2.a_2 activityEntity = modelBuilder.new a_2("UserActivity");
                    activityEntity.d(13, 7319847863844438223L);
                    activityEntity.e(3, 953613257425706031L);
                    d_2.b_2 activityId = activityEntity.f("id", 6);
                    activityId.b(1, 2022031210530181326L);
                    activityId.a(1);
                    activityEntity.f("start", 10).b(2, 5070550398319144047L);
                    activityEntity.f("end", 10).b(3, 953613257425706031L);
                    activityEntity.c();
                    d_2.a_2 userDataEntity = modelBuilder.new a_2("UserData");
                    userDataEntity.d(3, 1540217023632010389L);
                    userDataEntity.e(4, 1194423312177005106L);
                    d_2.b_2 userDataId = userDataEntity.f("id", 6);
                    userDataId.b(1, 7660454394889549130L);
                    userDataId.a(1);
                    d_2.b_2 userDataGender = userDataEntity.f("gender", 5);
                    userDataGender.b(2, 425903619162945295L);
                    userDataGender.a(2);
                    d_2.b_2 userDataAge = userDataEntity.f("age", 5);
                    userDataAge.b(3, 2222417510396052639L);
                    userDataAge.a(2);
                    userDataEntity.f("didAcceptPrivacyPolicy", 1).b(4, 1194423312177005106L);
                    userDataEntity.c();
                    d_2.a_2 severityEntity = modelBuilder.new a_2("VertigoSeverityRecord");
                    severityEntity.d(5, 503050192365087371L);
                    severityEntity.e(5, 6711246905479003949L);
                    d_2.b_2 severityId = severityEntity.f("id", 6);
                    severityId.b(1, 5660246236828762478L);
                    severityId.a(1);
                    severityEntity.f("severityLevel", 5).b(2, 675609643286764274L);
                    severityEntity.f("creationDate", 10).b(3, 6978223840131796363L);
                    severityEntity.f("trainingPlanIndex", 6).b(4, 6820845491379578931L);
                    severityEntity.f("wasUploaded", 1).b(5, 6711246905479003949L);
                    severityEntity.c();
                    // Serialize the model into its binary form
                    m5.a_2 builder = modelBuilder.a;
                    int nameOffset = builder.e("default");
                    int entitiesOffset = modelBuilder.a(modelBuilder.b);
                    builder.l(9);
                    builder.b(1, nameOffset);
                    builder.a(0, (int) 2L);
                    boolean forceDefaults = builder.l;
                    builder.h(8, 0);
                    // The compound assignment moves b down by 8 before the write, so the long
                    // fills the eight bytes just reserved.
                    builder.a.putLong(builder.b -= 8, 1L);
                    builder.k(2);
                    builder.b(3, entitiesOffset);
                    Integer entityId = modelBuilder.c;
                    // c, e and g were given 16, 1 and 4 above, so on this path every branch runs
                    // and writes its pair with d, f or h.
                    if (entityId != null) {
                        builder.d(4, f_2.c(builder, entityId.intValue(), modelBuilder.d));
                    }
                    Integer indexId = modelBuilder.e;
                    if (indexId != null) {
                        builder.d(5, f_2.c(builder, indexId.intValue(), modelBuilder.f));
                    }
                    Integer relationId = modelBuilder.g;
                    if (relationId != null) {
                        builder.d(7, f_2.c(builder, relationId.intValue(), modelBuilder.h));
                    }
                    int end = builder.f();
                    builder.h(builder.c, 4);
                    builder.h(4, 0);
                    builder.i(builder.g() - end + 4);
                    ((Buffer) builder.a).position(builder.b);
                    builder.g = true;
                    byte[] modelBytes = builder.j();
                    l5.b_2 storeBuilder = new l5.b_2(modelBytes);
                    // The ten registrations match the ten entities declared above, in the same
                    // alphabetical order. An entity added to the model needs its entry here as
                    // well.
                    storeBuilder.a(DiagnosisEntityInfo.INSTANCE);
                    storeBuilder.a(ExerciseInstructionRepetitionsInfo.INSTANCE);
                    storeBuilder.a(ExerciseProgressInfo.INSTANCE);
                    storeBuilder.a(ExerciseSetInfo.INSTANCE);
                    storeBuilder.a(ExerciseStateInfo.INSTANCE);
                    storeBuilder.a(ReminderTimeInfo.INSTANCE);
                    storeBuilder.a(TrainingResultInfo.INSTANCE);
                    storeBuilder.a(UserActivityInfo.INSTANCE);
                    storeBuilder.a(UserDataInfo.INSTANCE);
                    storeBuilder.a(VertigoSeverityRecordInfo.INSTANCE);
                    // Resolve the Android context and files dir via reflection
                    Object context;
                    try {
                        // A null argument array is accepted for no-argument methods. Any failure,
                        // including a missing method, surfaces as RuntimeException with the
                        // original cause.
                        context = application.getClass().getMethod("getApplicationContext", null).invoke(application, null);
                    } catch (Exception ex) {
                        throw new RuntimeException("context must be a valid Android Context", ex);
                    }
                    storeBuilder.d = context;
                    File filesDir;
                    try {
                        Method method = application.getClass().getMethod("getFilesDir", null);
                        filesDir = (File) method.invoke(application, null);
                        // A null result is retried exactly once. A second null reaches the check
                        // below and fails.
                        if (filesDir == null) {
                            System.err.println("getFilesDir() returned null - retrying once...");
                            filesDir = (File) method.invoke(application, null);
                        }
                    } catch (Exception ex) {
                        throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                                ex);
                    }
                    if (filesDir == null) {
                        throw new IllegalStateException("Android files dir is null");
                    }
                    // The files dir is never created here; only the subdirectory below is.
                    if (!filesDir.exists()) {
                        throw new IllegalStateException("Android files dir does not exist");
                    }
                    String name = "objectbox";
                    File baseDir = new File(filesDir, "objectbox");
                    // The mkdir result is ignored and existence is checked again instead, so a
                    // directory created in between by another caller still passes.
                    if (!baseDir.exists()) {
                        baseDir.mkdir();
                        if (!baseDir.exists()) {
                            String message = "Could not init Android base dir at " + baseDir.getAbsolutePath();
                            throw new RuntimeException(message);
                        }
                    }
                    // An existing plain file named objectbox ends up here rather than at the mkdir
                    // branch.
                    if (!baseDir.isDirectory()) {
                        String message = "Android base dir is not a dir: " + baseDir.getAbsolutePath();
                        throw new RuntimeException(message);
                    }
                    // A store directory already set on storeBuilder is kept as is. Otherwise the
                    // name defaults to objectbox unless one was configured, giving for example
                    // filesDir/objectbox/objectbox.
                    if (storeBuilder.b == null) {
                        String configuredName = storeBuilder.c;
                        if (configuredName != null) {
                            name = configuredName;
                        }
                        storeBuilder.c = name;
                        storeBuilder.b = new File(baseDir, name);
                    }
                    return new BoxStore(storeBuilder);
                }
            case 3:
                {
                    BoxStore boxStore = (BoxStore) this.target.get();
                    l_2.f(boxStore, "boxStore");
                    return boxStore.d(VertigoSeverityRecord.class);
                }
            case 4:
                {
                    l5.a_2 box = (l5.a_2) this.target.get();
                    return new RepetitionsHolder(box);
                }
            default:
                {
                    ResourceProvider resourceProvider = (ResourceProvider) this.target.get();
                    return new CardState(resourceProvider);
                }
        }
    }
}
