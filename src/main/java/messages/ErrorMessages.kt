/*
 * Wraps an audio file name in an Mp3FileMediaSource and hands it to PlayListEntries.create, which
 * turns the seconds into milliseconds.
 */
package messages

import de.ji.schwabe.tebonin.model.Mp3FileMediaSource
import de.ji.schwabe.tebonin.model.PlayListEntry
import playback.PlayListEntries

/**
 * Builds a playlist entry for the audio file [name], due at [seconds] remaining.
 */
object ErrorMessages {
    fun createEntry(name: String, seconds: Int): PlayListEntry = PlayListEntries.create(Mp3FileMediaSource(name), seconds)
}
