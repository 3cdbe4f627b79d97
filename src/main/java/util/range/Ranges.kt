/*
 * Builds half-open int ranges and re-steps them.
 */
package util.range

infix fun Int.until(to: Int): IntRange =
    if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1, 1)

infix fun IntRange.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The new step takes the sign of the existing step.
    return IntProgression(first, last, if (this.step > 0) step else -step)
}
