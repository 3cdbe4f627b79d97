/*
 * Reads the system line.separator property once, when the object initialises.
 */
package app.text

object LineSeparator {
    val lineSeparator: String

    init {
        lineSeparator = System.getProperty("line.separator")
    }
}
