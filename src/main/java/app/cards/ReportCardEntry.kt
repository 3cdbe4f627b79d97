package app.cards

/** A row of a card's list (ReportEmptyStateBinding): the text-instruction steps. */
interface ReportCardEntry
