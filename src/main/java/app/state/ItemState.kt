package app.state

import androidx.databinding.BaseObservable

/**
 * One step card of the text instructions as its binding (ItemStateBinding) reads it: the text, its
 * image, whether it opens the list (visible: the top margin and frame) and whether it closes it
 * (highlighted). app.exercise.instruction.ItemState is the one the screen builds.
 */
open class ItemState(
    @JvmField val text: String,
    @JvmField val icon: Int?,
    @JvmField val visible: Boolean,
    @JvmField val highlighted: Boolean,
) : BaseObservable()
