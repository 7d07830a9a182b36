package app.notifications;

/**
 * The process-wide holder of the in-app notification queue, which app.home.HomeState reads.
 */
public final class NotificationManager {
    private static final NotificationManager INSTANCE = new NotificationManager();
    public final NotificationQueue queue = new NotificationQueue();

    private NotificationManager() {
    }

    public static NotificationManager getInstance() {
        return INSTANCE;
    }
}
