package di

/** Marks a fragment that ActivityTracker injects when it attaches to an injecting activity. */
interface FragmentInjector
