/*
 * A view model holding UserData in an ObservableField, which @JvmField exposes as a plain field.
 */
package userprofile

import app.base.BaseViewModel

import androidx.databinding.ObservableField

import de.ji.schwabe.tebonin.model.UserData

class UserDataViewModel : BaseViewModel() {

    @JvmField
    val userData = ObservableField<UserData>()
}
