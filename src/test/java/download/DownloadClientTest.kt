package download

import app.download.Downloader
import app.files.CheckSumHelper
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.ReplacementServer

class DownloadClientTest {

    @Test
    fun servedAudioZipDownloadsAndUnpacksToFilesMatchingTheTable() = runBlocking {
        val server = ReplacementServer(File("stubs/server-files"))
        val dir = Files.createTempDirectory("download").toFile()
        try {
            val zip = File(dir, "download.zip")
            val states = DownloadClient()
                .download(server.baseUrl() + "files/audio_benign_positional_vertigo.zip", zip).toList()
            assertEquals(DownloadState.Completed, states.last())
            assertTrue(states.first() is DownloadState.Running)

            val audio = File(dir, "Audio").apply { mkdirs() }
            assertEquals(DownloadState.Completed, ZipExtractor().extract(zip, audio).toList().last())
            val table = Downloader().files
            assertEquals(table.keys, audio.list()!!.toSet())
            for (file in audio.listFiles()!!) {
                val md5 = CheckSumHelper.toHex(MessageDigest.getInstance("MD5").digest(file.readBytes()))
                assertTrue(CheckSumHelper.isChecksumValid(table, file.name, md5))
            }
        } finally {
            server.stop()
            dir.deleteRecursively()
        }
    }

    @Test
    fun aFileThatIsNoZipEndsInAnErrorState() = runBlocking {
        val dir = Files.createTempDirectory("download").toFile()
        try {
            val notAZip = File(dir, "download.zip").apply { writeText("not a zip") }
            val states = ZipExtractor().extract(notAZip, dir).toList()
            assertEquals(listOf(DownloadState.NotEnoughSpace::class), states.map { it::class })
        } finally {
            dir.deleteRecursively()
        }
    }
}
