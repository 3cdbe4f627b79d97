/*
 * Decides which media archives must be downloaded and builds a download entry for each one.
 * createDownloadList reads the latest diagnosis and asks computeRefreshFlags whether audio and
 * video need a refresh. For each kind that does, it fetches a link through getUrlForAudios or
 * getUrlForVideos and blocks on that suspend call. The flags compare the given diagnosis and
 * country token with the values kept in flagStore. Each entry pairs the link with a folder name,
 * two dialog texts and a completion callback.
 */
package app.download

import android.content.Context
import app.callback.VideoDoneCallback
import app.preferences.MaintenancePreferences
import app.repository.DiagnosisRepository
import app.repository.NetworkRepository
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.api.DownloadInformation
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DownloadDataHelper(
    val flagStore: MaintenancePreferences,
    val diagnosisRepository: DiagnosisRepository,
    val networkRepository: NetworkRepository,
    val multilingualCountriesHelper: MultilingualCountriesHelper
) {

    /**
     * Asks the network layer for the archive fileTyp under countryCode. If no link comes back, it
     * returns an empty string instead of throwing.
     */
    suspend fun getUrlForAudios(countryCode: String, fileTyp: String): String {
        val response = networkRepository.fetchContent(countryCode,fileTyp)
        // only a response with status 200 and a body carries a link
        if (response.code() == 200) {
            val body = response.body()
            if (body != null) {
                // The cast is unchecked, so a body of another type throws ClassCastException.
                return (body as DownloadInformation).url
            }
        }
        return ""
    }

    /**
     * Works like getUrlForAudios, but the request carries no country code.
     */
    suspend fun getUrlForVideos(fileType: String): String{
        val response = networkRepository.fetchArticle(fileType)
        if (response.code() == 200) {
            val body = response.body()
            if (body != null) {
                return (body as DownloadInformation).url
            }
        }
        return ""
    }

    /**
     * Returns the pair (refresh audio, refresh video). A value missing from flagStore counts as
     * changed, so either flag is true when nothing has been saved yet.
     */
    fun computeRefreshFlags(
        diagnosis: Diagnosis?,
        selectedCountryToken: String
    ): Pair<Boolean, Boolean> {
        val isSameCountry = flagStore.getToken() == selectedCountryToken
        // True only when the stored token differs and the current country is CH with language fr,
        // it or de. For example, a changed token with CH/it forces an audio refresh whatever the
        // diagnosis.
        val isCommunityChanged =
            !isSameCountry && (
                    (multilingualCountriesHelper.getCountryAndLanguage().first == "CH" && multilingualCountriesHelper.getCountryAndLanguage().second == "fr") ||
                            (multilingualCountriesHelper.getCountryAndLanguage().first == "CH" && multilingualCountriesHelper.getCountryAndLanguage().second == "it") ||
                            (multilingualCountriesHelper.getCountryAndLanguage().first == "CH" && multilingualCountriesHelper.getCountryAndLanguage().second == "de")
                    )

        return Pair(
            isCommunityChanged || (flagStore.getSavedDiagnosis()?.let{it != diagnosis} ?: true),
            flagStore.getCurrentDiagnosis()?.let{it != diagnosis} ?: true
        )
    }

    fun createDownloadList(context: Context): List<DownloadData>{
        val diagnosis = diagnosisRepository.getLatestDiagnosis()
        // The current country code serves as the selected token that is compared with the stored
        // one.
        val (loadAudioData, loadVideoData) = computeRefreshFlags(diagnosis, multilingualCountriesHelper.getCountryCode())
        return try {
            // listOfNotNull drops each entry whose flag is false. A null diagnosis with a true
            // flag throws, and the catch below turns that into an empty list.
            listOfNotNull(
                if (loadAudioData) DownloadData(
                    if (diagnosis == null) throw IllegalStateException()
                    else if (diagnosis is Diagnosis.DiagnosisCase)
                        runBlocking {
                            // runBlocking holds the calling thread until the request returns.
                            getUrlForAudios(multilingualCountriesHelper.getCountryCode(), "audio_benign_positional_vertigo.zip")
                        }
                    else
                        runBlocking {
                            getUrlForAudios(multilingualCountriesHelper.getCountryCode(), "audio_acute_chronic_vertigo.zip")
                        },
                    "Audio",
                    ThemeRes.Dark(R.string.dialog_download_first_pop_up_text),
                    ThemeRes.Empty(R.string.download_first_pop_up_unpacking_text),
                    onComplete = AudioDoneCallback(
                        this,
                        context,
                        diagnosis
                    )
                ) else null,
                if (loadVideoData) DownloadData(
                    if (diagnosis == null) throw IllegalStateException()
                    else if (diagnosis is Diagnosis.DiagnosisCase)
                        runBlocking {
                            getUrlForVideos("video_benign_positional_vertigo_hd.zip")
                        }
                    else
                        runBlocking {
                            getUrlForVideos("video_acute_chronic_vertigo_hd.zip")
                        },
                    "Video",
                    ThemeRes.Dark(R.string.dialog_download_second_pop_up_text),
                    ThemeRes.Empty(R.string.download_second_pop_up_unpacking_text),
                    onComplete = VideoDoneCallback(1, this, diagnosis)
                ) else null,
            )
        } catch (e: Exception){
            // Any exception, from the network, the cast or the null check, discards both entries,
            // not only the one that failed.
            Timber.e("Download links could not be fetched. Maybe there is no internet?")
            listOf()
        }
    }
}
