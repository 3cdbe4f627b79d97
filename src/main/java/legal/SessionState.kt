/*
 * Fills the four step slots of the menu base class, each with a title string and a click action
 * that goes to one fixed destination.
 */
package legal

import androidx.navigation.ActionOnlyNavDirections
import app.items.ItemViewModel
import de.ji.schwabe.tebonin.R

/**
 * The terms-and-privacy menu (its binding names it app.state.SessionState, each row a StepState):
 * four rows, each opening its page.
 */
class SessionState : app.state.SessionState() {
    init {
        // The lambda runs only on tap and builds a new ActionOnlyNavDirections each time, so no
        // arguments travel with the navigation.
        firstStep = ItemViewModel(R.string.menu_title_agb, { navigate(ActionOnlyNavDirections(R.id.agbFragment)) })
        secondStep = ItemViewModel(R.string.menu_title_privacy, { navigate(ActionOnlyNavDirections(R.id.dataPrivacyFragment)) })
        thirdStep = ItemViewModel(R.string.menu_imprint, { navigate(ActionOnlyNavDirections(R.id.imprintFragment)) })
        fourthStep = ItemViewModel(R.string.instructions_for_use, { navigate(ActionOnlyNavDirections(R.id.InstructionsCommunication2)) })
    }
}
