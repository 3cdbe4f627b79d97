package items

import androidx.databinding.Observable

/** A menu or settings row as the help and profile bindings name it; app.items.ItemViewModel is the one rows are built as. */
interface ItemViewModel : Observable
