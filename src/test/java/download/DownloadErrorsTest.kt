/*
 * Checks the single state that each download or unpack failure ends in, working in a temporary
 * folder that is removed after every test.
 */
package download

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubs.server.ReplacementServer

/** The error states ErrorHandler maps download and unpack failures to. */
class DownloadErrorsTest {
    private val dir = Files.createTempDirectory("download").toFile()

    @After
    fun delete() {
        dir.deleteRecursively()
    }

    @Test
    fun aHostThatDoesNotResolveOrAMissingFileEndsInNetworkErrorWithNothingWritten() = runBlocking {
        val server = ReplacementServer(dir)
        try {
            // The first host lies under the reserved invalid domain and never resolves; the second
            // URL reaches the local server but names a file it does not serve.
            for (url in listOf("http://download.invalid/audio.zip", server.baseUrl() + "files/audio.zip")) {
                val states = DownloadClient().download(url, File(dir, "download.zip")).toList()
                assertEquals(listOf(DownloadState.NetworkError::class), states.map { it::class })
                assertFalse(File(dir, "download.zip").exists())
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFileThatIsNoZipEndsInNotEnoughSpace() = runBlocking {
        val notAZip = File(dir, "download.zip").apply { writeText("not a zip") }
        // Text written under a zip name cannot be unpacked, and the extractor reports that as a
        // lack of space.
        val states = ZipExtractor().extract(notAZip, dir).toList()
        assertEquals(listOf(DownloadState.NotEnoughSpace::class), states.map { it::class })
    }
}
