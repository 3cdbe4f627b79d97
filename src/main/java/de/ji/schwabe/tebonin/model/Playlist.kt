package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import app.alarm.UriProvider

@Keep
class Playlist(playListEntries: List<PlayListEntry>) {

    /**
     * Sorted ascending, so indexOfFirst finds the smallest time at or above the remaining time.
     */
    private val sortedToPlay = playListEntries.map { it.playListMs to it.toPlay }.sortedBy { it.first }
    private var lastPlayedIndex: Int? = null

    constructor(vararg playListEntries: PlayListEntry) : this(playListEntries.toList())

    /**
     * Clears the memory of the last returned entry, so the same entry can be returned again.
     */
    fun reset() {
        lastPlayedIndex = null
    }

    /**
     * Returns the first entry whose playlist time is at least the remaining time,
     * unless that entry was the one returned last
     */
    fun tick(timeRemainingInMs: Long): UriProvider? {
        // With entries at 5000 and 10000, tick(7000) gives the 10000 entry, a second tick(7000)
        // gives null, and tick(4000) gives the 5000 entry.
        val nextIndex = sortedToPlay.indexOfFirst { it.first >= timeRemainingInMs }
        if (nextIndex == -1) return null
        if (lastPlayedIndex == null || lastPlayedIndex != nextIndex) {
            lastPlayedIndex = nextIndex
            return sortedToPlay[nextIndex].second
        }
        return null
    }
}
