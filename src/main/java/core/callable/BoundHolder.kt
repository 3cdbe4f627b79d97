/*
 * Exposes a single classifier as a bound, read through getBound.
 */
package core.callable

import kotlin.reflect.KClassifier as Classifier

interface BoundHolder {
	fun getBound(): Classifier
}
