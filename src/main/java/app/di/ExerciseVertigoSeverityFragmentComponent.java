package app.di;

import de.ji.schwabe.tebonin.ui.exercise.vertigoseverityrating.ExerciseVertigoSeverityFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseVertigoSeverityFragment.
 */
public abstract class ExerciseVertigoSeverityFragmentComponent extends
        K3.a_2.a_3<ExerciseVertigoSeverityFragment> {
}
