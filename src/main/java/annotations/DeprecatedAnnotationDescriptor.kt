/*
 * Presents a Java deprecation annotation as the built-in deprecated annotation, with a fixed
 * message argument that the resolver's storage manager computes lazily.
 */
package annotations

import constants.ConstantValue
import constants.StringValue
import names.Name
import resolve.AnnotationResolver
import storage.StorageManager
import structure.JavaAnnotationDescriptor
import app.typemap.BuiltInsContainer
import utils.getValue

class DeprecatedAnnotationDescriptor(
	c: AnnotationResolver,
	annotation: JavaAnnotationDescriptor
) :
	BuiltInAnnotationDescriptor(
		c, annotation,
		BuiltInsContainer.fqNames.deprecated
	) {
	/**
	 * This map ignores the wrapped Java annotation's own arguments and always holds exactly one
	 * entry.
	 */
	override val allValueArguments: Map<Name, ConstantValue<*>> by StorageManager.LazyValue(c.components.storageManager) {
		mapOf(
			AnnotationNames.deprecatedMessage to StringValue("Deprecated in Java")
		)
	}
}
