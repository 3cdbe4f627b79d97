package model

/** What the preparation screen reads of an exercise (CardItemBinding2): whether its start button shows. */
class ExerciseDetails(@JvmField val enabled: Boolean)
