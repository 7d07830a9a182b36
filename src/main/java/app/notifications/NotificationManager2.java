package app.notifications;

/**
 * The process-wide holder of the in-app notification queue, which app.home.HomeState reads.
 */
public final class NotificationManager2 {
    private static final NotificationManager2 INSTANCE = new NotificationManager2();
    public final NotificationQueue queue = new NotificationQueue();

    private NotificationManager2() {
    }

    public static NotificationManager2 getInstance() {
        return INSTANCE;
    }
}
