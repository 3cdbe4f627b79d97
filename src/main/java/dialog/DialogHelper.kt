/*
 * Base view model for check-list dialogs: a subclass fills items, and the binding renders them.
 */
package dialog

import app.base.BaseViewModel
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.R
import list.ListItem
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * What the check-list binding (RecyclerListBinding, fragment_diagnosis_changer) reads of its model:
 * the rows and their item binding (simple_check_item). diagnosis.DiagnosisChangerViewModel is one.
 */
abstract class DialogHelper : BaseViewModel() {
    /**
     * Position and item are ignored, so every row gets the same layout under the viewModel
     * variable.
     */
    @JvmField
    val itemBinding = OnItemBind<ListItem> { binding, _, _ -> binding.set(BR.viewModel, R.layout.simple_check_item) }

    /**
     * Starts empty, so a subclass that never assigns it shows no rows.
     */
    @JvmField
    var items: List<ListItem> = emptyList()
}
