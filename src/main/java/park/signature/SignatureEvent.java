package park.signature;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import app.poidetails.h1_2;
import app.poidetails.o2_2;

import qu.l_2;

@Serializable
public enum SignatureEvent {
    Haunt,
    Winterfest;

    private static final kotlin.enums.EnumEntries ENTRIES = o2_2.e(values());

    @NotNull
    public static final SignatureEventCompanion Companion = new SignatureEventCompanion();

    @NotNull
    static final i60.h_2 $cachedSerializer$delegate = h1_2.C(LazyThreadSafetyMode.PUBLICATION, new go.j_2(28));

    private static final KSerializer _init_$_anonymous_() {
        // Serial names match the constant names, so encoded values are "Haunt" or "Winterfest";
        // renaming a constant changes the wire format.
        return l_2.k("com.zenvinix.mobile.domain.model.park.SignatureEvent", values(), new String[]{"Haunt", "Winterfest"}, new Annotation[][]{null, null});
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
