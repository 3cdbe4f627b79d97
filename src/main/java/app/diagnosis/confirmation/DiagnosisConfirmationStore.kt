/*
 * Rebuilds the confirmation screen's arguments from a Bundle under two fixed keys.
 */
package app.diagnosis.confirmation

import android.os.Bundle
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.UserData

/**
 * The arguments DiagnosisConfirmationAction hands to the confirmation screen.
 */
class DiagnosisConfirmationStore(val diagnosis: Diagnosis, val userData: UserData) {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun from(bundle: Bundle): DiagnosisConfirmationStore = DiagnosisConfirmationStore(
            bundle.getSerializable("diagnosisArgument") as Diagnosis,
            requireNotNull(bundle.getParcelable<UserData>("UserDataArgument"))
        )
    }
}
