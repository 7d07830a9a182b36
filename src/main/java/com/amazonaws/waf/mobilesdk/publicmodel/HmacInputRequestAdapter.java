/*
 * Converts HmacInputRequest objects to and from a token stream for the c0_2 base type. read walks
 * tokens from a b_2 reader into a new HmacInputRequest, and write emits its input and hmac fields
 * to a d_2 writer. The field keys are not literals: decode builds them at run time from a seed,
 * through static methods looked up by reflection and cached in ReflectionCache.methodCache. The
 * static counters flowCounter and flowToggle are shared by all calls. Each step stores a sum
 * modulo 128 and may branch on its parity, so the path taken depends on how many calls came
 * before.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.internal.ReflectionCache;
import com.cipher.state.KeyedCursor;

import java.lang.reflect.Method;
import java.util.Map;

import kz.c0_2;

import rz.b_2;
import rz.c_2;
import rz.d_2;

public final class HmacInputRequestAdapter extends c0_2 {
    /**
     * Step counters used only by decode. Each update stores a sum modulo 128, so they stay within
     * 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle = 1;
    /**
     * flowCounter and flowToggle are the same kind of pair for read, write and their helpers: each
     * step adds a constant to one of them and stores the result modulo 128 in the other.
     */
    private static int flowCounter;
    /**
     * decode combines this value with a second fixed constant by XOR and applies it to every
     * reflected result, so changing it changes every key decode produces, for both read and write.
     */
    private static long decodeKey = -9074402042778344311L;
    private static int flowToggle = 1;

    /**
     * Builds a fresh HmacInputRequest by looping while reader.m() is true. A c_2.NAME token
     * updates the remembered name, and the token after it is routed by that name to input, to hmac
     * or to reader.z0(). Fields that never appear stay null. The reader.f() call before the loop
     * and the reader.j() call after it bracket the walk.
     */
    private static HmacInputRequest readHmacInput(b_2 reader) {
        HmacInputRequest hmacInputRequest = new HmacInputRequest();
        reader.f();
        // Kept across iterations and never cleared, so each value token is matched against the
        // most recent name seen.
        String name = null;
        while (reader.m()) {
            c_2 token = reader.s0();
            c_2 nameToken = c_2.NAME;
            // Reset to 0 on each token. 0 selects input, 1 selects hmac and -1 skips the value.
            int index = 0;
            if (token == nameToken) {
                // With flowToggle at its initial 1, next is 46 and the even path reads the name
                // normally.
                int next = flowToggle + 45;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    name = reader.X();
                    int failure = 20 / 0;
                    continue;
                }
                name = reader.X();
                continue;
            }
            if (name != null) {
                int next = flowCounter + 89;
                flowToggle = next % 128;
                int parity = next % 2;
                // A NULL value token is not assigned and falls through to reader.Z(), so the field
                // keeps its previous value, which is null on a new object.
                if (token != c_2.NULL) {
                    int hashCode = name.hashCode();
                    // The name's hashCode picks a candidate key and an equals check against the
                    // decoded key confirms it, so a different name with a colliding hash still
                    // ends with index -1.
                    if (hashCode != 3206119) {
                        if (hashCode == 100358090) {
                            // getMode(0) is 0, so the seed is 20771. writeHmacInput uses the same
                            // seed before writing input, so index 0 and the input field share one
                            // key on both sides.
                            int seed = 20771 - View.MeasureSpec.getMode(0);
                            Object[] objArr = new Object[1];
                            decode("", seed, objArr);
                            if (!name.equals(((String) objArr[0]).intern())) {
                                index = -1;
                            }
                        } else {
                            index = -1;
                        }
                    } else {
                        // getMirror('0') returns '0' (48), so the seed is 29101. This equals
                        // writeHmacInput's second seed while the thread clock is non-negative, and
                        // a match gives index 1, the hmac field.
                        int seed = AndroidCharacter.getMirror('0') + 29053;
                        Object[] objArr = new Object[1];
                        decode("", seed, objArr);
                        if (name.equals(((String) objArr[0]).intern())) {
                            index = 1;
                        } else {
                            index = -1;
                        }
                    }
                    if (index != 0) {
                        if (index != 1) {
                            // Names that match neither key have their value passed to reader.z0()
                            // instead of being stored.
                            reader.z0();
                            continue;
                        }
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        hmacInputRequest.hmac = reader.k0();
                        continue;
                    }
                    hmacInputRequest.input = reader.k0();
                    continue;
                }
            }
            // Reached for c_2.NULL values and for any non-name token seen before the first name.
            reader.Z();
        }
        reader.j();
        return hmacInputRequest;
    }

    /**
     * Emits both fields between writer.g() and writer.j(), input first and then hmac, each as
     * writer.k(key).X(value). Null fields are passed to X as they are.
     */
    private static void writeHmacInput(d_2 writer, HmacInputRequest hmacInputRequest) {
        int next = flowCounter + 17;
        flowToggle = next % 128;
        int parity = next % 2;
        writer.g();
        // getCapsMode returns 0 here, so the seed is 20771, the one readHmacInput maps to input.
        int firstSeed = TextUtils.getCapsMode("", 0, 0) + 20771;
        Object[] objArr = new Object[1];
        decode("", firstSeed, objArr);
        writer.k(((String) objArr[0]).intern()).X(hmacInputRequest.input);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread clock adds 1 for any non-negative time, giving seed 29101, the
        // one readHmacInput maps to hmac.
        int secondSeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29100;
        Object[] objArr2 = new Object[1];
        decode("", secondSeed, objArr2);
        writer.k(((String) objArr2[0]).intern()).X(hmacInputRequest.hmac);
        writer.j();
        // Trace of a first write: write sets flowCounter to 10, the step above sets flowToggle to
        // 27, and here 27 + 41 = 68, which is even, so the method returns.
        int after = flowToggle + 41;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string character by character and stores the result in result[0].
    private static void decode(String encoded, int seed, Object[] result) {
        // Makes two passes over the source characters with a KeyedCursor whose key is the seed.
        // The first pass turns each character into a masked long through a reflected call. The
        // second pass narrows each long to a char. The cursor moves only through another reflected
        // call, so each loop ends only once that call brings cursor.position to the source length.
        try {
            int counter = decodeCounter + 25;
            decodeToggle = counter % 128;
            int parity = counter % 2;
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            KeyedCursor cursor = new KeyedCursor();
            cursor.key = seed;
            int length = source.length;
            // Holds one masked long per source character, so the second pass can narrow them after
            // all first-pass reflection calls have run.
            long[] mixed = new long[length];
            cursor.position = 0;
            while (true) {
                int position = cursor.position;
                if (position < source.length) {
                    char current = source[position];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        cache = ReflectionCache.methodCache;
                        // Each reflected Method is looked up once and stored in the shared
                        // methodCache under a fixed integer key, and later calls reuse it.
                        Object method = cache.get(37765458);
                        if (method == null) {
                            int first = ViewConfiguration.getScrollBarSize() >> 8;
                            int second = 44 - KeyEvent.keyCodeFromString("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(first, second,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(37765458, method);
                        }
                        // The receiver is null, so the looked-up method is static. It receives the
                        // character code and then the cursor twice, and its result is unboxed from
                        // Long.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception, so its cause is rethrown when
                        // present, giving callers the original error rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The mask is the same for every position; only the reflected long varies with
                    // the character and the cursor state.
                    mixed[position] = longValue ^ (decodeKey ^ 0x95c6161b88badef9L);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = cache.get(-353669740);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass((packedPositionForGroup < 0L
                                    ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 170, 68 - KeyEvent.getDeadChar(0, 0),
                                    (char) (39424 - TextUtils.indexOf("", ""))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-353669740, method);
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
                // The second pass resets position to 0 and advances it through the method cached
                // under -353669740, the same one the first pass uses.
                char[] decoded = new char[length];
                cursor.position = 0;
                while (true) {
                    int index = cursor.position;
                    if (index < source.length) {
                        int step = decodeToggle + 71;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        // Narrowing keeps only the low 16 bits of each masked long.
                        decoded[index] = (char) (int) mixed[index];
                        try {
                            Object[] args = {cursor, cursor};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-353669740);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 171, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68,
                                        (char) (TextUtils.indexOf("", "", 0) + 39424)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-353669740, method);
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
                    result[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrowUnchecked, so callers see the
            // original throwable even though decode declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // kz.c0_2
    public final Object read(b_2 reader) {
        // With flowToggle at its initial 1, next is 20 and parity is 0, so the parsed request is
        // returned directly.
        int next = flowToggle + 19;
        flowCounter = next % 128;
        int parity = next % 2;
        HmacInputRequest readHmacInput = readHmacInput(reader);
        if (parity != 0) {
            int failure = 42 / 0;
        }
        return readHmacInput;
    }

    @Override // kz.c0_2
    public final void write(d_2 writer, Object obj) {
        int next = flowToggle + 9;
        flowCounter = next % 128;
        int parity = next % 2;
        // The cast throws ClassCastException for any object that is not a HmacInputRequest.
        writeHmacInput(writer, (HmacInputRequest) obj);
        int after = flowToggle + 49;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, including a checked one, is
     * thrown without a throws clause. The RuntimeException return type only lets callers write
     * throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
