/*
 * Iterates from start toward last by step, counting up for a positive step and down otherwise.
 */
package util.range

import java.util.NoSuchElementException

class IntProgressionIterator(
    start: Int,
    val last: Int,
    val step: Int
) : IntIterator() {
    /**
     * The flag is false when start already lies past last in the step's direction.
     */
    var hasRemaining: Boolean = if (step > 0) start <= last else start >= last
    var next: Int = if (hasRemaining) start else last

    override fun hasNext(): Boolean = hasRemaining

    // Returns the last value once, then stops
    override fun nextInt(): Int {
        val current = next
        // Only an exact hit on last ends the run; 1..5 with step 2 yields 1, 3, 5.
        return if (current == last) {
            // A request after last has been returned throws.
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
            current
        } else {
            next += step
            current
        }
    }
}
