/*
 * Id 23 is the variable that ExerciseOverviewItemBinding.setVariable accepts.
 */
package de.ji.schwabe.tebonin;

/**
 * Data-binding variable ids the code sets (the generated class's ids; viewModel is 23 in the
 * binding mapper).
 */
public class BR {
    public static final int viewModel = 23;
}
