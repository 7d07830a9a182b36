/*
 * Builds one result entry for every key constant by merging value suppliers from four
 * configuration sources. valueOf(Context, WAFConfiguration) creates the sources in a fixed order.
 * getValue merges their key-to-supplier maps into one HashMap, then asks WAFToken to turn each
 * key's supplier into an entry that holds either the supplied value or an error code with a
 * message. The static char fields are the round keys read by a, which produces the message prefix
 * for keys with no supplier. Most methods also step the shared int counters modulo 128.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.e.isTokenNullOrEmpty;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects the value suppliers of all configuration sources and turns them into one entry per key.
 */
public final class getValue {

    /**
     * Counter pair for a. $10 is only ever read in this class, so it keeps its default 0, and $11
     * receives each step modulo 128.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * SDKError, getValue_2, valueOf_3 and values are the four round keys of a, and valueOf() must
     * assign them before a runs.
     */
    private static char SDKError;
    private static int WAFToken_2;
    private static char getValue_2;
    private static char valueOf_3;
    private static char values;
    /**
     * builder and WAFToken_2 are stepped alternately by the static methods, each new value taken
     * modulo 128 from the other, so both stay within 0 to 127.
     */
    private static int builder = 1;

    /**
     * Sets the round keys of the string cipher.
     */
    public static void valueOf() {
        // Reassigning any of these keys changes every string a produces, because every round mixes
        // all four in.
        valueOf_3 = '\ua40d';
        values = '\udc31';
        SDKError = '\ue395';
        getValue_2 = '\uf89b';
    }

    static {
        // Runs first so the round keys are set before WAFToken can reach a. With WAFToken_2 at 0,
        // builder becomes 73.
        valueOf();
        int next = WAFToken_2 + 73;
        builder = next % 128;
        int parity = next % 2;
    }

    /**
     * The list order matters. getValue merges the sources' maps with putAll, so when several
     * sources supply the same key, the later source's supplier wins. Only the first source
     * receives the configuration; the others get the context alone.
     */
    private static List<WAFConfiguration> valueOf(Context context,
            com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration) {
        ArrayList<WAFConfiguration> configs = new ArrayList<>();
        configs.add(new getTokenRefreshDelaySec(context, configuration));
        configs.add(new getMaxErrorTokenRefreshDelayMSec(context));
        configs.add(new valueOf(context));
        configs.add(new values(context));
        int next = builder + 83;
        WAFToken_2 = next % 128;
        int parity = next % 2;
        return configs;
    }

    /**
     * Returns the entry for one key. An entry builder is created from the key's SDKError() value
     * and then filled with either the supplier's value or an error code and message, so a failing
     * or absent supplier still yields an entry instead of an exception. The branch depends on the
     * parity of builder + 23. On the first call from getValue, builder is 85 (28 + 57), so the sum
     * is 108, which is even and takes the supplier path.
     */
    private static com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec WAFToken(
            com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2 key,
            WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError> token) {
        int next = builder + 23;
        WAFToken_2 = next % 128;
        com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.valueOf entry;
        if (next % 2 == 0) {
            entry = com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.values()
                    .WAFToken(key.SDKError());
            // The catch clauses go from the SDK's own exception types down to Exception. An Error
            // or other Throwable that is not an Exception leaves the method.
            try {
                // A key that no source supplied yields a failed entry carrying the SDKError code.
                if (token == null) {
                    com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.valueOf failed =
                            entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.SDKError);
                    StringBuilder message = new StringBuilder();
                    int length = TextUtils.indexOf("", '0', 0, 0) + 29;
                    Object[] decoded = new Object[1];
                    a("", length, decoded);
                    // The message is the deciphered prefix, interned, followed by the key's
                    // SDKError() value.
                    failed.valueOf(message.append(((String) decoded[0]).intern())
                            .append(key.SDKError()).toString());
                } else {
                    // On success the supplier's value is stored through values(). The counter step
                    // after it does not affect the result.
                    entry.SDKError(token.get().values());
                    int after = builder + 125;
                    WAFToken_2 = after % 128;
                    int parity = after % 2;
                }
            } catch (com.amazonaws.waf.mobilesdk.e.WAFToken e) {
                TextUtils.indexOf("", '0', 0, 0);
                key.SDKError();
                // The SDK's WAFToken exception and a SecurityException from the supplier both map
                // to the values code and keep the exception message.
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.values).valueOf(e.getMessage());
            } catch (SecurityException e) {
                TextUtils.lastIndexOf("", '0', 0);
                key.SDKError();
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.values).valueOf(e.getMessage());
            } catch (com.amazonaws.waf.mobilesdk.e.valueOf e) {
                AudioTrack.getMinVolume();
                key.SDKError();
                // The SDK's valueOf exception is the only one mapped to the getValue code.
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.getValue).valueOf(e.getMessage());
            } catch (com.amazonaws.waf.mobilesdk.e.getValue e) {
                ViewConfiguration.getEdgeSlop();
                key.SDKError();
                // The SDK's getValue exception and any other Exception share the SDKError code
                // with the missing-supplier case.
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.SDKError).valueOf(e.getMessage());
            } catch (Exception e) {
                Drawable.resolveOpacity(0, 0);
                key.SDKError();
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.SDKError).valueOf(e.getMessage());
            }
        } else {
            entry = com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.values()
                    .WAFToken(key.SDKError());
            try {
                throw null;
            } catch (Exception e) {
                Drawable.resolveOpacity(0, 0);
                key.SDKError();
                entry.values(com.amazonaws.waf.mobilesdk.a.valueOf.getValue.SDKError).valueOf(e.getMessage());
            }
        }

        // Builds the entry from whichever path filled the builder.
        return entry.SDKError();
    }

    /**
     * Deciphers the input two chars at a time through reflectively looked-up round functions
     * and stores the first {@code length} chars as a string in {@code result[0]}.
     */
    private static void a(String encoded, int length, Object[] result) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            // position carries the read index in its valueOf field. The loop never increments it
            // directly; the reflected helper at the end of each block moves it forward.
            isTokenNullOrEmpty position = new isTokenNullOrEmpty();
            // The output has one char per input char and each block writes two, so the input
            // length is expected to be even.
            char[] output = new char[input.length];
            position.valueOf = 0;
            char[] block = new char[2];
            while (position.valueOf < input.length) {
                int index = position.valueOf;
                int counter = $10;
                int next = counter + 97;
                $11 = next % 128;
                // With $10 at 0, next is 97, so the odd branch runs and the block takes two
                // consecutive chars, input[index] and input[index + 1].
                if (next % 2 == 0) {
                    block[1] = input[index];
                    block[1] = input[index];
                } else {
                    block[0] = input[index];
                    index++;
                    block[1] = input[index];
                }
                counter += 71;
                $11 = counter % 128;
                int parity = counter % 2;
                // Round r, from 0 to 15, uses sum = 58224 - 40503 * r, kept as an int.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) + key),
                    // where the key is the low 16 bits of values XOR a 64-bit constant.
                    int mixLeft = left + sum ^ (left << 4) + (char) (int) (values ^ 0x881c247f9a550380L);
                    int shiftLeft = left >>> 5;
                    char firstKey = getValue_2;
                    Map<Integer, Object> cache;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftLeft;
                        args[1] = mixLeft;
                        args[0] = (int) right;
                        // Shared cache of reflected Method objects keyed by int. Each method is
                        // looked up once and then reused by every round and every call.
                        cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(170
                                    - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 69,
                                    (char) (39424 - View.resolveSizeAndState(0, 0, 0)));
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod("", types);
                            cache.put(-406600959, method);
                        }
                        // The round function takes the old right half, the mixed and shifted left
                        // half and a key, and its char result becomes the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // An InvocationTargetException is unwrapped so the round function's own
                        // exception propagates. A failure with no cause, such as a lookup error,
                        // is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The halves update in sequence: the new right depends on the old left, then
                    // the new left depends on the new right. Swapping these two steps would change
                    // the output.
                    block[1] = newRight;
                    char oldLeft = block[0];
                    int mixRight = newRight + sum ^ (newRight << 4) + (char) (int) (SDKError ^ 0x881c247f9a550380L);
                    int shiftRight = newRight >>> 5;
                    char secondKey = valueOf_3;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftRight;
                        args[1] = mixRight;
                        args[0] = (int) oldLeft;
                        // This uses the same cache key as the first half, so after the first
                        // lookup both halves call the same method.
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError((KeyEvent.getMaxKeyCode()
                                    >> 16) + 170, ExpandableListView.getPackedPositionType(0L) + 68,
                                    (char) (39424 - TextUtils.indexOf("", "")));
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod("", types);
                            cache.put(-406600959, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // Both chars of the block are written back to the positions they were read from,
                // before the helper advances position.
                int outIndex = position.valueOf;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                // Advances the read position through a reflectively looked-up helper.
                try {
                    Object[] args = {position, position};
                    Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                    Object method = cache.get(829015240);
                    if (method == null) {
                        method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(android.os.Process.myTid()
                                >> 22, 44 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(829015240, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones from reflection, leaves through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Collects the value suppliers of every configuration source and builds one entry per key.
     *
     * @return List<getMaxErrorTokenRefreshDelayMSec>
     */
    public static List<com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec> getValue(Context context,
            com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration) {
        try {
            // Entries follow the order of the key constants, not the order of the sources.
            ArrayList<com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec> entries = new ArrayList<>();
            HashMap suppliers = new HashMap<>();
            List<WAFConfiguration> configs = null;
            try {
                configs = valueOf(context, configuration);
                Iterator<WAFConfiguration> iterator = configs.iterator();
                while (iterator.hasNext()) {
                    int next = WAFToken_2 + 57;
                    builder = next % 128;
                    int parity = next % 2;
                    // putAll replaces existing mappings, so when two sources supply the same key,
                    // the one later in the list is kept.
                    suppliers.putAll(iterator.next().getMaxErrorTokenRefreshDelayMSec());
                }
                // Every key constant gets an entry, including keys no source supplied, because a
                // null lookup becomes a failed entry rather than being skipped.
                for (com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2 key
                        : Arrays.asList(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.values())) {
                    entries.add(WAFToken(key, (WAFToken) suppliers.get(key)));
                }
            } catch (Throwable e) {
                // configs stays null if building the sources failed, so this walk runs only when
                // the list exists. The original Throwable is rethrown afterwards.
                if (configs != null) {
                    Iterator<WAFConfiguration> iterator = configs.iterator();
                    while (iterator.hasNext()) {
                        int next = WAFToken_2 + 1;
                        builder = next % 128;
                        if (next % 2 == 0) {
                            iterator.next();
                            throw null;
                        }
                        iterator.next();
                    }
                }
                throw e;
            }
            for (WAFConfiguration config : configs) {
            }
            int next = builder + 95;
            WAFToken_2 = next % 128;
            if (next % 2 != 0) {
                int quotient = 31 / 0;
            }
            return entries;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Type erasure makes the cast a no-op, so a checked Throwable is thrown without a throws
     * clause. The declared RuntimeException return type lets callers write throw rethrow(e), and
     * the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
