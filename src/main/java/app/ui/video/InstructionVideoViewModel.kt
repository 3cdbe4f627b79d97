/*
 * Drives an instruction video screen by passing every PlayerControl call to the injected player
 * and adding exercise-specific behavior. A new session state loads the exercise's two video
 * sources, stores the state and streams repetition counts to listeners. The player reaching
 * STATE_ENDED sends a retry event, and loadingFlag decides how back presses are handled.
 */
package app.ui.video

import app.exercise.BaseIntentViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.preferences.MaintenancePreferences
import app.repository.RepetitionsHolder
import app.viewmodel.DiagnosisAction
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.exoplayer2.Player
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import kotlinx.coroutines.launch
import player.PlayerControl
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider

class InstructionVideoViewModel(
    val flagStore: MaintenancePreferences,
    private val exoPlayerFunctionality: PlayerControl,
    private val exerciseInstructionsRepetitionsRepository: RepetitionsHolder,
    resourceProvider: ResourceProvider,
) :
    BaseIntentViewModel<VideoPlayerListener>(),
    PlayerControl by exoPlayerFunctionality {

    @JvmField val stateLiveData = ObservableField<ExerciseState>()

    /**
     * Starts true, so back presses go to the base handling until something sets it false.
     */
    @JvmField val loadingFlag = ObservableBoolean(true)
    val isTablet = resourceProvider.isTablet()

    init {
        addIntentListener { setPlayer(getPlayer()) }
        viewModelScope.launch {
            // Collects for the life of viewModelScope, so each transition to STATE_ENDED sends
            // OnRetry again.
            exoPlayerFunctionality.getStateFlow().collect {
                if (it == Player.STATE_ENDED) sendEvent(ExerciseEvent.OnRetry)
            }
        }
    }

    override fun release() {
        exoPlayerFunctionality.release()
    }

    override fun onBackPressed(): Boolean {
        // When the flag is false, the first back press sets it, pauses playback and is consumed;
        // the next back press goes to the base handling.
        if (!loadingFlag.get()) {
            loadingFlag.set(true)
            // stop before exiting
            if (exoPlayerFunctionality.getPlayer().isPlaying) {
                pause()
            }

            addIntentListener { DiagnosisAction.Return }
            return true
        } else {
            super.onBackPressed()
            return true
        }
    }

    /** Silences the video's sound. */
    fun mute() {
        getPlayer().volume = 0f
    }

    override fun onCleared() {
        // Frees the delegated player before the base class clears itself.
        release()
        super.onCleared()
    }

    override fun showState(exerciseState: ExerciseSessionState) {
        val state = exerciseState.currentState()
        val dataSourceConfiguration = state.exercise
        val videoConfig = arrayOf(
            dataSourceConfiguration.firstVideoSource,
            dataSourceConfiguration.secondVideoSource,
        )
        exoPlayerFunctionality.setSources(*videoConfig)

        this.stateLiveData.set(state)

        viewModelScope.launch {
            // The state was stored just above, so the non-null assertion depends on that order.
            val repetitions = exerciseInstructionsRepetitionsRepository.getRepetitions(
                this@InstructionVideoViewModel.stateLiveData.get()!!.exercise
            )
            repetitions.collect {
                addIntentListener(PlayingChanged(it))
            }
        }

        // Sent right after the collection is launched, without waiting for any repetition value.
        sendIntent { DiagnosisAction.Finish }
    }
}
