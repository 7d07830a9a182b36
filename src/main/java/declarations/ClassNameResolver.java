/*
 * Answers class-name queries: a name test under a qualified name, a single class lookup, and a
 * full listing.
 */
package declarations;

import java.util.Collection;

public interface ClassNameResolver
{
    boolean containsName(final j80.c_2 fqName, final j80.g_2 name);
    
    l70.g_2 findClass(final j80.b_2 className);
    
    Collection getClassNames(final j80.c_2 fqName);
}
