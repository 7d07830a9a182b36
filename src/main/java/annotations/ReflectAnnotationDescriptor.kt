/*
 * Describes the deprecated annotation, whose arguments are built lazily by DeprecatedInJavaFactory
 * under the storage manager. The entry may be null, which leaves the source as NO_SOURCE.
 */
package annotations

import app.poidetails.getValue
import builtins.FqNames
import context.DescriptorResolutionContext
import names.Name
import storage.LockBasedStorageManager
import storage.NotNullLazyValue
import structure.AnnotationEntry

class ReflectAnnotationDescriptor(annotation: AnnotationEntry?, c: DescriptorResolutionContext) :
    LazyAnnotationDescriptor(c, annotation, FqNames.deprecated) {
    override val allValueArguments: Map<Name, *> by NotNullLazyValue(
        c.storageManager as LockBasedStorageManager,
        DeprecatedInJavaFactory
    )
}
