/*
 * Exposes the ad screen binding's image, which is always the app logo, and the ResourceProvider
 * that supplies the texts of its info dialog.
 */
package app.state

import app.base.BaseViewModel
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R

/** The ad screen's model as its binding (IconButtonsBinding) names it: an image and the resources of its info dialog. state.ExerciseState is the screen's. */
open class ExerciseState2(@JvmField val resourceProvider: ResourceProvider) : BaseViewModel() {
    @JvmField val iconRes: Int = R.drawable.ic_logo
}
