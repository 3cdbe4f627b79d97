/*
 * Each exercise carries an id, the id of its block, a duration in seconds and an optional question
 * step. Everything else is derived from the constant's name or those values: the video names,
 * headline and subtitle all read name, so renaming a constant changes the media file looked up,
 * the text shown and the pace. titleRes maps groups of constants to shared strings through an
 * exhaustive when. settings, imageRes and details are fixed per constant at construction.
 */
package exercise

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.exercise.ExerciseSubtitle
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Mp4FileMediaSource
import de.ji.schwabe.tebonin.model.StepCondition
import identity.Identifiable

/**
 * The exercises. Also named training/app.model/model/app.exercise.model/de.ji.schwabe.tebonin.model.Exercise.
 * The names come from the code (PerformExerciseViewModel); the durations from the length of each
 * exercise's audio playlist there (its first cue at duration - 1 s). The code gives no ids, block
 * membership, images, video file names or texts: the ids are declaration order, [blockId] is the
 * ExerciseBlock that holds it, the videos are named "<NAME>_1"/"<NAME>_2", the headline is the
 * name in words, and there is no image (0). Only the exercise of the benign blocks asks a question
 * (after its last repetition), which is what the answer rules in TrainingResult/ExerciseState need.
 */
enum class Exercise(
    override val id: Int,
    val blockId: Int,
    val durationInSec: Long,
    isGroup: Boolean = false,
    val question: StepInfo? = null,
) : Identifiable {
    /**
     * Ids run 1 to 24 in declaration order. They are stored through Identifiable, so they must not
     * be renumbered or reused.
     */
    HEAD_SHAKING_GAZE_FIXTATION_SLOW(1, 1, 60),
    NODDING_GAZE_FIXATION_SLOW(2, 1, 60),
    HEAD_SHAKING_GAZE_FIXATION_QUICK(3, 2, 60),
    NODDING_GAZE_FIXATION_QUICK(4, 2, 60),
    HEAD_SHAKING_GAZE_FIXATION_FAST(5, 3, 60),
    NODDING_GAZE_FIXATION_FAST(6, 3, 60),
    TILT_SIDE_TO_SIDE_GAZE_FIXATION_SLOW(7, 4, 60),
    TORSO_HEAD_YAW_ROTATION_HORIZONTAL(8, 4, 60),
    TILT_SIDE_TO_SIDE_GAZE_FIXATION_QUICK(9, 5, 60),
    TORSO_HEAD_YAW_ROTATION_VERTICAL(10, 5, 60),
    /**
     * The fourth argument, true, becomes settings.isGroup.
     */
    BALANCE_ON_FOAM_EYES_OPEN(11, 6, 60, true),
    BALANCE_ON_FOAM_EYES_CLOSED(12, 6, 60, true),
    BALANCE_ON_FOAM_EYES_OPEN_HEAD_MOVEMENT(13, 6, 60, true),
    /**
     * Block 15 is ADVANCED, the block that lists this exercise.
     */
    BALANCE_ON_FOAM_EYES_CLOSED_HEAD_MOVEMENTS(14, 15, 60, true),
    STANDING_THROWING_BALL(15, 15, 90, true),
    /**
     * At 240 seconds, instruction shows 4:00, and one repetition adds 4 to
     * SessionPlan.durationMinutes.
     */
    WALKING_STRAIGHT(16, 7, 240, true),
    /**
     * This is the only constant that passes a StepInfo, so it is the only one whose stepInfo and
     * note are non-null. Its blockId is 8 (BASIC), although ADVANCED lists it too.
     */
    ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL(17, 8, 60, false,
        StepInfo(R.string.placeholder_empty, StepCondition.AwaitPostAnswer(2))),
    WALKING_HEAD_MOVEMENT_VERTICAL_LOW(18, 9, 180, true),
    WALKING_HEAD_MOVEMENT_HORIZONTAL_LOW(19, 10, 180, true),
    WALKING_HEAD_MOVEMENT_VERTICAL_HIGH(20, 11, 180, true),
    WALKING_HEAD_MOVEMENT_HORIZONTAL_HIGH(21, 12, 180, true),
    WALKING_ROPE_GAZE_UP(22, 13, 300, true),
    WALKING_ROPE_GAZE_DOWN(23, 14, 300, true),
    WALKING_OBSTACLES(24, 14, 300, true);

    /** Whether the warning screen comes before the first exercise of the session (standing and walking). */
    class Settings(@JvmField val isGroup: Boolean)

    /**
     * Holds display strings only and is built anew on each read of instruction.
     */
    class Instruction(val subtitle: String, val duration: String)

    class TextSteps(val steps: List<String>, val numbers: List<Int>)

    /**
     * Built once per constant from the constructor's isGroup, which is not kept as a property of
     * its own.
     */
    @JvmField
    val settings = Settings(isGroup)

    /** The question step (stepInfo); an exercise with a question also has a note. */
    val stepInfo: StepInfo? get() = question
    val note: StepInfo? get() = question

    /**
     * Nothing sets this per exercise, so it is 0 for every constant, and imageRes copies it.
     */
    @DrawableRes
    @JvmField
    val imageResId: Int = 0

    /** imageResId under the preparation binding's name. */
    @JvmField
    val imageRes: Int = imageResId

    /** The preparation screen's start button shows for every exercise (the code names no exception; a guess). */
    @JvmField
    val details = model.ExerciseDetails(true)

    /**
     * Media names are the constant name plus _1 or _2, for example WALKING_STRAIGHT_1. Each read
     * makes a new Mp4FileMediaSource.
     */
    val firstVideoSource get() = Mp4FileMediaSource(name + "_1")
    val secondVideoSource get() = Mp4FileMediaSource(name + "_2")

    /**
     * For example, WALKING_ROPE_GAZE_UP becomes "Walking rope gaze up". Kotlin's lowercase() is
     * locale-invariant, so the result does not vary with the device language.
     */
    val headline: String
        get() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * Formats durationInSec as m:ss: 90 gives "1:30" and 300 gives "5:00". The subtitle part is
     * always empty.
     */
    val instruction: Instruction
        get() = Instruction("", "${durationInSec / 60}:${(durationInSec % 60).toString().padStart(2, '0')}")

    /**
     * Always two empty lists, so a text-steps view shows nothing.
     */
    val textSteps: TextSteps get() = TextSteps(emptyList(), emptyList())

    /** The title (the name in words without its pace); the pace is the [subtitle]. */
    @get:StringRes
    val titleRes: Int
        get() = when (this) {
            // The when is exhaustive with no else, so a new constant fails to compile until it
            // gets a title.
            HEAD_SHAKING_GAZE_FIXTATION_SLOW, HEAD_SHAKING_GAZE_FIXATION_QUICK, HEAD_SHAKING_GAZE_FIXATION_FAST ->
                R.string.exercise_title_head_shaking
            NODDING_GAZE_FIXATION_SLOW, NODDING_GAZE_FIXATION_QUICK, NODDING_GAZE_FIXATION_FAST ->
                R.string.exercise_title_nodding
            TILT_SIDE_TO_SIDE_GAZE_FIXATION_SLOW, TILT_SIDE_TO_SIDE_GAZE_FIXATION_QUICK -> R.string.exercise_title_tilt
            TORSO_HEAD_YAW_ROTATION_HORIZONTAL -> R.string.exercise_title_torso_horizontal
            TORSO_HEAD_YAW_ROTATION_VERTICAL -> R.string.exercise_title_torso_vertical
            BALANCE_ON_FOAM_EYES_OPEN -> R.string.exercise_title_foam_open
            BALANCE_ON_FOAM_EYES_CLOSED -> R.string.exercise_title_foam_closed
            BALANCE_ON_FOAM_EYES_OPEN_HEAD_MOVEMENT -> R.string.exercise_title_foam_open_head
            BALANCE_ON_FOAM_EYES_CLOSED_HEAD_MOVEMENTS -> R.string.exercise_title_foam_closed_head
            STANDING_THROWING_BALL -> R.string.exercise_title_ball
            WALKING_STRAIGHT -> R.string.exercise_title_walking
            ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL -> R.string.exercise_title_rotate
            WALKING_HEAD_MOVEMENT_VERTICAL_LOW -> R.string.exercise_title_walking_vertical_low
            WALKING_HEAD_MOVEMENT_HORIZONTAL_LOW -> R.string.exercise_title_walking_horizontal_low
            WALKING_HEAD_MOVEMENT_VERTICAL_HIGH -> R.string.exercise_title_walking_vertical_high
            WALKING_HEAD_MOVEMENT_HORIZONTAL_HIGH -> R.string.exercise_title_walking_horizontal_high
            WALKING_ROPE_GAZE_UP -> R.string.exercise_title_rope_up
            WALKING_ROPE_GAZE_DOWN -> R.string.exercise_title_rope_down
            WALKING_OBSTACLES -> R.string.exercise_title_obstacles
        }

    /**
     * Takes the first non-UNDEFINED value, in declaration order, whose name ends the constant's
     * name after an underscore. For example, if QUICK exists, NODDING_GAZE_FIXATION_QUICK yields
     * it; a name with no matching suffix yields UNDEFINED.
     */
    val subtitle: ExerciseSubtitle
        get() = ExerciseSubtitle.values().firstOrNull { it != ExerciseSubtitle.UNDEFINED && name.endsWith("_" + it.name) }
            ?: ExerciseSubtitle.UNDEFINED
}
