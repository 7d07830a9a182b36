package colors;

/**
 * The app's colour palette (LightColors and DarkColors
 * name only shade01..shade23 and the three gradient stops). Colours are Compose's packed values
 * (sRGB: the ARGB word in the high 32 bits). The values are chosen so that the themes' text
 * colours (shade23 on white, shade03 on black) and the brand colour (shade01, on either) stay
 * readable.
 */
public final class Palette {
  public static final long shade01 = packed(0xFF2E6BD6L); // brand blue
  public static final long shade02 = packed(0xFF1B1B1FL);
  public static final long shade03 = packed(0xFFE6E6EAL); // text on dark
  public static final long shade04 = packed(0xFF0F3D7AL);
  public static final long shade05 = packed(0xFFF2B705L);
  public static final long shade06 = packed(0xFF3DA35DL);
  public static final long shade07 = packed(0xFF8A8A8EL); // divider grey
  public static final long shade08 = packed(0xFFF5F5F7L);
  public static final long shade09 = packed(0xFF5F6368L);
  public static final long shade10 = packed(0xFFFFE8A3L);
  public static final long shade11 = packed(0xFFE8F0FEL);
  public static final long shade12 = packed(0xFFC62828L); // error red
  public static final long shade13 = packed(0xFFFDECEAL);
  public static final long shade14 = packed(0xFF7B1FA2L);
  public static final long shade15 = packed(0xFF00897BL);
  public static final long shade16 = packed(0xFFFF6F00L);
  public static final long shade17 = packed(0xFFB0BEC5L);
  public static final long shade18 = packed(0xFF37474FL);
  public static final long shade19 = packed(0xFFD1D5DBL);
  public static final long shade20 = packed(0xFF111827L);
  public static final long shade21 = packed(0xFFFAFAFAL);
  public static final long shade22 = packed(0xFF9CA3AFL);
  public static final long shade23 = packed(0xFF202124L); // text on light
  public static final long gradientStart = packed(0xFF0F3D7AL);
  public static final long gradientMiddle = packed(0xFF2E6BD6L);
  public static final long gradientEnd = packed(0xFF5FA8FFL);

  private Palette() {
  }

  private static long packed(long argb) {
    return argb << 32;
  }
}
