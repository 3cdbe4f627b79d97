/*
 * toHex writes two lowercase hex digits per byte, so bytes 10 and -1 give "0aff". A checksum is
 * valid only if it exactly matches the map entry, and a missing entry gives false.
 */
package app.files

import app.download.Downloader
import app.support.MultilingualCountriesHelper

class CheckSumHelper(val countriesHelper: MultilingualCountriesHelper, val checksums: Downloader) {
    companion object {
        fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        fun isChecksumValid(checksums: Map<String, String>, fileName: String, checkSum: String) =
            checksums[fileName] == checkSum
    }
}
