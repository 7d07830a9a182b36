/*
 * Turns an encoded string into text in two passes over its characters, and getValue uses that text
 * as a format pattern for its two arguments. Each per-character step calls a static method found
 * by reflection and caches the Method in the integer-keyed map held by WAFToken, so only the first
 * call pays for the lookup. The static key WAFToken_2 is mixed into every decoded value, so
 * values() must set it before a() runs. The static initializer does this. The counters $10/$11 and
 * values/getValue are stepped modulo 128, and their parity picks branches.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.support.CodecState;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SDKError {
    /**
     * $10 and $11 are stepped alternately inside a(). Together they choose which mixing branch the
     * first pass takes.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * The key mixed into each decoded character. It is zero until values() runs.
     */
    private static long WAFToken_2;
    private static int values = 1;
    private static int getValue;

    static {
        // Must come first, because any decode that runs before this line would mix in a zero key.
        values();
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatTimeout();
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.getThreadPriority(0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        Collections.unmodifiableList(Arrays.asList(new UUID[]{new UUID(-1301668207276963122L, -6645017420763422227L),
                new UUID(-1301668207276963122L, -6645017420763422227L),
                new UUID(1186680826959645954L, -5988876978535335093L),
                new UUID(-2129748144642739255L, 8654423357094679310L)}));
        new HashMap<>();
        // With values starting at 1, i is 76 and getValue becomes 76. Since 76 is even, the throw
        // null below is not reached and class initialization succeeds.
        int i = values + 75;
        getValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string; the cipher steps are resolved reflectively and cached in a shared map.
    private static void a(String encoded, int key, Object[] result) {
        try {
            // A null input leaves chars null, so chars.length throws NullPointerException. The
            // outer catch passes it on unchanged through rethrow$.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The state object carries the key and the read position. Both reflective calls
            // receive it, so they see and change the same cursor.
            CodecState state = new CodecState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.position = 0;
            // On the first call $10 is 0, so i is 33 and $11 becomes 33. The parity result i1 is
            // not read.
            int i = $10 + 33;
            $11 = i % 128;
            int i1 = i % 2;
            // First pass: one reflective call turns each character into a long and a second one
            // moves the cursor. Nothing in this method changes state.position inside the loop, so
            // the loop ends only when the invoked method advances it to chars.length.
            while (true) {
                int i2 = state.position;
                if (i2 < chars.length) {
                    int i3 = $11 + 53;
                    $10 = i3 % 128;
                    // With $11 at 33, i3 is 86, which is even. Control skips this block and goes
                    // to the XOR branch further down.
                    if (i3 % 2 != 0) {
                        char c = chars[i2];
                        Map<Integer, Object> map;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = map.get(37765458);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(Drawable.resolveOpacity(0,
                                        0), 44 - KeyEvent.getDeadChar(0, 0),
                                        (char) ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(37765458, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i2] = longValue % (WAFToken_2 - -7654406209155703047L);
                        try {
                            Object[] args = {state, state};
                            Object method = map.get(-353669740);
                            if (method == null) {
                                int i4 = 169 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int i5 = 67 - ExpandableListView.getPackedPositionChild(0L);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(i4, i5,
                                        (char) (39425 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, method);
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
                    char c = chars[i2];
                    Map<Integer, Object> map;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        // This uses the same cache key as the branch above, so whichever branch
                        // resolves the method first fills it for both.
                        Object method = map.get(37765458);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(indexOf,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
                                    (char) (-1 - TextUtils.indexOf("", '0'))))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(37765458, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The long from the reflective step is XORed with a value derived from
                    // WAFToken_2. The result is later narrowed to a char, so only its low 16 bits
                    // survive.
                    decoded[i2] = longValue ^ (WAFToken_2 ^ 0x95c6161b88badef9L);
                    try {
                        Object[] args = {state, state};
                        Object method = map.get(-353669740);
                        if (method == null) {
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(ExpandableListView.getPackedPositionGroup(0L)
                                    + 170, 68 - KeyEvent.getDeadChar(0, 0), (char) (View.resolveSize(0, 0) + 39424)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-353669740, method);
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
                // Second pass: the cursor is reset to 0 and advanced by the same cached step as in
                // the first pass.
                char[] output = new char[length];
                state.position = 0;
                while (true) {
                    int i3 = state.position;
                    if (i3 < chars.length) {
                        int i4 = $11 + 37;
                        $10 = i4 % 128;
                        int i5 = i4 % 2;
                        // Narrowing keeps the low 16 bits. For example, a decoded value of 0x10041
                        // becomes 'A' (0x41).
                        output[i3] = (char) (int) decoded[i3];
                        try {
                            Object[] args = {state, state};
                            Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = map.get(-353669740);
                            if (method == null) {
                                int i6 = 170 - ExpandableListView.getPackedPositionGroup(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(i6,
                                        68 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 39424)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, method);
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
                    // The method is void, so the text goes back through the caller's one-element
                    // array.
                    result[0] = new String(output);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Reflection can raise checked throwables. rethrow$ lets them leave without a throws
            // clause, and the throw statement here never completes normally.
            throw rethrow$(throwable);
        }
    }

    /**
     * The decoded text is interned and used as a String.format pattern, with value and str as its
     * arguments.
     */
    public static String getValue(com.amazonaws.waf.mobilesdk.a.valueOf.getValue value, String str) {
        int i = getValue + 79;
        values = i % 128;
        int i1 = i % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key is 42534 minus the sign of the zoom controls timeout. A positive timeout gives
        // 42533, and a zero timeout gives 42534.
        int i2 = 42534 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        a("",
                i2, objArr);
        String str2 = String.format(((String) objArr[0]).intern(), value, str);
        int i3 = getValue + 9;
        values = i3 % 128;
        int i4 = i3 % 2;
        return str2;
    }

    /**
     * Public, so calling it again resets the key that a() depends on.
     */
    public static void values() {
        WAFToken_2 = -6209572310804404905L;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
