/*
 * Holds the kotlin.internal.PlatformDependent name, built once at class load, which the excluder
 * checks annotations against.
 */
package declarations;

public abstract class PlatformDependentNames
{
    public static final j80.c_2 PLATFORM_DEPENDENT_ID;
    
    static {
        PLATFORM_DEPENDENT_ID = new j80.c_2("kotlin.internal.PlatformDependent");
    }
}
