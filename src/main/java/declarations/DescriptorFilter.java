/*
 * Decides whether a given member of a class descriptor is kept.
 */
package declarations;

import y80.i_2;
import y80.s_2;

public interface DescriptorFilter
{
    boolean isIncluded(final i_2 classDescriptor, final s_2 member);
}
