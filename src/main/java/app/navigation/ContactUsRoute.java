/*
 * Route keyed "contactUs"; as a TopLevelRoute it inherits final, fixed nav options and has no
 * arguments or deep links.
 */
package app.navigation;

public final class ContactUsRoute extends TopLevelRoute {
    public static final ContactUsRoute INSTANCE = new ContactUsRoute();

    @Override
    public String getKey() {
        return "contactUs";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactUsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals treating all instances alike.
        return 868015108;
    }

    public String toString() {
        return "ContactUs";
    }
}
