/*
 * Keeps a member unless its annotations' L check against the PlatformDependent name holds. The
 * class descriptor argument is never consulted, and one shared instance is used.
 */
package declarations;

import y80.i_2;
import y80.s_2;

// Rejects members carrying the platform-dependent annotation.
public final class PlatformDependentExcluder implements DescriptorFilter
{
    public static final PlatformDependentExcluder INSTANCE;
    
    static {
        INSTANCE = new PlatformDependentExcluder();
    }
    
    @Override
    public final boolean isIncluded(final i_2 classDescriptor, final s_2 member) {
        return !member.getAnnotations().L(PlatformDependentNames.PLATFORM_DEPENDENT_ID);
    }
}
