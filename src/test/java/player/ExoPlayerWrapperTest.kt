/*
 * Writes a short MP3 into the folder the media source reads from, plays it through the wrapper and
 * waits until the state flow reports the end. The collector runs on the main dispatcher, so
 * reported values only arrive while the test idles the Robolectric main looper. The wrapper is
 * released at the end so its player threads stop.
 */
package player

import android.app.Application
import android.os.Looper
import de.ji.schwabe.tebonin.model.Mp3FileMediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** A downloaded audio file (about 1 s of silent MP3 frames) is played to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerWrapperTest {
    @Test
    fun audioFileIsPlayedToItsEndAndTheEndIsReported() {
        val app: Application = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, Mp3FileMediaSource.FOLDER_NAME).apply { mkdirs() }
        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz: a 4-byte header and 413 zero bytes per frame.
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte() }
        // 38 frames of 417 bytes give a file of 15,846 bytes.
        File(dir, "Tone.mp3").outputStream().use { out -> repeat(38) { out.write(frame) } }
        val wrapper = ExoPlayerWrapper(app)
        val reported = mutableListOf<Int>()
        // Collection starts and the looper is idled before setSource, so the states that follow it
        // are not missed.
        CoroutineScope(Dispatchers.Main).launch { wrapper.getStateFlow().collect { reported += it } }
        shadowOf(Looper.getMainLooper()).idle()

        wrapper.setSource(Mp3FileMediaSource("Tone"))
        // The player's own threads run in real time; the main looper's clock is moved along.
        repeat(200) {
            if (4 !in reported) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        assertEquals(4, reported.last())
        wrapper.release()
    }
}
