/*
 * Shows profile and settings under a titled toolbar with a menu back action. It also supplies a
 * clipboard helper as its intentListener, so a device ID passed to copyDeviceId ends up on the
 * system clipboard as plain text.
 */
package de.ji.schwabe.tebonin.ui.menu.profilesettings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import de.ji.schwabe.tebonin.R
import app.helper.IntentBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import profile.DeviceIdCopier
import androidx.databinding.ViewDataBinding
import app.profile.ProfileEvent
import app.profile.ProfileViewModel

class ProfileAndSettingsFragment : IntentBindingFragment<ViewDataBinding, ProfileEvent, ProfileViewModel>() {
    override val layoutRes: Int = R.layout.fragment_profile_and_settings

    /**
     * Lazy, so getString is called once and only after the fragment is attached.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_profile_and_settings),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }

    /**
     * Uses requireActivity, so copyDeviceId must only run while the fragment is attached to an
     * activity. If the clipboard service comes back null, the nullable cast yields null and
     * nothing is copied.
     */
    private val deviceIdCopier = object : DeviceIdCopier {
        override fun copyDeviceId(deviceId: String) {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText("LABEL", deviceId)
            clipboard?.setPrimaryClip(clip)
        }
    }

    /**
     * Exposes the copier through the base class property; each read returns the same object.
     */
    override val intentListener: Any
        get() = deviceIdCopier
}
