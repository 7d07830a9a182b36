/*
 * Obtains and keeps a security token for the configured domain, and hands it to callers and to
 * registered callbacks. A refresh runs fetchToken, which checks connectivity and starts a
 * challenge download on the executor while ConfigLoader collects TokenConfig data. It then hashes
 * that data, turns the challenge into a signature through the solver object, posts a JSON
 * RequestPayload through the client object and parses the reply into a WAFToken. With background
 * refresh enabled, the constructor starts a loop: refreshNow passes each result to handleResult,
 * which stores it, notifies waiting callbacks, picks a refresh or backoff delay and reschedules
 * the same runnable. getToken runs the same fetch on the calling thread with its own retry loop.
 * drainCallbacks and registerCallback read and change currentResult and pendingCallbacks together
 * under lock, and timings and counts go to a reflectively created recorder object.
 */
package com.amazonaws.waf.mobilesdk.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.config.ConfigLoader;
import com.amazonaws.waf.mobilesdk.exception.ChallengeException;
import com.amazonaws.waf.mobilesdk.exception.TokenRefreshException;
import com.amazonaws.waf.mobilesdk.loader.DynamicLoader;
import com.amazonaws.waf.mobilesdk.model.RequestPayload;
import com.amazonaws.waf.mobilesdk.model.Status;
import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.ChallengeResponse;
import com.amazonaws.waf.mobilesdk.publicmodel.Metrics;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.TokenConfig;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.serialization.SdkTypeAdapterFactory;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback;
import com.cipher.state.CipherState;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import json.JsonMapper;
import json.JsonMapperBuilder;

import jsonadapter.AdapterFactories;
import jsonadapter.AdapterFactory;
import jsonadapter.DateType;
import jsonadapter.DateTypeAdapter;
import jsonadapter.UtilDateType;

import jsonsql.SqlSupport;

import jsonstream.JsonWriter;

import org.json.JSONObject;

/**
 * One instance serves one WAFConfiguration; the static fields are shared by all instances, while
 * the executors, recorder, mapper, solver and client objects are built per instance in the
 * constructor.
 */
public class TokenManager {
    // Counters that drive the control-flow branches
    private static int stepCounterA;
    private static int stepIndexB = 1;
    private static int stepCounterB;
    /**
     * Key character for decodeString; before use it is passed through the cached reflective
     * int-to-char method, and the converted value serves as the row width when the table is
     * indexed as row * width + column.
     */
    private static char cookieKey;
    /**
     * Lookup table for decodeString; when non-null, each entry is mapped through the same
     * reflective int-to-char method into a fresh array, so this array itself is not modified by
     * decoding.
     */
    private static char[] cookieChars;
    /**
     * Log tag for every Log.e call in this class; sendRequest also passes it, together with the
     * indented request JSON, to a reflectively loaded static method.
     */
    private static final String TAG;
    private static int stepCounter;
    /**
     * Set by startAsync and handed again to the scheduler by scheduleNextRefresh; handleResult is
     * reached only from this runnable, so the field is already set whenever scheduleNextRefresh
     * runs.
     */
    private Runnable refreshRunnable;
    /**
     * Runs the background refresh loop: startAsync executes the first pass at once and
     * scheduleNextRefresh queues later passes with a delay.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Runs challenge downloads submitted by submitChallenge, letting them overlap with signal
     * collection in fetchToken.
     */
    private ExecutorService executor;
    /**
     * Number of consecutive failed background refreshes. computeDelay turns it into a backoff
     * delay, handleResult compares it with getMaxRetryCount to decide when waiting callbacks are
     * failed, and registerCallback uses it to fail new callbacks at once.
     */
    private int failureCount;
    /**
     * Monitor taken by drainCallbacks, setCurrentResult and registerCallback, so that storing a
     * result and emptying the callback list look like a single step to a thread that is
     * registering a callback.
     */
    private final Object lock;
    private Context context;
    private WAFConfiguration config;
    /**
     * Latest token result; it starts as a result built from an empty builder and is replaced by
     * getToken, drainCallbacks or setCurrentResult.
     */
    private TokenResult currentResult;
    /**
     * Callbacks waiting for an answer; drainCallbacks copies and clears the list when a success or
     * a final failure is stored.
     */
    private List<WAFTokenResultCallback> pendingCallbacks;
    /**
     * Recorder object created reflectively; its three-argument method receives a Metrics.Name, a
     * double value and a Metrics.Unit for each measurement written by background refreshes.
     */
    private Object metricsTarget;
    /**
     * Mapper built in the constructor around SdkTypeAdapterFactory; it parses the
     * ChallengeResponse and WAFToken replies and serializes RequestPayload.
     */
    private JsonMapper jsonMapper;
    /**
     * Solver object whose method turns a ChallengeResponse into the signature string that
     * sendRequest places in the payload.
     */
    private Object sdkTarget;
    /**
     * Client object whose methods fetch from the application integration URL and post the
     * serialized payload to it, returning the reply as a String.
     */
    private Object clientTarget;

    static {
        // initCipherTable runs before TAG is assigned and before any instance exists, so
        // decodeString has its key and table by the time storeCookie or sendRequest calls it.
        stepCounter = 1;
        initCipherTable();
        TAG = "getValue";
        int step = stepCounterB + 45;
        stepCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Delivers one stored result to a batch of callbacks taken by drainCallbacks, outside the
     * lock. A failed result gives each callback a null token and the result's error, falling back
     * to SDKError.INTERNAL_ERROR when the result carries none. A successful result gives each
     * callback the token and a null error.
     */
    public static void notifyCallbacks(TokenResult currentResult, List<WAFTokenResultCallback> callbacks) {
        int step = stepCounter + 125;
        stepCounterB = step % 128;
        int parity = step % 2;
        if (!currentResult.isSuccessful()) {
            for (WAFTokenResultCallback tokenResultCallback : callbacks) {
                try {
                    tokenResultCallback.onTokenResult(null,
                            currentResult.getError() != null ? currentResult.getError()
                            : SDKError.INTERNAL_ERROR);
                } catch (Exception e) {
                    // Caught per callback rather than around the loop, so one failing
                    // implementation does not keep the later callbacks in the batch from hearing
                    // about the failure.
                    Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
                }
            }
            return;
        }
        int nextStep = stepCounter + 73;
        stepCounterB = nextStep % 128;
        if (nextStep % 2 != 0) {
            currentResult.getToken();
            callbacks.iterator();
            throw null;
        }
        // The token is read once and the same WAFToken instance is passed to every callback in the
        // batch; an Exception from one of them is logged and the loop moves on.
        WAFToken token = currentResult.getToken();
        for (WAFTokenResultCallback tokenResultCallback : callbacks) {
            try {
                tokenResultCallback.onTokenResult(token, null);
            } catch (Exception e) {
                Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
            }
        }
    }

    /**
     * Static bridge used by the lambda in startAsync to run one refresh pass on the scheduler
     * thread.
     */
    public static void runRefresh(TokenManager tokenManager) {
        tokenManager.refreshNow();
    }

    /**
     * Writes a parsed token into the builder that fetchToken seeded with the previous token. A
     * present, non-empty token becomes the result with status SUCCESS and an expiration of now
     * plus getTokenRefreshDelaySec seconds: with 300 seconds at 1,000,000 ms the expiration is
     * 1,300,000 ms. If the configuration asks for a cookie, the token is stored there too. A null
     * or empty token sets FAILURE and a message instead.
     */
    private void applyToken(TokenResult.Builder result, WAFToken token) {
        int step = stepCounterB + 99;
        stepCounter = step % 128;
        int parity = step % 2;
        if (token != null && !token.isTokenNullOrEmpty()) {
            TokenResult.Builder withToken = result.token(token);
            long currentTimeMillis = System.currentTimeMillis();
            // The 1000L literal makes the multiplication long, so the seconds-to-milliseconds
            // conversion is done in 64-bit arithmetic before the current time is added.
            long expiration = config.getTokenRefreshDelaySec() * 1000L + currentTimeMillis;
            withToken.expirationTime(new Timestamp(expiration)).status(Status.Code.SUCCESS);
            // The cookie is written only after status and expiration are set; a storeCookie
            // failure on a bad URI is logged there and leaves the SUCCESS status in place.
            if (config.isSetTokenCookie()) {
                int cookieStep = stepCounter + 45;
                stepCounterB = cookieStep % 128;
                int cookieParity = cookieStep % 2;
                storeCookie(token);
                return;
            }
        } else {
            // The token and expiration copied from the previous result stay in the builder, so a
            // refresh that got no usable token still carries the older one.
            result.status(Status.Code.FAILURE).message("Security token returned is null or empty");
            int endStep = stepCounterB + 53;
            stepCounter = endStep % 128;
            int endParity = endStep % 2;
        }
    }

    /**
     * Fills the static key and table read by decodeString; it is called from the static
     * initializer, so both are set before the first decode.
     */
    public static void initCipherTable() {
        cookieKey = '\u2f66';
        cookieChars = new char[]{};
    }

    /**
     * Starts background refreshing. The lambda is stored in refreshRunnable before it is first
     * executed, because each pass ends in scheduleNextRefresh, which queues that same field again;
     * the first pass is executed immediately rather than after a delay.
     */
    private void startAsync() {
        int step = stepCounterB + 29;
        stepCounter = step % 128;
        int parity = step % 2;
        Runnable callbackTask = refreshRunnable = () -> runRefresh(this);
        scheduler.execute(callbackTask);
        int endStep = stepCounterB + 123;
        stepCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored result as last written by getToken, drainCallbacks or setCurrentResult;
     * reading it does not start a refresh.
     */
    public final TokenResult getCurrentResult() {
        int counter = TokenManager.stepCounter;
        int step = counter + 27;
        stepCounterB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        TokenResult result = this.currentResult;
        counter += 29;
        stepCounterB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Publishes the token as an HttpCookie in the process-wide cookie store, so requests made
     * through the default CookieHandler can carry it. A default CookieManager is installed when
     * none is set. The cookie name comes from decodeString, the value is the token string, and
     * domain and path come from the configuration. A cookie domain that is not a valid URI is
     * logged and the method returns without storing anything.
     */
    private void storeCookie(WAFToken result) {
        int step = stepCounterB + 83;
        stepCounter = step % 128;
        int parity = step % 2;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        if (cookieManager == null) {
            // Installing the new manager as the default means later calls here reuse it, and the
            // cookie added below lands in the store that the default handler reads.
            cookieManager = new CookieManager();
            CookieHandler.setDefault(cookieManager);
        }
        try {
            int length = View.combineMeasuredStates(0, 0) + 13;
            byte offset = (byte) (-16777114 - Color.rgb(0, 0, 0));
            Object[] decoded = new Object[1];
            decodeString(length, offset, "", decoded);
            String cookieName = ((String) decoded[0]).intern();
            String value = result.getValue();
            HttpCookie cookie = new HttpCookie(cookieName, value);
            cookie.setDomain(config.getCookieDomain());
            // setMaxAge takes seconds; 86400 = 24 * 60 * 60, so the cookie lapses one day after it
            // is stored, independent of the configured token refresh interval.
            cookie.setMaxAge(86400L);
            cookie.setPath(config.getTokenCookiePath());
            // Version 0 asks HttpCookie for the original, unversioned cookie format.
            cookie.setVersion(0);
            CookieStore cookieStore = cookieManager.getCookieStore();
            String cookieDomain = config.getCookieDomain();
            // The store entry is keyed by the configured cookie domain parsed as a URI; a value
            // that fails to parse raises URISyntaxException, which the catch below logs.
            cookieStore.add(new URI(cookieDomain), cookie);
        } catch (URISyntaxException e) {
            Log.e(TAG, "Unable to store waf token in cookie handler : ", e);
            return;
        }
        int endStep = stepCounterB + 97;
        stepCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an encoded string two characters at a time with the cipher table and key
    private static void decodeString(int length, byte offset, String encoded, Object[] result) {
        // Rebuilds a string into result[0], working through the input two characters at a time.
        // The converted key is the table width, and a table position is row * width + column. An
        // odd final character is shifted by offset alone, and a pair of equal characters is
        // shifted by offset each. For other pairs, reflective helpers fill the row and column
        // fields of a CipherState, and one of three table lookups is chosen as described below.
        try {
            Object source;
            if (encoded != null) {
                int step = stepCounterA + 35;
                stepIndexB = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] table = TokenManager.cookieChars;
            // The table is remapped into a new array on every call; the static field keeps its
            // unconverted characters.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) tableChar};
                        // Reflective lookups in this class share one pattern.
                        // DynamicLoader.methodCache is checked under a fixed integer key, and only
                        // on a miss is the class loaded and the Method or Constructor found and
                        // stored, so later calls skip the lookup. An exception from the invoked
                        // code arrives wrapped, and the catch below rethrows its cause, so callers
                        // see the original exception.
                        Map<Integer, Object> cache = DynamicLoader.methodCache;
                        Object method = cache.get(344897980);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(170
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    68 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (39424 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("", int.class);
                            cache.put(344897980, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwrapping the cause rethrows an exception from the target method as
                        // itself; a Throwable that has no cause, such as a failed lookup, is
                        // rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                }
                table = decodedTable;
            }
            // The key goes through the same cached int-to-char method as the table entries, under
            // the same cache key, so both conversions share one Method object.
            char key = TokenManager.cookieKey;
            char keyValue;
            try {
                Object[] args = {(int) key};
                Map<Integer, Object> cache = DynamicLoader.methodCache;
                Object method = cache.get(344897980);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(170 - KeyEvent.keyCodeFromString(""),
                            68 - TextUtils.indexOf("", "", 0, 0),
                            (char) (39424 - (ViewConfiguration.getTouchSlop() >> 8)))).getMethod("", int.class);
                    cache.put(344897980, method);
                }
                keyValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // decoded has exactly length slots; chars must be at least that long, since both the
            // odd tail and the pairs index it by position.
            char[] decoded = new char[length];
            int pairLength;
            // With an odd length the last character has no partner, so it is shifted by offset on
            // its own and the pair loop covers only the first length - 1 characters: for length 9,
            // the pairs span indices 0 to 7 and index 8 is shifted alone.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (chars[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                int step = stepCounterA + 93;
                stepIndexB = step % 128;
                int parity = step % 2;
                // CipherState carries the loop index and the characters and coordinates of the
                // current pair between this method and the reflective helpers, which read and
                // write its fields.
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= pairLength) {
                        break;
                    }
                    char first = chars[index];
                    state.firstChar = first;
                    char second = chars[index + 1];
                    state.secondChar = second;
                    // Equal characters skip the table entirely: each is shifted down by offset.
                    // The increment here moves only the local copy of index, so state.index still
                    // advances by two at the end of the pass.
                    if (first == second) {
                        decoded[index] = (char) (first - offset);
                        index++;
                        decoded[index] = (char) (second - offset);
                    } else {
                        Map<Integer, Object> cache;
                        int computedColumn;
                        try {
                            // The helper receives the shared state and the converted key in
                            // several positions; its int result is compared with
                            // state.secondColumn to choose which lookup follows.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) keyValue;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) keyValue;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) keyValue;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) keyValue;
                            args[1] = state;
                            args[0] = state;
                            cache = DynamicLoader.methodCache;
                            Object method = cache.get(1599604455);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(314
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        100 - AndroidCharacter.getMirror('0'),
                                        (char) (48 - AndroidCharacter.getMirror('0')));
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = loaded.getMethod("", parameterTypes);
                                cache.put(1599604455, method);
                            }
                            computedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondColumn = state.secondColumn;
                        // When the helper's result matches the second column, a second helper
                        // returns the table index for the first output directly, and the second
                        // output uses the second character's own row and column: with width 5, row
                        // 2 and column 3 it reads table[13].
                        if (computedColumn == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) keyValue;
                                args[8] = state;
                                args[7] = (int) keyValue;
                                args[6] = (int) keyValue;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) keyValue;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(753166635);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(TextUtils.lastIndexOf("",
                                            '0', 0) + 315, 52 - TextUtils.getOffsetBefore("", 0),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = loaded.getMethod("", parameterTypes);
                                    cache.put(753166635, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * keyValue + state.secondColumn;
                            int position = state.index;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Both characters in one row: each column moves one step left with
                            // wrap-around, and the new columns are written back to the state. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2; adding the width before subtracting keeps the operand
                            // non-negative.
                            if (firstRow == secondRow) {
                                int firstColumn = state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                                int shiftedSecondColumn = state.secondColumn = (secondColumn + keyValue - 1) % keyValue;
                                int position = state.index;
                                decoded[position] = table[firstRow * keyValue + firstColumn];
                                decoded[position + 1] = table[secondRow * keyValue + shiftedSecondColumn];
                            } else {
                                int secondIndex = secondRow * keyValue + state.firstColumn;
                                int position = state.index;
                                decoded[position] = table[firstRow * keyValue + secondColumn];
                                decoded[position + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Pairs advance by two here for all three kinds of pair, including the
                    // equal-pair branch, whose own increment touched only the local index.
                    state.index += 2;
                }
            }
            int step = stepCounterA + 9;
            stepIndexB = step % 128;
            int parity = step % 2;
            int position = 0;
            while (position < length) {
                int loopStep = stepIndexB + 67;
                stepCounterA = loopStep % 128;
                if (loopStep % 2 != 0) {
                    decoded[position] |= 0x6db0;
                    position += 106;
                    continue;
                }
                decoded[position] ^= 0x359a;
                position++;
            }
            // The decoded array becomes a new String placed in result[0], the method's only
            // output.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from the reflective calls, such as
            // IllegalAccessException, leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces the signature for a challenge by calling the solver object's single-argument method
     * with the ChallengeResponse, whose config data fetchToken has already set to the signal hash.
     * The time of that call is then recorded as CHALLENGE_SOLVE_TIME in milliseconds, and the
     * string is returned. If the solver throws, the exception propagates unchecked and no solve
     * time is recorded.
     */
    private String sendChallenge(ChallengeResponse challengeResponse) {
        try {
            int step = stepCounterB + 95;
            stepCounter = step % 128;
            int parity = step % 2;
            long currentTimeMillis = System.currentTimeMillis();
            Object solver = sdkTarget;
            Map<Integer, Object> cache;
            String value;
            try {
                Object[] args = {challengeResponse};
                cache = DynamicLoader.methodCache;
                Object method = cache.get(-337059637);
                if (method == null) {
                    int start = 170 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) DynamicLoader.loadClass(start,
                            69 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39424)))
                            .getMethod("getValue", ChallengeResponse.class);
                    cache.put(-337059637, method);
                }
                value = (String) ((Method) method).invoke(solver, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The elapsed time covers the solver call only; the metric call that follows is not
            // included in it.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            Object recorder = metricsTarget;
            Metrics.Name solveName = Metrics.Name.CHALLENGE_SOLVE_TIME;
            double solveTime = elapsed;
            Metrics.Unit milliseconds = Metrics.Unit.MILLISECONDS;
            try {
                Object[] args = new Object[3];
                args[2] = milliseconds;
                args[1] = solveTime;
                args[0] = solveName;
                Object method = cache.get(913547757);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(Color.argb(0, 0, 0, 0) + 314,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 52,
                            (char) (android.os.Process.getGidForName("") + 1)))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int endStep = stepCounterB + 19;
            stepCounter = endStep % 128;
            if (endStep % 2 == 0) {
                int trap = 47 / 0;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deserializes the token reply into a WAFToken with the shared mapper. applyToken then treats
     * a null or empty token as a failed refresh, and a parse exception reaches the generic failure
     * handling in fetchToken.
     */
    private static WAFToken parseToken(JsonMapper jsonMapper, String tokenResponse) {
        int step = stepCounterB + 123;
        stepCounter = step % 128;
        int parity = step % 2;
        WAFToken wafToken = (WAFToken) jsonMapper.fromJson(WAFToken.class, tokenResponse);
        int endStep = stepCounterB + 59;
        stepCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 30 / 0;
        }
        return wafToken;
    }

    /**
     * Returns the delay in milliseconds until the next refresh. A SUCCESS result derives it from
     * getTokenRefreshDelaySec. Any other status starts from getMaxErrorTokenRefreshDelayMSec and,
     * while failureCount is at most getMaxRetryCount, uses 2^failureCount * 100 ms if that is
     * smaller. With a 5000 ms cap, count 0 gives 100, count 3 gives 800, and count 6 gives 6400,
     * cut to 5000.
     */
    private long computeDelay(TokenResult result, int failureCount) {
        int step = stepCounter + 93;
        stepCounterB = step % 128;
        int parity = step % 2;
        long delay;
        if (Status.Code.SUCCESS == result.getStatus()) {
            int successStep = stepCounterB + 91;
            stepCounter = successStep % 128;
            delay = successStep % 2 == 0 ? config.getTokenRefreshDelaySec() % 1000L
                    : config.getTokenRefreshDelaySec() * 1000L;
        } else {
            delay = config.getMaxErrorTokenRefreshDelayMSec();
            // A failureCount above the retry limit keeps the full configured maximum; handleResult
            // resets the count only after a success or once the stored refresh time is overdue.
            if (failureCount <= config.getMaxRetryCount()) {
                // Exponential backoff capped by the configured maximum
                delay = Math.min((long) Math.pow(2.0, failureCount) * 100L, delay);
                int retryStep = stepCounterB + 37;
                stepCounter = retryStep % 128;
                int retryParity = retryStep % 2;
            }
        }
        return delay;
    }

    /**
     * Stores the result and takes the waiting callbacks in one locked step, returning a copy so
     * the caller can invoke them after the lock is released. registerCallback checks currentResult
     * and appends under the same lock, so a callback registered concurrently either sees the newly
     * stored result or is in the copy taken here.
     */
    private List<WAFTokenResultCallback> drainCallbacks(TokenResult result) {
        List<WAFTokenResultCallback> arrayList;
        synchronized (lock) {
            this.currentResult = result;
            arrayList = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        return arrayList;
    }

    /**
     * Asks ConnectivityManager for the active network. It returns null when the platform throws
     * SecurityException, for example without the network-state permission, and false when there is
     * no active network or it is not connected. fetchToken stops a refresh only on an explicit
     * false, so a null answer still lets the request be attempted.
     */
    private static Boolean isNetworkAvailable(Context context) {
        int step = stepCounterB + 39;
        stepCounter = step % 128;
        int parity = step % 2;
        boolean connected = false;
        check: {
            NetworkInfo activeNetworkInfo;
            try {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; the cast relies on
                // the system returning a ConnectivityManager for that name.
                activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
            } catch (SecurityException e) {
                return null;
            }
            if (parity == 0) {
                int trap = 87 / 0;
            }
            if (activeNetworkInfo == null) {
                break check;
            }
            int nextStep = stepCounterB + 69;
            stepCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                if (!activeNetworkInfo.isConnected()) {
                    break check;
                }
            } catch (SecurityException e) {
                return null;
            }
            int finalStep = stepCounterB + 105;
            stepCounter = finalStep % 128;
            if (finalStep % 2 != 0) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Runs the delivery that registerCallback returned for an already successful result. The token
     * is read from currentResult when the runnable executes, not when it was created, so the
     * callback gets whatever token is stored at that moment. A callback that throws is logged.
     */
    private void invokeCallback(WAFTokenResultCallback callback) {
        int step = stepCounter + 39;
        stepCounterB = step % 128;
        int parity = step % 2;
        try {
            callback.onTokenResult(currentResult.getToken(), null);
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
            return;
        }
        int endStep = stepCounterB + 65;
        stepCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Fetches a token on the calling thread with its own retry loop and returns the final result,
     * which also replaces currentResult. Each pass calls fetchToken with the previous result, so
     * its token is carried forward. A non-SUCCESS result sleeps computeDelay(result, attempt) and
     * counts an attempt. The loop ends on success or when attempt reaches getMaxRetryCount. With a
     * limit of 3 and constant failure, it fetches three times and sleeps after each, 100, 200 and
     * 400 ms before any cap.
     */
    public final TokenResult getToken() {
        try {
            TokenResult.Builder tempResult = new TokenResult.Builder();
            TokenResult result = new TokenResult(tempResult);
            TokenResult previous = this.currentResult;
            int attempt;
            Object recorder;
            try {
                Map<Integer, Object> cache = DynamicLoader.methodCache;
                Object constructor = cache.get(-1088017591);
                attempt = 0;
                if (constructor == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    constructor = ((Class) DynamicLoader.loadClass((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 313,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52, (char) Color.red(0)))
                            .getDeclaredConstructor(null);
                    cache.put(-1088017591, constructor);
                }
                // A new recorder instance is made for this call from the same cached constructor
                // as metricsTarget, so measurements from a synchronous fetch are written to that
                // object rather than to metricsTarget.
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            while (true) {
                Exception failure;
                failed: {
                    try {
                        // With getMaxRetryCount of 0 this test is true on entry, so no fetch
                        // happens and the empty starting result is what gets stored and returned.
                        if (result.isSuccessful() || attempt >= config.getMaxRetryCount()) {
                            previous = result;
                            break;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    int step = stepCounterB + 117;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    try {
                        result = fetchToken(previous, recorder);
                        if (Status.Code.SUCCESS != result.getStatus()) {
                            // Thread.sleep blocks the caller; an interrupt raises
                            // InterruptedException, which the catch below logs before ending the
                            // loop.
                            Thread.sleep(computeDelay(result, attempt));
                            attempt++;
                            // recordMetrics receives the count after the increment, so the first
                            // failure reports RETRY_COUNT 1.
                            recordMetrics(recorder, result, attempt);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    int endStep = stepCounter + 85;
                    stepCounterB = endStep % 128;
                    int endParity = endStep % 2;
                    previous = result;
                    continue;
                }
                // An exception ends the loop instead of retrying; the result held before the
                // failing pass is what gets stored and returned.
                Log.e(TAG, "Unable to retrieve a new token", failure);
                break;
            }
            // The synchronous result replaces the shared one, so later calls to registerCallback
            // and getCurrentResult see it.
            this.currentResult = previous;
            return previous;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores a result without touching pendingCallbacks; handleResult uses it for a retryable
     * failure, so waiting callbacks stay queued until a later success or a final failure.
     */
    private void setCurrentResult(TokenResult currentResult) {
        synchronized (lock) {
            this.currentResult = currentResult;
        }
    }

    /**
     * Decides under the lock how a callback will be served. It returns a Runnable for the caller
     * to run, or null when the callback has been queued. A successful current result yields a
     * runnable that hands over the token. After the background retries are exhausted, and while
     * the next scheduled refresh time has not passed, it yields one that reports INTERNAL_ERROR.
     * Otherwise the callback joins pendingCallbacks and is answered by handleResult.
     */
    public final Runnable registerCallback(WAFTokenResultCallback callback) {
        Runnable runnable;
        synchronized (lock) {
            if (currentResult.isSuccessful()) {
                runnable = () -> deliverCallback(this, callback);
            } else if (failureCount > config.getMaxRetryCount() && hasValidExpiry()) {
                runnable = () -> deliverInternalError(callback);
            } else {
                pendingCallbacks.add(callback);
                runnable = null;
            }
        }
        // Returning the work instead of running it lets the callback's code run after the lock has
        // been released.
        return runnable;
    }

    /**
     * Reports SDKError.INTERNAL_ERROR with a null token to a single callback; an Exception thrown
     * by the callback is logged and not passed on.
     */
    private static void notifyInternalError(WAFTokenResultCallback callback) {
        int step = stepCounterB + 47;
        stepCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                callback.onTokenResult(null, SDKError.INTERNAL_ERROR);
                return;
            }
            callback.onTokenResult(null, SDKError.INTERNAL_ERROR);
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", e);
            return;
        }
        Exception failure;
        try {
            throw null;
        } catch (Exception e) {
            failure = e;
        }
        Log.e(TAG, "Exception occurred in customer implementation of tokenResultCallback", failure);
    }

    /**
     * Builds the token request and posts it. The RequestPayload holds the challenge, the signature
     * from sendChallenge and the signal hash. It also holds a decoded string, the configured
     * domain name, the collected TokenConfig list, the current token value and the list returned
     * by the recorder's no-argument method. The payload is written to JSON with the mapper's
     * settings and sent with the client's (URL, String) method to the integration URL, and the
     * reply string is returned.
     */
    private String sendRequest(ChallengeResponse challengeResponse, List<TokenConfig> list, String challengeHash,
            String signature) {
        try {
            Challenge challenge = challengeResponse.getChallenge();
            int length = 7 - TextUtils.indexOf("", "", 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte offset = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 106);
            Object[] decoded = new Object[1];
            decodeString(length, offset, "", decoded);
            String decodedString = ((String) decoded[0]).intern();
            String domainName = config.getDomainName();
            // The previous token value is read from the shared currentResult, not from the result
            // fetchToken is building, so a synchronous retry sends whatever token the shared field
            // holds.
            String tokenValue = currentResult.getToken().getValue();
            Object recorder = metricsTarget;
            Map<Integer, Object> cache;
            List recordedMetrics;
            try {
                cache = DynamicLoader.methodCache;
                Object method = cache.get(-1640900103);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 313;
                    int size = 52 - Color.red(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) DynamicLoader.loadClass(start, size,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("values", null);
                    cache.put(-1640900103, method);
                }
                recordedMetrics = (List) ((Method) method).invoke(recorder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RequestPayload requestPayload = new RequestPayload(challenge, signature, challengeHash,
                    decodedString, domainName, list, tokenValue, recordedMetrics);
            // The JsonWriter is set up by hand from the mapper's flags, with pretty printing
            // mapped to a two-space indent and ": " separator and serializeNulls copied, before
            // RequestPayload is written through the mapper.
            JsonMapper jsonMapper = this.jsonMapper;
            StringWriter writer = new StringWriter();
            try {
                if (jsonMapper.generateNonExecutableJson) {
                    writer.write("");
                }
                JsonWriter jsonWriter = new JsonWriter(writer);
                if (jsonMapper.prettyPrinting) {
                    jsonWriter.indent = "  ";
                    jsonWriter.separator = ": ";
                }
                jsonWriter.serializeNulls = jsonMapper.serializeNulls;
                jsonMapper.toJson(requestPayload, RequestPayload.class, jsonWriter);
            } catch (IOException e) {
                // The checked IOException is turned into the unchecked JsonIOException, so the
                // method needs no throws clause; fetchToken's catch treats it like any other
                // refresh failure.
                throw new JsonIOException(e);
            }
            String write = writer.toString();
            Object client = clientTarget;
            URL applicationIntegrationURL = config.getApplicationIntegrationURLObject();
            String response;
            try {
                Object[] args = {applicationIntegrationURL, write};
                Object method = cache.get(-1617245022);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(85 - TextUtils.lastIndexOf("", '0', 0),
                            42 - TextUtils.getCapsMode("", 0, 0), (char) Color.argb(0, 0, 0, 0)))
                            .getMethod("getValue", URL.class, String.class);
                    cache.put(-1617245022, method);
                }
                response = (String) ((Method) method).invoke(client, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String tag = TAG;
            // org.json re-parses the sent request and indents it by two spaces per level for the
            // reflective call below. Because this runs after the reply arrives, an exception here
            // or in that call discards the reply, and fetchToken reports a failure.
            String prettyJson = new JSONObject(write).toString(2);
            try {
                Object[] args = {tag, prettyJson};
                Object method = cache.get(-211047888);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(44
                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (14873 - Color.blue(0))))
                            .getMethod("SDKError", String.class, String.class);
                    cache.put(-211047888, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int step = stepCounterB + 49;
            stepCounter = step % 128;
            int parity = step % 2;
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops both executors with shutdown(): tasks already submitted may still run, but new ones
     * are refused. A refresh pass that is still running and then calls scheduleNextRefresh has its
     * schedule rejected by the executor. Null fields are skipped.
     */
    public final void shutdown() {
        int step = stepCounter + 51;
        stepCounterB = step % 128;
        int parity = step % 2;
        ExecutorService service = scheduler;
        if (service != null) {
            service.shutdown();
        }
        ExecutorService executor = this.executor;
        if (executor != null) {
            int executorStep = stepCounter + 89;
            stepCounterB = executorStep % 128;
            int executorParity = executorStep % 2;
            executor.shutdown();
            if (executorParity != 0) {
                int trap = 27 / 0;
            }
        }
    }

    /**
     * Processes one background result and schedules the next pass. Success drains and notifies
     * callbacks and resets failureCount. A failure while failureCount is within getMaxRetryCount
     * is stored without waking callbacks and retried with backoff. Past that limit, callbacks
     * receive the failure and the count keeps growing. With a limit of 2, counts 0, 1 and 2 retry
     * silently, and the fourth consecutive failure notifies callbacks.
     */
    private void handleResult(TokenResult result) {
        // An overdue or missing refresh time resets the count, so after a long stall the backoff
        // restarts from 100 ms instead of staying at the cap.
        if (isTokenExpired()) {
            failureCount = 0;
            int step = stepCounterB + 41;
            stepCounter = step % 128;
            int parity = step % 2;
        }
        long computeDelay = computeDelay(result, failureCount);
        // The next refresh time is set on the result before drainCallbacks or setCurrentResult
        // makes it current, because scheduleNextRefresh reads the time from currentResult.
        result.setNextRefreshTime(new Timestamp(System.currentTimeMillis() + computeDelay));
        if (Status.Code.SUCCESS == result.getStatus()) {
            List<WAFTokenResultCallback> callbacks = drainCallbacks(result);
            scheduleNextRefresh();
            // notifyCallbacks runs outside the lock with the copy returned by drainCallbacks,
            // after the next pass has already been queued.
            notifyCallbacks(currentResult, callbacks);
            failureCount = 0;
        } else if (failureCount <= config.getMaxRetryCount()) {
            int step = stepCounterB + 77;
            stepCounter = step % 128;
            int parity = step % 2;
            setCurrentResult(result);
            failureCount++;
            scheduleNextRefresh();
        } else {
            List<WAFTokenResultCallback> callbacks = drainCallbacks(result);
            scheduleNextRefresh();
            notifyCallbacks(currentResult, callbacks);
            // The cap keeps the counter from overflowing when failures go on indefinitely; it
            // stays above any retry limit under 1,000,000, so this final-failure branch keeps
            // being taken.
            failureCount = Math.min(failureCount + 1, 1000000);
            int step = stepCounterB + 107;
            stepCounter = step % 128;
            int parity = step % 2;
        }
        // Metrics go to the instance recorder with the updated count, after any callbacks have
        // been notified.
        recordMetrics(metricsTarget, result, failureCount);
    }

    /**
     * Builds the collaborators in a fixed order and, when background refresh is enabled, starts it
     * last, so the refresh thread finds every field set. The scheduler and executor come from
     * static no-argument methods of loaded classes; the recorder, solver and client are new
     * instances of loaded classes. A failure anywhere, including a checked reflective exception,
     * leaves the constructor unchecked through sneakyThrow.
     */
    public TokenManager(Context context, WAFConfiguration config) {
        try {
            Map<Integer, Object> cache;
            ScheduledExecutorService scheduledService;
            try {
                cache = DynamicLoader.methodCache;
                Object method = cache.get(-766950782);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 45,
                            41 - TextUtils.indexOf("", '0'), (char) (View.MeasureSpec.getSize(0) + 14873)))
                            .getMethod("valueOf", null);
                    cache.put(-766950782, method);
                }
                scheduledService = (ScheduledExecutorService) ((Method) method).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            scheduler = scheduledService;
            ExecutorService executorService;
            try {
                Object method = cache.get(235062008);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int start = 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int size = 42 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) DynamicLoader.loadClass(start, size,
                            (char) (14874 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("SDKError", null);
                    cache.put(235062008, method);
                }
                executorService = (ExecutorService) ((Method) method).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            executor = executorService;
            failureCount = 0;
            lock = new Object();
            this.context = context;
            this.config = config;
            TokenResult.Builder tempResult = new TokenResult.Builder();
            currentResult = new TokenResult(tempResult);
            pendingCallbacks = new ArrayList<>();
            Object recorder;
            try {
                Object constructor = cache.get(-1088017591);
                if (constructor == null) {
                    constructor = ((Class) DynamicLoader.loadClass(314 - View.MeasureSpec.getSize(0),
                            51 - TextUtils.lastIndexOf("", '0'), (char) Color.green(0))).getDeclaredConstructor(null);
                    cache.put(-1088017591, constructor);
                }
                recorder = ((Constructor) constructor).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            metricsTarget = recorder;
            // The mapper's factory list is assembled from a builder: the registered factories in
            // reverse order, then the hierarchy factories in reverse order, then the date
            // adapters.
            JsonMapperBuilder mapperBuilder = new JsonMapperBuilder();
            SdkTypeAdapterFactory adapterFactory = new SdkTypeAdapterFactory();
            ArrayList factories = mapperBuilder.factories;
            factories.add(adapterFactory);
            int size = factories.size();
            ArrayList hierarchyFactories = mapperBuilder.hierarchyFactories;
            // The capacity leaves room for the up to three date factories added below: with one
            // registered factory and no hierarchy factories it is 1 + 0 + 3 = 4.
            int capacity = hierarchyFactories.size() + size + 3;
            ArrayList allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            boolean supportsSqlTypes = SqlSupport.SUPPORTS_SQL_TYPES;
            UtilDateType utilDateType = DateType.DATE;
            int dateStyle = mapperBuilder.dateStyle;
            // Date adapters are added only when neither dateStyle nor timeStyle equals 2;
            // otherwise no Date, Timestamp or SQL date factory is registered here.
            if (dateStyle != 2) {
                int timeStyle = mapperBuilder.timeStyle;
                if (timeStyle != 2) {
                    AdapterFactory dateFactory = AdapterFactories.newFactory(Date.class,
                            new DateTypeAdapter(utilDateType, dateStyle, timeStyle, 0));
                    AdapterFactory timestampFactory;
                    AdapterFactory sqlDateFactory;
                    // Timestamp and SQL date adapters are created only when SqlSupport reports
                    // support for the SQL types; without it, only the java.util.Date factory is
                    // added.
                    if (supportsSqlTypes) {
                        DateType timestampType = SqlSupport.TIMESTAMP_DATE_TYPE;
                        DateTypeAdapter timestampAdapter = new DateTypeAdapter(timestampType, dateStyle, timeStyle, 0);
                        timestampFactory = AdapterFactories.newFactory(timestampType.dateClass, timestampAdapter);
                        DateType sqlDateType = SqlSupport.DATE_DATE_TYPE;
                        DateTypeAdapter sqlDateAdapter = new DateTypeAdapter(sqlDateType, dateStyle, timeStyle, 0);
                        sqlDateFactory = AdapterFactories.newFactory(sqlDateType.dateClass, sqlDateAdapter);
                    } else {
                        sqlDateFactory = null;
                        timestampFactory = null;
                    }
                    allFactories.add(dateFactory);
                    if (supportsSqlTypes) {
                        allFactories.add(timestampFactory);
                        allFactories.add(sqlDateFactory);
                    }
                }
            }
            // The mapper receives the builder's remaining settings unchanged, together with the
            // assembled factory list.
            jsonMapper = new JsonMapper(mapperBuilder.excluder, mapperBuilder.fieldNamingPolicy,
                    mapperBuilder.instanceCreators, mapperBuilder.serializeNulls,
                    mapperBuilder.longSerializationPolicy, allFactories, mapperBuilder.objectToNumberStrategy,
                    mapperBuilder.numberToNumberStrategy);
            Object solver;
            try {
                Object constructor = cache.get(582372665);
                if (constructor == null) {
                    constructor = ((Class) DynamicLoader.loadClass(170
                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            68 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39424))).getDeclaredConstructor(null);
                    cache.put(582372665, constructor);
                }
                solver = ((Constructor) constructor).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            sdkTarget = solver;
            Object client;
            try {
                Object constructor = cache.get(-1949614218);
                if (constructor == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 85;
                    int length = TextUtils.getOffsetBefore("", 0) + 42;
                    float maxVolume = AudioTrack.getMaxVolume();
                    constructor = ((Class) DynamicLoader.loadClass(start, length,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                            .getDeclaredConstructor(null);
                    cache.put(-1949614218, constructor);
                }
                client = ((Constructor) constructor).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            clientTarget = client;
            // startAsync comes last: it uses scheduler, and the first pass on the scheduler thread
            // needs config, context, the mapper, the recorder, the solver and the client.
            if (config.isBackgroundRefreshEnabled()) {
                startAsync();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Downloads and parses a challenge; it runs on the executor through submitChallenge. The
     * client's single-argument method fetches from the integration URL, the reply is parsed into a
     * ChallengeResponse, and the time for both steps is recorded as CHALLENGE_FETCH_TIME. A null
     * parse result raises ChallengeException. fetchToken sees any exception from here wrapped in
     * ExecutionException by Future.get, and unwraps it.
     */
    private ChallengeResponse doFetchChallenge() {
        try {
            int step = stepCounter + 125;
            stepCounterB = step % 128;
            int parity = step % 2;
            long currentTimeMillis = System.currentTimeMillis();
            Object client = clientTarget;
            URL applicationIntegrationURL = config.getApplicationIntegrationURLObject();
            Map<Integer, Object> cache;
            String response;
            try {
                Object[] args = {applicationIntegrationURL};
                cache = DynamicLoader.methodCache;
                Object method = cache.get(-992987168);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(MotionEvent.axisFromString("") + 87,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42,
                            (char) View.combineMeasuredStates(0, 0))).getMethod("getValue", URL.class);
                    cache.put(-992987168, method);
                }
                response = (String) ((Method) method).invoke(client, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ChallengeResponse challengeResponse = (ChallengeResponse) jsonMapper.fromJson(ChallengeResponse.class,
                    response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            Object recorder = metricsTarget;
            Metrics.Name fetchName = Metrics.Name.CHALLENGE_FETCH_TIME;
            double fetchTime = elapsed;
            Metrics.Unit milliseconds = Metrics.Unit.MILLISECONDS;
            try {
                Object[] args = new Object[3];
                args[2] = milliseconds;
                args[1] = fetchTime;
                args[0] = fetchName;
                Object method = cache.get(913547757);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(314
                            - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getTouchSlop() >> 8) + 52,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(recorder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The metric is written before this check, so a fetch that yields no challenge still
            // reports its duration.
            if (challengeResponse == null) {
                throw new ChallengeException("Unable to retrieve get challenge object");
            }
            int endStep = stepCounterB + 25;
            stepCounter = endStep % 128;
            int endParity = endStep % 2;
            return challengeResponse;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static bridge for the error runnable built in registerCallback.
     */
    public static void deliverInternalError(WAFTokenResultCallback callback) {
        notifyInternalError(callback);
    }

    /**
     * True while the stored result's next refresh time is absent or still in the future.
     * registerCallback uses it to fail new callbacks at once only until the next scheduled pass is
     * due. Example: with the next refresh at 20,000 ms, a callback registered at 19,000 ms gets
     * INTERNAL_ERROR, while one registered at 20,001 ms is queued for that pass.
     */
    private boolean hasValidExpiry() {
        int step = stepCounter + 3;
        stepCounterB = step % 128;
        int parity = step % 2;
        if (currentResult.getNextRefreshTime() == null) {
            int nullStep = stepCounterB + 29;
            stepCounter = nullStep % 128;
            int nullParity = nullStep % 2;
            return true;
        }
        return new Timestamp(System.currentTimeMillis()).before(currentResult.getNextRefreshTime());
    }

    /**
     * Static bridge for registerCallback's success runnable; the delivery reads currentResult when
     * it runs.
     */
    public static void deliverCallback(TokenManager tokenManager, WAFTokenResultCallback tokenResultCallback) {
        tokenManager.invokeCallback(tokenResultCallback);
    }

    /**
     * Static bridge submitted by submitChallenge, so the executor task calls doFetchChallenge on
     * this instance.
     */
    public static ChallengeResponse fetchChallenge(TokenManager tokenManager) {
        return tokenManager.doFetchChallenge();
    }

    /**
     * One background pass: it fetches with the current result as the base, so its token carries
     * over on failure, using the instance recorder, and then hands the new result to handleResult,
     * which queues the next pass.
     */
    private void refreshNow() {
        int step = stepCounterB + 89;
        stepCounter = step % 128;
        int parity = step % 2;
        handleResult(fetchToken(currentResult, metricsTarget));
        int endStep = stepCounter + 3;
        stepCounterB = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Queues refreshRunnable to run when currentResult's next refresh time arrives, or at once if
     * no time is set. A time already in the past gives a negative delay, which
     * ScheduledExecutorService treats as a request to run at once. Example: handleResult sets the
     * time 800 ms ahead, and 5 ms pass before this runs, so the delay is 795 ms.
     */
    private void scheduleNextRefresh() {
        int step = stepCounter + 13;
        stepCounterB = step % 128;
        int parity = step % 2;
        long delay;
        if (currentResult.getNextRefreshTime() != null) {
            int timeStep = stepCounter + 7;
            stepCounterB = timeStep % 128;
            int timeParity = timeStep % 2;
            delay = currentResult.getNextRefreshTime().getTime() - System.currentTimeMillis();
            int endStep = stepCounter + 75;
            stepCounterB = endStep % 128;
            int endParity = endStep % 2;
        } else {
            delay = 0L;
        }
        scheduler.schedule(refreshRunnable, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts doFetchChallenge on the executor and returns its Future, so the challenge download
     * proceeds while fetchToken collects signals; Future.get later waits for it.
     */
    private Future<ChallengeResponse> submitChallenge() {
        int step = stepCounter + 27;
        stepCounterB = step % 128;
        int parity = step % 2;
        Future<ChallengeResponse> submit = executor.submit(() -> fetchChallenge(this));
        int endStep = stepCounterB + 53;
        stepCounter = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return submit;
    }

    /**
     * Writes the retry count, then the status code when the result has a status, and the token
     * expiration time when one is set, through the recorder's three-argument method with COUNT or
     * MILLISECONDS units. It is static and takes the recorder as a parameter, so getToken can pass
     * its own recorder while handleResult passes metricsTarget.
     */
    private static void recordMetrics(Object metricsTarget, TokenResult result, int failureCount) {
        try {
            Metrics.Name retryName = Metrics.Name.RETRY_COUNT;
            // The count is converted to double because the cached recorder method is looked up
            // with a double value parameter.
            double retryCount = failureCount;
            Metrics.Unit count = Metrics.Unit.COUNT;
            Map<Integer, Object> cache;
            try {
                Object[] args = new Object[3];
                args[2] = count;
                args[1] = retryCount;
                args[0] = retryName;
                cache = DynamicLoader.methodCache;
                Object method = cache.get(913547757);
                if (method == null) {
                    int start = (byte) KeyEvent.getModifierMetaStateMask() + 315;
                    int size = View.combineMeasuredStates(0, 0) + 52;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) DynamicLoader.loadClass(start, size,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(metricsTarget, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (result.getStatus() != null) {
                Metrics.Name statusName = Metrics.Name.STATUS_CODE;
                // The status enum's numeric code is recorded, not its name, under the COUNT unit.
                double statusCode = result.getStatus().getCode();
                try {
                    Object[] args = new Object[3];
                    args[2] = count;
                    args[1] = statusCode;
                    args[0] = statusName;
                    Object method = cache.get(913547757);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 313, 52 - View.MeasureSpec.getMode(0),
                                (char) ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(913547757, method);
                    }
                    ((Method) method).invoke(metricsTarget, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = stepCounter + 79;
                stepCounterB = step % 128;
                int parity = step % 2;
            }
            if (result.getExpirationTime() != null) {
                int step = stepCounterB + 83;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    Metrics.Name expirationName = Metrics.Name.TOKEN_EXPIRATION_TIME;
                    double expiration = result.getExpirationTime().getTime();
                    Metrics.Unit milliseconds = Metrics.Unit.MILLISECONDS;
                    try {
                        Object[] args = new Object[3];
                        args[2] = milliseconds;
                        args[1] = expiration;
                        args[0] = expirationName;
                        Object method = cache.get(913547757);
                        if (method == null) {
                            int start = 313 - android.os.Process.getGidForName("");
                            int size = -16777164 - Color.rgb(0, 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) DynamicLoader.loadClass(start, size,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            cache.put(913547757, method);
                        }
                        ((Method) method).invoke(metricsTarget, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
                Metrics.Name expirationName = Metrics.Name.TOKEN_EXPIRATION_TIME;
                double expiration = result.getExpirationTime().getTime();
                Metrics.Unit milliseconds = Metrics.Unit.MILLISECONDS;
                try {
                    Object[] args = new Object[3];
                    args[2] = milliseconds;
                    args[1] = expiration;
                    args[0] = expirationName;
                    Object method = cache.get(913547757);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) DynamicLoader.loadClass(314
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                TextUtils.indexOf("", "", 0) + 52,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        cache.put(913547757, method);
                    }
                    ((Method) method).invoke(metricsTarget, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Treats the stored result as stale when it has no next refresh time or when now is more than
     * 5000 ms past that time.
     */
    private boolean isTokenExpired() {
        int step = stepCounter + 63;
        stepCounterB = step % 128;
        if (step % 2 != 0) {
            currentResult.getNextRefreshTime();
            throw null;
        }
        if (currentResult.getNextRefreshTime() == null) {
            return true;
        }
        // Expired once the scheduled refresh is more than five seconds overdue
        if (System.currentTimeMillis() > currentResult.getNextRefreshTime().getTime() + 5000L) {
            // Example: with the next refresh at 10,000 ms, the result is stale from 15,001 ms
            // onward; at 15,000 ms it is not.
            return true;
        }
        int endStep = stepCounter + 111;
        stepCounterB = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Runs one refresh and returns its result, recording REFRESH_START_TIME, REFRESH_END_TIME and
     * REFRESH_DURATION on the given recorder. An explicit lack of network gives
     * NETWORK_UNAVAILABLE without any request. Otherwise the challenge download, signal collection
     * and hashing, signing, posting and parsing run in turn. Exceptions become FAILURE results,
     * and other throwables are rethrown after the end metrics.
     */
    private TokenResult fetchToken(TokenResult previousResult, Object metricsTarget) {
        try {
            // Seeding the builder from the previous result means a failed refresh still returns
            // the older token and expiration.
            TokenResult.Builder tempResult = new TokenResult.Builder().token(previousResult.getToken())
                    .expirationTime(previousResult.getExpirationTime());
            long startTime = System.currentTimeMillis();
            new Timestamp(startTime);
            if (previousResult.getNextRefreshTime() != null) {
                int step = stepCounterB + 67;
                stepCounter = step % 128;
                int parity = step % 2;
                previousResult.getNextRefreshTime().getTime();
            }
            Metrics.Name startName = Metrics.Name.REFRESH_START_TIME;
            double startValue = startTime;
            Metrics.Unit milliseconds = Metrics.Unit.MILLISECONDS;
            Map<Integer, Object> cache;
            try {
                Object[] args = new Object[3];
                args[2] = milliseconds;
                args[1] = startValue;
                args[0] = startName;
                cache = DynamicLoader.methodCache;
                Object method = cache.get(913547757);
                if (method == null) {
                    int start = ExpandableListView.getPackedPositionGroup(0L) + 314;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) DynamicLoader.loadClass(start,
                            53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                    cache.put(913547757, method);
                }
                ((Method) method).invoke(metricsTarget, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            done: {
                Throwable fatal;
                fatalFailure: {
                    long errorStart;
                    Exception failure;
                    refreshFailure: {
                        Throwable cause;
                        sdkFailure: {
                            long successStart;
                            try {
                                long failureStart = 0L;
                                try {
                                    failureStart = startTime;
                                    Boolean isNetworkAvailable = isNetworkAvailable(context);
                                    // Only an explicit false stops the refresh; a null from a
                                    // SecurityException lets it go ahead.
                                    if (isNetworkAvailable != null && !isNetworkAvailable) {
                                        tempResult.status(Status.Code.NETWORK_UNAVAILABLE)
                                                .message("Cannot refresh token without network, Please enable network to get new token");
                                        successStart = startTime;
                                    } else {
                                        // The challenge download starts before signal collection
                                        // so that the two overlap; get() below waits for it.
                                        Future<ChallengeResponse> submitChallenge = submitChallenge();
                                        long collectStart = System.currentTimeMillis();
                                        // Signal collection is timed on its own as
                                        // SIGNAL_COLLECTION_TIME, separately from the overall
                                        // refresh duration.
                                        List<TokenConfig> configs = ConfigLoader.load(context, config);
                                        Metrics.Name collectName = Metrics.Name.SIGNAL_COLLECTION_TIME;
                                        double collectTime = System.currentTimeMillis() - collectStart;
                                        successStart = startTime;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = milliseconds;
                                            args[1] = collectTime;
                                            args[0] = collectName;
                                            Object method = cache.get(913547757);
                                            if (method == null) {
                                                method = ((Class) DynamicLoader.loadClass(314
                                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                        TextUtils.indexOf("", "", 0) + 52,
                                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                                        .getMethod("valueOf", Metrics.Name.class, double.class,
                                                        Metrics.Unit.class);
                                                cache.put(913547757, method);
                                            }
                                            ((Method) method).invoke(metricsTarget, args);
                                        } catch (Throwable e) {
                                            startTime = successStart;
                                            failureStart = successStart;
                                            Throwable innerCause = e.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw e;
                                        }
                                        String challengeHash;
                                        // A static method of a loaded class turns the TokenConfig
                                        // list into the hash string, which is set on the challenge
                                        // as config data and also sent in the payload.
                                        try {
                                            Object[] args = {configs};
                                            Object method = cache.get(-44695370);
                                            if (method == null) {
                                                int start = 44 - Color.red(0);
                                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 42;
                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                method = ((Class) DynamicLoader.loadClass(start, size,
                                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 14872)))
                                                        .getMethod("WAFToken", List.class);
                                                cache.put(-44695370, method);
                                            }
                                            challengeHash = (String) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            startTime = successStart;
                                            failureStart = successStart;
                                            Throwable innerCause = e.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw e;
                                        }
                                        // get() blocks until doFetchChallenge finishes; its
                                        // exceptions arrive wrapped in ExecutionException, and an
                                        // interrupt arrives as InterruptedException, both handled
                                        // by the Exception catch below.
                                        ChallengeResponse challengeResponse = submitChallenge.get();
                                        // The hash is attached before sendChallenge, so the solver
                                        // receives the response with its config data already set.
                                        challengeResponse.setConfigData(challengeHash);
                                        String signature = sendChallenge(challengeResponse);
                                        // TOKEN_REQUEST_TIME covers only sendRequest, which
                                        // includes payload serialization, the post and the call
                                        // that follows the reply.
                                        long requestStart = System.currentTimeMillis();
                                        String tokenResponse = sendRequest(challengeResponse, configs, challengeHash,
                                                signature);
                                        long requestTime = System.currentTimeMillis() - requestStart;
                                        try {
                                            Object method = cache.get(670642485);
                                            if (method == null) {
                                                method = ((Class) DynamicLoader.loadClass(314
                                                        - Color.red(0), Color.green(0) + 52,
                                                        (char) Gravity.getAbsoluteGravity(0, 0)))
                                                        .getMethod("valueOf", null);
                                                cache.put(670642485, method);
                                            }
                                            ((Method) method).invoke(metricsTarget, null);
                                        } catch (Throwable e) {
                                            startTime = successStart;
                                            failureStart = successStart;
                                            Throwable innerCause = e.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw e;
                                        }
                                        Metrics.Name requestName = Metrics.Name.TOKEN_REQUEST_TIME;
                                        double requestValue = requestTime;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = milliseconds;
                                            args[1] = requestValue;
                                            args[0] = requestName;
                                            Object method = cache.get(913547757);
                                            if (method == null) {
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                method = ((Class) DynamicLoader.loadClass(314
                                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                        52 - ExpandableListView.getPackedPositionGroup(0L),
                                                        (char) Color.red(0)))
                                                        .getMethod("valueOf", Metrics.Name.class, double.class,
                                                        Metrics.Unit.class);
                                                cache.put(913547757, method);
                                            }
                                            ((Method) method).invoke(metricsTarget, args);
                                        } catch (Throwable e) {
                                            startTime = successStart;
                                            failureStart = successStart;
                                            Throwable innerCause = e.getCause();
                                            if (innerCause != null) {
                                                throw innerCause;
                                            }
                                            throw e;
                                        }
                                        // applyToken sets SUCCESS or FAILURE on the builder,
                                        // depending on whether the parsed token is present and
                                        // non-empty.
                                        applyToken(tempResult, parseToken(jsonMapper, tokenResponse));
                                    }
                                } catch (Exception e) {
                                    // ExecutionException from the challenge Future is unwrapped to
                                    // its cause, so a TokenRefreshException thrown in
                                    // doFetchChallenge is recognized the same way as one thrown
                                    // directly.
                                    failure = e;
                                    errorStart = startTime = failureStart;
                                    if (failure instanceof ExecutionException) {
                                        cause = failure.getCause();
                                    } else {
                                        cause = failure;
                                    }
                                    // A TokenRefreshException adds its SDKError to the result and
                                    // then falls through to the same logging and FAILURE status as
                                    // other exceptions.
                                    if (cause instanceof TokenRefreshException) {
                                        break sdkFailure;
                                    }
                                    break refreshFailure;
                                }
                            } catch (Throwable e) {
                                // Errors and other non-Exception throwables produce no result; the
                                // end metrics are still written and the throwable is rethrown.
                                fatal = e;
                                break fatalFailure;
                            }
                            // Reached on success and on the no-network path; both record the end
                            // time and a duration measured from the start captured above.
                            long endTime = System.currentTimeMillis();
                            Metrics.Name endName = Metrics.Name.REFRESH_END_TIME;
                            double endValue = endTime;
                            try {
                                Object[] args = new Object[3];
                                args[2] = milliseconds;
                                args[1] = endValue;
                                args[0] = endName;
                                Object method = cache.get(913547757);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 314, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52,
                                            (char) TextUtils.indexOf("", "")))
                                            .getMethod("valueOf", Metrics.Name.class, double.class,
                                            Metrics.Unit.class);
                                    cache.put(913547757, method);
                                }
                                ((Method) method).invoke(metricsTarget, args);
                            } catch (Throwable e) {
                                Throwable innerCause = e.getCause();
                                if (innerCause != null) {
                                    throw innerCause;
                                }
                                throw e;
                            }
                            Metrics.Name durationName = Metrics.Name.REFRESH_DURATION;
                            // The duration is the end time minus the start recorded before the
                            // network check, so it includes the wait for the challenge and the
                            // request.
                            double duration = endTime - successStart;
                            try {
                                Object[] args = new Object[3];
                                args[2] = milliseconds;
                                args[1] = duration;
                                args[0] = durationName;
                                Object method = cache.get(913547757);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(314
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            52 - Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("valueOf", Metrics.Name.class, double.class,
                                            Metrics.Unit.class);
                                    cache.put(913547757, method);
                                }
                                ((Method) method).invoke(metricsTarget, args);
                                // Leaving the labelled block skips the failure and fatal handlers
                                // and goes straight to building the result.
                                break done;
                            } catch (Throwable e) {
                                Throwable innerCause = e.getCause();
                                if (innerCause != null) {
                                    throw innerCause;
                                }
                                throw e;
                            }
                        }
                        int step = stepCounterB + 61;
                        stepCounter = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity == 0) {
                                tempResult.error(((TokenRefreshException) cause).getError());
                                throw null;
                            }
                            tempResult.error(((TokenRefreshException) cause).getError());
                        } catch (Throwable e) {
                            fatal = e;
                            break fatalFailure;
                        }
                    }
                    // Generic failure: the exception is logged with its stack trace, and the
                    // builder gets FAILURE with a fixed message, keeping any error set just above.
                    try {
                        Log.e(TAG, "Exception occurred during token refresh", failure);
                        tempResult.status(Status.Code.FAILURE).message("Unable to refresh WAF token");
                    } catch (Throwable e) {
                        fatal = e;
                        break fatalFailure;
                    }
                    long endTime = System.currentTimeMillis();
                    Metrics.Name endName = Metrics.Name.REFRESH_END_TIME;
                    double endValue = endTime;
                    Metrics.Unit endUnit = Metrics.Unit.MILLISECONDS;
                    Map<Integer, Object> failureCache;
                    try {
                        Object[] args = new Object[3];
                        args[2] = endUnit;
                        args[1] = endValue;
                        args[0] = endName;
                        failureCache = DynamicLoader.methodCache;
                        Object method = failureCache.get(913547757);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 314, 51 - ImageFormat.getBitsPerPixel(0),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            failureCache.put(913547757, method);
                        }
                        ((Method) method).invoke(metricsTarget, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Metrics.Name durationName = Metrics.Name.REFRESH_DURATION;
                    // errorStart equals the start time, so failure durations are measured over the
                    // same span as successful ones.
                    double duration = endTime - errorStart;
                    try {
                        Object[] args = new Object[3];
                        args[2] = endUnit;
                        args[1] = duration;
                        args[0] = durationName;
                        Object method = failureCache.get(913547757);
                        if (method == null) {
                            int start = ImageFormat.getBitsPerPixel(0) + 315;
                            int size = View.resolveSizeAndState(0, 0, 0) + 52;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) DynamicLoader.loadClass(start, size,
                                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                    .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                            failureCache.put(913547757, method);
                        }
                        ((Method) method).invoke(metricsTarget, args);
                        // Failure paths also return normally with the FAILURE result once the
                        // metrics are written.
                        break done;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Fatal path: the end metrics are recorded before the throwable is rethrown, so
                // the recorder sees the refresh end even when no result is returned.
                long fatalStart = startTime;
                long endTime = System.currentTimeMillis();
                Metrics.Name endName = Metrics.Name.REFRESH_END_TIME;
                double endValue = endTime;
                Metrics.Unit endUnit = Metrics.Unit.MILLISECONDS;
                Map<Integer, Object> failureCache;
                try {
                    Object[] args = new Object[3];
                    args[2] = endUnit;
                    args[1] = endValue;
                    args[0] = endName;
                    failureCache = DynamicLoader.methodCache;
                    Object method = failureCache.get(913547757);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(Color.alpha(0) + 314,
                                52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) View.combineMeasuredStates(0, 0)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        failureCache.put(913547757, method);
                    }
                    ((Method) method).invoke(metricsTarget, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Metrics.Name durationName = Metrics.Name.REFRESH_DURATION;
                double duration = endTime - fatalStart;
                try {
                    Object[] args = new Object[3];
                    args[2] = endUnit;
                    args[1] = duration;
                    args[0] = durationName;
                    Object method = failureCache.get(913547757);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass((ViewConfiguration.getLongPressTimeout()
                                >> 16) + 314, 52 - KeyEvent.getDeadChar(0, 0), (char) View.combineMeasuredStates(0, 0)))
                                .getMethod("valueOf", Metrics.Name.class, double.class, Metrics.Unit.class);
                        failureCache.put(913547757, method);
                    }
                    ((Method) method).invoke(metricsTarget, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw fatal;
            }
            // Built after the labelled block; status, message, token and error are whatever the
            // path taken left in the builder.
            return new TokenResult(tempResult);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets a checked throwable pass through
        // undeclared, and the RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
