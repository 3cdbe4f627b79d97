/*
 * Pairs a title and a message string resource for a card; one subclass adds a third resource, and
 * the other offers a shared default instance.
 */
package ui.fragment

import androidx.annotation.StringRes
import de.ji.schwabe.tebonin.R

abstract class ResourcePair(
    @JvmField
    @StringRes val titleRes: Int,
    @JvmField
    @StringRes val messageRes: Int
) {
    class NamedResourcePair(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes val extra: Int
    ) : ResourcePair(titleRes, messageRes)

    class DefaultResourcePair(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int
    ) : ResourcePair(titleRes, messageRes) {
        companion object {
            /**
             * Single shared instance built from the default title and message strings.
             */
            @JvmField
            val DEFAULT = DefaultResourcePair(R.string.default_title_res, R.string.default_message_res)
        }
    }
}
