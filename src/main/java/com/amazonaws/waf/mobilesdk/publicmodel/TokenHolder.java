/*
 * Holds a token string together with a value object, both built from a Builder whose kind decides
 * whether the value is a WAFConfiguration preset or a one-entry map. The Builder collects token,
 * value, kind and detail with defaults, and build() passes itself to the constructor, which reads
 * those fields through the Builder's static getters. The static decode routine turns an encoded
 * string and an integer key into text for map keys and the toString pattern. It resolves two
 * helper methods by reflection and caches them in the shared ReflectionCache.methods map under
 * fixed integer ids. The static counter pairs are shared by all instances and advanced on most
 * calls, so their values depend on call order across the class.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.runtime.ReflectionCache;
import com.amazonaws.waf.mobilesdk.status.Outcome;
import com.amazonaws.waf.mobilesdk.util.Describer;
import com.cipher.state.DecoderState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TokenHolder {
    private static int decodeState;
    private static int decodeSeed = 1;
    private static final String NO_TEXT = null;
    /**
     * Assigned only by initDecodeKey and folded into every character's mixed value in decode, so
     * it must be set before the first decode call.
     */
    private static long decodeKey;
    private static int flowSeed = 1;
    private static int flowState;
    private String token;
    /**
     * Either a preset constant or a HashMap with exactly one entry, depending on the builder's
     * kind.
     */
    private Object value;

    static {
        // Runs before any constructor or toString can reach decode, which reads decodeKey.
        initDecodeKey();
        int i = flowSeed + 25;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The byte argument is ignored; build() passes 0 and this simply delegates to the private
     * constructor.
     */
    public TokenHolder(Builder builder, byte b) {
        this(builder);
    }

    private TokenHolder(Builder builder) {
        this.token = Builder.getToken(builder);
        // PRIMARY and SECONDARY map straight to preset constants and ignore the builder's value
        // and detail.
        if (Outcome.Kind.PRIMARY == Builder.getKind(builder)) {
            this.value = WAFConfiguration.Presets.PRIMARY;
        } else if (Outcome.Kind.SECONDARY == Builder.getKind(builder)) {
            this.value = WAFConfiguration.Presets.SECONDARY;
        } else {
            // Every other kind, including RAW (the builder default) and a null kind, ends up with
            // a single-entry map.
            Map hashMap = new HashMap();
            if (Outcome.Kind.RAW == Builder.getKind(builder)) {
                // AndroidCharacter.getMirror returns '0' unchanged because digits have no mirror
                // form, so the key is 48 + 14573 = 14621.
                int key = AndroidCharacter.getMirror('0') + 14573;
                Object[] out = new Object[1];
                decode("", key, out);
                // RAW stores the builder's value string as given; Builder.value never lets it be
                // null.
                hashMap.put(((String) out[0]).intern(), Builder.getValue(builder));
            } else {
                int key = 28901 - TextUtils.indexOf("", "", 0);
                Object[] out = new Object[1];
                decode("", key, out);
                // Non-RAW kinds store Describer's text for the kind and detail instead, so the
                // builder's value string is unused on this path.
                hashMap.put(((String) out[0]).intern(), Describer.describe(Builder.getKind(builder), Builder.getDetail(builder)));
            }
            this.value = hashMap;
        }
    }

    /**
     * Public and idempotent: calling it again restores the same constant.
     */
    public static void initDecodeKey() {
        decodeKey = 729444689502541769L;
    }

    // Decodes an encoded string; the result is stored in out[0].
    private static void decode(String encoded, int key, Object[] out) {
        // Works in two passes over the input: first each char is mixed into a long via reflected
        // helpers, then each long is narrowed back to a char.
        try {
            int step = decodeSeed + 81;
            decodeState = step % 128;
            Object source;
            if (step % 2 != 0) {
                int trap = 25 / 0;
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
            // A null input leaves chars null, so chars.length below throws NullPointerException,
            // which the outer catch rethrows unchanged.
            char[] chars = (char[]) source;
            // The state object carries the key and the loop position; both reflected helpers
            // receive it, and nothing in this method increments state.index itself.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            // One long per input character, filled in input order.
            long[] mixed = new long[length];
            state.index = 0;
            // The loop ends only when state.index reaches the input length, so it relies on the
            // second helper to advance that index.
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    // Both bodies below do the same thing and differ only in how the helper's
                    // result is combined with decodeKey: modulo in one, XOR in the other.
                    int branch = decodeState + 9;
                    decodeSeed = branch % 128;
                    if (branch % 2 == 0) {
                        char c = chars[index];
                        Map<Integer, Object> cache;
                        long mixedValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            // ReflectionCache.methods is shared, so each helper is resolved once
                            // under its fixed id and reused by later calls from either branch.
                            cache = ReflectionCache.methods;
                            Object method = cache.get(37765458);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // Finds a class through ReflectionCache.classFor from three
                                // computed arguments, then looks up a static method taking (int,
                                // Object, Object).
                                method = ((Class) ReflectionCache.classFor(packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        43 - TextUtils.indexOf("", '0', 0), (char) KeyEvent.keyCodeFromString("")))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(37765458, method);
                            }
                            // A null receiver means a static call; the helper takes the char and
                            // the state twice and returns a boxed long.
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps a helper's own exception in
                            // InvocationTargetException; throwing the cause lets the original
                            // error surface, while lookup failures without a cause are rethrown as
                            // they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Reduces the helper's result modulo decodeKey minus the fixed constant.
                        mixed[index] = mixedValue % (decodeKey + -7654406209155703047L);
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(-353669740);
                            if (method == null) {
                                method = ((Class) ReflectionCache.classFor(170
                                        - ExpandableListView.getPackedPositionType(0L),
                                        68 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.indexOf("", '0') + 39425)))
                                        .getMethod("", Object.class, Object.class);
                                // Stored under the same id used by the later lookups, so only the
                                // first call pays the reflection cost.
                                cache.put(-353669740, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Restarts the loop at whatever index the helper left in state.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char c = chars[index];
                    Map<Integer, Object> cache;
                    long mixedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        cache = ReflectionCache.methods;
                        Object method = cache.get(37765458);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.classFor(complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(37765458, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR variant of the same mixing step.
                    mixed[index] = mixedValue ^ (decodeKey ^ 0x95c6161b88badef9L);
                    try {
                        Object[] args = {state, state};
                        Object method = cache.get(-353669740);
                        if (method == null) {
                            int classArg = 170 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.classFor(classArg,
                                    68 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (39423 - android.os.Process.getGidForName(""))))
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
                // Output has the same length as the input; an empty input gives an empty string
                // without invoking any helper.
                char[] decoded = new char[length];
                // The first pass left state.index at the end, so it must be reset before the
                // second pass walks the array again.
                state.index = 0;
                int pass = decodeSeed + 111;
                decodeState = pass % 128;
                int parity = pass % 2;
                while (true) {
                    int position = state.index;
                    if (position < chars.length) {
                        int turn = decodeSeed + 27;
                        decodeState = turn % 128;
                        if (turn % 2 != 0) {
                            decoded[position] = (char) (int) mixed[position];
                            try {
                                Object[] args = {state, state};
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-353669740);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.classFor(171
                                            - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            68 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (TextUtils.getOffsetAfter("", 0) + 39424)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-353669740, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int trap = 78 / 0;
                            continue;
                        }
                        // Casting through int to char keeps only the low 16 bits, so a mixed value
                        // of 0x10041 becomes 'A'.
                        decoded[position] = (char) (int) mixed[position];
                        try {
                            Object[] args = {state, state};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-353669740);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classArg = 171 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int sizeArg = 68 - TextUtils.indexOf("", "");
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.classFor(classArg, sizeArg,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 39423)))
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
                    // Returns through the array because the method is void; callers read out[0]
                    // and intern it.
                    out[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each call returns a new Builder with default fields.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        int i = flowState + 101;
        flowSeed = i % 128;
        int i2 = i % 2;
        return builder;
    }

    /**
     * Returns the token exactly as given to the builder, which is null if token() was never
     * called.
     */
    public final String getToken() {
        int i = flowSeed + 25;
        int next = flowState = i % 128;
        int i2 = i % 2;
        String str = this.token;
        int i3 = next + 15;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int trap = 62 / 0;
        }
        return str;
    }

    /**
     * Callers must check the type: a preset constant for PRIMARY and SECONDARY, otherwise a Map
     * with one String key.
     */
    public final Object getValue() {
        int i = flowSeed + 1;
        int next = i % 128;
        flowState = next;
        if (i % 2 != 0) {
            throw null;
        }
        Object obj = this.value;
        next += 27;
        flowSeed = next % 128;
        int i2 = next % 2;
        return obj;
    }

    @Override
    public final String toString() {
        String format;
        int i = flowSeed + 27;
        flowState = i % 128;
        if (i % 2 != 0) {
            int key = 20665 - (ViewConfiguration.getMaximumFlingVelocity() - 7);
            Object[] out = new Object[1];
            decode("", key, out);
            String pattern = ((String) out[0]).intern();
            Object[] args = new Object[4];
            args[0] = this.token;
            args[0] = this.value.toString();
            format = String.format(pattern, args);
        } else {
            // The format pattern is decoded at call time on each call and is not cached.
            int key = 18661 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] out = new Object[1];
            decode("", key, out);
            // Fills the decoded pattern with the token first and the value's string form second.
            format = String.format(((String) out[0]).intern(), this.token, this.value.toString());
        }
        i = flowState + 61;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int trap = 85 / 0;
        }
        return format;
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x) to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable fluent builder; token defaults to null, value and detail to "", and kind to RAW.
     */
    public static final class Builder {
        private String token;
        private String value = "";
        private Outcome.Kind kind = Outcome.Kind.RAW;
        private String detail = "";

        public final Builder value(String s) {
            // A null value is normalized to the empty string, unlike token, kind and detail, which
            // store null as given.
            value = s == null ? "" : s;
            return this;
        }

        public final Builder token(String s) {
            token = s;
            return this;
        }

        public final Builder kind(Outcome.Kind kind) {
            // A null kind matches none of PRIMARY, SECONDARY or RAW, so the constructor takes the
            // Describer path.
            this.kind = kind;
            return this;
        }

        /**
         * Static accessors like this one are how the TokenHolder constructor reads the builder's
         * private fields.
         */
        public static String getDetail(Builder builder) {
            return builder.detail;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static Outcome.Kind getKind(Builder builder) {
            return builder.kind;
        }

        /**
         * May be called repeatedly; each call builds a new holder from the fields as they stand,
         * with a freshly created map for non-preset kinds.
         */
        public final TokenHolder build() {
            return new TokenHolder(this, (byte) 0);
        }

        public static String getValue(Builder builder) {
            return builder.value;
        }

        public final Builder detail(String detail) {
            // Only used for kinds other than PRIMARY, SECONDARY and RAW, where it is passed to
            // Describer.
            this.detail = detail;
            return this;
        }
    }
}
