/*
 * Hands out tokens and delivers them to callbacks. The constructor gets an ExecutorService by
 * calling a static method found through reflection and cached in a shared map. It then keeps the
 * configuration and creates a getValue manager from the context and the configuration.
 * onTokenReady and getToken each take a different path through that manager depending on whether
 * background refresh is enabled, and shutdown stops the executor before notifying the manager.
 */
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.amazonaws.waf.mobilesdk.b.WAFToken;
import com.amazonaws.waf.mobilesdk.j.getValue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class WAFTokenProvider {
    private WAFConfiguration configuration;
    private getValue tokenManager;
    private ExecutorService executor;

    public WAFTokenProvider(Context context, WAFConfiguration wafConfiguration) {
        try {
            ExecutorService service;
            // The executor is obtained through a cached reflective lookup
            try {
                // The Method is looked up once and stored under a fixed key in a shared map, so
                // later providers skip the reflective lookup.
                Map<Integer, Object> methodCache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                Object cached = methodCache.get(235062008);
                if (cached == null) {
                    int offset = View.resolveSize(0, 0) + 44;
                    int length = TextUtils.indexOf("", "", 0) + 42;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    cached = ((Class) WAFToken.SDKError(offset, length,
                            (char) (14874 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("SDKError", null);
                    methodCache.put(235062008, cached);
                }
                // Passing null as the receiver calls a static method with no arguments.
                service = (ExecutorService) ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                // A failure inside the called method comes wrapped in an
                // InvocationTargetException, so the cause is rethrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.executor = service;
            this.configuration = wafConfiguration;
            tokenManager = new getValue(context, wafConfiguration);
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, even for checked exceptions, so the constructor does
            // not need to declare them; the throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    public void onTokenReady(final WAFTokenResultCallback tokenResultCallback) {
        Runnable executable = null;
        // Without background refresh, a lambda delivers the manager's current result; with it, the
        // manager supplies the task, and a null task means nothing is scheduled.
        if (!configuration.isBackgroundRefreshEnabled()) {
            executable = () -> deliverCallback(this, tokenResultCallback);
        } else {
            executable = tokenManager.valueOf(tokenResultCallback);
        }
        if (executable != null) {
            executor.execute(executable);
        }
    }

    /**
     * Reads from tokenManager.WAFToken() when background refresh is off and from
     * tokenManager.SDKError() when it is on.
     */
    public com.amazonaws.waf.mobilesdk.publicmodel.WAFToken getToken() {
        if (!configuration.isBackgroundRefreshEnabled()) {
            return tokenManager.WAFToken().WAFToken();
        }
        return tokenManager.SDKError().WAFToken();
    }

    public void shutdown() {
        // ExecutorService.shutdown stops new tasks but does not wait for queued ones.
        if (executor != null) {
            executor.shutdown();
        }
        tokenManager.getValue();
    }
    
    private void dispatchCallback(WAFTokenResultCallback callback) {
        getValue.WAFToken(tokenManager.WAFToken(),
                Arrays.asList(callback));
    }
    /**
     * This static bridge lets the lambda in onTokenReady reach the private dispatchCallback.
     */
    public static void deliverCallback(WAFTokenProvider provider, WAFTokenResultCallback callback) {
        provider.dispatchCallback(callback);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
