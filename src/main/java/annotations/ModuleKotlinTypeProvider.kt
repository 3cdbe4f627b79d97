/*
 * Returns, for a module, the type of the allowed-targets parameter on the built-in
 * annotation-target class, or an error type when that parameter lookup yields null.
 */
package annotations

import descriptors.ModuleDescriptor
import app.typemap.BuiltInsContainer
import types.ErrorTypes
import types.KotlinType
import utils.findValueParameter

object ModuleKotlinTypeProvider : (ModuleDescriptor) -> KotlinType {
	override fun invoke(module: ModuleDescriptor): KotlinType {
		val parameter = findValueParameter(
			AnnotationNames.allowedTargets,
			module.builtIns.getBuiltInClass(BuiltInsContainer.fqNames.annotationTarget)
		)

	val result = parameter?.type ?: ErrorTypes.createErrorType("Error: AnnotationTarget[]")

	return result
	}
}
