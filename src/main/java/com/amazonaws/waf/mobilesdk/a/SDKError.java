/*
 * Wraps one string value and gives it value-based equality, hashing and a text form, where
 * toString puts the value between two strings produced by the private decode routine. decode turns
 * an encoded char sequence into plain chars two at a time. It runs sixteen rounds per pair,
 * handing each mixing step to a static int method that is found by reflection and cached in a map
 * held by WAFToken. Every public method reads the value through values(), and several also advance
 * the static counters, which all instances share.
 */
package com.amazonaws.waf.mobilesdk.a;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.state.DecodeState;
import com.amazonaws.waf.mobilesdk.b.WAFToken;

import java.lang.reflect.Method;
import java.util.Map;

public final class SDKError {
    // Counters that only drive the branch parity checks below.
    private static int phaseA = 0;
    private static int phaseB = 1;
    /**
     * Round key material: keyD and keyC are XORed with a fixed long mask, truncated to char and
     * added into the left-shift term of each half-round, while keyA and keyB go straight to the
     * reflected mixing method.
     */
    private static char keyD = 44871;
    private static int sequence = 1;
    private static int lastSequence = 0;
    private static char keyA = 9208;
    private static char keyB = 25051;
    private static char keyC = 15424;
    /**
     * Immutable payload; it may be null, a case that equals and hashCode handle explicitly.
     */
    private final String value;

    public SDKError(String value) {
        this.value = value;
    }

    // Decrypts the encoded chars pair by pair in 16 rounds and stores the first length chars in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        try {
            int counter = phaseB + 29;
            phaseA = counter % 128;
            Object source;
            if (counter % 2 != 0) {
                int unused = 91 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] input = (char[]) source;
            // DecodeState carries the read position so the reflected advance call at the end of
            // each pair can update it in place.
            DecodeState state = new DecodeState();
            // Output is as long as the input, but only the first length chars become the result,
            // so length must not exceed the input length.
            char[] output = new char[input.length];
            state.position = 0;
            // pair holds the two chars being transformed: index 0 acts as the left half and index
            // 1 as the right half.
            char[] pair = new char[2];
            int startCounter = phaseA + 81;
            phaseB = startCounter % 128;
            int startParity = startCounter % 2;
            while (true) {
                int position = state.position;
                // Each pass consumes two chars, so on an odd-length input the last pair reads past
                // the end and throws ArrayIndexOutOfBoundsException.
                if (position < input.length) {
                    int roundCounter = phaseA + 105;
                    phaseB = roundCounter % 128;
                    int roundParity = roundCounter % 2;
                    // sum starts at a fixed value and drops by a fixed step after every round, so
                    // each of the 16 rounds mixes in a different constant.
                    int sum = 58224;
                    if (roundParity == 0) {
                        pair[0] = input[position];
                        pair[1] = input[position / 0];
                    } else {
                        pair[0] = input[position];
                        position++;
                        pair[1] = input[position];
                    }
                    // Each round first replaces the right half using the left half, then replaces
                    // the left half using the new right half.
                    for (int round = 0; round < 16; round++) {
                        char right = pair[1];
                        char left = pair[0];
                        // Precedence groups this as (left + sum) XOR ((left << 4) + key), because
                        // + binds tighter than ^.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x881c247f9a550380L);
                        int shifted = left >>> 5;
                        char roundKey = keyA;
                        char newRight;
                        Map<Integer, Object> cache;
                        try {
                            // Argument order is fixed: the current right half, the mixed term, the
                            // shifted term, then the round key, matching the four int parameters
                            // looked up below.
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            // The method is looked up once and cached under a fixed integer key;
                            // the second half-round uses the same key, so both halves call one
                            // method.
                            Object method = cache.get(-406600959);
                            if (method == null) {
                                // lastIndexOf on an empty string returns -1 and makeMeasureSpec(0,
                                // 0) is 0, so this call receives 170, 68 and char 39424, the same
                                // values the second lookup computes.
                                Class helper = (Class) WAFToken.SDKError(169 - TextUtils.lastIndexOf("", '0', 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 68,
                                        (char) (TextUtils.getOffsetAfter("", 0) + 39424));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = helper.getMethod("", types);
                                cache.put(-406600959, method);
                            }
                            // Method.invoke wraps failures in InvocationTargetException; the catch
                            // unwraps it so the original cause propagates.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyC ^ 0x881c247f9a550380L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = keyB;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = cache.get(-406600959);
                            if (method == null) {
                                Class helper = (Class) WAFToken.SDKError((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                        + 170, TextUtils.indexOf("", "") + 68, (char) (Color.alpha(0) + 39424));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = helper.getMethod("", types);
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
                        pair[0] = newLeft;
                        // sum is an int, so it becomes negative after the second round (58224,
                        // 17721, then -22782) and the mixing terms then wrap as int arithmetic.
                        sum -= 40503;
                    }
                    // The write-back index comes from state rather than the local position, which
                    // was incremented to read the second char.
                    int index = state.position;
                    output[index] = pair[0];
                    output[index + 1] = pair[1];
                    try {
                        // Both arguments are the same state object; this helper is cached under a
                        // key different from the round helper's.
                        Object[] args = {state, state};
                        Map<Integer, Object> cache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(829015240);
                        if (method == null) {
                            // getAbsoluteGravity(0, 0) is 0, getScrollBarSize() >> 8 is 0 for
                            // sizes below 256, and getBitsPerPixel returns -1 for format 0, so
                            // this loads a class from 0, 44 and char 0.
                            method = ((Class) WAFToken.SDKError(Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 44,
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(829015240, method);
                        }
                        // Advances the decode position to the next pair.
                        ((Method) method).invoke(null, args);
                        // continue restarts the loop, which rereads state.position as updated by
                        // the advance call.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Reached once the position is at or past the input length; chars beyond length
                // are dropped.
                out[0] = new String(output, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave unchecked, so decode declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any argument that is not an SDKError, null included, lands here and compares unequal.
        if (!(other instanceof SDKError)) {
            int counter = sequence + 11;
            int next = lastSequence = counter % 128;
            int parity = counter % 2;
            int nextCounter = next + 57;
            sequence = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                throw null;
            }
            return false;
        }
        SDKError that = (SDKError) other;
        // Compares the wrapped strings, treating two null values as equal.
        String thisValue = this.values();
        String otherValue = that.values();
        if (thisValue == null ? otherValue == null : thisValue.equals(otherValue)) {
            return true;
        }
        int counter = sequence + 75;
        lastSequence = counter % 128;
        int parity = counter % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        int counter = lastSequence + 23;
        sequence = counter % 128;
        int result = 2;
        int parity = counter % 2;
        String current = this.values();
        if (current == null) {
            int nextCounter = sequence + 117;
            lastSequence = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                result = 43;
            }
        } else {
            // For the value "a" (hashCode 97) the method returns 59 + 97 = 156, so equal non-null
            // values hash equally.
            result = current.hashCode();
        }
        return 59 + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // getMinimumFlingVelocity() >> 16 is 0 for any velocity below 65536, giving a prefix
        // length of 24.
        int prefixLength = 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] prefix = new Object[1];
        decode("", prefixLength, prefix);
        // The result is the prefix, then the value (StringBuilder prints null as "null"), then the
        // suffix.
        StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(this.values());
        // resolveOpacity(0, 0) returns 0 because both opacities match, so the suffix length is 1.
        int suffixLength = Drawable.resolveOpacity(0, 0) + 1;
        Object[] suffix = new Object[1];
        decode("", suffixLength, suffix);
        String text = withValue.append(((String) suffix[0]).intern()).toString();
        int counter = sequence + 71;
        lastSequence = counter % 128;
        int parity = counter % 2;
        return text;
    }

    public final String values() {
        int counter = sequence + 1;
        int next = counter % 128;
        lastSequence = next;
        String result;
        if (counter % 2 != 0) {
            result = this.value;
            int unused = 55 / 0;
        } else {
            result = this.value;
        }
        next += 65;
        sequence = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes without a throws clause,
     * and the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
