package state

import app.base.BaseViewModel
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R

/**
 * The ad screen after an exercise (its binding names it app.state.ExerciseState2): an image, an
 * info dialog and the way on to the overview.
 */
class ExerciseState(@JvmField val resourceProvider: ResourceProvider) : BaseViewModel() {
    @JvmField val iconRes: Int = R.drawable.ic_logo
}
