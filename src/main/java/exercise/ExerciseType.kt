/*
 * This type is held by ExerciseBlock.type. Reordering the constants changes every ordinal read
 * elsewhere.
 */
package exercise

/**
 * The kind of an exercise block; its ordinal is a position in [VISION, STANDING, WALKING]
 * (ActiveTrainingRepository). Also named app.training.ExerciseType and app.plan.BlockKind.
 */
enum class ExerciseType {
    VISION, STANDING, WALKING
}
