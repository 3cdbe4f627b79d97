/*
 * Resolves an asset name to a file URI under the app's private files directory, so "intro" becomes
 * filesDir/Audio/intro.mp3; whether the file exists is not checked.
 */
package de.ji.schwabe.tebonin.model

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import app.alarm.UriProvider

import java.io.File

@Keep
class Mp3FileMediaSource(private val assetName: String) : UriProvider {
    override fun getUri(context: Context): Uri {
        return Uri.fromFile(File(File(context.filesDir, FOLDER_NAME), "$assetName.mp3"))
    }

    companion object {
        const val FOLDER_NAME = "Audio"
    }
}
