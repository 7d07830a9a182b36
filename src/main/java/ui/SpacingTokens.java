package ui;

import bb.x_2;

import v1.a4_2;
import v1.q0_2;
import v1.y3_2;

public abstract class SpacingTokens {
    /**
     * The middle spacing is built differently from the rest, so changes to one style do not carry
     * over to the other.
     */
    public static final y3_2 extraSmallSpacing = new y3_2(new x_2(10));
    public static final q0_2 smallSpacing = new q0_2(a4_2.a, new x_2(11));
    public static final y3_2 mediumSpacing = new y3_2(new x_2(12));
    public static final y3_2 largeSpacing = new y3_2(new x_2(13));
}
