package app.base

import androidx.databinding.BaseObservable

/** Base of the exercise overview's row models (an exercise and its steps), observable by their row bindings. */
abstract class ExerciseBase : BaseObservable()
