package list

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** A check row of a list (its row binding names it app.items.ImageTextViewModel): title, optional image, check mark, tap. */
class ListItem(
    @JvmField val titleRes: Int,
    @JvmField val showIcon: ObservableBoolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val imageRes: Int = 0,
) : BaseObservable() {
    @JvmField val showImage: Boolean = imageRes != 0
}
