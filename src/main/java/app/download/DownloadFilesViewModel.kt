/*
 * Runs the download screen. On creation it adds up a size figure from the content that needs
 * refreshing and asks the user to confirm. Confirming uploads the latest diagnosis and, when
 * downloads are enabled, checks the network before fetching each DownloadData in turn. Each item
 * goes to one shared zip in app storage, is extracted into its own directory, and its files' MD5
 * sums are matched against CheckSumHelper tables chosen by diagnosis and language. The observable
 * state and progress fields report the current phase and percentage, and downloadIndex advances
 * only after an item verifies.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.BaseViewModel
import app.files.CheckSumHelper
import download.DownloadClient
import download.DownloadState
import download.ZipExtractor
import app.preferences.MaintenancePreferences
import app.repository.DiagnosisRepository
import app.repository.NetworkRepository
import app.repository.UserInformationRepository
import app.resources.ResourceProvider
import app.ui2.ButtonAction
import app.ui2.Connectivity
import app.ui2.getIso3Language
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DownloadFilesViewModel(
    private val diagnosisRepository: DiagnosisRepository,
    private val fileDownloader: DownloadClient,
    private val zipExtractor: ZipExtractor,
    val flagStore: MaintenancePreferences,
    val networkRepository: NetworkRepository,
    val userInformationRepository: UserInformationRepository,
    private val resourceProvider: ResourceProvider,
    private val context: Context,
    private val downloadStateHelper: DownloadDataHelper,
    private val checkSumHelper: CheckSumHelper
) : BaseViewModel() {

    /**
     * The list that downloadNext walks by index; it is assigned only in startDownload, so
     * downloadNext, complete or download must not run before it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadData: List<DownloadData>
    /**
     * Position in downloadData of the item being fetched; it advances only after an item extracts
     * and passes the checksum test, so every retry repeats the same item.
     */
    private var downloadIndex = 0
    private var connectionChecked = false
    /** startDownload ran (the user data upload then starts no second one). */
    var downloadStarted = false

    /**
     * The OK button calls startDownload. Cancel leaves without downloading: non-premium users go
     * to the connection screen and premium users go to the dashboard.
     */
    private fun showSizeDialog() {
        showDialog(
            resourceProvider.getString(R.string.downloadStorageSpaceTitle),
            resourceProvider.getFormattedString(
                R.string.downloadStorageSpaceBody,
                sizeLabel
            ),
            ButtonAction(resourceProvider.getString(R.string.ok), ::startDownload),
            ButtonAction(resourceProvider.getString(R.string.cancel), {
                navigate(
                    if (!flagStore.isPremium())
                        ActionOnlyNavDirections(R.id.action_download_to_connection)
                    else ActionOnlyNavDirections(R.id.action_download_to_dashboard),
                    true
                )
            })
        )
    }

    /**
     * Assigned once in init from the summed float, so it uses Float.toString formatting, such as
     * "13.0" or "0.0".
     */
    val sizeLabel: String

    /**
     * Built in init and rebuilt by checkConnectivity and after a checksum mismatch; startDownload
     * copies it into downloadData.
     */
    private var downloadList: List<DownloadData>

    /**
     * Initializers and init blocks run in source order, so state, progress, pending and uploader,
     * declared further down, are not yet set while this block and showSizeDialog run.
     */
    init {
        val diagnosis = downloadStateHelper.diagnosisRepository.getLatestDiagnosis()
        var diseaseSize = 0f
        // Both flags come from the helper for the latest diagnosis and the device's ISO-3
        // language; they only decide which constants are added below.
        val (isPhotoNeeded, isVideoNeeded) = downloadStateHelper.computeRefreshFlags(diagnosis, context.getIso3Language())
        if (isPhotoNeeded) {
            // The photo amount depends on the helper's language, with every language other than
            // "de" and "fr" falling to the last branch; for example "de" with no video gives 13f,
            // shown as "13.0".
            diseaseSize += when (downloadStateHelper.multilingualCountriesHelper.getLanguage()) {
                "de" -> 13f
                "fr" -> 14.6f
                else -> 15.4f
            }
        }
        // The video amount depends on the diagnosis kind, and any other kind, including null, adds
        // nothing even when isVideoNeeded is true.
        diseaseSize += if (isVideoNeeded) when (diagnosis) {
            is Diagnosis.DiagnosisCase -> 72.9f
            Diagnosis.Acute, Diagnosis.Chronic -> 231.2f
            else -> 0f
        } else 0f
        sizeLabel = diseaseSize.toString()
        downloadList = downloadStateHelper.createDownloadList(context)

        // The dialog opens as soon as the view model exists, so the confirmation needs no call
        // from the screen.
        showSizeDialog()
    }

    /**
     * Must run in a coroutine. The !! throws outside the try when no diagnosis is stored, so that
     * failure reaches the caller's scope instead of the error state.
     */
    suspend fun uploadDiagnosis() {
        val diagnosis = diagnosisRepository.getLatestDiagnosis()!!
        val userDiagnosis = UserDiagnosis(diagnosis.diagnosisIdentifier)
        try {
            networkRepository.uploadDiagnosis(userDiagnosis)
            // The flags are changed only after the upload call returns without throwing, so a
            // failed upload leaves the diagnosis-change mark in place.
            flagStore.reload()
            flagStore.resetDiagnosisChange()
            flagStore.setDownloadStarted()
        } catch (exception: Exception) {
            Timber.e("While trying to upload the user diagnosis")
            // Failures are only logged and shown through state; nothing retries here.
            state.set(ThemeRes.DialogTheme.DialogDark)
        }
    }

    /**
     * The screen phase read by the bound layout; download sets it from the item's downloading and
     * extracting states or from the error themes.
     */
    @JvmField val state = ObservableField<ThemeRes>(ThemeRes.Light)

    /**
     * Percentage from 0 to 100, reset to 0 at the start of each item and shared by the download
     * and extraction phases.
     */
    @JvmField val progress = ObservableInt(0)

    // What the screen's button (ProgressItemBinding) calls: after a finished state it clears pending
    // and completes; otherwise it retries once online while the user data upload (uploader) runs.
    @JvmField var pending = true
    @JvmField val uploader = Uploader()

    /**
     * Continues at the current downloadIndex, so after a failure it repeats the same item.
     */
    fun complete() = downloadNext()

    /**
     * Runs action only after checkConnectivity lets it through: at once on Wi-Fi, or on mobile
     * data after the user confirms.
     */
    fun perform(action: () -> Unit) = checkConnectivity(action)

    /**
     * A Running fraction is scaled and truncated, so 0.425 becomes 42; Completed forces 100 and
     * other states leave the bar unchanged.
     */
    private fun updateProgress(downloadState: DownloadState) {
        when (downloadState) {
            is DownloadState.Running -> progress.set((downloadState.progress * 100).toInt())
            DownloadState.Completed -> progress.set(100)
            else -> {}
        }
    }

    fun checkConnectivity(onOnline: () -> Unit) {
        // A missing ConnectivityManager or a null active network makes the block yield null, and
        // the elvis turns that into NOT_CONNECTED.
        val networkStatusFlow: Connectivity = with(context) {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager).run {
                this?.let {
                    // Before API 23, a connected but metered network counts as MOBILE and any
                    // other connected network counts as WIFI.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        val networkInfo = it.activeNetworkInfo
                        when {
                            networkInfo != null -> {
                                when {
                                    !networkInfo.isConnected -> Connectivity.NOT_CONNECTED
                                    it.isActiveNetworkMetered -> Connectivity.MOBILE
                                    else -> Connectivity.WIFI
                                }
                            }
                            else -> {
                                Connectivity.NOT_CONNECTED
                            }
                        }
                    } else {
                        val network = it.activeNetwork
                        network?.let { activeNetwork ->
                            val networkCapabilities = it.getNetworkCapabilities(activeNetwork)
                            when {
                                // From API 23, a Wi-Fi transport wins; any other network with
                                // internet capability, not only cellular, counts as MOBILE.
                                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> Connectivity.WIFI
                                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true -> Connectivity.MOBILE
                                else -> Connectivity.NOT_CONNECTED
                            }
                        }
                    }
                }
            }
        } ?: Connectivity.NOT_CONNECTED

        // Only Wi-Fi marks connectionChecked and calls onOnline right away.
        if (networkStatusFlow == Connectivity.WIFI) {
            runBlocking {
                downloadList = downloadStateHelper.createDownloadList(context)
            }

            state.set(ThemeRes.Light)
            connectionChecked = true
            onOnline()
        } else if (networkStatusFlow == Connectivity.MOBILE) {
            runBlocking {
                downloadList = downloadStateHelper.createDownloadList(context)
            }

            showDialog(
                resourceProvider.getString(R.string.noNetworkConnectionCanTitle),
                resourceProvider.getString(R.string.noNetworkConnectionCanMessage),
                ButtonAction(resourceProvider.getString(R.string.download), onOnline),
                ButtonAction(resourceProvider.getString(R.string.noNetworkConnectionCanCancel), {
                    state.set(ThemeRes.DialogTheme.DialogDark)
                })
            )
        } else {
            // With no network the action is dropped; only state changes, and the caller must
            // invoke this again to retry.
            state.set(ThemeRes.DialogTheme.DialogDark)
        }
    }

    fun downloadNext() {
        // getOrNull makes an index past the end, or an empty list, mean that everything is done.
        val downloadData = downloadData.getOrNull(downloadIndex)
        if (downloadData == null) {
            // Same routing as the size dialog's cancel: premium users go to the dashboard and
            // others to the connection screen.
            navigate(
                if (!flagStore.isPremium())
                    ActionOnlyNavDirections(R.id.action_download_to_connection)
                else ActionOnlyNavDirections(R.id.action_download_to_dashboard),
                true
            )
        } else {
            download(downloadData)

        }
    }

    fun download(downloadData: DownloadData) {
        progress.set(0)

        state.set(downloadData.downloadingState)

        // All file and network work runs on the IO dispatcher, so state and progress are also set
        // from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Every item reuses this one path, and deleting it first keeps a leftover archive from
            // an earlier run from being read.
            val zipFile = File(context.filesDir, "download.zip")
            zipFile.delete()

            // reduce keeps only the last emitted state after onEach has forwarded each one to the
            // progress bar; reduce throws if the flow emits nothing.
            val downloadState = fileDownloader.download(downloadData.url, zipFile)
                .onEach(::updateProgress).reduce { _, value -> value }

            // Each failure kind gets its own theme, and the index does not move, so complete()
            // retries the same item.
            when (downloadState) {
                is DownloadState.NetworkError -> {
                    state.set(ThemeRes.DialogTheme.DialogDark)
                }
                is DownloadState.NotEnoughSpace -> {
                    state.set(ThemeRes.DialogTheme.DialogLightFloating)
                }
                is DownloadState.GenericError -> {
                    state.set(ThemeRes.DialogTheme.DialogLight)
                }
                else -> {
                    state.set(downloadData.extractingState)

                    val outputDirectory = File(context.filesDir, downloadData.directoryName)
                    // The target directory is wiped and recreated, so files from an earlier
                    // attempt cannot pass the checksum test for this one.
                    outputDirectory.deleteRecursively()
                    outputDirectory.mkdirs()

                    val extractState = zipExtractor.extract(zipFile, outputDirectory)
                        .onEach(::updateProgress).reduce { _, value -> value }

                    when {
                        extractState is DownloadState.NetworkError ||
                            extractState is DownloadState.GenericError ||
                            extractState is DownloadState.NotEnoughSpace -> {
                            state.set(ThemeRes.DialogTheme.DialogDarkFloating)
                        }
                        else -> {
                            val fileCheckSums = mutableMapOf<String, String?>()
                            // Hidden entries whose names start with "." are left out. listFiles
                            // returns null if the directory cannot be listed, which leaves the map
                            // empty.
                            outputDirectory.listFiles()?.filter {
                                !it.name.startsWith(".")
                            }?.forEach { file ->
                                // MD5 of the extracted file, null if it could not be read
                                var stream: FileInputStream? = null
                                val checkSum: String? = try {
                                    stream = FileInputStream(file.path)
                                    val buffer = ByteArray(1024)
                                    val digest = MessageDigest.getInstance("MD5")
                                    var read = 0
                                    // Reads in 1024-byte chunks until -1; a 2500-byte file is
                                    // hashed as 1024, 1024 and 452 bytes.
                                    while (read != -1) {
                                        read = stream.read(buffer)
                                        if (read > 0) {
                                            digest.update(buffer, 0, read)
                                        }
                                    }
                                    CheckSumHelper.toHex(digest.digest())
                                } catch (exception: Exception) {
                                    null
                                } finally {
                                    try {
                                        stream?.close()
                                    } catch (exception: Exception) {
                                        Timber.e(exception, "While trying to close the file!")
                                    }
                                }
                                fileCheckSums[file.name] = checkSum
                            }

                            var doChecksumsMatch = false

                            // An empty map leaves doChecksumsMatch false, so an archive that
                            // extracted no visible files is treated as a mismatch.
                            if (fileCheckSums.isNotEmpty() && fileCheckSums.values.isNotEmpty() && fileCheckSums.keys.isNotEmpty()) {
                                doChecksumsMatch = true
                                for ((filename, checkSum) in fileCheckSums) {

                                    // Files whose hash could not be read have a null sum, are
                                    // skipped here and do not clear doChecksumsMatch.
                                    if (checkSum != null && filename != null) {
                                        val diagnosis = diagnosisRepository.getLatestDiagnosis()
                                        val language = checkSumHelper.countriesHelper.getLanguage()
                                        val checksums = checkSumHelper.checksums

                                        // The full-video diagnoses have their own checksum tables
                                        val isValid = if (diagnosis !is Diagnosis.Chronic && diagnosis != Diagnosis.Acute) {
                                            // Checked in order: a .mp4 name always uses the video
                                            // table whatever the language; otherwise "fr" and "it"
                                            // pick their own tables and every other language uses
                                            // the default one.
                                            when {
                                                filename.endsWith(".mp4") -> CheckSumHelper.isChecksumValid(checksums.videos, filename, checkSum)
                                                language == "fr" -> CheckSumHelper.isChecksumValid(checksums.frenchFiles, filename, checkSum)
                                                language == "it" -> CheckSumHelper.isChecksumValid(checksums.italianFiles, filename, checkSum)
                                                else -> CheckSumHelper.isChecksumValid(checksums.files, filename, checkSum)
                                            }
                                        } else {
                                            when {
                                                filename.endsWith(".mp4") -> CheckSumHelper.isChecksumValid(checksums.fullVideoCaseVideos, filename, checkSum)
                                                language == "fr" -> CheckSumHelper.isChecksumValid(checksums.fullVideoCaseFrenchFiles, filename, checkSum)
                                                language == "it" -> CheckSumHelper.isChecksumValid(checksums.fullVideoCaseItalianFiles, filename, checkSum)
                                                else -> CheckSumHelper.isChecksumValid(checksums.fullVideoCaseFiles, filename, checkSum)
                                            }
                                        }

                                        if (!isValid) {
                                            doChecksumsMatch = false
                                            // The first failing file ends the loop, so later files
                                            // are not checked.
                                            break
                                        }
                                    }
                                }
                            }

                            if (!doChecksumsMatch) {
                                state.set(ThemeRes.DialogTheme.DialogDarkFloating)
                                // Both buttons retry the same item because the index is unchanged;
                                // the second also deletes the extracted directory before retrying.
                                showDialog(
                                    resourceProvider.getString(R.string.downloadMissingFilesTitle),
                                    resourceProvider.getString(R.string.downloadMissingFilesMessage),
                                    ButtonAction(resourceProvider.getString(R.string.downloadCurrentFileAgain), { downloadNext() }),
                                    ButtonAction(resourceProvider.getString(R.string.downloadCurrentFileDifferentMirror), {
                                        outputDirectory.deleteRecursively()
                                        downloadNext()
                                    })
                                )
                                downloadList = downloadStateHelper.createDownloadList(context)
                            } else {
                                // The zip is removed only after a verified extraction, then the
                                // item's own completion hook runs before the index moves on.
                                zipFile.deleteRecursively()

                                downloadData.onComplete()

                                // Recursing through downloadNext starts the next item, or
                                // navigates away after the last one.
                                downloadIndex++
                                downloadNext()
                            }
                        }
                    }
                }
            }
        }
    }


    fun startDownload() {
        downloadStarted = true
        // Takes the list as it stands now; later rebuilds of downloadList do not change
        // downloadData until this runs again.
        downloadData = downloadList

        // With downloads disabled only the upload runs, and neither the connectivity check nor any
        // download starts.
        if (!flagStore.isDownloadEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                uploadDiagnosis()
            }
            return
        }

        // The upload runs alongside the connectivity check, so downloads do not wait for the
        // upload to finish.
        viewModelScope.launch {
            uploadDiagnosis()
        }

        checkConnectivity { downloadNext() }
    }
}
