/*
 * Backs an info menu screen. It has four item view models, each with height 56 and left-aligned.
 * On click, each one calls navigate with an action-only direction to its own fixed navigation id.
 */
package app.menu

import androidx.navigation.ActionOnlyNavDirections
import de.ji.schwabe.tebonin.R
import app.base.BaseViewModel
import app.items.ItemViewModel
import app.support.MultilingualCountriesHelper

/**
 * multilingualCountriesHelper is only stored and exposed here; none of the buttons reads it.
 */
class InfoMenu (
    @JvmField
    val multilingualCountriesHelper: MultilingualCountriesHelper
): BaseViewModel() {

    /**
     * Each button's label is a string resource id. aboutProductButton below is the same object as
     * aboutTeboninButton, so a change to one is seen through both names.
     */
    @JvmField
    val instructionsButton = ItemViewModel(
        height = 56,
        onClick = { navigate(ActionOnlyNavDirections(R.id.InstructionsCommunication2)) },
        centered = false,
        label = R.string.Instructions
    )
    @JvmField
    val vertigoSupportButton = ItemViewModel(
        height = 56,
        onClick = { navigate(ActionOnlyNavDirections(R.id.nav_vertigoContact)) },
        centered = false,
        label = R.string.help
    )
    @JvmField
    val aboutTeboninButton = ItemViewModel(
        height = 56,
        onClick = { navigate(ActionOnlyNavDirections(R.id.nav_about)) },
        centered = false,
        label = R.string.about_tebonin
    )
    @JvmField
    val agbAndPrivacyButton = ItemViewModel(
        height = 56,
        onClick = { navigate(ActionOnlyNavDirections(R.id.nav_agbAndPrivacy)) },
        centered = false,
        label = R.string.terms_and_conditions
    )

    /** The help binding's (SettingsListBinding) name for [aboutTeboninButton]. */
    @JvmField
    val aboutProductButton = aboutTeboninButton

}
