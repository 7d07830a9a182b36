package park.signature;

import da0.b_2;
import da0.h_2;

import i60.j_2;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import app.poidetails.h1_2;
import app.poidetails.o2_2;

import qu.l_2;

@h_2
public enum SignatureEvent {
    Haunt,
    Winterfest;

    private static final p60.a_2 ENTRIES = o2_2.e(values());

    @NotNull
    public static final SignatureEventCompanion Companion = new SignatureEventCompanion();

    @NotNull
    static final i60.h_2 $cachedSerializer$delegate = h1_2.C(j_2.PUBLICATION, new go.j_2(28));

    private static final b_2 _init_$_anonymous_() {
        // Serial names match the constant names, so encoded values are "Haunt" or "Winterfest";
        // renaming a constant changes the wire format.
        return l_2.k("com.zenvinix.mobile.domain.model.park.SignatureEvent", values(), new String[]{"Haunt", "Winterfest"}, new Annotation[][]{null, null});
    }

    public static b_2 createSerializer() {
        return _init_$_anonymous_();
    }

    @NotNull
    public static p60.a_2 getEntries() {
        return ENTRIES;
    }
}
