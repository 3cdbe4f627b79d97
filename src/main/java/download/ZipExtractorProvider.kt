/*
 * Dagger factory that creates a new ZipExtractor on every get(), with nothing cached.
 */
package download

import dagger.internal.Factory

object ZipExtractorProvider : Factory<ZipExtractor> {
    override fun get() = ZipExtractor()
}
