package items

/** The pause screen's model as its binding (fragment_exercise_pause) names it; app.exercise.pause.ExercisePauseViewModel is one. */
interface ItemModel
