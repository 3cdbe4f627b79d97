/*
 * Holds what one archive download needs: link, folder, dialog texts, completion callback.
 */
package app.download

data class DownloadData (val url:String, val directoryName: String, val downloadingState: ThemeRes.Dark, val extractingState: ThemeRes.Empty, val onComplete: () -> Unit)
