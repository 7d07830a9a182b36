package app.poidetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The Kotlin helpers that compiled serializers and lazy holders call, under the name the decompiled files import:
 * each hands on to the Kotlin standard library or kotlinx.serialization.
 */
public final class h1_2 {
    private h1_2() {
    }

    /** A lazy holder with the given thread-safety mode ({@code lazy(mode) { ... }}). */
    public static <T> Lazy<T> C(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A synchronized lazy holder ({@code lazy { ... }}). */
    public static <T> Lazy<T> D(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** A generated deserializer's report of the required fields that the input did not hold. */
    public static void P(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
