package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import app.alarm.UriProvider

/**
 * Playlist.tick compares playListMs against the remaining time, in milliseconds.
 */
@Keep
data class PlayListEntry(val playListMs: Long, val toPlay: UriProvider)
