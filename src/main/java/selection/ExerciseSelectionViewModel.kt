package selection

/**
 * A view model shown with the vertigo-severity rating list (ResultHistoryBinding2): the onboarding
 * rating and the rating inside the training flow.
 */
interface ExerciseSelectionViewModel {
    /** Not named state: the training flow's screens already have a state (the session's). */
    val selectionState: ExerciseSelectionState?
}
