/*
 * Assembles playlists from shared countdown and short-break entries and from lazily created
 * presets. Each create call starts a new list and appends fixed entries in order. It adds the
 * short break only when addTransitionTonePerPill is false, then wraps the list in a Playlist.
 * Exercise playlists end with the countdown tail that trimEntriesToSeconds picks for the remaining
 * duration.
 */
package playlist

import presets.FirstPresetInitializer

import app.overview.SecondPresetInitializer

import de.ji.schwabe.tebonin.model.Mp3FileMediaSource
import de.ji.schwabe.tebonin.model.PlayListEntry
import de.ji.schwabe.tebonin.model.Playlist

import playback.PlayListEntries

import messages.ErrorMessages

import java.util.concurrent.TimeUnit

/**
 * Factory for creating different playlist types
 */
object PlaylistFactory {

    /**
     * lazy runs each initializer once, on the first get call, and is synchronized by default.
     */
    val lazyFirstPreset = lazy { FirstPresetInitializer().get() }

    val lazySecondPreset = lazy { SecondPresetInitializer().get() }

    fun getFirstPreset() = lazyFirstPreset.value

    fun getSecondPreset() = lazySecondPreset.value

    private val shortBreakEntry = PlayListEntry(2500, Mp3FileMediaSource("ShortBreak"))

    private val tenSecondsEntry = ErrorMessages.createEntry("TenSecondsRemaining", 11)
    private val thirtySecondsEntry = ErrorMessages.createEntry("ThirdySecondsRemaining", 31)
    private val oneMinuteEntry = ErrorMessages.createEntry("OneMinuteRemaining", 61)
    private val twoMinutesEntry = ErrorMessages.createEntry("TwoMinutesRemaining", 121)
    private val threeMinutesEntry = ErrorMessages.createEntry("ThreeMinutesRemaining", 181)
    private val fourMinutesEntry = ErrorMessages.createEntry("FourMinutesRemaining", 241)

    // The names the perform screen's playlists use for the entries above.
    val nonFinalRepetitionEntry = shortBreakEntry
    /**
     * These aliases refer to the same instances as the private entries and are not separate
     * objects.
     */
    val walkingHeadMovementEntry = twoMinutesEntry
    val ropeWalkingFirstEntry = fourMinutesEntry
    val ropeWalkingSecondEntry = threeMinutesEntry

    /**
     * The entries run from longest to shortest, and trimEntriesToSeconds depends on this order.
     */
    private val lazyDefaultEntries = lazy {
        listOf(
            fourMinutesEntry, threeMinutesEntry, twoMinutesEntry,
            oneMinuteEntry, thirtySecondsEntry, tenSecondsEntry
        )
    }

    fun createSessionPlaylist(
        presetFile: String,
        addTransitionTonePerPill: Boolean
    ): Playlist {

        val entries = mutableListOf<PlayListEntry>()

        entries.add(PlayListEntries.create(Mp3FileMediaSource(presetFile), 59))
        entries.add(ErrorMessages.createEntry("LoosePillarStandStill", 38))
        entries.add(ErrorMessages.createEntry("Hold1minute", 31))

        if (!addTransitionTonePerPill) {
            entries.add(shortBreakEntry)
        }
        entries.add(tenSecondsEntry)

        return Playlist(entries)
    }


    /**
     * Create playlist depending on user settings and exercise type.
     */
    fun createExercisePlaylist(
        timeInSeconds: Int,
        remainingDuration: Int,
        type: String,
        addTransitionTonePerPill: Boolean
    ): Playlist {
        val entries = mutableListOf<PlayListEntry>()

        entries.add(ErrorMessages.createEntry(type, 59))

        entries.add(ErrorMessages.createEntry("ExerciseDuration1minute",  timeInSeconds))

        if (!addTransitionTonePerPill) {
            entries.add(shortBreakEntry)
        }

        entries.addAll(trimEntriesToSeconds(remainingDuration))

        return Playlist(entries)
    }

    /**
     * Default entries starting from the first one (in default order) that fits into maxSeconds.
     */
    fun trimEntriesToSeconds(maxSeconds: Int): ArrayList<PlayListEntry> {
        val defaultEntries = lazyDefaultEntries.value
        val entries = ArrayList<PlayListEntry>()

        var added = false

        // Once one entry fits, every later entry is kept without a check, so the result is a
        // contiguous tail of the defaults. For maxSeconds 150 the limit is 150000 ms; if the
        // two-minute entry is the first within it, the result is two minutes, one minute, thirty
        // seconds and ten seconds. If no entry fits, the list is empty.
        for (entry in defaultEntries) {
            if (added)
                entries.add(entry)
            else if (entry.playListMs <= TimeUnit.SECONDS.toMillis(maxSeconds.toLong())) {
                entries.add(entry)

                added = true
            }
        }

        return entries
    }
}
