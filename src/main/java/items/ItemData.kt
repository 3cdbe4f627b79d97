package items

import androidx.databinding.ObservableBoolean
import app.items.ImageTextViewModel

/** A check row of the profile screen (SettingsItemsBinding): the gender and age options; app.items.BaseCardBinding is the one built. */
open class ItemData(titleRes: Int, showIcon: ObservableBoolean, onClick: () -> Unit, imageRes: Int = 0) :
    ImageTextViewModel(titleRes, showIcon, onClick, imageRes)
