/*
 * Forwards a time-picker request's hour, minute and callback to the Navigator's showTimePicker as
 * a deferred intent.
 */
package app.base

import java.util.Date

/** Asks the screen to open a time picker at hour:minute and hands the picked time to [action]. */
class ShowTimePickerEvent(val hour: Int, val minute: Int, val action: (Date) -> Unit)

/** A view model with a screen listener of type IL that can also ask for a time picker. */
abstract class EventViewModel<IL> : AppNavigator<IL>() {
    fun event(event: ShowTimePickerEvent) = sendIntent { showTimePicker(event.hour, event.minute, event.action) }
}
