package app.automation.parse;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics back end that analytics.bridge hands every call on to: the current screen, the app and instance
 * ids, logged and cleared events, user values, timed tracking and the stored entries and properties.
 */
public interface AnalyticsBackend {
    String getCurrentName();

    String getCurrentLabel();

    String getAppId();

    String getInstanceId();

    long nextId();

    void logEvent(String source, String name, Bundle params);

    void clearEvent(String source, String name, Bundle params);

    void setValues(Bundle bundle);

    void beginTracking(String name);

    void endTracking(String name);

    int getMaxCount(String name);

    List getEntries(String source, String name);

    Map getProperties(String source, String name, boolean includeAll);
}
