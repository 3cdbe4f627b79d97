/*
 * Navigation directions for the action from the diagnosis screen to the diagnosis confirmation
 * screen, carrying a Diagnosis and a UserData. The constructor stores both values in the arguments
 * map and rejects null for either. getArguments later copies them into a Bundle under the same
 * keys, choosing Parcelable or Serializable by each declared class, and getActionId names the
 * navigation action. equals, hashCode and toString read the values back through the getters.
 */
package app.diagnosis;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ji.schwabe.tebonin.R;
import de.ji.schwabe.tebonin.model.Diagnosis;
import de.ji.schwabe.tebonin.model.UserData;

import java.io.Serializable;
import java.util.HashMap;

public final class DiagnosisConfirmationAction implements NavDirections {

    /**
     * Keyed by argument name; getArguments, the getters and equals all read these same two keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DiagnosisConfirmationAction(Diagnosis diagnosisArgument, UserData UserDataArgument) {
        if (diagnosisArgument == null) {
            throw new IllegalArgumentException("Argument \"diagnosisArgument\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("diagnosisArgument", diagnosisArgument);
        if (UserDataArgument == null) {
            throw new IllegalArgumentException("Argument \"UserDataArgument\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("UserDataArgument", UserDataArgument);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Only keys present in the map are copied; a missing key is left out of the Bundle rather
        // than stored as null.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("diagnosisArgument")) {
            Diagnosis diagnosisArgument = (Diagnosis) this.arguments.get("diagnosisArgument");
            // The test is on the declared class, not the runtime object; a null value takes the
            // parcelable branch, which Bundle accepts.
            if (Parcelable.class.isAssignableFrom(Diagnosis.class) || diagnosisArgument == null) {
                __result.putParcelable("diagnosisArgument", (Parcelable) Parcelable.class.cast(diagnosisArgument));
            } else if (Serializable.class.isAssignableFrom(Diagnosis.class)) {
                __result.putSerializable("diagnosisArgument", (Serializable) Serializable.class.cast(diagnosisArgument));
            } else {
                // Reached only when Diagnosis is neither Parcelable nor Serializable, so a Bundle
                // has no way to hold it.
                throw new UnsupportedOperationException(Diagnosis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("UserDataArgument")) {
            UserData UserDataArgument = (UserData) this.arguments.get("UserDataArgument");
            if (Parcelable.class.isAssignableFrom(UserData.class) || UserDataArgument == null) {
                __result.putParcelable("UserDataArgument", (Parcelable) Parcelable.class.cast(UserDataArgument));
            } else if (Serializable.class.isAssignableFrom(UserData.class)) {
                __result.putSerializable("UserDataArgument", (Serializable) Serializable.class.cast(UserDataArgument));
            } else {
                throw new UnsupportedOperationException(UserData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_diagnosis_fragment_to_diagnosis_confirmation_fragment;
    }

    @SuppressWarnings("unchecked")
    public Diagnosis getDiagnosis() {
        return (Diagnosis) this.arguments.get("diagnosisArgument");
    }

    @SuppressWarnings("unchecked")
    public UserData getUserData() {
        return (UserData) this.arguments.get("UserDataArgument");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DiagnosisConfirmationAction that = (DiagnosisConfirmationAction) object;
        // Key presence is compared before the values, so an action missing an argument differs
        // from one holding null for it.
        if (this.arguments.containsKey("diagnosisArgument") != that.arguments.containsKey("diagnosisArgument")) {
            return false;
        }
        if (getDiagnosis() != null ? !getDiagnosis().equals(that.getDiagnosis()) : that.getDiagnosis() != null) {
            return false;
        }
        if (this.arguments.containsKey("UserDataArgument") != that.arguments.containsKey("UserDataArgument")) {
            return false;
        }
        if (getUserData() != null ? !getUserData().equals(that.getUserData()) : that.getUserData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines both value hashes and the action id with factor 31. For hashes d and u and id a
        // the result is 29791 + 961*d + 31*u + a, wrapping on int overflow; a null value counts as
        // 0.
        result = 31 * result + (getDiagnosis() != null ? getDiagnosis().hashCode() : 0);
        result = 31 * result + (getUserData() != null ? getUserData().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionDiagnosisFragmentToDiagnosisConfirmationFragment(actionId=" + getActionId() + "){" + "diagnosisArgument=" + getDiagnosis() + ", " + "UserDataArgument=" + getUserData() + "}";
    }
}
