/*
 * Supplies the light theme's values for AppColors, with the same shape as DarkColors. Fifty
 * lightColorNN fields are filled once in the constructor. Most color tokens read one of them, and
 * the rest return Palette shades or w_2 constants; brush tokens come from PoiHeaderKt or
 * lightGradient. Compared with DarkColors, only lightColor03, lightColor04 and lightColor09,
 * colorToken29 and brushToken03 differ. brushToken03 builds its own five-stop gradient on every
 * call.
 */
package theme;

import colors.AppColors;
import colors.Palette;

import composables.PoiHeaderKt;

import cw.e_2;

import kotlin.Pair;

import androidx.compose.ui.graphics.Brush;
import o2.w_2;

import org.jetbrains.annotations.NotNull;


public final class LightColors implements AppColors {
  /**
   * Built once in the constructor and returned by brushToken06, so that token gives the same Brush
   * object on every call.
   */
  @NotNull
  public final Brush lightGradient;
  
  public final long lightColor01;
  
  /**
   * Set before the constructor body runs, so the constructor can copy it through l into
   * lightColor04, 05, 07 and 08.
   */
  public final long lightColor02 = w_2.e;
  
  public final long lightColor03;
  
  public final long lightColor04;
  
  public final long lightColor05;
  
  public final long lightColor06;
  
  public final long lightColor07;
  
  public final long lightColor08;
  
  public final long lightColor09;
  
  public final long lightColor10;
  
  public final long lightColor11;
  
  public final long lightColor12;
  
  public final long lightColor13;
  
  public final long lightColor14;
  
  public final long lightColor15;
  
  public final long lightColor16;
  
  public final long lightColor17;
  
  public final long lightColor18;
  
  public final long lightColor19;
  
  public final long lightColor20;
  
  public final long lightColor21;
  
  public final long lightColor22;
  
  public final long lightColor23;
  
  public final long lightColor24;
  
  public final long lightColor25;
  
  public final long lightColor26;
  
  public final long lightColor27;
  
  public final long lightColor28;
  
  public final long lightColor29;
  
  public final long lightColor30;
  
  public final long lightColor31;
  
  public final long lightColor32;
  
  public final long lightColor33;
  
  public final long lightColor34;
  
  public final long lightColor35;
  
  public final long lightColor36;
  
  public final long lightColor37;
  
  public final long lightColor38;
  
  public final long lightColor39;
  
  public final long lightColor40;
  
  public final long lightColor41;
  
  public final long lightColor42;
  
  public final long lightColor43;
  
  public final long lightColor44;
  
  public final long lightColor45;
  
  public final long lightColor46;
  
  public final long lightColor47;
  
  public final long lightColor48;
  
  public final long lightColor49;
  
  public final long lightColor50;
  
  @Override
  public final long colorToken23() {
    return Palette.shade01;
  }
  
  @Override
  public final long colorToken24() {
    // lightColor17 resolves through lightColor11 and lightColor01 to Palette.shade02.
    return this.lightColor17;
  }
  
  @Override
  public final long colorToken25() {
    return this.lightColor34;
  }
  
  @Override
  public final long colorToken26() {
    return this.lightColor30;
  }
  
  @Override
  public final long colorToken27() {
    return this.lightColor41;
  }
  
  @Override
  public final long colorToken28() {
    return this.lightColor31;
  }
  
  @Override
  public final long colorToken29() {
    // Returns w_2.e, the same value as lightColor02, where DarkColors returns w_2.b.
    return w_2.e;
  }
  
  @Override
  public final long colorToken30() {
    return this.lightColor37;
  }
  
  @Override
  public final long colorToken31() {
    // lightColor03 is Palette.shade23 in this theme, not shade03 as in DarkColors; colorToken63
    // reads the same field.
    return this.lightColor03;
  }
  
  @Override
  public final long colorToken32() {
    return this.lightColor08;
  }
  
  @Override
  public final Brush brushToken05() {
    return PoiHeaderKt.gradient05();
  }
  
  @Override
  public final long colorToken33() {
    // lightColor12 is assigned Palette.shade03 directly, the value DarkColors reaches through
    // darkColor03, so this token matches across the two themes.
    return this.lightColor12;
  }
  
  @Override
  public final long colorToken34() {
    return Palette.shade22;
  }
  
  @Override
  public final long colorToken35() {
    return Palette.shade14;
  }
  
  @Override
  public final long colorToken36() {
    return this.lightColor06;
  }
  
  @Override
  public final Brush brushToken06() {
    // Returns the one lightGradient built in the constructor.
    return this.lightGradient;
  }
  
  @Override
  public final long colorToken37() {
    return this.lightColor01;
  }
  
  @Override
  public final long colorToken38() {
    return this.lightColor28;
  }
  
  @Override
  public final long colorToken39() {
    return Palette.shade21;
  }
  
  @Override
  public final long colorToken40() {
    return Palette.shade01;
  }
  
  @Override
  public final Brush brushToken07() {
    return PoiHeaderKt.gradient06();
  }
  
  @Override
  public final long colorToken41() {
    return Palette.shade16;
  }
  
  @Override
  public final long colorToken42() {
    return this.lightColor38;
  }
  
  @Override
  public final long colorToken43() {
    // Reads the same field as colorToken36, so both give Palette.shade01.
    return this.lightColor06;
  }
  
  @Override
  public final long colorToken44() {
    return this.lightColor29;
  }
  
  @Override
  public final long colorToken45() {
    return this.lightColor26;
  }
  
  @Override
  public final long colorToken46() {
    return this.lightColor02;
  }
  
  @Override
  public final long colorToken47() {
    // lightColor04 is a copy of lightColor02, so this token returns the same value as colorToken46
    // in this theme.
    return this.lightColor04;
  }
  
  @Override
  public final long colorToken48() {
    return this.lightColor11;
  }
  
  @Override
  public final long colorToken49() {
    return this.lightColor35;
  }
  
  @Override
  public final long colorToken50() {
    return this.lightColor27;
  }
  
  @Override
  public final long colorToken51() {
    return w_2.b;
  }
  
  @Override
  public final long colorToken52() {
    return Palette.shade02;
  }
  
  @Override
  public final long colorToken53() {
    return this.lightColor45;
  }
  
  @Override
  public final long colorToken54() {
    return this.lightColor32;
  }
  
  @Override
  public final long colorToken55() {
    return this.lightColor33;
  }
  
  @Override
  public final long colorToken56() {
    return this.lightColor49;
  }
  
  @Override
  public final long colorToken57() {
    return this.lightColor24;
  }
  
  @Override
  public final long colorToken58() {
    return this.lightColor42;
  }
  
  @Override
  public final long colorToken59() {
    return this.lightColor50;
  }
  
  @Override
  public final long colorToken60() {
    return this.lightColor18;
  }
  
  @Override
  public final Brush brushToken08() {
    return PoiHeaderKt.gradient02();
  }
  
  @Override
  public final long colorToken61() {
    return Palette.shade18;
  }
  
  @Override
  public final long colorToken62() {
    return this.lightColor25;
  }
  
  @Override
  public final long colorToken63() {
    return this.lightColor03;
  }
  
  @Override
  public final long colorToken64() {
    return this.lightColor22;
  }
  
  @Override
  public final Brush brushToken09() {
    return PoiHeaderKt.gradient04();
  }
  
  @Override
  public final Brush brushToken10() {
    return PoiHeaderKt.gradient01();
  }
  
  @Override
  public final long colorToken65() {
    return Palette.shade17;
  }
  
  @Override
  public final long colorToken66() {
    return this.lightColor47;
  }
  
  @Override
  public final long colorToken67() {
    return this.lightColor46;
  }
  
  @Override
  public final long colorToken68() {
    return this.lightColor36;
  }
  
  @Override
  public final long colorToken01() {
    return Palette.shade20;
  }
  
  @Override
  public final Brush brushToken01() {
    return PoiHeaderKt.gradient08();
  }
  
  @Override
  public final long colorToken02() {
    return this.lightColor21;
  }
  
  @Override
  public final long colorToken03() {
    return this.lightColor40;
  }
  
  @Override
  public final long colorToken04() {
    return this.lightColor39;
  }
  
  @Override
  public final Brush brushToken02() {
    return PoiHeaderKt.gradient03();
  }
  
  @Override
  public final Brush brushToken03() {
    // five color stops: position paired with an ARGB color
    Pair[] colorStops = new Pair[5];
    // Stop positions rise from 0.0 to 0.8795, and the first and last stops use the same color
    // constant, so the gradient ends on the color it starts with.
    colorStops[0] = new Pair(0.0F, new w_2(androidx.compose.ui.graphics.a_2.d(4292347425L)));
    colorStops[1] = new Pair(0.2589F, new w_2(androidx.compose.ui.graphics.a_2.d(4292214811L)));
    colorStops[2] = new Pair(0.4153F, new w_2(androidx.compose.ui.graphics.a_2.d(4293081680L)));
    colorStops[3] = new Pair(0.6151F, new w_2(androidx.compose.ui.graphics.a_2.d(4293079846L)));
    colorStops[4] = new Pair(0.8795F, new w_2(androidx.compose.ui.graphics.a_2.d(4292347425L)));
    // The stop array and its Pair and w_2 objects are created anew on every call, unlike
    // lightGradient, which is built once.
    return e_2.q0(colorStops);
  }
  
  @Override
  public final long colorToken05() {
    return this.lightColor20;
  }
  
  @Override
  public final long colorToken06() {
    return Palette.shade15;
  }
  
  @Override
  public final long colorToken07() {
    return this.lightColor13;
  }
  
  @Override
  public final long colorToken08() {
    return this.lightColor44;
  }
  
  @Override
  public final long colorToken09() {
    return this.lightColor23;
  }
  
  @Override
  public final long colorToken10() {
    return this.lightColor07;
  }
  
  @Override
  public final long colorToken11() {
    return w_2.b;
  }
  
  @Override
  public final long colorToken12() {
    return this.lightColor15;
  }
  
  @Override
  public final long colorToken13() {
    return this.lightColor15;
  }
  
  @Override
  public final long colorToken14() {
    return Palette.shade19;
  }
  
  @Override
  public final long colorToken15() {
    return this.lightColor14;
  }
  
  /**
   * This is the same gradient as brushToken02, only with the Brush return type.
   */
  @Override
  public final Brush brushToken04() {
    return PoiHeaderKt.gradient03();
  }
  
  @Override
  public final long colorToken16() {
    return this.lightColor43;
  }
  
  @Override
  public final long colorToken17() {
    return this.lightColor10;
  }
  
  @Override
  public final long colorToken18() {
    return this.lightColor16;
  }
  
  @Override
  public final long colorToken19() {
    // lightColor09 copies lightColor03, so this gives Palette.shade23, the same value as
    // colorToken31 and colorToken63.
    return this.lightColor09;
  }
  
  @Override
  public final long colorToken20() {
    return this.lightColor05;
  }
  
  @Override
  public final long colorToken21() {
    return this.lightColor19;
  }
  
  @Override
  public final long colorToken22() {
    return this.lightColor48;
  }
  
  /**
   * Uses the same assignment order and copy chains as DarkColors. Each copy reads a field assigned
   * above it, because an unassigned final long reads as 0L. The chains differ in three places:
   * lightColor03 takes Palette.shade23, lightColor04 takes the w_2.e held in l, and lightColor06
   * takes Palette.shade01 directly.
   */
  public LightColors() {
    long l = this.lightColor02;
    this.lightColor01 = Palette.shade02;
    this.lightColor03 = Palette.shade23;
    // lightColor04 holds w_2.e here, so colorToken47 and colorToken46 return the same value.
    this.lightColor04 = l;
    this.lightColor05 = l;
    this.lightColor06 = Palette.shade01;
    this.lightColor07 = l;
    this.lightColor08 = l;
    // lightColor09 copies lightColor03 rather than lightColor06 as in DarkColors, so it becomes
    // Palette.shade23.
    this.lightColor09 = this.lightColor03;
    this.lightColor10 = this.lightColor08;
    this.lightColor11 = this.lightColor01;
    this.lightColor12 = Palette.shade03;
    this.lightColor13 = Palette.shade09;
    // Reads lightColor10 without this., which refers to the same field; it already holds w_2.e,
    // copied from lightColor08.
    this.lightColor14 = lightColor10;
    // lightColor15 copies Palette.shade01 from lightColor06 and passes it on to 34, 36, 38, 40 and
    // 44.
    this.lightColor15 = lightColor06;
    this.lightColor16 = this.lightColor14;
    this.lightColor17 = this.lightColor11;
    this.lightColor18 = this.lightColor16;
    // lightColor19 seeds 39 and 46, so all three fields are Palette.shade07.
    this.lightColor19 = Palette.shade07;
    this.lightColor20 = this.lightColor18;
    this.lightColor21 = Palette.shade04;
    this.lightColor22 = this.lightColor20;
    this.lightColor23 = this.lightColor22;
    this.lightColor24 = this.lightColor23;
    this.lightColor25 = this.lightColor13;
    this.lightColor26 = this.lightColor24;
    this.lightColor27 = this.lightColor21;
    this.lightColor28 = this.lightColor26;
    this.lightColor29 = Palette.shade05;
    this.lightColor30 = Palette.shade06;
    this.lightColor31 = this.lightColor17;
    this.lightColor32 = Palette.shade12;
    this.lightColor33 = Palette.shade13;
    this.lightColor34 = this.lightColor15;
    this.lightColor35 = Palette.shade08;
    this.lightColor36 = this.lightColor34;
    this.lightColor37 = this.lightColor25;
    this.lightColor38 = this.lightColor36;
    this.lightColor39 = this.lightColor19;
    this.lightColor40 = this.lightColor38;
    this.lightColor41 = Palette.shade11;
    this.lightColor42 = this.lightColor32;
    this.lightColor43 = this.lightColor28;
    this.lightColor44 = this.lightColor40;
    this.lightColor45 = this.lightColor43;
    this.lightColor46 = this.lightColor39;
    this.lightColor47 = this.lightColor45;
    this.lightColor48 = this.lightColor37;
    this.lightColor49 = Palette.shade10;
    this.lightColor50 = this.lightColor41;
    // Built from the same three Palette colors, in the same order and by the same e_2.A0 call as
    // darkGradient.
    this.lightGradient = e_2.A0(kotlin.collections.CollectionsKt.listOf(new w_2[] { new w_2(Palette.gradientStart), new w_2(Palette.gradientMiddle), new w_2(Palette.gradientEnd) }));
  }
}
