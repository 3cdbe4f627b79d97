/*
 * Holds the user's gender, age and privacy-policy acceptance as an ObjectBox entity that can also
 * be written to an Android Parcel. writeToParcel and UserDataCreator.createFromParcel must keep
 * one order: id as a long, gender and age as enum names, then the flag as 1 or 0.
 */
package de.ji.schwabe.tebonin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
@Keep
data class UserData(
    @Id
    var id: Long = 0,
    var gender: Gender = Gender.FEMALE,
    var age: Age = Age.ABOVE_80,
    var didAcceptPrivacyPolicy: Boolean = true
) : Parcelable {

    class UserDataCreator : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // Reads fields in the write order; valueOf throws if a written name matches no current
            // enum constant.
            return UserData(
                parcel.readLong(),
                Gender.valueOf(parcel.readString()!!),
                Age.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(gender.name)
        dest.writeString(age.name)
        dest.writeInt(if (didAcceptPrivacyPolicy) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = UserDataCreator()
    }
}
