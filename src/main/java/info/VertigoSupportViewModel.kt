package info

import de.ji.schwabe.tebonin.R

/**
 * The vertigo-support screen's view model (its binding names it InfoCardModel): the card's images,
 * thumbnail, left icon, right icon and arrow, in that order. The code names no image; app drawables stand in.
 */
class VertigoSupportViewModel : InfoCardModel(
    listOf(R.drawable.ic_logo, R.drawable.ic_mood, R.drawable.ic_mood_bad, R.drawable.ic_play)
)
