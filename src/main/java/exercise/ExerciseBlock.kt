/*
 * Each block has a stored id, an ExerciseType and an ordered list of exercises paired with
 * repetition counts. Every id is ordinal plus 1 and matches the blockId of the exercises it lists.
 * The one exception is ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL, which appears in both BASIC and
 * ADVANCED but carries 8. Because code selects blocks by ordinal, new constants belong at the end.
 */
package exercise

import identity.Identifiable

/**
 * A block of exercises with their repetitions. Also named model/training/app.training/app.plan.ExerciseBlock.
 * The names come from the code; the order keeps the ordinals the block selectors switch on
 * (BlockTransitionHandler: 0, 1, 2 a vision chain; ResultTransitionHandler: 8..13 the EG_DIRECTION
 * chain). The code gives no contents: the exercises and repetitions (3 for vision, 2 standing,
 * 1 walking, as the playlists suggest) are assigned here by the exercise names.
 */
enum class ExerciseBlock(
    override val id: Int,
    val type: ExerciseType,
    vararg exercises: Pair<Exercise, Int>,
) : Identifiable {
    VISION(1, ExerciseType.VISION, Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW to 3, Exercise.NODDING_GAZE_FIXATION_SLOW to 3),
    VISION_DIFFICULTY_FIRST_BLOCK(2, ExerciseType.VISION, Exercise.HEAD_SHAKING_GAZE_FIXATION_QUICK to 3, Exercise.NODDING_GAZE_FIXATION_QUICK to 3),
    VISION_DIFFICULTY_TWO_SECOND_BLOCK(3, ExerciseType.VISION, Exercise.HEAD_SHAKING_GAZE_FIXATION_FAST to 3, Exercise.NODDING_GAZE_FIXATION_FAST to 3),
    REGULAR_TRAINING(4, ExerciseType.VISION, Exercise.TILT_SIDE_TO_SIDE_GAZE_FIXATION_SLOW to 3, Exercise.TORSO_HEAD_YAW_ROTATION_HORIZONTAL to 3),
    SEVERITY(5, ExerciseType.VISION, Exercise.TILT_SIDE_TO_SIDE_GAZE_FIXATION_QUICK to 3, Exercise.TORSO_HEAD_YAW_ROTATION_VERTICAL to 3),
    STANDING(6, ExerciseType.STANDING, Exercise.BALANCE_ON_FOAM_EYES_OPEN to 2, Exercise.BALANCE_ON_FOAM_EYES_CLOSED to 2, Exercise.BALANCE_ON_FOAM_EYES_OPEN_HEAD_MOVEMENT to 2),
    WALKING(7, ExerciseType.WALKING, Exercise.WALKING_STRAIGHT to 1),
    /**
     * BASIC is the only block whose single exercise asks a question after its last repetition.
     */
    BASIC(8, ExerciseType.VISION, Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL to 3),
    EG_DIRECTION_UPWARD(9, ExerciseType.WALKING, Exercise.WALKING_HEAD_MOVEMENT_VERTICAL_LOW to 1),
    EG_DIRECTION_RIGHT(10, ExerciseType.WALKING, Exercise.WALKING_HEAD_MOVEMENT_HORIZONTAL_LOW to 1),
    EG_DIRECTION_DOWN(11, ExerciseType.WALKING, Exercise.WALKING_HEAD_MOVEMENT_VERTICAL_HIGH to 1),
    EG_DIRECTION_LEFT(12, ExerciseType.WALKING, Exercise.WALKING_HEAD_MOVEMENT_HORIZONTAL_HIGH to 1),
    EG_DIRECTION_DIAGONAL(13, ExerciseType.WALKING, Exercise.WALKING_ROPE_GAZE_UP to 1),
    /**
     * This is the only walking block that holds two exercises.
     */
    EG_DIRECTION_CIRCLE(14, ExerciseType.WALKING, Exercise.WALKING_ROPE_GAZE_DOWN to 1, Exercise.WALKING_OBSTACLES to 1),
    /**
     * ADVANCED is typed STANDING, yet its first exercise is the one BASIC, a VISION block, also
     * lists. The repetitions per exercise follow their kinds: 3, 2, 2.
     */
    ADVANCED(15, ExerciseType.STANDING, Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL to 3, Exercise.BALANCE_ON_FOAM_EYES_CLOSED_HEAD_MOVEMENTS to 2, Exercise.STANDING_THROWING_BALL to 2);

    /**
     * The vararg array is copied once per constant into a List that keeps the argument order.
     */
    val exercises: List<Pair<Exercise, Int>> = exercises.toList()
}
