package app.state

import androidx.databinding.BaseObservable

/** A row of the terms-and-privacy menu as its binding (SessionStepsBinding) names it; app.items.ItemViewModel is one. */
abstract class StepState : BaseObservable()
