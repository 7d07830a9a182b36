package app.notifications;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app notifications still waiting to be shown; readers and writers hold the shared lock
 * (app.home.HomeState reads whether any are pending).
 */
public final class NotificationQueue {
    public static final Object lock = new Object();
    public final List items = new ArrayList<>();
}
