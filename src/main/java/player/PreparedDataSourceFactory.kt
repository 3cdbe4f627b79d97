/*
 * Returns the very same DataSource instance on every createDataSource call, so all callers share
 * one source.
 */
package player

import com.google.android.exoplayer2.upstream.DataSource

/**
 * Hands out the one data source it was given (already opened by ExoPlayerWrapper.createMediaSource).
 */
class PreparedDataSourceFactory(private val dataSource: DataSource) : DataSource.Factory {
    override fun createDataSource(): DataSource = dataSource
}
