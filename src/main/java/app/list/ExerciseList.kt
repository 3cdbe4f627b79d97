package app.list

import androidx.recyclerview.widget.AsyncDifferConfig

/** The exercise overview's rows as the view model names them (see collections.ExerciseList, the binding's name). */
class ExerciseList<T>(config: AsyncDifferConfig<T>) : collections.ExerciseList<T>(config)
