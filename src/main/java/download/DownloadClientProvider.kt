/*
 * Dagger factory that returns a new DownloadClient, each with its own OkHttpClient, on every
 * get().
 */
package download

import dagger.internal.Factory

object DownloadClientProvider : Factory<DownloadClient> {
    override fun get() = DownloadClient()
}
