/*
 * Navigation directions from the profile-and-settings screen to the diagnosis changer, carrying
 * one required Diagnosis under the key "diagnosis". getArguments turns it into a Bundle, choosing
 * Parcelable or Serializable storage from the Diagnosis class. Because the action id is fixed,
 * equals and hashCode depend only on the diagnosis.
 */
package app.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ji.schwabe.tebonin.R;
import de.ji.schwabe.tebonin.model.Diagnosis;

import java.io.Serializable;
import java.util.HashMap;

public final class DiagnosisChangerArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public DiagnosisChangerArgs(Diagnosis diagnosis) {
        // A null diagnosis is rejected here, so every constructed instance starts with the key
        // holding a non-null value.
        if (diagnosis != null) {
            this.arguments.put("diagnosis", diagnosis);
            return;
        }
        throw new IllegalArgumentException("Argument \"diagnosis\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("diagnosis")) {
            Diagnosis diagnosis = (Diagnosis) this.arguments.get("diagnosis");
            // The test is on the class, not the value, so every call takes the same branch; a null
            // value would also be stored as a Parcelable.
            if (Parcelable.class.isAssignableFrom(Diagnosis.class) || diagnosis == null) {
                bundle.putParcelable("diagnosis", (Parcelable) Parcelable.class.cast(diagnosis));
            } else if (Serializable.class.isAssignableFrom(Diagnosis.class)) {
                bundle.putSerializable("diagnosis", (Serializable) Serializable.class.cast(diagnosis));
            } else {
                throw new UnsupportedOperationException(Diagnosis.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_profile_and_settings_fragment_to_diagnosis_changer_fragment;
    }

    public final Diagnosis getDiagnosis() {
        return (Diagnosis) this.arguments.get("diagnosis");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            DiagnosisChangerArgs diagnosisChangerArgs = (DiagnosisChangerArgs) obj;
            // Key presence is compared before the values; under the constructor's rule both sides
            // have the key.
            if (this.arguments.containsKey("diagnosis") != diagnosisChangerArgs.arguments.containsKey("diagnosis")) {
                return false;
            }
            if (getDiagnosis() != null) {
                if (!getDiagnosis().equals(diagnosisChangerArgs.getDiagnosis())) {
                    return false;
                }
            } else if (diagnosisChangerArgs.getDiagnosis() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getDiagnosis() != null) {
            i = getDiagnosis().hashCode();
        } else {
            i = 0;
        }
        // Example: a diagnosis hash of 5 gives (5 + 31) * 31 = 1116, plus the action id; a null
        // diagnosis gives 961 plus the action id. Int overflow wraps silently.
        return ((i + 31) * 31) + R.id.action_profile_and_settings_fragment_to_diagnosis_changer_fragment;
    }

    @Override
    public final String toString() {
        // The label uses the navigation action's name, not this class's name.
        return "ActionProfileAndSettingsFragmentToDiagnosisChangerFragment(actionId=" + R.id.action_profile_and_settings_fragment_to_diagnosis_changer_fragment + "){diagnosis=" + getDiagnosis() + "}";
    }
}
