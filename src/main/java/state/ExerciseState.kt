package state

import app.state.ExerciseState2
import app.resources.ResourceProvider

/**
 * The ad screen after an exercise (its binding names it app.state.ExerciseState2): an image, an
 * info dialog and the way on to the overview.
 */
class ExerciseState(resourceProvider: ResourceProvider) : ExerciseState2(resourceProvider)
