package app.exercise2

import app.base.ExerciseBase
import app.ui.TextData

/**
 * One row of an exercise: its instruction step or a single repetition.
 */
class ExerciseItem(
    val icon: TextData,
    val current: Boolean,
    val durationText: String,
    val finished: Boolean,
    val clickable: Boolean,
    val running: Boolean,
    val checked: Boolean) : ExerciseBase()
{
    // The names the row binding (TitleRowBinding) reads. The pairing is inferred from how
    // ExerciseViewState fills the rows (a guess for the markers): the text, the duration as the
    // subtitle, the current row in bold, no separator under the final repetition, the left marker
    // shown where the row can be clicked and lit for the started rows, the right one for done rows.
    @JvmField val textData = icon
    @JvmField val subtitle = durationText
    @JvmField val bold = current
    @JvmField val separatorInvisible = finished
    @JvmField val leftVisible = clickable
    @JvmField val leftHighlighted = running
    @JvmField val rightHighlighted = checked
}
