package exercise

import androidx.annotation.StringRes
import de.ji.schwabe.tebonin.model.StepCondition

/**
 * The question step of an exercise: its text and when it is asked (also named training.StepInfo).
 */
class StepInfo(@StringRes @JvmField val textRes: Int, val condition: StepCondition?)
