/*
 * A closed float range with a clamp function. coerceIn rejects empty ranges and returns start or
 * end when the value lies outside, comparing through lessThanOrEqual, which casts both sides to
 * Number.
 */
package util.range

fun coerceIn(value: Float, range: FloatRange): Float {
    val end = range.endInclusive
    val start = range.start
    // Empty means start exceeds end, as in 3..1, or a NaN bound makes the comparison false.
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        // With 0.5 in 1..3 this yields 1; a value equal to start fails the second test and is
        // returned as is.
        range.lessThanOrEqual(value, start) && !range.lessThanOrEqual(start, value) -> start
        range.lessThanOrEqual(end, value) && !range.lessThanOrEqual(value, end) -> end
        else -> value
    }
}

class FloatRange(val start: Float, val endInclusive: Float) {

    fun isEmpty(): Boolean = !(start <= endInclusive)

    // Compares both values as floats
    fun lessThanOrEqual(a: Comparable<*>, b: Comparable<*>): Boolean =
        (a as Number).toFloat() <= (b as Number).toFloat()

    /**
     * Every empty range equals every other empty range, whatever its bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatRange && (this.isEmpty() && other.isEmpty() ||
            this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Empty ranges all hash to -1, which matches equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
