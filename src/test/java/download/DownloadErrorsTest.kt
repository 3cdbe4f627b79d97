package download

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The error states ErrorHandler maps download and unpack failures to. */
class DownloadErrorsTest {
    private val dir = Files.createTempDirectory("download").toFile()

    @After
    fun delete() {
        dir.deleteRecursively()
    }

    @Test
    fun aHostThatDoesNotResolveEndsInNetworkError() = runBlocking {
        val states = DownloadClient().download("http://download.invalid/audio.zip", File(dir, "download.zip")).toList()
        assertEquals(listOf(DownloadState.NetworkError::class), states.map { it::class })
    }

    @Test
    fun aFileThatIsNoZipEndsInNotEnoughSpace() = runBlocking {
        val notAZip = File(dir, "download.zip").apply { writeText("not a zip") }
        val states = ZipExtractor().extract(notAZip, dir).toList()
        assertEquals(listOf(DownloadState.NotEnoughSpace::class), states.map { it::class })
    }
}
