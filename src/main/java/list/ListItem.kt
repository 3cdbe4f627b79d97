package list

import androidx.databinding.ObservableBoolean
import app.items.ImageTextViewModel

/** A check row of a list (its row binding names it app.items.ImageTextViewModel). */
class ListItem(titleRes: Int, showIcon: ObservableBoolean, onClick: () -> Unit, imageRes: Int = 0) :
    ImageTextViewModel(titleRes, showIcon, onClick, imageRes)
