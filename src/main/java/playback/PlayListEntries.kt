/*
 * Converts playlist timings from whole seconds to milliseconds before building an entry.
 */
package playback

import app.alarm.UriProvider
import de.ji.schwabe.tebonin.model.PlayListEntry
import java.util.concurrent.TimeUnit

/**
 * Playlist entries are given in seconds and kept in milliseconds (Playlist.tick compares ms).
 */
object PlayListEntries {
    /**
     * Example: 59 seconds becomes 59000 ms; the value is widened to Long before the conversion.
     */
    fun create(source: UriProvider, seconds: Int): PlayListEntry =
        PlayListEntry(TimeUnit.SECONDS.toMillis(seconds.toLong()), source)
}
