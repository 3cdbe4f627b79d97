/*
 * Two outcomes, Return and Finish, for leaving the screen.
 */
package app.viewmodel

/**
 * The two outcomes the instruction video names for leaving it: back, or done.
 */
enum class DiagnosisAction {
    Return,
    Finish
}
