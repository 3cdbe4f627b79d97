package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.vertigoseverityrating.ExerciseVertigoSeverityFragment;

/**
 * AndroidInjector.Builder for ExerciseVertigoSeverityFragment; it declares no fields or methods
 * itself.
 */
public abstract class ExerciseVertigoSeverityFragmentComponent extends
        AndroidInjector.Builder<ExerciseVertigoSeverityFragment> {
}
