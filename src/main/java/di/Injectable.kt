package di

/** Marks an activity that ActivityTracker injects when it is created. */
interface Injectable
