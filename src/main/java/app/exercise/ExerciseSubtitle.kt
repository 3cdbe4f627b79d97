/*
 * Maps pace labels to string resources. UNDEFINED carries 0, which is never a valid resource id,
 * so callers must check for it before resolving.
 */
package app.exercise

import androidx.annotation.StringRes
import de.ji.schwabe.tebonin.R

/** The line under an exercise's title: its pace, taken from the exercise's name (UNDEFINED: none). */
enum class ExerciseSubtitle(@StringRes val stringRes: Int) {
    UNDEFINED(0),
    SLOW(R.string.exercise_subtitle_slow),
    QUICK(R.string.exercise_subtitle_quick),
    FAST(R.string.exercise_subtitle_fast),
}
