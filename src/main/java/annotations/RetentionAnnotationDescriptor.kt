/*
 * Describes the retention annotation for a non-null entry. Its value arguments are computed once,
 * on first access, by ArgumentsComputation given this descriptor and 5, under the context's
 * storage manager.
 */
package annotations

import app.poidetails.getValue
import builtins.ArgumentsComputation
import builtins.FqNames
import context.DescriptorResolutionContext
import names.Name
import storage.LockBasedStorageManager
import storage.NotNullLazyValue
import structure.AnnotationEntry

class RetentionAnnotationDescriptor(annotation: AnnotationEntry, c: DescriptorResolutionContext):
    LazyAnnotationDescriptor(c, annotation, FqNames.retention) {
    override val allValueArguments: Map<Name, *> by NotNullLazyValue(
        c.storageManager as LockBasedStorageManager,
        ArgumentsComputation(this, 5)
    )
}
