/*
 * Implements the member-provider and filter contracts as no-ops: every lookup returns the shared
 * Kotlin empty list and every member passes the filter. The three static fields hold distinct
 * instances with identical behaviour, so they differ only by identity. Each is created once when
 * the class is initialised.
 */
package declarations;

import kotlin.collections.EmptyList;

import java.util.Collection;

import declarations.g_2;

import y80.i_2;
import y80.s_2;

// Default singletons that contribute nothing and accept every member.
public final class EmptyProviders implements ClassMemberProvider, DescriptorFilter, g_2
{
    public static final EmptyProviders CONSTRUCTORS_PROVIDER;
    public static final EmptyProviders FUNCTIONS_PROVIDER;
    public static final EmptyProviders NESTED_PROVIDER;
    
    static {
        CONSTRUCTORS_PROVIDER = new EmptyProviders();
        FUNCTIONS_PROVIDER = new EmptyProviders();
        NESTED_PROVIDER = new EmptyProviders();
    }
    
    @Override
    public Collection getConstructors(final i_2 classDescriptor) {
        // Returns the shared read-only EmptyList singleton rather than a new list, so callers must
        // not try to add to the result.
        return kotlin.collections.EmptyList.INSTANCE;
    }
    
    @Override
    public boolean isIncluded(final i_2 classDescriptor, final s_2 member) {
        // Always true, so this filter never excludes a member and the class descriptor argument is
        // ignored.
        return true;
    }
    
    @Override
    public Collection getNestedClasses(final i_2 classDescriptor) {
        return kotlin.collections.EmptyList.INSTANCE;
    }
    
    @Override
    public Collection getFunctions(final j80.g_2 name, final i_2 classDescriptor) {
        return kotlin.collections.EmptyList.INSTANCE;
    }
    
    @Override
    public Collection getProperties(final i_2 classDescriptor) {
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
