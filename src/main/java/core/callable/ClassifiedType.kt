/*
 * Combines a declaration container and a classifier with a class-name accessor.
 */
package core.callable

import kotlin.reflect.KClassifier as Classifier
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

interface ClassifiedType<T> : DeclarationContainer, Classifier {
			fun getClassName(): String
	}
