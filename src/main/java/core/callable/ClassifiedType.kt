package core.callable

/**
 * Joins the DeclarationContainer and Classifier contracts and adds a class name lookup.
 */
interface ClassifiedType<T> : DeclarationContainer, Classifier {
			fun getClassName(): String
	}
