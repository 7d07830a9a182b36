/*
 * Supplies string values for the WAF mobile SDK, each wrapped in an SDKError: empty strings, a
 * random UUID with a suffix, a UUID stored in SharedPreferences, the app package name, and a flag
 * for whether a stored key is absent. It holds an Android Context and a token WAFConfiguration.
 * getMaxErrorTokenRefreshDelayMSec maps each valueOf_2 constant to a RefreshDelayHandler that
 * holds this instance and an index. Preference file names, keys, suffixes and messages come from
 * the static helper a, which builds text from the static char table WAFToken_2 using reflectively
 * found methods that are cached in a shared map. Most methods also advance the static counters
 * values and valueOf_3, and some throw depending on their parity.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.DecodeCursor;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.valueOf;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import handlers.RefreshDelayHandler;

public class getTokenRefreshDelaySec implements WAFConfiguration {

    /**
     * Context used to open SharedPreferences in builder and getTokenRefreshDelaySec, and to read
     * the package name in valueOf.
     */
    private Context getValue;
    /**
     * Configuration read only by getMaxRetryCount, through isBackgroundRefreshEnabled.
     */
    private com.amazonaws.waf.mobilesdk.token.WAFConfiguration SDKError;

    /**
     * Stores both references unchecked; a null context surfaces later, when a method that uses it
     * is called.
     */
    public getTokenRefreshDelaySec(Context context, com.amazonaws.waf.mobilesdk.token.WAFConfiguration config) {
        getValue = context;
        SDKError = config;
    }

    /**
     * Builds a new HashMap on every call, so a caller may change the returned map without
     * affecting later calls. Each of the ten handlers gets this instance and a distinct index from
     * 0 to 9, in insertion order.
     */
    @Override
    public final Map<valueOf.valueOf_2, WAFToken<SDKError>> getMaxErrorTokenRefreshDelayMSec() {
        Map<valueOf.valueOf_2, WAFToken<SDKError>> map = new HashMap<>();
        map.put(valueOf.valueOf_2.values, new RefreshDelayHandler(this, 0));
        map.put(valueOf.valueOf_2.WAFToken_2, new RefreshDelayHandler(this, 1));
        map.put(valueOf.valueOf_2.valueOf, new RefreshDelayHandler(this, 2));
        map.put(valueOf.valueOf_2.getValue, new RefreshDelayHandler(this, 3));
        map.put(valueOf.valueOf_2.SDKError, new RefreshDelayHandler(this, 4));
        map.put(valueOf.valueOf_2.builder, new RefreshDelayHandler(this, 5));
        map.put(valueOf.valueOf_2.getTokenRefreshDelaySec, new RefreshDelayHandler(this, 6));
        map.put(valueOf.valueOf_2.isTokenNullOrEmpty, new RefreshDelayHandler(this, 7));
        map.put(valueOf.valueOf_2.WAFConfiguration, new RefreshDelayHandler(this, 8));
        map.put(valueOf.valueOf_2.getMaxErrorTokenRefreshDelayMSec, new RefreshDelayHandler(this, 9));
        // The modulo keeps the counter below 128; for example, values of 1 gives state 74, so
        // valueOf_3 becomes 74. The parity is computed but not used.
        int state = values + 73;
        valueOf_3 = state % 128;
        int parity = state % 2;
        return map;
    }

    /**
     * Returns an empty-string SDKError, but throws a NullPointerException whenever values + 41 is
     * odd, that is, when values is even. With values at 61 after static setup, state is 102, so it
     * returns normally.
     */
    public SDKError SDKError() {
        SDKError error = new SDKError("");
        int state = values + 41;
        valueOf_3 = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Throws a NullPointerException when valueOf_3 + 113 is even, that is, when valueOf_3 is odd;
     * otherwise returns an empty-string SDKError.
     */
    public SDKError WAFConfiguration() {
        SDKError error = new SDKError("");
        int state = valueOf_3 + 113;
        values = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return error;
    }

    /**
     * Always returns an empty-string SDKError; the counter update has no effect on the result.
     */
    public SDKError WAFToken() {
        SDKError error = new SDKError("");
        int state = values + 123;
        valueOf_3 = state % 128;
        int parity = state % 2;
        return error;
    }

    /**
     * Dividing by zero raises ArithmeticException when values + 85 is odd, that is, when values is
     * even; otherwise returns an empty-string SDKError.
     */
    public SDKError getValue() {
        SDKError error = new SDKError("");
        int state = values + 85;
        valueOf_3 = state % 128;
        if (state % 2 != 0) {
            int unused = 36 / 0;
        }
        return error;
    }

    /**
     * Always returns an empty-string SDKError and only moves the values counter.
     */
    public SDKError isTokenNullOrEmpty() {
        SDKError error = new SDKError("");
        int state = valueOf_3 + 17;
        values = state % 128;
        int parity = state % 2;
        return error;
    }

    /**
     * Throws a NullPointerException when valueOf_3 + 97 is even, that is, when valueOf_3 is odd.
     */
    public SDKError values() {
        SDKError error = new SDKError("");
        int state = valueOf_3 + 97;
        values = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return error;
    }

    /**
     * Builds a value that is fresh on every call: a new random UUID followed by a suffix from a.
     * The suffix depends on the configuration.
     */
    public SDKError getMaxRetryCount() {
        String prefix = UUID.randomUUID().toString();
        String suffix;
        // With background refresh enabled, a is called with a null first argument, so no flag
        // bytes are used; otherwise it is called with an empty string.
        if (SDKError.isBackgroundRefreshEnabled()) {
            int state = values + 55;
            valueOf_3 = state % 128;
            int parity = state % 2;
            int[] params = {};
            Object[] result = new Object[1];
            a(null, true, params, result);
            // The string from a comes back through result[0] and is interned before use.
            suffix = ((String) result[0]).intern();
            int nextState = values + 119;
            valueOf_3 = nextState % 128;
            int nextParity = nextState % 2;
        } else {
            int[] params = {};
            Object[] result = new Object[1];
            a("", true, params, result);
            suffix = ((String) result[0]).intern();
        }

        // The UUID comes first, so the value always starts with 36 UUID characters.
        return new SDKError(prefix + suffix);
    }

    // Returns a random UUID kept in shared preferences, generating it on first use.
    public SDKError builder() {
        Context context = getValue;
        int[] nameParams = {};
        Object[] nameResult = new Object[1];
        a(null, true, nameParams, nameResult);
        // The file name comes from a; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) nameResult[0]).intern(), 0);
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        a("", false, keyParams, keyResult);
        // Writes only when the key is absent, so the first UUID is kept across calls and later
        // calls return the same ID.
        if (!sharedPreferences.contains(((String) keyResult[0]).intern())) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int[] writeKeyParams = {};
            Object[] writeKeyResult = new Object[1];
            a("", false, writeKeyParams, writeKeyResult);
            // apply writes to disk asynchronously, but SharedPreferences updates its in-memory
            // copy at once, so the getString below already sees the new value.
            editor.putString(((String) writeKeyResult[0]).intern(), UUID.randomUUID().toString()).apply();
            int state = valueOf_3 + 35;
            values = state % 128;
            int parity = state % 2;
        }

        int[] readKeyParams = {};
        Object[] readKeyResult = new Object[1];
        a("", false, readKeyParams, readKeyResult);
        // A null default marks a missing entry, which leads to the exception below rather than a
        // returned value.
        String storedId = sharedPreferences.getString(((String) readKeyResult[0]).intern(), null);
        if (storedId != null) {
            SDKError error = new SDKError(storedId);
            int state = valueOf_3 + 17;
            values = state % 128;
            int parity = state % 2;
            return error;
        }
        int[] messageParams = {};
        Object[] messageResult = new Object[1];
        a("", true, messageParams, messageResult);
        String message = ((String) messageResult[0]).intern();
        // Reached only if the entry is still missing after the write; the message text also comes
        // from a.
        throw new com.amazonaws.waf.mobilesdk.e.getValue(message);
    }

    /**
     * Wraps the application's package name as reported by the stored Context.
     */
    public SDKError valueOf() {
        SDKError error = new SDKError(getValue.getPackageName());
        int state = valueOf_3 + 23;
        values = state % 128;
        int parity = state % 2;
        return error;
    }

    /**
     * Opens the same preference file and checks the same key as builder, since it calls a with the
     * same arguments. It returns "true" when the key is absent and "false" when present, so it
     * gives "false" once builder has stored an ID.
     */
    public SDKError getTokenRefreshDelaySec() {
        Context context = getValue;
        int[] nameParams = {};
        Object[] nameResult = new Object[1];
        a(null, true, nameParams, nameResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) nameResult[0]).intern(), 0);
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        a("", false, keyParams, keyResult);
        String isMissing = Boolean.toString(!sharedPreferences.contains(((String) keyResult[0]).intern()));
        return new SDKError(isMissing);
    }

    /**
     * Resets the char table that a reads to an empty array; called from the static initializer.
     */
    public static void getApplicationIntegrationURL() {
        WAFToken_2 = new char[]{};
    }

    /**
     * Source characters for a; each call to a copies a window of this table.
     */
    private static char[] WAFToken_2;
    // Counters driven by the obfuscated control flow.
    private static int $10;
    /**
     * $10 starts at 0 and $11 at 1; a updates both as it runs.
     */
    private static int $11 = 1;
    private static int valueOf_3;
    private static int values;

    static {
        // Set before the table is reset and the check below runs.
        values = 1;
        getApplicationIntegrationURL();
        // valueOf_3 is still 0 at this point, so state is 61, values becomes 61, and 61 is odd, so
        // class loading does not throw.
        int state = valueOf_3 + 61;
        values = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string from the shared char table and stores it in result[0].
    private static void a(String encodedStr, boolean framed, int[] params, Object[] result) {
        try {
            Object source = encodedStr;
            // A non-null input string is turned into bytes, which later act as one flag per output
            // position; a null input leaves flags null and skips that pass.
            if (encodedStr != null) {
                int state = $10 + 73;
                $11 = state % 128;
                int parity = state % 2;
                source = encodedStr.getBytes("");
            }
            byte[] flags = (byte[]) source;
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four entries: window offset, window length, an amount to
            // subtract from each char, and a rotation count.
            int offset = params[0];
            int length = params[1];
            int validMode = params[2];
            int index = params[3];
            char[] table = WAFToken_2;

            // Each table char is mapped through a one-argument static method found by reflection;
            // this changes a local copy and leaves WAFToken_2 as it is.
            if (table != null) {
                int state = $11;
                int nextState = state + 1;
                $10 = nextState % 128;
                int parity = nextState % 2;
                int size = table.length;
                char[] decodedTable = new char[size];
                int loopState = state + 51;
                $10 = loopState % 128;
                int loopParity = loopState % 2;

                for (int i = 0; i < size; i++) {
                    char current = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        // The Method is looked up once and stored in the shared cache under a
                        // fixed integer key, so later calls skip reflection.
                        Object method = cache.get(-752380990);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(314
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    52 - View.combineMeasuredStates(0, 0), (char) Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("", int.class);
                            cache.put(-752380990, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps a reflective InvocationTargetException so the caller sees the
                        // exception the invoked method threw.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }

            // Copies table[offset, offset + length) into a working buffer; a window past the
            // table's end throws IndexOutOfBoundsException.
            char[] encodedResult = new char[length];
            System.arraycopy(table, offset, encodedResult, 0, length);

            // When flags exist, each char is rewritten by one of two two-argument methods, which
            // receive the current char and the previously decoded char.
            if (flags != null) {
                char[] decoded = new char[length];
                cursor.position = 0;
                char previous = '\0';
                while (true) {
                    int position = cursor.position;
                    if (position < length) {
                        int state = $10 + 55;
                        $11 = state % 128;
                        // Both arms of the conditional make the same test, so the method chosen
                        // depends only on whether flags[position] is 1.
                        if (state % 2 == 0 ? flags[position] == 1 : flags[position] == 1) {
                            char current = encodedResult[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                Object method = cache.get(1491205858);
                                if (method == null) {
                                    Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(TextUtils.indexOf("",
                                            "", 0) + 366, 54 - View.getDefaultSize(0, 0),
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 58814));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod("", parameterTypes);
                                    cache.put(1491205858, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = encodedResult[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                Object method = cache.get(-275538702);
                                if (method == null) {
                                    int first = Drawable.resolveOpacity(0, 0) + 170;
                                    int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(first, second,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 39425));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod("", parameterTypes);
                                    cache.put(-275538702, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                            int nextState = $11 + 65;
                            $10 = nextState % 128;
                            int nextParity = nextState % 2;
                        }
                        // Chains the output: the char just produced becomes the second argument
                        // for the next position.
                        previous = decoded[cursor.position];
                        try {
                            // The loop body does not otherwise change cursor.position, so its
                            // progress toward length depends on this reflective call that receives
                            // the cursor.
                            Object[] args = {cursor, cursor};
                            Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = cache.get(2115613236);
                            if (method == null) {
                                int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 420;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(first,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 59,
                                        (char) (Color.rgb(0, 0, 0) + 16814375)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(2115613236, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The flag-driven result replaces the window copy for the steps below.
                    encodedResult = decoded;
                    break;
                }
            }

            int position;
            // Rotates left by index; for example, "abcde" with index 2 gives split 3 and becomes
            // "cdeab".
            if (index > 0) {
                char[] rotated = new char[length];
                position = 0;
                System.arraycopy(encodedResult, 0, rotated, 0, length);
                int split = length - index;
                System.arraycopy(rotated, 0, encodedResult, split, index);
                System.arraycopy(rotated, index, encodedResult, 0, split);
            } else {
                position = 0;
            }
            // Reverses the buffer when framed is true; continuing the example, "cdeab" becomes
            // "baedc".
            if (!!framed) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.position = position;
                    position = cursor.position;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = encodedResult[length - position - 1];
                    position++;
                }
                encodedResult = reversed;
            }
            // Subtracts params[2], the same value as validMode, from every char; for example, 'd'
            // (100) minus 3 gives 'a' (97).
            if (validMode > 0) {
                int i = 0;
                while (true) {
                    cursor.position = i;
                    i = cursor.position;
                    if (i >= length) {
                        break;
                    }
                    int state = $11 + 17;
                    $10 = state % 128;
                    int parity = state % 2;
                    encodedResult[i] -= params[2];
                    i++;
                }
            }
            // The only output channel: the caller reads result[0], so result must have at least
            // one slot.
            result[0] = new String(encodedResult);
        } catch (Throwable thrown) {
            // Passes every failure, including checked ones such as reflection errors, to the
            // caller unchanged without declaring it.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw rethrow$(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
