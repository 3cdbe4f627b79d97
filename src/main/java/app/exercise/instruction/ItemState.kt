package app.exercise.instruction

/**
 * One step card: its text, its number (if any), and whether it opens or closes the list.
 */
data class ItemState(val text: String, val number: Int?, val first: Boolean, val last: Boolean)
