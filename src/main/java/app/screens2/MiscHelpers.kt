/*
 * Encodes durations as one Long whose lowest bit marks the unit (0 for nanoseconds, 1 for
 * milliseconds), parses ISO-style duration text into that form, and validates index ranges. It
 * also builds synthetic descriptors for property accessors, receiver parameters and enum members;
 * each factory guards its inputs with reportNull, which turns a numeric code into a descriptive
 * exception. Other helpers copy between ByteBuffers, look up JVM names of special built-in
 * members, search superclass chains for a supertype matching a built-in container, and filter
 * reflection parameters and interaction events. The functions share no state; parseIsoDuration
 * builds on parseComponentLong, durationOfLong and durationOfDouble, which all end in
 * durationOfNanos or durationOfMillisNormalized.
 */
package app.screens2

import annotations.Annotations
import annotations.AnnotationsDefaults
import builtins.BuiltIns
import builtins.EnumMemberNames
import capturing.CapturedTypes
import classdescriptors.JavaClassDescriptor
import descriptorimpl.FunctionDescriptorImpl
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.PropertyGetterDescriptorImpl
import descriptorimpl.PropertySetterDescriptorImpl
import descriptorimpl.ReceiverParameterDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl
import descriptorquery.DescriptorQueries
import descriptors.CallableDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.FunctionDescriptor
import descriptors.MemberKind
import descriptors.Modality
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor
import descriptors.SourceElement
import durations.DurationConstants
import durations.DurationUnit
import interaction.InteractionEvent
import interaction.InteractionType
import javaload.BuiltinPropertyPredicate
import javaload.ErasedParameterBuiltins
import javaload.ErasedParameterOverridePredicate
import javaload.SpecialMethodOverridePredicate
import javaload.SpecialProperties
import javaload.SpecialPropertyOverridePredicate
import javaload.SpecialSignatures
import memory.MemoryCopy
import names.KnownClassIds
import names.Name
import progressions.IndexRange
import ranges.coerceIn
import receivers.ContextReceiver
import receivers.ExtensionReceiver
import reflection.ParameterKind
import reflection.ReflectCallable
import reflection.ReflectParameter
import reflectionimpl.ReflectParameterImpl
import resolve.DescriptorUtils
import shared.DurationConversions
import support.CapturedTypeApproximation
import support.ModuleLookup
import support.SignatureUtils
import support.roundToLong
import textops.StringSearch
import textops.StringSlicing
import textutil.TextUtils2
import typechecker.SubtypePathNode
import types.KotlinType
import types.TypeAttributes
import types.TypeConstructorSubstitution
import types.TypeFactory
import types.TypeNullability
import types.TypeProjectionImpl
import types.TypeSubstitutor
import types.UnwrappedType
import types.Variance
import typeutil.TypeCheckerNulls
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Collections

/**
 * Converts d to nanoseconds in double precision, rounds it, and stores nanosecond form when it
 * lies within ±MAX_NANOS; otherwise it falls back to milliseconds, which durationOfMillis clamps.
 * Example: 1.5 with SECONDS gives 1.5e9 ns, rounded to 1_500_000_000 and stored as 3_000_000_000.
 */
fun durationOfDouble(d: Double, unit: DurationUnit): Long {
    val ns = DurationConversions.convertDouble(d, unit, DurationUnit.NANOSECONDS)
    // NaN is rejected before rounding, since no duration can be derived from it.
    if (ns.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")

    val nsLong = ns.roundToLong()
    return if (nsLong in -MAX_NANOS..MAX_NANOS) {
        durationOfNanos(nsLong)
    } else {
        // Out of nanosecond range the millisecond figure is converted afresh from d rather than
        // from ns, so rounding happens at millisecond precision.
        val ms = DurationConversions.convertDouble(d, unit, DurationUnit.MILLISECONDS)
        durationOfMillis(ms.roundToLong())
    }
}

/**
 * An Int count in SECONDS or any finer unit is at most about 2.1e18 ns, below MAX_NANOS, so it
 * goes straight to nanosecond form without a range check; coarser units go through durationOfLong.
 */
fun durationOfInt(i2: Int, unit: DurationUnit): Long {
    return if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(DurationConversions.convertLong(i2.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        durationOfLong(i2.toLong(), unit)
    }
}

/**
 * Computes the largest count of unit that still fits as nanoseconds and converts l exactly when
 * inside that bound; beyond it, l is converted to milliseconds with saturation and clamped to
 * ±MAX_RAW_MILLIS. Example: for DAYS the bound is about 53_375 days, so 10 days becomes
 * nanoseconds and 10^9 days is kept in millisecond form.
 */
fun durationOfLong(l: Long, unit: DurationUnit): Long {
    val storageUnit = DurationUnit.NANOSECONDS
    val max = DurationConversions.convertLong(MAX_NANOS, storageUnit, unit)
    return if (l in -max..max) {
        durationOfNanos(DurationConversions.convertLong(l, unit, storageUnit))
    } else {
        val lMs = DurationConversions.convertLongSaturated(l, unit, DurationUnit.MILLISECONDS)
        durationOfMillisNormalized(lMs.coerceIn(-MAX_RAW_MILLIS, MAX_RAW_MILLIS))
    }
}

/**
 * Nanosecond form is the count shifted left by one with the lowest bit 0, e.g. 1500 ns becomes
 * 3000; callers keep the count within ±MAX_NANOS so the shift cannot overflow.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun durationOfNanos(normalNanos: Long): Long = normalNanos shl 1

/**
 * Millisecond counts up to MAX_MILLIS are turned into nanoseconds so they keep full nanosecond
 * form; larger ones stay in milliseconds, clamped. Example: 2 ms becomes 2_000_000 ns, stored as
 * 4_000_000.
 */
fun durationOfMillis(normalMillis: Long): Long =
    if (normalMillis in -MAX_MILLIS..MAX_MILLIS) {
        durationOfNanos(normalMillis * NANOS_IN_MILLIS)
    } else {
        durationOfMillisNormalized(normalMillis.coerceIn(-MAX_RAW_MILLIS, MAX_RAW_MILLIS))
    }

/**
 * Millisecond form is the count shifted left with the lowest bit set, so 5 ms becomes 11; clamping
 * to ±MAX_RAW_MILLIS beforehand keeps the result inside Long, with MAX_RAW_MILLIS mapping exactly
 * to Long.MAX_VALUE.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun durationOfMillisNormalized(millis: Long): Long = (millis shl 1) + 1

private const val NANOS_IN_MILLIS = 1_000_000

/**
 * The maximal number of nanoseconds, which can be represented by the [Long] range
 * in the normalized form. We use it to check whether a nanosecond
 * duration value fits into the long-based representation.
 */
private const val MAX_NANOS = 4611686018426999999L

/**
 * The maximal number of milliseconds that can still be stored as nanoseconds.
 */
private const val MAX_MILLIS = MAX_NANOS / NANOS_IN_MILLIS

/**
 * The bound to which millisecond values are clamped in the millisecond form.
 */
private const val MAX_RAW_MILLIS = Long.MAX_VALUE / 2

/**
 * Check `0 <= index < size` range
 */
fun checkIndex(index: Int, size: Int) {
    // The in-range case returns before any message is built. A negative index is reported first;
    // for a non-negative index a negative size is an argument error rather than an index error.
    // Example: index 5 with size 3 yields the 'must be less than size' message with 5 and 3.
    if (index >= 0 && index < size) return
    val message = if (index >= 0) {
        if (size < 0) throw IllegalArgumentException(TextUtils2.concat("negative size: ", size))
        DurationConversions.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        DurationConversions.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Check that [start] and [end] values are in the valid range:
 * `0 <= start <= end <= size`
 */
fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    // A single condition decides validity; the message then blames start if it lies outside
    // 0..size, else end if it lies outside 0..size, else the inversion. Example: start 2, end 1,
    // size 5 reports end 1 below start 2, while start 7 with size 5 reports start through
    // outOfBoundsMessage.
    if (start < 0 || end < start || end > size)
        throw IndexOutOfBoundsException(if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size)
                DurationConversions.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            else outOfBoundsMessage(end, size, "end index")
        } else outOfBoundsMessage(start, size, "start index"))
}

/**
 * The index sign is tested before the size sign, so a negative index is reported even when size is
 * negative too; with a non-negative index a negative size throws instead of returning a message.
 */
fun outOfBoundsMessage(i: Int, size: Int, errorName: String): String {
    return when {
        i < 0 -> DurationConversions.lenientFormat("%s (%s) must not be negative", errorName, i)
        size < 0 -> throw IllegalArgumentException(TextUtils2.concat("negative size: ", size))
        else -> DurationConversions.lenientFormat("%s (%s) must not be greater than size (%s)", errorName, i, size)
    }
}

/**
 * Throws the error for a null argument (or a null result for indices 12, 23 and 25)
 * of the descriptor factory functions below.
 */
fun reportNull(index: Int): Nothing {
    // Result codes use a two-argument template (owner, method) and IllegalStateException; every
    // other code names a parameter, owner and method with three arguments. Example: code 19 fills
    // 'sourceElement', the factory path and 'createGetter'.
    val isResult = index == 12 || index == 23 || index == 25
    val format = if (isResult) "@NotNull method %s.%s must not return null"
    else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    val args = arrayOfNulls<Any>(if (isResult) 2 else 3)
    // First argument: the parameter name for argument codes, or the owner path for result codes.
    args[0] = when (index) {
        1, 4, 8, 14, 16, 18, 31, 33, 35 -> "annotations"
        2, 5, 9 -> "parameterAnnotations"
        6, 11, 19 -> "sourceElement"
        10 -> "visibility"
        12, 23, 25 -> "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
        20 -> "containingClass"
        21 -> "source"
        22, 24, 26 -> "enumClass"
        27, 28, 29 -> "descriptor"
        30, 32, 34 -> "owner"
        else -> "propertyDescriptor"
    }
    // Second argument: the method name for result codes, the owner path for argument codes.
    args[1] = when (index) {
        12 -> "createSetter"
        23 -> "createEnumValuesMethod"
        25 -> "createEnumValueOfMethod"
        else -> "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
    }
    // Third argument, only for the argument template; codes 12, 23 and 25 leave it unset because
    // their array holds just two slots.
    when (index) {
        in 3..11 -> args[2] = "createSetter"
        12, 23, 25 -> {}
        13, 14 -> args[2] = "createDefaultGetter"
        in 15..19 -> args[2] = "createGetter"
        20, 21 -> args[2] = "createPrimaryConstructorForObject"
        22 -> args[2] = "createEnumValuesMethod"
        24 -> args[2] = "createEnumValueOfMethod"
        26 -> args[2] = "createEnumEntriesProperty"
        27 -> args[2] = "isEnumValuesMethod"
        28 -> args[2] = "isEnumValueOfMethod"
        29 -> args[2] = "isEnumSpecialMethod"
        30, 31 -> args[2] = "createExtensionReceiverParameterForCallable"
        32, 33 -> args[2] = "createContextReceiverParameterForCallable"
        34, 35 -> args[2] = "createContextReceiverParameterForClass"
        else -> args[2] = "createDefaultSetter"
    }
    val message = String.format(format, *args)
    throw if (isResult) IllegalStateException(message) else IllegalArgumentException(message)
}

/**
 * Parses text of the form [sign]P[nD][T[nH][nM][n[.f]S]] by adding each component's encoded
 * duration to a running total, applying the leading sign once at the end. Example: "PT1.5S" reads
 * 'T', then value "1.5" with unit S; the whole second and the 0.5 s fraction add up to
 * 1_500_000_000 ns.
 */
fun parseIsoDuration(value: String): Long {
    val len = value.length
    if (len == 0)
        throw IllegalArgumentException("The string is empty")
    var i = 0
    val signPlus = '+'
    val signMinus = '-'
    val sign = value[0]

    // A leading sign is skipped; only '-' makes the result negative.
    if (sign == signPlus || sign == signMinus) ++i
    val negative = i > 0 && StringSearch.startsWithChar(value, signMinus)
    val designatorP = 'P'
    val decimalPoint = '.'
    val designatorT = 'T'

    var durationUnit: DurationUnit? = null
    var result = 0L

    if (len <= i) throw IllegalArgumentException("No components")
    // 'P' must come right after any sign, and at least one character must follow it.
    if (value[i] != designatorP) throw IllegalArgumentException()
    if (++i == len) throw IllegalArgumentException()
    var time = false
    while (i < len) {
        // 'T' switches to time units once; a second 'T' or a trailing 'T' fails.
        if (value[i] == designatorT) {
            if (time || ++i == len) throw IllegalArgumentException()
            time = true
            continue
        }

        // The value runs over digits, signs and the decimal point
        var unitLen = i
        // Collects digits plus '+', '-' and '.', so a component may carry its own sign, as in
        // "P-1D"; the test '0' > c || c >= ':' is true for every non-digit, ':' being the
        // character after '9'.
        while (unitLen < value.length) {
            val leadingDigit = value[unitLen]
            if (('0' > leadingDigit || leadingDigit >= ':') && !StringSearch.containsChar("+-.", leadingDigit)) {
                break
            }
            unitLen++
        }
        val unitValue = value.substring(i, unitLen)
        // A unit letter with no number before it, as in "PD", leaves the value empty and fails.
        if (unitValue.isEmpty()) throw IllegalArgumentException()
        i += unitValue.length
        // The number must be followed by a unit letter; "P5" ends here with the missing-unit
        // message.
        if (i < 0 || i >= value.length) throw IllegalArgumentException(
            "Missing unit for value $unitValue")
        val unitChar: Char = value[i]
        i++
        val unit = if (!time) {
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else when (unitChar) {
            'H' -> DurationUnit.HOURS
            'M' -> DurationUnit.MINUTES
            'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
        }

        // Units must strictly descend, so "PT1M2H" and "PT1H1H" fail; durationUnit holds the
        // previous component's unit.
        if (durationUnit != null && durationUnit <= unit)
            throw IllegalArgumentException("Unexpected order of duration components")
        val dotIndex = StringSearch.indexOfChar(unitValue, decimalPoint, 0, false)
        // Only seconds take a fraction: the part before the dot is added exactly as a long, and
        // the part from the dot on (".5" parses as 0.5) goes through durationOfDouble.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val whole = DurationConstants.add(
                result, durationOfLong(parseComponentLong(unitValue.substring(0, dotIndex)), unit))
            result = DurationConstants.add(whole, durationOfDouble(unitValue.substring(dotIndex).toDouble(), unit))
        }
        else result = DurationConstants.add(result, durationOfLong(parseComponentLong(unitValue), unit))
        durationUnit = unit
    }
    // Negation happens after all components are summed, so "-P1DT2H" means minus 26 hours.
    return if (negative) DurationConstants.negate(result) else result
}

/**
 * Parses a component value; values too long for an exact long saturate
 * unless they contain a non-digit.
 */
fun parseComponentLong(value: String): Long {
    // A leading sign is not counted towards the 16-character threshold, beyond which the digits
    // are scanned before parsing.
    val length = value.length
    val start = if (length > 0 && StringSearch.containsChar("+-", value[0])) 1 else 0
    if (length - start > 16) {
        val iterator = IndexRange(start, StringSearch.lastIndex(value), 1).iterator()
        while (iterator.hasNextValue) {
            val c = value[iterator.nextIndex()]
            if ('0' > c || c >= ':') {
                return java.lang.Long.parseLong(
                    if (StringSearch.startsWithPrefix(value, "+", false)) StringSlicing.drop(1, value) else value)
            }
        }
        // All-digit values at this length saturate by their first character, e.g. twenty nines
        // give Long.MAX_VALUE and a leading '-' gives Long.MIN_VALUE.
        return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
    // Short values are parsed directly after a leading '+' is dropped.
    return java.lang.Long.parseLong(
        if (StringSearch.startsWithPrefix(value, "+", false)) StringSlicing.drop(1, value) else value)
}

/**
 * Copies exactly destination.remaining() bytes from thisBuffer, starting at absolute index
 * startIndex, into destination at its position, and advances destination by that count;
 * thisBuffer's position and limit are untouched. Example: with 8 bytes remaining and startIndex 4,
 * source bytes 4 to 11 are copied.
 */
fun copyBufferTo(thisBuffer: ByteBuffer, destination: ByteBuffer, startIndex: Int) {
    val maxCount = destination.remaining()

    // The array path needs writable backing arrays on both sides because array() is unavailable on
    // read-only buffers; arrayOffset is added since a buffer may view its array from a non-zero
    // offset.
    if (thisBuffer.hasArray() && !thisBuffer.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val sourceStartIndex = startIndex
        val destStartIndex = destination.position()

        System.arraycopy(
            thisBuffer.array(), thisBuffer.arrayOffset() + sourceStartIndex,
            destination.array(), destination.arrayOffset() + destStartIndex,
            maxCount)

        // System.arraycopy bypasses the buffer, so the position is moved by hand to match what put
        // would do.
        destination.position(destStartIndex + maxCount)
    }
    else {
        // A duplicate is windowed to the same byte range so put reads it without moving
        // thisBuffer; the limit is set first so a startIndex beyond the old limit is still a valid
        // position.
        val source = thisBuffer.duplicate()
            .also { it.limit(startIndex + maxCount); it.position(startIndex) }
        destination.put(source)
    }
}

/**
 * Copies all remaining bytes of buffer into destination starting at absolute index
 * otherStartIndex, and leaves buffer fully consumed.
 */
fun copyRemainingTo(buffer: ByteBuffer, destination: ByteBuffer, otherStartIndex: Int) {
    if (buffer.hasArray() && !buffer.isReadOnly) {
        val array = buffer.array()
        val otherOffset = buffer.arrayOffset()
        val position = buffer.position() + otherOffset
        val limit = buffer.remaining()

        // Wraps the readable range of the backing array as a zero-based big-endian view, so the
        // copy runs from index 0 for remaining() bytes.
        val arr =
            ByteBuffer.wrap(array, position, limit).slice().order(ByteOrder.BIG_ENDIAN)
        MemoryCopy.copyTo(arr, destination, 0, limit, otherStartIndex)
        // The view is separate from buffer, so its consumption is recorded here by hand.
        buffer.position(buffer.limit())
    }
    else {
        // Otherwise the matching window of destination is sliced out and filled by put, which
        // advances buffer itself.
        sliceBuffer(otherStartIndex, buffer.remaining(), destination).put(buffer)
    }
}

/**
 * Returns a slice of [buffer] covering [length] bytes starting at [offset].
 */
fun sliceBuffer(offset: Int, length: Int, buffer: ByteBuffer): ByteBuffer =
    buffer.duplicate().also { it.position(offset); it.limit(offset + length) }.slice()

/**
 * Owner and annotations are checked before the type, so null still comes back for a missing type
 * only after both pass; the receiver is named from index, e.g. 0 gives "_context_receiver_0".
 * Codes 32 and 33 label the owner and annotations of createContextReceiverParameterForCallable.
 */
fun CallableDescriptor?.createContextReceiver(
    receiverType: KotlinType?,
    name: Name?,
    context: Annotations?,
    index: Int,
): ReceiverParameterDescriptorImpl? {
    if (this == null) reportNull(32)
    if (context == null) reportNull(33)
    if (receiverType == null) return null
    return ReceiverParameterDescriptorImpl(
        this, ContextReceiver(this, receiverType, name), context, Name.identifier("_context_receiver_${index}"))
}

/**
 * Only the owner is checked; a null receiver type means no extension receiver and yields null.
 */
fun CallableDescriptor?.createExtensionReceiver(
    receiverType: KotlinType?,
    context: Annotations?,
): ReceiverParameterDescriptorImpl? {
    if (this == null) reportNull(30)
    return if (receiverType == null) null else
        ReceiverParameterDescriptorImpl(this, ExtensionReceiver(this, receiverType), context)
}

/**
 * Marks the getter as default and gives it the property's own source.
 */
fun PropertyDescriptor.createDefaultGetter(
    context: Annotations?,
): PropertyGetterDescriptorImpl = createGetter(context, true, source)

/**
 * The setter parameter gets no annotations of its own, the accessor takes the property's
 * visibility, and a null property source is reported as code 6.
 */
fun PropertyDescriptor.createDefaultSetter(
    context: Annotations?,
): PropertySetterDescriptorImpl {
    val accessorContext = AnnotationsDefaults.EMPTY
    val propertySource = source ?: reportNull(6)
    return createSetter(context, accessorContext, true, visibility, propertySource)
}

/**
 * Copies modality and visibility from the property and marks the getter as a declaration with no
 * original; codes 18 and 19 report null annotations or source.
 */
fun PropertyDescriptor.createGetter(
    context: Annotations?,
    isDefault: Boolean,
    source: SourceElement?,
): PropertyGetterDescriptorImpl {
    if (context == null) reportNull(18)
    if (source == null) reportNull(19)
    return PropertyGetterDescriptorImpl(
        this,
        context,
        modality,
        visibility,
        isDefault,
        false,
        false,
        MemberKind.DECLARATION,
        null,
        source
    )
}

fun PropertyDescriptor.createSetter(
    context: Annotations?,
    accessorContext: Annotations?,
    isDefault: Boolean,
    visibilityOfAccessor: DescriptorVisibility?,
    source: SourceElement?,
): PropertySetterDescriptorImpl {
    if (context == null) reportNull(8)
    if (accessorContext == null) reportNull(9)
    if (visibilityOfAccessor == null) reportNull(10)
    if (source == null) reportNull(11)
    val descriptor = PropertySetterDescriptorImpl(
        this,
        context,
        modality,
        visibilityOfAccessor,
        isDefault,
        false,
        false,
        MemberKind.DECLARATION,
        null,
        source
    )
    // The parameter is attached after construction because createSetterParameter takes the setter
    // itself as owner; it is typed with the property's type and carries accessorContext.
    descriptor.parameter = PropertySetterDescriptorImpl.createSetterParameter(descriptor, type, accessorContext)
    return descriptor
}

/**
 * Returns null when the containing module has no class for ENUM_ENTRIES; otherwise builds a final
 * public synthesized property whose type applies that class to this enum's default type, e.g. one
 * argument Color for enum Color.
 */
fun ClassDescriptor?.createEnumEntriesProperty(): PropertyDescriptorImpl? {
    if (this == null) reportNull(26)
    val enumEntriesClass = ModuleLookup.findClass(
        DescriptorUtils.getContainingModule(this), KnownClassIds.ENUM_ENTRIES) ?: return null

    val context = AnnotationsDefaults.EMPTY
    val modality = Modality.FINAL
    val visibility = DescriptorVisibilities.PUBLIC
    val name = EnumMemberNames.ENTRIES
    val kind = MemberKind.SYNTHESIZED
    val property = PropertyDescriptorImpl.create(this, modality, visibility, false, name, kind, source)
    val getter = PropertyGetterDescriptorImpl(
        property, context, modality, visibility, false, false, false, kind, null, source)
    // The getter is attached before the type is set; getter.initializeReturnType reads
    // property.returnType, so it runs after setType.
    property.initialize(getter, null, null, null)
    val attributes = TypeAttributes.EMPTY
    val typeConstructor = enumEntriesClass.typeConstructor
    val arguments = Collections.singletonList(TypeProjectionImpl(defaultType))
    property.setType(
        TypeFactory.simpleType(attributes, typeConstructor, arguments, false),
        Collections.emptyList(), null, null, Collections.emptyList())
    getter.initializeReturnType(property.returnType)
    return property
}

/**
 * Builds valueOf: one parameter "value" at index 0 of the built-in String type, returning this
 * enum's default type, final and public; code 24 reports a null receiver.
 */
fun ClassDescriptor?.createEnumValueOfMethod(): FunctionDescriptorImpl {
    if (this == null) reportNull(24)
    val context = AnnotationsDefaults.EMPTY
    val function = FunctionDescriptorImpl.create(this, EnumMemberNames.VALUE_OF, MemberKind.SYNTHESIZED, source)

    val arg = ValueParameterDescriptorImpl(
        function, null, 0, context, Name.identifier("value"), DescriptorQueries.getBuiltIns(this).stringType,
        false, false, false, null, source)

    return function.initialize(
        null, null, Collections.emptyList(), Collections.emptyList(), Collections.singletonList(arg), defaultType,
        Modality.FINAL, DescriptorVisibilities.PUBLIC
    )
}

/**
 * Builds values(): no parameters, returning an invariant array of this enum's default type.
 */
fun ClassDescriptor?.createEnumValuesMethod(): FunctionDescriptorImpl {
    if (this == null) reportNull(22)
    val function = FunctionDescriptorImpl.create(this, EnumMemberNames.VALUES, MemberKind.SYNTHESIZED, source)

    return function.initialize(
        null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
        DescriptorQueries.getBuiltIns(this).getArrayType(defaultType, Variance.INVARIANT),
        Modality.FINAL, DescriptorVisibilities.PUBLIC
    )
}

/**
 * Only built-in descriptors are considered, through the override found by
 * getSpecialBuiltinOverride. A property maps the fully qualified name of its first overridden
 * built-in property through propertyNameByFqName; a FunctionDescriptorImpl maps its JVM signature
 * through jvmNameBySignature. Any miss leaves null.
 */
fun getJvmNameIfSpecial(descriptor: CallableMemberDescriptor): String? {
    val overridden = if (BuiltIns.isBuiltIn(descriptor)) descriptor.getSpecialBuiltinOverride() else null
    var jvmName: String? = null
    if (overridden != null) {
        val property = DescriptorQueries.getPropertyIfAccessor(overridden)
        if (property is PropertyDescriptor) {
            BuiltIns.isBuiltIn(property)
            val base = DescriptorQueries.firstOverridden(
                DescriptorQueries.getPropertyIfAccessor(property), BuiltinPropertyPredicate.INSTANCE)
            if (base != null) {
                val name = SpecialProperties.propertyNameByFqName[DescriptorQueries.getFqName(base)] as Name?
                if (name != null) jvmName = name.asString()
            }
        } else if (property is FunctionDescriptorImpl) {
            val signature = SignatureUtils.computeJvmSignature(property)
            val name = if (signature == null) null else SpecialSignatures.jvmNameBySignature[signature] as Name?
            if (name != null) jvmName = name.asString()
        }
    }
    return jvmName
}

/**
 * Prefers the special override; failing that, members whose name ErasedParameterBuiltins marks as
 * special get their first overridden member accepted by ErasedParameterOverridePredicate, and
 * others get null.
 */
fun CallableMemberDescriptor.getSpecialBuiltinDescriptor(): CallableMemberDescriptor? {
    getSpecialBuiltinOverride()?.let {
        return it
    }
    if (!ErasedParameterBuiltins.isSpecialName(name)) return null
    return DescriptorQueries.firstOverridden(this, ErasedParameterOverridePredicate.INSTANCE)
}

/**
 * The name test filters first: a member passes if its own name is a special signature name or its
 * property's name is a special property short name. Properties and accessors then search with the
 * property predicate, FunctionDescriptorImpl with the method predicate; other kinds yield null.
 */
fun CallableMemberDescriptor.getSpecialBuiltinOverride(): CallableMemberDescriptor? = when {
    name !in SpecialSignatures.specialNames &&
        DescriptorQueries.getPropertyIfAccessor(this).name !in SpecialProperties.specialShortNames -> null
    this is PropertyDescriptor || this is PropertyAccessorDescriptor ->
        DescriptorQueries.firstOverridden(this, SpecialPropertyOverridePredicate.INSTANCE)
    this is FunctionDescriptorImpl -> DescriptorQueries.firstOverridden(this, SpecialMethodOverridePredicate.INSTANCE)
    else -> null
}

/**
 * Walks the superclass chain upward, skipping JavaClassDescriptor classes. For each other
 * superclass it searches supertypes breadth-first for the type constructor of the special member's
 * containing class; the first superclass where this succeeds decides: true unless that superclass
 * is itself built-in. With no such superclass the answer is false.
 */
fun ClassDescriptor.hasCorrespondingSupertype(
    specialCallableDescriptor: CallableMemberDescriptor,
): Boolean {
    // The special member must be declared directly in a class; the cast throws otherwise.
    val builtinContainerDefaultType = (specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType

    var superClass = DescriptorUtils.getSuperClassDescriptor(this)
    while (superClass != null) {
        if (superClass !is JavaClassDescriptor) {
            val subtype = superClass.defaultType
            if (subtype == null) {
                val message = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                    "findCorrespondingSupertype")
                throw IllegalArgumentException(message)
            }
            // Breadth-first search for a supertype with the container's type constructor
            val queue = ArrayDeque<SubtypePathNode>()
            var correspondingSupertype: UnwrappedType? = null
            // Each node keeps the node it was reached from, so a hit can be traced back to the
            // start.
            queue.add(SubtypePathNode(subtype, null))
            val supertypeConstructor = builtinContainerDefaultType.typeConstructor
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var substituted: KotlinType = node.type
                val nodeConstructor = substituted.typeConstructor
                if (nodeConstructor == null) {
                    TypeCheckerNulls.reportNull(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    TypeCheckerNulls.reportNull(4)
                    throw NullPointerException()
                }
                // A non-matching node enqueues its immediate supertypes, so nearer supertypes are
                // examined first.
                if (nodeConstructor != supertypeConstructor) {
                    for (immediateSupertype in nodeConstructor.supertypes) {
                        queue.add(SubtypePathNode(immediateSupertype, node))
                    }
                    continue
                }
                // Substitute the found type back along the path to the subtype
                var isNullable = substituted.isMarkedNullable
                // Walking back from the hit, each step substitutes the earlier type's arguments
                // into the found type and ORs in its nullability. Example: with C : B<String> and
                // B<T> : A<T>, the hit A<T> becomes A<String>.
                var previous = node.previous
                while (previous != null) {
                    val previousType = previous.type
                    // When the earlier type has a projected argument such as out T or *,
                    // substitution goes through captured types and their upper approximation is
                    // kept, so the result holds no captured types.
                    if (previousType.arguments.any { it.projectionKind != Variance.INVARIANT }) {
                        val captured = TypeSubstitutor.create(
                            CapturedTypes.wrapWithCapturingSubstitution(
                                TypeConstructorSubstitution.Companion.create(
                                    previousType.typeConstructor, previousType.arguments))
                        ).safeSubstitute(substituted, Variance.INVARIANT)
                        substituted = CapturedTypeApproximation.approximate(captured).upper as KotlinType
                    } else {
                        substituted = TypeSubstitutor.create(
                            TypeConstructorSubstitution.Companion.create(
                                previousType.typeConstructor, previousType.arguments)
                        ).safeSubstitute(substituted, Variance.INVARIANT)
                    }
                    isNullable = isNullable || previousType.isMarkedNullable
                    previous = previous.previous
                }
                val substitutedConstructor = substituted.typeConstructor
                if (substitutedConstructor == null) {
                    TypeCheckerNulls.reportNull(3)
                    throw NullPointerException()
                }
                // Substitution must preserve the type constructor; a mismatch is treated as an
                // internal error.
                if (substitutedConstructor != supertypeConstructor) {
                    val message = "Type constructors should be equals!\nsubstitutedSuperType: " +
                        com.google.android.gms.internal.measurement.p4_2.n(substitutedConstructor) +
                        ", \n\nsupertype: " +
                        com.google.android.gms.internal.measurement.p4_2.n(supertypeConstructor) + " \n" +
                        (substitutedConstructor == supertypeConstructor)
                    throw AssertionError(message)
                }
                correspondingSupertype = TypeNullability.makeNullableAsSpecified(substituted, isNullable)
                break
            }
            if (correspondingSupertype != null) {
                // Only the presence of a corresponding supertype matters here, not its arguments
                // or nullability.
                return !BuiltIns.isBuiltIn(superClass)
            }
        }
        superClass = DescriptorUtils.getSuperClassDescriptor(superClass)
    }

    return false
}

/**
 * Keeps only parameters of kind VALUE; every parameter is cast to ReflectParameterImpl, so another
 * implementation throws ClassCastException.
 */
fun ReflectCallable.getValueParameters(): ArrayList<ReflectParameter> =
    parameters.filterTo(ArrayList()) { (it as ReflectParameterImpl).kind == ParameterKind.VALUE }

/**
 * A null list counts as empty, so the answer is then false; containsTapInput below does the same
 * for TAP events.
 */
fun containsFormInput(stanzas: List<InteractionEvent>?) =
        (stanzas ?: emptyList()).any { it.type == InteractionType.FORM_INPUT }
fun containsTapInput(stanzas: List<InteractionEvent>?) =
        (stanzas ?: emptyList()).any { it.type == InteractionType.TAP }

/**
 * True only for synthesized functions contained in an enum class, such as those from
 * createEnumValuesMethod and createEnumValueOfMethod when built for an enum.
 */
fun FunctionDescriptor.isEnumSynthesized() = when {
    kind != MemberKind.SYNTHESIZED -> false
    DescriptorUtils.isKindOf(containingDeclaration, ClassKind.ENUM_CLASS) -> true
    else -> false
}
