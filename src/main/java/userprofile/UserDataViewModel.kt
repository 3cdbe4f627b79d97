package userprofile

import base.BaseViewModel

import androidx.databinding.ObservableField

import de.ji.schwabe.tebonin.model.UserData

/**
 * Holds the user data as an observable field; it is null until set.
 */
class UserDataViewModel : BaseViewModel() {

    val userData = ObservableField<UserData>()
}
