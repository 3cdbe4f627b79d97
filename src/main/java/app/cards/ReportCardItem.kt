/*
 * Base for card view models with a heading, a button label and a list of rows. The fields are
 * observable, so subclasses can change them after binding.
 */
package app.cards

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.exercise.BaseExerciseViewModel
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.R
import me.tatarka.bindingcollectionadapter2.OnItemBind

/** A card with a heading, a text and a list of rows (ReportEmptyStateBinding); the texts are guesses. */
abstract class ReportCardItem : BaseExerciseViewModel() {
    @JvmField val headingVisible = ObservableBoolean(true)
    @JvmField val headingText = ObservableInt(R.string.Instructions)
    @JvmField val buttonText = ObservableInt(R.string.title_perform_exercise)
    @JvmField val items = ObservableArrayList<ReportCardEntry>()
    /**
     * Every row, whatever its type, binds to the text-instruction layout under BR.viewModel.
     */
    @JvmField val itemBinding = OnItemBind<ReportCardEntry> { binding, _, _ -> binding.set(BR.viewModel, R.layout.item_text_instructions) }
}
