/*
 * Returns a fixed playlist with a single entry, made on each call by ErrorMessages.createEntry
 * from a named cue and the number 59.
 */
package app.overview

import de.ji.schwabe.tebonin.model.PlayListEntry
import messages.ErrorMessages

/**
 * Audio cues of the fast nodding exercise (guess: announced like its quick variant).
 */
class SecondPresetInitializer {
    fun get(): List<PlayListEntry> = listOf(ErrorMessages.createEntry("Nodding_Gaze_Fixture_Quick", 59))
}
