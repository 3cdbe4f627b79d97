package selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * One severity level in the rating list (item_complaint_vertigo). Tapping it writes its [index] to
 * the [selectedIndex] shared by all items of the list.
 */
class ExerciseOptionItem(
    @JvmField val index: Int,
    @JvmField val selectedIndex: ObservableField<Int>,
    @JvmField val label: String,
    @JvmField @StringRes val titleRes: Int,
    @JvmField @DrawableRes val imageRes: Int?,
    @JvmField val color: Int
) : BaseObservable() {
    /** The severity level stored for this item: 1 for the first, [ExerciseSelectionState.LEVELS] for the last. */
    val level: Int get() = index + 1
}
