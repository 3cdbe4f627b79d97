package core.callable

/**
 * Wraps a single Classifier bound, as listed by TypeParameter.getUpperBounds.
 */
interface BoundHolder {
	fun getBound(): Classifier
}
