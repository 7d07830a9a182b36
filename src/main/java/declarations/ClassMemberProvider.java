/*
 * Supplies a class descriptor's constructors, nested classes, functions looked up by name, and
 * properties, each as an untyped collection.
 */
package declarations;

import java.util.Collection;

import y80.i_2;

public interface ClassMemberProvider
{
    Collection getConstructors(final i_2 classDescriptor);
    
    Collection getNestedClasses(final i_2 classDescriptor);
    
    Collection getFunctions(final j80.g_2 name, final i_2 classDescriptor);
    
    Collection getProperties(final i_2 classDescriptor);
}
