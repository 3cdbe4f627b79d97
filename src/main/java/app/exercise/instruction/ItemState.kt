package app.exercise.instruction

/**
 * One step card: its text, its number (if any), and whether it opens or closes the list (the
 * binding reads them as app.state.ItemState's text, icon, visible and highlighted).
 */
class ItemState(text: String, number: Int?, first: Boolean, last: Boolean) :
    app.state.ItemState(text, number, first, last), app.cards.ReportCardEntry
