/*
 * Classifier whose upper bounds are each wrapped as a BoundHolder.
 */
package core.callable

import kotlin.reflect.KClassifier as Classifier

interface TypeParameter : Classifier {
	fun getUpperBounds(): List<BoundHolder>
}
