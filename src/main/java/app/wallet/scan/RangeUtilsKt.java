/*
 * Static helpers with no shared state, grouped loosely. They cover a catalog search, index checks,
 * clamping for primitive, boxed and range types, step-range builders, and 32-bit little-endian
 * byte conversion. A Poly1305 tag routine is built on those byte helpers, and a Compose routine
 * remembers per-permission states and launchers plus a combined group. Service-loaded currency
 * lookups fall back to defaults. checkFromToIndex reuses outOfBoundsMessage, both index checks
 * format text through MessageFormatter.lenientFormat, and getDefaultCurrencyRates depends on
 * getCurrencyProviderSingleton.
 */
package app.wallet.scan;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.screens2.MessageFormatter;
import kotlin.jvm.internal.Intrinsics;

import catalog.CatalogEntry;
import catalog.EntryType;
import catalog.EntryTypes;

import contracts.MultiplePermissionsContract;
import contracts.SinglePermissionContract;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import lambdas.CapturingLambda;

import launchers.LauncherFactory;

import markers.EmptyMarker;

import money.CurrencyInfo;
import money.CurrencyRates;
import money.DefaultCurrencyLookup;
import money.DefaultCurrencyProvider;

import moneyspi.CurrencyLookupSpi;
import moneyspi.CurrencyProviderSpi;
import moneyspi.ServiceBootstrap;

import permissionhelpers.PermissionHelpers;

import permissions.PermissionCallbacks;
import permissions.PermissionEffect;
import permissions.PermissionGroupState;
import permissions.SinglePermissionState;

import ranges.ComparableBounds;
import ranges.IntBounds;
import ranges.IntStepRange;
import ranges.LongBounds;

import resultlaunch.ResultLauncher;

import androidx.compose.runtime.Composer;
import runtime.Effects;
import runtime.SlotDefaults;
import runtime.StateUpdateLambda;

import kotlin.collections.CollectionsKt;

import suppliers.DefaultSupplier;

/**
 * Abstract only so it cannot be instantiated; every member is static.
 */
public abstract class RangeUtilsKt {
    // Returns the first entry that has at least one preferred type, or null.
    public static final CatalogEntry findFirstMatching(List list) {
        // list must be non-null; entries are checked in order and the first match wins.
        Iterator iterator = ((Iterable) list).iterator();
        entries: while (true) {
            Object entry;
            if (iterator.hasNext()) {
                entry = iterator.next();
                List types = ((CatalogEntry) entry).types;
                // Entries whose types list is null are skipped rather than failing.
                if (types == null) {
                    continue;
                }
                List preferred = EntryTypes.PREFERRED;
                Iterable iterable = (Iterable) types;
                // Empty collections are skipped without creating an iterator.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    continue;
                }
                Iterator typeIterator = iterable.iterator();
                EntryType type;
                // Advances through types until one is in EntryTypes.PREFERRED; running out
                // continues the outer loop with the next entry, finding one falls through to
                // return this entry.
                do {
                    if (!typeIterator.hasNext()) {
                        continue entries;
                    }
                    type = (EntryType) typeIterator.next();
                } while (!EntryTypes.PREFERRED.contains(type));
            } else {
                // Reached only when every entry was skipped, including for an empty list.
                entry = null;
            }
            return (CatalogEntry) entry;
        }
    }

    /**
     * Passes when 0 <= i <= i2 <= i3. The message names the start first, then the end, then their
     * order: (5, 3, 10) gives "end index (3) must not be less than start index (5)", and (2, 12,
     * 10) blames the end index. With size -1, (0, 0, -1) reaches outOfBoundsMessage, which throws
     * IllegalArgumentException instead.
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException((i < 0 || i > i3) ? outOfBoundsMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? outOfBoundsMessage(i2, i3, "end index") : MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Returns the larger value; since comparisons with NaN are false, a NaN first argument is
     * returned and a NaN bound is ignored.
     */
    public static float coerceAtLeast(float f, float f2) {
        return f < f2 ? f2 : f;
    }

    public static long coerceAtLeast(long j, long j2) {
        return j < j2 ? j2 : j;
    }

    /**
     * Returns the smaller value; a NaN first argument is returned and a NaN bound is ignored.
     */
    public static float coerceAtMost(float f, float f2) {
        return f > f2 ? f2 : f;
    }

    public static long coerceAtMost(long j, long j2) {
        return j > j2 ? j2 : j;
    }

    /**
     * Throws when min > max; otherwise coerceIn(7.5, 0.0, 5.0) returns 5.0 and coerceIn(-1.0, 0.0,
     * 5.0) returns 0.0.
     */
    public static double coerceIn(double d, double d2, double d3) {
        if (d2 > d3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + '.');
        }
        if (d < d2) {
            return d2;
        }
        return d > d3 ? d3 : d;
    }

    public static float coerceIn(float f, float f2, float f3) {
        if (f2 > f3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + '.');
        }
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    public static CurrencyInfo getCurrency2(String str, String... strArr) {
        // Resolves the lookup through getCurrenciesSingleton on each call, so any fallback applies
        // here too.
        return getCurrenciesSingleton().getCurrency(str, strArr);
    }

    public static IntStepRange reverse(IntBounds range) {
        // Swaps the ends and negates the step: bounds with first 1, last 9, step 2 become first 9,
        // last 1, step -2.
        return new IntStepRange(range.last, range.first, -range.step);
    }

    /**
     * The new step must be positive; its sign follows the current direction, so a range with step
     * -1 and withStep(3) gets step -3, and first and last are kept.
     */
    public static IntStepRange withStep(IntBounds range, int i) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        boolean z = i > 0;
        Integer num = i;
        Intrinsics.checkNotNullParameter(num, "step");
        if (z) {
            int i2 = range.step;
            int i3 = range.last;
            return new IntStepRange(range.first, i3, i2 <= 0 ? -i : i);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + num + ".");
    }

    public static void writeLittleEndian(long j, int i, byte[] bArr) {
        // Stores the low 32 bits of j at bArr[i..i+3], least significant first; 0x01020304 becomes
        // 04 03 02 01, and higher bits are discarded.
        for (int i2 = 0; i2 < 4; i2++) {
            bArr[i + i2] = (byte) ((int) (j & 255));
            j >>= 8;
        }
    }

    public static IntBounds until(int i, int i2) {
        // Half-open [i, i2): until(0, 5) gives first 0, last 4, step 1; i2 == Integer.MIN_VALUE
        // returns EMPTY because i2 - 1 would wrap around.
        return i2 <= Integer.MIN_VALUE ? IntBounds.EMPTY : new IntBounds(i, i2 - 1, 1);
    }

    /**
     * Bounds are inclusive; min == max returns that single value.
     */
    public static int coerceIn(int i, int i2, int i3) {
        if (i2 <= i3) {
            return i < i2 ? i2 : i > i3 ? i3 : i;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + '.');
    }

    public static long coerceIn(long j, long j2, long j3) {
        if (j2 <= j3) {
            return j < j2 ? j2 : j > j3 ? j3 : j;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + j3 + " is less than minimum " + j2 + '.');
    }

    /**
     * Passes when 0 <= i < i2. The negative-size error is only reachable for a non-negative index:
     * checkIndex(0, -1) throws IllegalArgumentException, but checkIndex(-1, -1) reports the
     * negative index.
     */
    public static void checkIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(strings.HashUtils.concat("negative size: ", i2));
            } else {
                str = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    public static long coerceIn(long j, LongBounds range) {
        // Bounds that are also ComparableBounds are clamped by their own ordering through the
        // comparable overload.
        if ((Object) range instanceof ComparableBounds) {
            return ((Number) coerceIn((Comparable) Long.valueOf(j), (ComparableBounds) (Object) range)).longValue();
        }
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
        }
        // Plain clamp to the inclusive first..last; at most one of the two bounds can apply.
        long first = range.first;
        if (j < first) {
            j = first;
        } else {
            long last = range.last;
            if (j > last) {
                j = last;
            }
        }
        return j;
    }

    public static Comparable coerceIn(Comparable comparable, ComparableBounds range) {
        Intrinsics.checkNotNullParameter(comparable, "<this>");
        Intrinsics.checkNotNullParameter(range, "range");
        // Uses the range's lessThanOrEquals rather than compareTo, so the range defines the
        // ordering. A value strictly below the start returns the start, and one strictly above the
        // end returns the end. A value for which neither comparison with the end holds is returned
        // unchanged.
        if (!range.isEmpty()) {
            if (range.lessThanOrEquals(comparable, range.getStart()) && !range.lessThanOrEquals(range.getStart(), comparable)) {
                return range.getStart();
            }
            if (!range.lessThanOrEquals(range.getEndInclusive(), comparable) || range.lessThanOrEquals(comparable, range.getEndInclusive())) {
                return comparable;
            }
            return range.getEndInclusive();
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
    }

    /**
     * A null bound disables that side, and min > max is only checked when both are present:
     * coerceIn(15, null, 10) returns 10, and coerceIn(3, null, null) returns 3.
     */
    public static Comparable coerceIn(Integer value, Integer minimum, Integer maximum) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (minimum != null && maximum != null) {
            if (minimum.compareTo(maximum) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
            }
            if (value.compareTo(minimum) < 0) {
                return minimum;
            }
            if (value.compareTo(maximum) > 0) {
                return maximum;
            }
        } else {
            if (minimum != null && value.compareTo(minimum) < 0) {
                return minimum;
            }
            if (maximum != null && value.compareTo(maximum) > 0) {
                return maximum;
            }
        }
        return value;
    }

    public static long readLittleEndian(int i, byte[] bArr) {
        // Reads four bytes at i, least significant first; the final 0xffffffffL mask keeps the
        // value unsigned, so bytes ff 00 00 80 give 2147483903 rather than a negative int.
        int low = bArr[i] & 0xff | (bArr[i + 1] & 0xff) << 8 | (bArr[i + 2] & 0xff) << 16;
        return ((bArr[i + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    // Computes the 16-byte Poly1305 tag of data under a 32-byte key.
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        // The first 16 key bytes form the multiplier r and the last 16 the pad s added at the end.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Splits r into five 26-bit limbs at bit offsets 0, 26, 52, 78 and 104 (byte offset times
        // 8 plus shift); the masks also apply the standard Poly1305 clamp to r.
        long r0 = readLittleEndian(0, key) & 0x3ffffffL;
        long r1 = readLittleEndian(3, key) >> 2 & 0x3ffff03L;
        long r2 = readLittleEndian(6, key) >> 4 & 0x3ffc0ffL;
        long r3 = readLittleEndian(9, key) >> 6 & 0x3f03fffL;
        long r4 = readLittleEndian(12, key) >> 8 & 0xfffffL;
        // Because 2^130 is congruent to 5 modulo 2^130 - 5, limb products that land past 2^130 are
        // folded back through these five-times multipliers.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        // Holds up to 16 message bytes plus the appended 1 byte.
        byte[] block = new byte[17];
        long h1 = 0L;
        int i = 0;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        // Works in 16-byte chunks; for empty data the accumulator stays 0, so the tag equals the
        // last 16 key bytes.
        while (i < data.length) {
            int min = Math.min(16, data.length - i);
            System.arraycopy(data, i, block, 0, min);
            // Appends a 1 byte after the chunk; a short final chunk, say 5 bytes, sets block[5] =
            // 1 and zeroes block[6..16] so bytes left from the previous chunk are not mixed in.
            block[min] = 1;
            if (min != 16) {
                min++;
                Arrays.fill(block, min, 17, (byte) 0);
            }
            long t0 = h0 + (readLittleEndian(0, block) & 0x3ffffffL);
            long t1 = h1 + (readLittleEndian(3, block) >> 2 & 0x3ffffffL);
            long t2 = h2 + (readLittleEndian(6, block) >> 4 & 0x3ffffffL);
            long t3 = h3 + (readLittleEndian(9, block) >> 6 & 0x3ffffffL);
            // block[16] << 24 places the appended bit of a full chunk at bit 128, since limb 4
            // starts at bit 104.
            long t4 = h4 + (readLittleEndian(12, block) >> 8 & 0x3ffffffL | block[16] << 24);
            // Multiplies the accumulator by r as limb products; each d passes the bits above 26 on
            // to the next limb.
            long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
            long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
            long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
            long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            // The carry out of limb 4 wraps into limb 0 multiplied by 5, by the same congruence.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
            i += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
        }
        // Completes carry propagation so every limb fits in 26 bits before the final reduction.
        long c2 = h2 + (h1 >> 26);
        long n2 = c2 & 0x3ffffffL;
        long c3 = h3 + (c2 >> 26);
        long n3 = c3 & 0x3ffffffL;
        long c4 = h4 + (c3 >> 26);
        long n4 = c4 & 0x3ffffffL;
        long c0 = (c4 >> 26) * 5L + h0;
        long n0 = c0 & 0x3ffffffL;
        long n1 = (h1 & 0x3ffffffL) + (c0 >> 26);
        // Computes h + 5 - 2^130, where 67108864 is 2^26 at limb 4; a non-negative g4 means h is
        // at least 2^130 - 5, and g is then the reduced value.
        long g0 = n0 + 5L;
        long g1 = n1 + (g0 >> 26);
        long g2 = n2 + (g1 >> 26);
        long g3 = n3 + (g2 >> 26);
        long g4 = n4 + (g3 >> 26) - 67108864L;
        // The sign of g4 gives an all-ones or all-zeros mask that picks h or g without branching
        // on the value.
        long keepMask = g4 >> 63;
        long selectMask = ~keepMask;
        long m1 = n1 & keepMask | g1 & 0x3ffffffL & selectMask;
        long m2 = n2 & keepMask | g2 & 0x3ffffffL & selectMask;
        long m3 = n3 & keepMask | g3 & 0x3ffffffL & selectMask;
        // Repacks the 26-bit limbs into four 32-bit words and adds s with carries; the carry out
        // of the top word is masked off, so the sum is taken mod 2^128.
        long f0 = readLittleEndian(16, key) + ((n0 & keepMask | g0 & 0x3ffffffL & selectMask | m1 << 26) & 0xffffffffL);
        long f1 = readLittleEndian(20, key) + ((m1 >> 6 | m2 << 20) & 0xffffffffL) + (f0 >> 32);
        long f2 = readLittleEndian(24, key) + ((m2 >> 12 | m3 << 14) & 0xffffffffL) + (f1 >> 32);
        long f3 = readLittleEndian(28, key) + (((g4 & selectMask | n4 & keepMask) << 8 | m3 >> 18) & 0xffffffffL) + (f2 >> 32) & 0xffffffffL;
        // The tag is the four words written least significant first.
        byte[] tag = new byte[16];
        writeLittleEndian(f0 & 0xffffffffL, 0, tag);
        writeLittleEndian(f1 & 0xffffffffL, 4, tag);
        writeLittleEndian(f2 & 0xffffffffL, 8, tag);
        writeLittleEndian(f3, 12, tag);
        return tag;
    }

    // Remembers one state and launcher per permission plus a combined state with its own launcher.
    public static final PermissionGroupState renderCountryList(Composer composer, List list) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Opens the outermost group, closed at the end; every start in this method has a matching
        // end, and the sequence must stay in the same order on each composition.
        composer2.startReplaceableGroup(-57132327);
        PermissionCallbacks callbacks = PermissionCallbacks.DEFAULT;
        composer2.startReplaceableGroup(-2044770427);
        composer2.startReplaceableGroup(992349447);
        // The activity is found from the context read from the composition local.
        Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.b);
        Activity activity = PermissionHelpers.findActivity(context);
        composer2.startReplaceableGroup(1157296644);
        // States are rebuilt only when the list changes or the slot is empty on first composition;
        // otherwise the same state objects are reused across recompositions.
        boolean listChanged = composer2.changed(list);
        Object remembered = composer2.rememberedValue();
        EmptyMarker empty = SlotDefaults.EMPTY;
        if (listChanged || remembered == empty) {
            Iterable iterable = (Iterable) list;
            // Pre-sizes to the collection size, or 10 when the iterable is not a Collection.
            ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            remembered = states;
            // Each element, duplicates included, is treated as a permission name and gets its own
            // state in list order.
            for (String permission : (Iterable<String>) iterable) {
                states.add(new SinglePermissionState(permission, context, activity));
            }
            composer2.updateRememberedValue(remembered);
        }
        composer2.endReplaceableGroup();
        List permissionStates = (List) remembered;
        for (SinglePermissionState state : (List<SinglePermissionState>) permissionStates) {
            // Keyed by permission, so each state's remembered callback and launcher stay with it
            // if the list is reordered.
            composer2.startMovableGroup(-1458104092, state.permission);
            SinglePermissionContract contract = new SinglePermissionContract(0);
            composer2.startReplaceableGroup(1157296644);
            // The result callback is rebuilt only when this state object changes.
            boolean stateChanged = composer2.changed(state);
            Object callback = composer2.rememberedValue();
            if (stateChanged || callback == empty) {
                callback = new StateUpdateLambda(state, 26);
                composer2.updateRememberedValue(callback);
            }
            composer2.endReplaceableGroup();
            ResultLauncher launcher = LauncherFactory.rememberLauncher(contract, (Function1) callback, composer2);
            // The effect is keyed on the launcher, so it is set up again whenever a different
            // launcher is remembered.
            Effects.disposableEffect(launcher, new PermissionEffect(state, launcher, 0), composer2);
            composer2.endReplaceableGroup();
        }
        composer2.endReplaceableGroup();
        PermissionHelpers.observeLifecycle(permissionStates, null, composer2, 8, 2);
        composer2.startReplaceableGroup(1157296644);
        // The group is rebuilt on the same list key as the states, so it wraps the exact list
        // rebuilt above.
        boolean groupListChanged = composer2.changed(list);
        Object groupValue = composer2.rememberedValue();
        if (groupListChanged || groupValue == empty) {
            groupValue = new PermissionGroupState(permissionStates);
            composer2.updateRememberedValue(groupValue);
        }
        composer2.endReplaceableGroup();
        PermissionGroupState groupState = (PermissionGroupState) groupValue;
        MultiplePermissionsContract groupContract = new MultiplePermissionsContract();
        composer2.startReplaceableGroup(511388516);
        // Non-short-circuit | makes both changed() calls run every time, keeping this group's slot
        // reads the same on each composition.
        boolean keysChanged = composer2.changed(groupState) | composer2.changed(callbacks);
        Object groupCallback = composer2.rememberedValue();
        if (keysChanged || groupCallback == empty) {
            groupCallback = new CapturingLambda(21, groupState, callbacks);
            composer2.updateRememberedValue(groupCallback);
        }
        composer2.endReplaceableGroup();
        ResultLauncher groupLauncher = LauncherFactory.rememberLauncher(groupContract, (Function1) groupCallback, composer2);
        // Keyed by both the group state and its launcher.
        Effects.disposableEffectWithKeys(groupState, groupLauncher, new CapturingLambda(20, groupState, groupLauncher), composer2);
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        return groupState;
    }

    /**
     * A negative index is reported even when the size is also negative; only a non-negative index
     * with a negative size throws IllegalArgumentException.
     */
    public static String outOfBoundsMessage(int i, int i2, String str) {
        if (i < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(strings.HashUtils.concat("negative size: ", i2));
        }
    }

    public static CurrencyLookupSpi getCurrenciesSingleton() {
        CurrencyLookupSpi currencies;
        try {
            Class<CurrencyLookupSpi> cls = CurrencyLookupSpi.class;
            // Looks up the service on each call; a null result takes the supplier's value, and any
            // exception logs at INFO and uses DefaultCurrencyLookup.
            currencies = (CurrencyLookupSpi) Optional.ofNullable((CurrencyLookupSpi) ServiceBootstrap.getService(cls)).orElseGet(new DefaultSupplier(25));
        } catch (Exception e) {
            Class<RangeUtilsKt> cls2 = RangeUtilsKt.class;
            Logger.getLogger(cls2.getName()).log(Level.INFO, "Failed to load MonetaryCurrenciesSingletonSpi, using default.", e);
            currencies = new DefaultCurrencyLookup();
        }
        return currencies;
    }

    public static CurrencyProviderSpi getCurrencyProviderSingleton() {
        CurrencyProviderSpi provider;
        try {
            Class<CurrencyProviderSpi> cls = CurrencyProviderSpi.class;
            // Same lookup pattern as the currency lookup, but failures log at SEVERE and fall back
            // to DefaultCurrencyProvider.
            provider = (CurrencyProviderSpi) Optional.ofNullable((CurrencyProviderSpi) ServiceBootstrap.getService(cls)).orElseGet(new DefaultSupplier(27));
        } catch (Exception e) {
            Class<RangeUtilsKt> cls2 = RangeUtilsKt.class;
            Logger.getLogger(cls2.getName()).log(Level.SEVERE, "Failed to load MonetaryCurrenciesSingletonSpi, using default.", e);
            provider = new DefaultCurrencyProvider();
        }
        return provider;
    }

    public static CurrencyRates getDefaultCurrencyRates() {
        // The provider must be a DefaultCurrencyProvider or the cast throws ClassCastException;
        // getClass() throws if it is null, and the rates come from the static DEFAULT_RATES.
        DefaultCurrencyProvider defaultCurrencyProvider = (DefaultCurrencyProvider) getCurrencyProviderSingleton();
        defaultCurrencyProvider.getClass();
        return DefaultCurrencyProvider.DEFAULT_RATES;
    }
}
