/*
 * Lookup table built once when the class loads, giving Haunt case 1, Winterfest case 2 and every
 * other ordinal 0.
 */
package app.util;

import park.signature.SignatureEvent;

public abstract class SplashSignatureEventMap {

    // Maps each SignatureEvent ordinal to its switch case.
    public static final int[] $SwitchMap$signature$SignatureEvent;

    static {
        int[] map = new int[SignatureEvent.values().length];
        // Catching NoSuchFieldError lets the table still build, with that entry left at 0, when a
        // constant is absent at run time.
        try {
            map[SignatureEvent.Haunt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SignatureEvent.Winterfest.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$signature$SignatureEvent = map;
    }
}
