package app.download

/**
 * url is empty when the link lookup got no usable answer.
 */
data class DownloadData (val url:String, val targetFolderName: String, val downloadingState: ThemeRes.Dark, val unpackingState: ThemeRes.Empty, val onDone: () -> Unit)
