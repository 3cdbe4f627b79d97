package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

/**
 * Data Class holding the location of a file to download
 */
@Keep
data class DownloadInformation(
    /**
     * URL to the file that should be downloaded
     */
    var url: String
)
