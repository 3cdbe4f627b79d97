/*
 * Abstract data-binding base that holds six view references handed in by a subclass constructor
 * (title and description text, three material buttons and a progress bar) plus a public
 * PerformExerciseViewModel slot; it binds nothing itself and leaves variables and binding passes
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ui.exercise.perform.PerformExerciseViewModel;

public abstract class ExerciseActionsBinding extends ViewDataBinding {

    public final TextView mTitleView;
    public final TextView mDescriptionView;
    public final MaterialButton mPrimaryButton;
    public final ProgressBar mProgressBar;
    public final MaterialButton mSecondaryButton;
    public final MaterialButton mTertiaryButton;

    /**
     * Not set by this constructor, so it stays null until something assigns it.
     */
    public PerformExerciseViewModel mViewModel;

    public ExerciseActionsBinding(DataBindingComponent component,
                                View root,
                                TextView titleView,
                                TextView descriptionView,
                                MaterialButton primaryButton,
                                ProgressBar progressBar,
                                MaterialButton secondaryButton,
                                MaterialButton tertiaryButton) {
        // The 8 is the local field count given to ViewDataBinding, reserving eight observable
        // registration slots for a subclass.
        super(component, root, 8);
        this.mTitleView = titleView;
        this.mDescriptionView = descriptionView;
        this.mPrimaryButton = primaryButton;
        this.mProgressBar = progressBar;
        this.mSecondaryButton = secondaryButton;
        this.mTertiaryButton = tertiaryButton;
    }
}
