/*
 * Gives the About screen's binding an icon resource and a ResourceProvider. AboutProductBinding
 * loads iconRes into its image and takes the dialog's message and OK label from the provider.
 */
package app.state

import androidx.annotation.DrawableRes
import app.base.BaseViewModel
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R

/**
 * The About screen's view model (also named app.cards.CardState and about.CardState): its binding
 * shows [iconRes] and opens a dialog with [resourceProvider]'s texts. The code names no image; the
 * app logo is shown.
 */
class CardState(@JvmField val resourceProvider: ResourceProvider) : BaseViewModel() {
    @DrawableRes
    @JvmField
    val iconRes: Int = R.drawable.ic_logo
}
