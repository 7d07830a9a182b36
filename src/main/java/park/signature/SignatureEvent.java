/*
 * Serializable enum of the two signature events, whose kotlinx serializer is built on first use
 * and then cached for the companion's serializer() method.
 */
package park.signature;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum SignatureEvent {
    Haunt,
    Winterfest;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final SignatureEventCompanion Companion = new SignatureEventCompanion();

    @NotNull
    static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SignatureEvent::createSerializer);

    private static final KSerializer _init_$_anonymous_() {
        // Serial names match the constant names, so a value is written as "Haunt" or "Winterfest";
        // the null entries mean no constant carries annotations.
        return EnumsKt.createMarkedEnumSerializer("com.zenvinix.mobile.domain.model.park.SignatureEvent", values(), new String[]{"Haunt", "Winterfest"}, new Annotation[][]{null, null});
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
