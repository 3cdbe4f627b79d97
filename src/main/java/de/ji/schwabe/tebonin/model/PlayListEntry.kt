package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import app.alarm.UriProvider
import java.util.concurrent.TimeUnit

/**
 * Playlist.tick compares playListMs against the remaining time, in milliseconds.
 */
@Keep
data class PlayListEntry(val playListMs: Long, val toPlay: UriProvider) {
    // Seconds, as the perform screen's playlists give them.
    constructor(toPlay: UriProvider, seconds: Int) : this(TimeUnit.SECONDS.toMillis(seconds.toLong()), toPlay)
}
