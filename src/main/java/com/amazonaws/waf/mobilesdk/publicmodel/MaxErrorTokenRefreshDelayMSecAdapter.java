/*
 * Writes TypedPayload objects for the c0_2 base type and does not read them: read never returns a
 * value, because both of its branches call createValue, which throws. writeValue emits the
 * payload's type and then its value, either as a nested block of String pairs when the value is a
 * Map or as a single String, and rejects other values with IllegalArgumentException. Key and
 * message texts come from decode, which applies a 16-round transform to each pair of characters
 * through a reflected step method cached in ReflectionCache.methodCache. Static counters shared by
 * all calls advance modulo 128 and steer some branches by parity.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.internal.ReflectionCache;
import com.cipher.state.PairCursor;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import kz.c0_2;

import rz.b_2;
import rz.d_2;

public final class MaxErrorTokenRefreshDelayMSecAdapter extends c0_2 {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    /**
     * Round inputs for decode. The two keys are XORed with the same long constant and cut to char;
     * the two masks are passed unchanged to the reflected step.
     */
    private static char firstRoundMask = '\ua464';
    private static int flowCounter = 1;
    private static char firstRoundKey = '\u9cbf';
    private static char secondRoundMask = '\u81f4';
    private static int flowToggle;
    private static char secondRoundKey = '\u2a3b';

    /**
     * Never returns normally. lastIndexOf over an empty range yields -1, so the message length
     * argument is 41 + 1 = 42, and the decoded text is thrown as an UnsupportedOperationException.
     */
    private static TypedPayload createValue() {
        int length = 41 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decode("",
                length, objArr);
        throw new UnsupportedOperationException(((String) objArr[0]).intern());
    }

    /**
     * Opens with writer.g() and writes the type under a decoded key before dispatching on the
     * value. On a normal return, every g() has been closed by a matching j().
     */
    private static void writeValue(d_2 writer, TypedPayload payload) {
        int next = flowToggle + 109;
        flowCounter = next % 128;
        Object value;
        // Map values are written as a nested object; other values continue below the block.
        mapCase: {
            // With flowToggle at its initial 0, next is 109, which is odd, so the else branch
            // runs. Its key length is 4 - 0 = 4, because getMinVolume returns 0.0.
            if (next % 2 == 0) {
                writer.g();
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1) * 5;
                Object[] objArr = new Object[1];
                decode("", length, objArr);
                writer.k(((String) objArr[0]).intern()).X(payload.getType());
                value = payload.getValue();
                // break mapCase skips the Map block and goes on to the String check below, with
                // the type already written.
                if (!(value instanceof Map)) {
                    break mapCase;
                }
            } else {
                writer.g();
                float minVolume = AudioTrack.getMinVolume();
                int length = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] objArr = new Object[1];
                decode("", length, objArr);
                writer.k(((String) objArr[0]).intern()).X(payload.getType());
                value = payload.getValue();
                if (!(value instanceof Map)) {
                    break mapCase;
                }
            }
            // getMaxKeyCode is far below 65536, so the shift gives 0 and the key length is 5.
            int length = 5 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] objArr = new Object[1];
            decode("", length, objArr);
            writer.k(((String) objArr[0]).intern());
            writer.g();
            // Entries are written in the map's own iteration order. Keys and values are cast to
            // String, so any other type throws ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                writer.k((String) entry.getKey()).X((String) entry.getValue());
                int loopNext = flowCounter + 109;
                flowToggle = loopNext % 128;
                int loopParity = loopNext % 2;
            }
            // The first j() closes the nested block and the second closes the outer one opened at
            // the start.
            writer.j();
            writer.j();
            return;
        }
        // Values that are neither Map nor String, including null, throw IllegalArgumentException.
        // The message length is -1 + 39 = 38.
        if (!(value instanceof String)) {
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 39;
            Object[] objArr = new Object[1];
            decode("",
                    length, objArr);
            throw new IllegalArgumentException(((String) objArr[0]).intern());
        }
        int stringNext = flowToggle + 49;
        flowCounter = stringNext % 128;
        int stringParity = stringNext % 2;
        // Linux process IDs stay below 2^22, so the shift is 0 and the key length is 5.
        int length = 5 - (android.os.Process.myPid() >> 22);
        Object[] objArr = new Object[1];
        decode("", length, objArr);
        // Only one j() is needed here, because no nested block was opened.
        writer.k(((String) objArr[0]).intern()).X((String) payload.getValue());
        writer.j();
    }

    // Decodes an obfuscated string pair by pair; the first "length" characters are stored in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        // Reads the source two characters at a time and runs 16 rounds that rewrite the pair
        // through a reflected four-int method. It then stores the pair at the cursor position and
        // advances the cursor through another reflected call. result[0] gets only the first length
        // decoded characters.
        try {
            int counter = decodeCounter + 83;
            int toggle = counter % 128;
            decodeToggle = toggle;
            int parity = counter % 2;
            Object chars;
            if (encoded != null) {
                toggle += 49;
                decodeCounter = toggle % 128;
                if (toggle % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            PairCursor cursor = new PairCursor();
            char[] decoded = new char[source.length];
            cursor.position = 0;
            // One two-element buffer is reused for every pair, and both slots are overwritten
            // before each use.
            char[] pair = new char[2];
            while (true) {
                int position = cursor.position;
                if (position < source.length) {
                    pair[0] = source[position];
                    position++;
                    // The source length must be even: the second character is read at position +
                    // 1, and with an odd length that read throws ArrayIndexOutOfBoundsException.
                    pair[1] = source[position];
                    // sum starts at 58224 and drops by 40503 per round in int arithmetic, so the
                    // rounds see 58224, 17721, -22782 and so on, going further negative.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        int step = decodeToggle + 71;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        char second = pair[1];
                        char first = pair[0];
                        // + binds tighter than ^, so this is (first + sum) XOR ((first << 4) +
                        // key), where key is firstRoundKey XORed with the long constant and cut to
                        // its low 16 bits.
                        int mixed = first + sum ^ (first << 4) + (char) (int) (firstRoundKey ^ 0x881c247f9a550380L);
                        int shifted = first >>> 5;
                        char mask = firstRoundMask;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) second;
                            cache = ReflectionCache.methodCache;
                            // The same cached method serves both half-steps of every round, and it
                            // is looked up only when the cache has no entry for this key.
                            Object method = cache.get(-406600959);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(169
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        68 - TextUtils.indexOf("", "", 0, 0),
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39424));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = loaded.getMethod("", types);
                                cache.put(-406600959, method);
                            }
                            // The step takes the half being replaced, the mixed value, the shifted
                            // value and the mask, all as ints, and returns the Character that
                            // replaces that half.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = charValue;
                        char current = pair[0];
                        // The second half-step mixes the freshly updated pair[1], so the two
                        // halves must be computed in this order within each round.
                        int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x881c247f9a550380L);
                        int shiftedSecond = charValue >>> 5;
                        char secondMask = secondRoundMask;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondMask;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) current;
                            Object method = cache.get(-406600959);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                        + 170, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68,
                                        (char) (39424 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = loaded.getMethod("", types);
                                cache.put(-406600959, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = charValue1;
                        // The decrement comes after both half-steps, so the two halves of a round
                        // share one sum.
                        sum -= 40503;
                    }
                    // cursor.position still points at the pair's first character, because only the
                    // reflected call below moves it.
                    int start = cursor.position;
                    decoded[start] = pair[0];
                    decoded[start + 1] = pair[1];
                    try {
                        Object[] args = {cursor, cursor};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The loop ends only once cursor.position reaches the source length, and
                        // within this method only this call can move it.
                        Object method = cache.get(829015240);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration()
                                    >> 16, 44 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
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
                    int step = decodeToggle + 55;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // Characters past length are dropped. A length that is negative or larger than the
                // source makes the String constructor throw.
                result[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from reflection, leaves through
            // rethrowUnchecked unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // kz.c0_2
    public final Object read(b_2 reader) {
        // The counters advance first; then both branches reach createValue, which throws, so no
        // TypedPayload is ever returned.
        int next = flowCounter + 11;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            createValue();
            throw null;
        }
        return createValue();
    }

    @Override // kz.c0_2
    public final void write(d_2 writer, Object obj) {
        // The cast throws ClassCastException for anything that is not a TypedPayload, and the
        // counters advance on both sides of the call.
        int next = flowToggle + 91;
        flowCounter = next % 128;
        int parity = next % 2;
        writeValue(writer, (TypedPayload) obj);
        int after = flowToggle + 37;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Erasure leaves the cast to T unchecked, so checked throwables pass through without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
