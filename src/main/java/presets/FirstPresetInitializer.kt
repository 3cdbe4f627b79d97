/*
 * Returns a single playlist entry: that audio file due at 59 seconds, stored as 59000 ms.
 */
package presets

import de.ji.schwabe.tebonin.model.PlayListEntry
import messages.ErrorMessages

/**
 * Audio cues of the fast head-shaking exercise (guess: announced like its quick variant).
 */
class FirstPresetInitializer {
    fun get(): List<PlayListEntry> = listOf(ErrorMessages.createEntry("Head_Shaking_Gaze_Fixture_Quick", 59))
}
