/*
 * The arguments live in a map that starts empty. Reading goBackToPreparation before the key is put
 * throws, because null cannot be cast to Boolean.
 */
package exercise

/**
 * The warning screen's navigation arguments (goBackToPreparation: opened from the preparation).
 */
class ExerciseWarningArgs {
    val arguments = HashMap<String, Any?>()

    val goBackToPreparation: Boolean get() = arguments["goBackToPreparation"] as Boolean
}
