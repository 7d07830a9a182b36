/*
 * Wraps another AnalyticsBackend and forwards every call to it unchanged, passing arguments
 * straight through and returning its result as is. It keeps no state beyond the wrapped backend,
 * so behavior on null or failing input is whatever that backend does.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.automation.parse.AnalyticsBackend;

public final class AnalyticsDelegate extends AnalyticsBridgeBase {
    /**
     * Set once at construction and exposed publicly; a null value here makes every forwarded call
     * throw NullPointerException.
     */
    public final AnalyticsBackend delegate;

    public AnalyticsDelegate(AnalyticsBackend delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getCurrentName() {
        return delegate.getCurrentName();
    }

    @Override
    public final String getCurrentLabel() {
        return delegate.getCurrentLabel();
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final long nextId() {
        return delegate.nextId();
    }

    @Override
    public final void logEvent(String source, String name, Bundle params) {
        // Events reach the wrapped backend with the same source, name and bundle; nothing is
        // copied or filtered here.
        delegate.logEvent(source, name, params);
    }

    @Override
    public final void clearEvent(String source, String name, Bundle params) {
        delegate.clearEvent(source, name, params);
    }

    @Override
    public final void setValues(Bundle bundle) {
        delegate.setValues(bundle);
    }

    @Override
    public final void beginTracking(String name) {
        delegate.beginTracking(name);
    }

    @Override
    public final void endTracking(String name) {
        delegate.endTracking(name);
    }

    @Override
    public final int getMaxCount(String name) {
        return delegate.getMaxCount(name);
    }

    @Override
    public final List getEntries(String source, String name) {
        return delegate.getEntries(source, name);
    }

    @Override
    public final Map getProperties(String source, String name, boolean includeAll) {
        return delegate.getProperties(source, name, includeAll);
    }
}
