/*
 * Declares a contract for producing a Uri from a supplied Context.
 */
package app.alarm

import android.content.Context
import android.net.Uri

interface UriProvider {
    fun getUri(context: Context): Uri
}
