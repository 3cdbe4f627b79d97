package core.callable

/**
 * A classifier with upper bounds, each reached through a BoundHolder.
 */
interface TypeParameter : Classifier {
	fun getUpperBounds(): List<BoundHolder>
}
