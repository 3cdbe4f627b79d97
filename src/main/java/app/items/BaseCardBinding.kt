package app.items

import androidx.databinding.ObservableBoolean

/** A selectable option row (gender, age) of the profile: label, icon, selection and what a tap does. */
class BaseCardBinding(
    @JvmField val text: Int,
    @JvmField val imageId: Int = 0,
    @JvmField val selected: ObservableBoolean,
    @JvmField val id: Int = 0,
    @JvmField val action: () -> Unit,
) : items.ItemData(text, selected, action, imageId)
