/*
 * Base for the terms-and-privacy menu's model: four nullable row slots that the binding reads, all
 * null until a subclass fills them.
 */
package app.state

import app.base.BaseViewModel

/**
 * The terms-and-privacy menu as its binding (SessionStepsBinding) names it: four rows. legal.SessionState
 * is the one the screen builds and fills them.
 */
abstract class SessionState : BaseViewModel() {
    @JvmField var firstStep: StepState? = null
    @JvmField var secondStep: StepState? = null
    @JvmField var thirdStep: StepState? = null
    @JvmField var fourthStep: StepState? = null
}
