/*
 * Runs a deferred action on a view model: with index 5 it casts the target to
 * DownloadFilesViewModel and calls downloadNext, and any other index does nothing.
 */
package app.menu

import app.download.DownloadFilesViewModel

/** An action run later on a view model; index 5 (the download screen's retry, ProgressItemBinding) continues the download. */
class MenuAction(private val index: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (index == 5) (target as DownloadFilesViewModel).downloadNext()
    }
}
