package app.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.TextData
import app.base.BaseViewModel

/**
 * A ViewModel that exposes observable state for job name, loading status, and progress.
 *
 * @property job The name of the job as text data.
 * @property isLoading Whether the job is currently loading.
 * @property progress The progress of the job represented as an integer.
 */
class ObservableViewModel(
    @StringRes job: Int,
    progress: Int,
    @JvmField val onFinished: () -> Unit,
    isLoading: Boolean,
) : BaseViewModel() {
    /** Text for the job name. */
    @JvmField
    val job = TextData(job, null)

    /** Observable field indicating whether the job is still loading. */
    @JvmField
    val isLoading = ObservableBoolean(isLoading)

    /** Observable field indicating the progress of the job. */
    @JvmField
    val progress = ObservableInt(progress)
}
