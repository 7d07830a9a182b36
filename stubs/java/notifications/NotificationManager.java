package notifications;

/**
 * Stand-in for the push SDK's notification prompt (the push service is not served here): the account page's
 * notifications row asks it for the notification permission. No push service runs here, so nothing is asked and
 * notifications stay off; a given callback hears so.
 */
public final class NotificationManager {
    private static final NotificationManager INSTANCE = new NotificationManager();

    public static NotificationManager instance() {
        return INSTANCE;
    }

    public void showPermissionPrompt(java.util.function.Consumer<Boolean> onResult) {
        if (onResult != null) onResult.accept(false);
    }
}
