/*
 * One row model serves two kinds of caller: menus pass label and onClick, while the profile passes
 * headline, action and text. onClick defaults to action, and subtitleRes uses label when it is
 * non-zero, otherwise headline. All derived fields are fixed at construction except badgeText.
 */
package app.items

import app.state.StepState
import androidx.databinding.ObservableField

/**
 * One row of a menu or settings list (also named items.ItemViewModel and app.base.ItemViewModel).
 * The menus pass height/onClick/centered/label, the profile headline/action/text.
 */
class ItemViewModel(
    @JvmField val headline: Int = 0,
    @JvmField val action: () -> Unit = {},
    text: String = "",
    @JvmField val height: Int = 0,
    @JvmField val centered: Boolean = false,
    @JvmField val label: Int = 0,
    @JvmField val onClick: () -> Unit = action,
) : StepState(), items.ItemViewModel {
    /** The row's value (e.g. a reminder time); set again when it changes. */
    @JvmField val text = ObservableField(text)

    // What the row layout reads: the title string resource, and the value as its badge.
    @JvmField val subtitleRes: Int = if (label != 0) label else headline
    @JvmField val titleText: String? = null
    @JvmField val showTitle: Boolean = false
    // Taken from the constructor's initial text, so a row created empty shows no badge even after
    // text is set later.
    @JvmField val showBadge: Boolean = text.isNotEmpty()
    // The same observable as text, so updating text also updates the badge.
    @JvmField val badgeText: ObservableField<String> = this.text
}
