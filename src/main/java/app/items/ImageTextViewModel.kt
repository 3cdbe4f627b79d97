/*
 * A row model for check lists with a fixed title and image, an observable check mark and a tap
 * callback.
 */
package app.items

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** A check row of a list (ImageTextItemBinding): title, optional image, check mark, tap; list.ListItem is its name in the list screens. */
open class ImageTextViewModel(
    @JvmField val titleRes: Int,
    @JvmField val showIcon: ObservableBoolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val imageRes: Int = 0,
) : BaseObservable() {
    /**
     * Computed once at construction; an imageRes of 0 means no image.
     */
    @JvmField val showImage: Boolean = imageRes != 0
}
