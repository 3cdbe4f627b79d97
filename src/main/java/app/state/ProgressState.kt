/*
 * Holds the progress bar's visibility as an ObservableField, which is null until it is set; a
 * binding redraws whenever the value changes.
 */
package app.state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/** The loading indicator's state: the progress bar's visibility (a View visibility constant). */
class ProgressState : BaseObservable() {
    @JvmField val visibility = ObservableField<Int>()
}
