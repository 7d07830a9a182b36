/*
 * Answers Conscrypt questions: whether it is present, and whether its version is new enough.
 */
package app.platform;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    /** Whether the installed Conscrypt version is at least 2.1.0. */
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        // Traced cases: 3.0.0 gives true, 2.2.0 gives true, 2.1.0 gives true, 2.0.9 gives false
        // and 1.9.0 gives false; a null version gives false.
        int major = version.major();
        if (major != 2) {
            if (major <= 2) {
                return false;
            }
        } else if (version.minor() != 1) {
            if (version.minor() <= 1) {
                return false;
            }
        } else if (version.patch() < 0) {
            return false;
        }
        return true;
    }

    public static boolean isConscryptAvailable() {
        // This reads a precomputed flag and does no version check.
        return FeatureFlags.conscryptSupported;
    }
}
