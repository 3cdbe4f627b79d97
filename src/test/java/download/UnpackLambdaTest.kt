package download

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UnpackLambdaTest {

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
