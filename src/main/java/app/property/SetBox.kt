package app.property

import io.objectbox.Box

/**
 * Holds the box of the active session's exercise states.
 */
class SetBox<T>(@JvmField val box: Box<T>)
