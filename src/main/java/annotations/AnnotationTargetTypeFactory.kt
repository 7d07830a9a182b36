/*
 * Looks up, through CoroutineUtils.findParameter, the parameter named
 * AnnotationNames.parameterName on the module's built-in class for FqNames.target and returns its
 * type. If no parameter is found, it returns an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE
 * instead.
 */
package annotations

import app.poidetails.CoroutineUtils
import builtins.FqNames
import descriptors.ModuleDescriptor
import descriptors.impl.AnnotationTargetDescriptor
import errors.ErrorTypeKind
import errors.ErrorUtils
import type.system.KotlinType

object AnnotationTargetTypeFactory : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter = CoroutineUtils.findParameter(
            AnnotationNames.parameterName,
            module.builtIns.builtInClass(FqNames.target)
        )
        // A found parameter is cast to AnnotationTargetDescriptor, so any other kind throws
        // ClassCastException.
        val type = if (parameter != null) (parameter as AnnotationTargetDescriptor).type else null
        return type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
