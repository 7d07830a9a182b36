/*
 * Describes an annotation by its fixed fully qualified name. The source element is resolved once,
 * at construction, while the type is computed lazily through the storage manager. Subclasses
 * replace the empty argument map with their own lazily built one.
 */
package annotations

import app.poidetails.getValue
import components.ResolutionComponents
import computations.TypeComputation
import context.DescriptorResolutionContext
import descriptors.SourceElement
import descriptors.annotations.AnnotationDescriptor
import names.FqName
import names.Name
import owners.AnnotationsOwner
import sources.AnnotationResolver
import storage.LockBasedStorageManager
import storage.NotNullLazyValue
import structure.AnnotationEntry
import structure.ClassDescriptor
import structure.runtime.AnnotationOwner
import type.system.SimpleType

open class LazyAnnotationDescriptor(c: DescriptorResolutionContext, annotation: AnnotationEntry?, final override val fqName:
FqName) : AnnotationDescriptor, AnnotationsOwner {

    /**
     * With a null entry the resolver is never consulted. The components cast to
     * ResolutionComponents, and its resolver to AnnotationResolver, happen only when an entry
     * exists.
     */
    final override val source: SourceElement = if (annotation != null) {
        ((c.components as ResolutionComponents).annotationResolver as AnnotationResolver).resolveSource(annotation)
    } else {
        SourceElement.NO_SOURCE
    }

    /**
     * TypeComputation gets 26, the context and this descriptor. The type is produced on first
     * read, not during construction.
     */
    final override val type: SimpleType by NotNullLazyValue(
        c.storageManager as LockBasedStorageManager,
        TypeComputation(26, c, this)
    )

    // First argument of the annotation, or null when there is no annotation or no argument.
    val annotationClass: ClassDescriptor? =
        if (annotation != null) (annotation as AnnotationOwner).arguments.firstOrNull() else null

    /**
     * The base descriptor reports no value arguments, whatever the entry contains.
     */
    override val allValueArguments: Map<Name, *>
        get() = emptyMap<Name, Any?>()

    /**
     * Declared final and empty, so no subclass can add a preparation step.
     */
    final override fun prepare() {}
}
