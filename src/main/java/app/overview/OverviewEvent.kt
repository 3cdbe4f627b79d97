package app.overview

/** An event a view model dispatches to its screen (the drawer header icon sends index 4; its meaning is not in the code). */
class OverviewEvent(@JvmField val index: Int)
