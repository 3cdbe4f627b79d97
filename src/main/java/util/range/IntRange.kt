/*
 * Progression whose equality, hash and text use only first and last, ignoring step.
 */
package util.range

class IntRange(start: Int, endInclusive: Int, step: Int) : IntProgression(start, endInclusive, step) {
    /**
     * With first 1 and last 0, as in EMPTY, this returns true.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (this.isEmpty() && other.isEmpty() ||
            this.first == other.first && this.last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * Shared empty value, 1..0, with step 1.
         */
        @JvmField
        val EMPTY: IntRange = IntRange(1, 0, 1)
    }
}
