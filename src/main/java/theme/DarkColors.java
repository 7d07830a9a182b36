/*
 * Supplies the dark theme's values for AppColors. Each colorTokenNN method returns a packed color
 * long, and each brushTokenNN method returns a Brush. Most color tokens read one of fifty
 * darkColorNN fields, while the rest return a Palette shade or a w_2 constant directly. Brush
 * tokens return PoiHeaderKt gradients or darkGradient. The constructor fills the fields once, many
 * as copies of earlier ones. Token numbers do not follow field numbers, so changing one field can
 * change several tokens.
 */
package theme;

import colors.AppColors;
import colors.Palette;

import composables.PoiHeaderKt;

import cw.e_2;

import androidx.compose.ui.graphics.Brush;
import o2.w_2;

import org.jetbrains.annotations.NotNull;


public final class DarkColors implements AppColors {
  /**
   * Built once in the constructor from the three Palette gradient colors and returned by
   * brushToken06, so that token gives the same Brush object on every call.
   */
  @NotNull
  public final Brush darkGradient;
  
  public final long darkColor01;
  
  /**
   * Field initializers run before the constructor body, so this is already set when the
   * constructor copies it into darkColor05, 07 and 08.
   */
  public final long darkColor02 = w_2.e;
  
  public final long darkColor03;
  
  public final long darkColor04;
  
  public final long darkColor05;
  
  public final long darkColor06;
  
  public final long darkColor07;
  
  public final long darkColor08;
  
  public final long darkColor09;
  
  public final long darkColor10;
  
  public final long darkColor11;
  
  public final long darkColor12;
  
  public final long darkColor13;
  
  public final long darkColor14;
  
  public final long darkColor15;
  
  public final long darkColor16;
  
  public final long darkColor17;
  
  public final long darkColor18;
  
  public final long darkColor19;
  
  public final long darkColor20;
  
  public final long darkColor21;
  
  public final long darkColor22;
  
  public final long darkColor23;
  
  public final long darkColor24;
  
  public final long darkColor25;
  
  public final long darkColor26;
  
  public final long darkColor27;
  
  public final long darkColor28;
  
  public final long darkColor29;
  
  public final long darkColor30;
  
  public final long darkColor31;
  
  public final long darkColor32;
  
  public final long darkColor33;
  
  public final long darkColor34;
  
  public final long darkColor35;
  
  public final long darkColor36;
  
  public final long darkColor37;
  
  public final long darkColor38;
  
  public final long darkColor39;
  
  public final long darkColor40;
  
  public final long darkColor41;
  
  public final long darkColor42;
  
  public final long darkColor43;
  
  public final long darkColor44;
  
  public final long darkColor45;
  
  public final long darkColor46;
  
  public final long darkColor47;
  
  public final long darkColor48;
  
  public final long darkColor49;
  
  public final long darkColor50;
  
  @Override
  public final long colorToken23() {
    return Palette.shade01;
  }
  
  @Override
  public final long colorToken24() {
    // darkColor17 resolves through darkColor11 and darkColor01 to Palette.shade02, the same value
    // that colorToken37 and colorToken52 give.
    return this.darkColor17;
  }
  
  @Override
  public final long colorToken25() {
    return this.darkColor34;
  }
  
  @Override
  public final long colorToken26() {
    return this.darkColor30;
  }
  
  @Override
  public final long colorToken27() {
    return this.darkColor41;
  }
  
  @Override
  public final long colorToken28() {
    return this.darkColor31;
  }
  
  @Override
  public final long colorToken29() {
    // Returns w_2.b directly here, whereas LightColors returns w_2.e for this token.
    return w_2.b;
  }
  
  @Override
  public final long colorToken30() {
    return this.darkColor37;
  }
  
  @Override
  public final long colorToken31() {
    return this.darkColor03;
  }
  
  @Override
  public final long colorToken32() {
    return this.darkColor08;
  }
  
  /**
   * Every brush token except brushToken06 comes straight from PoiHeaderKt, so both themes share
   * them; the one exception is brushToken03, which LightColors builds itself.
   */
  @Override
  public final Brush brushToken05() {
    return PoiHeaderKt.gradient05();
  }
  
  @Override
  public final long colorToken33() {
    return this.darkColor12;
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
    return this.darkColor06;
  }
  
  @Override
  public final Brush brushToken06() {
    return this.darkGradient;
  }
  
  @Override
  public final long colorToken37() {
    return this.darkColor01;
  }
  
  @Override
  public final long colorToken38() {
    return this.darkColor28;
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
    return this.darkColor38;
  }
  
  @Override
  public final long colorToken43() {
    // Reads the same field as colorToken36, so both give Palette.shade01.
    return this.darkColor06;
  }
  
  @Override
  public final long colorToken44() {
    return this.darkColor29;
  }
  
  @Override
  public final long colorToken45() {
    return this.darkColor26;
  }
  
  @Override
  public final long colorToken46() {
    // darkColor02 is w_2.e, the value that many copied fields also end with, so colorToken10,
    // colorToken20 and colorToken45 return it too.
    return this.darkColor02;
  }
  
  @Override
  public final long colorToken47() {
    // darkColor04 is Palette.shade01 in this theme but w_2.e in LightColors.
    return this.darkColor04;
  }
  
  @Override
  public final long colorToken48() {
    return this.darkColor11;
  }
  
  @Override
  public final long colorToken49() {
    return this.darkColor35;
  }
  
  @Override
  public final long colorToken50() {
    return this.darkColor27;
  }
  
  @Override
  public final long colorToken51() {
    // Along with colorToken11 and colorToken29, one of the tokens that return w_2.b directly.
    return w_2.b;
  }
  
  @Override
  public final long colorToken52() {
    return Palette.shade02;
  }
  
  @Override
  public final long colorToken53() {
    return this.darkColor45;
  }
  
  @Override
  public final long colorToken54() {
    return this.darkColor32;
  }
  
  @Override
  public final long colorToken55() {
    return this.darkColor33;
  }
  
  @Override
  public final long colorToken56() {
    return this.darkColor49;
  }
  
  @Override
  public final long colorToken57() {
    return this.darkColor24;
  }
  
  @Override
  public final long colorToken58() {
    return this.darkColor42;
  }
  
  @Override
  public final long colorToken59() {
    return this.darkColor50;
  }
  
  @Override
  public final long colorToken60() {
    return this.darkColor18;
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
    return this.darkColor25;
  }
  
  @Override
  public final long colorToken63() {
    // Reads the same field as colorToken31, which holds Palette.shade03 in this theme.
    return this.darkColor03;
  }
  
  @Override
  public final long colorToken64() {
    return this.darkColor22;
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
    return this.darkColor47;
  }
  
  @Override
  public final long colorToken67() {
    return this.darkColor46;
  }
  
  @Override
  public final long colorToken68() {
    return this.darkColor36;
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
    return this.darkColor21;
  }
  
  @Override
  public final long colorToken03() {
    return this.darkColor40;
  }
  
  @Override
  public final long colorToken04() {
    return this.darkColor39;
  }
  
  @Override
  public final Brush brushToken02() {
    return PoiHeaderKt.gradient03();
  }
  
  /**
   * Uses PoiHeaderKt.gradient07 here, while LightColors builds its own five-stop brush for this
   * token.
   */
  @Override
  public final Brush brushToken03() {
    return PoiHeaderKt.gradient07();
  }
  
  @Override
  public final long colorToken05() {
    return this.darkColor20;
  }
  
  @Override
  public final long colorToken06() {
    return Palette.shade15;
  }
  
  @Override
  public final long colorToken07() {
    return this.darkColor13;
  }
  
  @Override
  public final long colorToken08() {
    return this.darkColor44;
  }
  
  @Override
  public final long colorToken09() {
    return this.darkColor23;
  }
  
  @Override
  public final long colorToken10() {
    return this.darkColor07;
  }
  
  @Override
  public final long colorToken11() {
    return w_2.b;
  }
  
  @Override
  public final long colorToken12() {
    return this.darkColor15;
  }
  
  @Override
  public final long colorToken13() {
    // Reads the same field as colorToken12; darkColor15 traces back through darkColor09 and
    // darkColor06 to Palette.shade01.
    return this.darkColor15;
  }
  
  @Override
  public final long colorToken14() {
    return Palette.shade19;
  }
  
  @Override
  public final long colorToken15() {
    return this.darkColor14;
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
    return this.darkColor43;
  }
  
  @Override
  public final long colorToken17() {
    return this.darkColor10;
  }
  
  @Override
  public final long colorToken18() {
    return this.darkColor16;
  }
  
  @Override
  public final long colorToken19() {
    // darkColor09 resolves through darkColor06 to Palette.shade01, whereas the same token gives
    // Palette.shade23 in LightColors.
    return this.darkColor09;
  }
  
  @Override
  public final long colorToken20() {
    return this.darkColor05;
  }
  
  @Override
  public final long colorToken21() {
    return this.darkColor19;
  }
  
  @Override
  public final long colorToken22() {
    return this.darkColor48;
  }
  
  /**
   * Fields are assigned in numeric order, and each copy reads only a field assigned above it.
   * Reading a later field here would yield 0L, since a final long reads as zero until it is
   * assigned. The chains resolve to a few sources. For example, darkColor06 takes darkColor04,
   * which is Palette.shade01, and that value passes on to 09, 15, 34, 36, 38, 40 and 44.
   */
  public DarkColors() {
    long l = this.darkColor02;
    this.darkColor01 = Palette.shade02;
    this.darkColor03 = Palette.shade03;
    this.darkColor04 = Palette.shade01;
    this.darkColor05 = l;
    this.darkColor06 = this.darkColor04;
    this.darkColor07 = l;
    this.darkColor08 = l;
    this.darkColor09 = this.darkColor06;
    // darkColor08 holds w_2.e, so this chain gives w_2.e to 14, 16, 18, 20, 22, 23, 24, 26, 28,
    // 43, 45 and 47 as well.
    this.darkColor10 = this.darkColor08;
    // Through this copy, darkColor11, 17 and 31 all end as Palette.shade02.
    this.darkColor11 = this.darkColor01;
    this.darkColor12 = this.darkColor03;
    // darkColor13 seeds 25, 37 and 48, so all four fields are Palette.shade09.
    this.darkColor13 = Palette.shade09;
    this.darkColor14 = this.darkColor10;
    this.darkColor15 = this.darkColor09;
    this.darkColor16 = this.darkColor14;
    this.darkColor17 = this.darkColor11;
    this.darkColor18 = this.darkColor16;
    // Also copied into darkColor39 and darkColor46.
    this.darkColor19 = Palette.shade07;
    this.darkColor20 = this.darkColor18;
    this.darkColor21 = Palette.shade04;
    this.darkColor22 = this.darkColor20;
    this.darkColor23 = this.darkColor22;
    this.darkColor24 = this.darkColor23;
    this.darkColor25 = this.darkColor13;
    this.darkColor26 = this.darkColor24;
    this.darkColor27 = this.darkColor21;
    this.darkColor28 = this.darkColor26;
    this.darkColor29 = Palette.shade05;
    this.darkColor30 = Palette.shade06;
    this.darkColor31 = this.darkColor17;
    this.darkColor32 = Palette.shade12;
    this.darkColor33 = Palette.shade13;
    this.darkColor34 = this.darkColor15;
    this.darkColor35 = Palette.shade08;
    this.darkColor36 = this.darkColor34;
    this.darkColor37 = this.darkColor25;
    this.darkColor38 = this.darkColor36;
    this.darkColor39 = this.darkColor19;
    this.darkColor40 = this.darkColor38;
    this.darkColor41 = Palette.shade11;
    this.darkColor42 = this.darkColor32;
    this.darkColor43 = this.darkColor28;
    this.darkColor44 = this.darkColor40;
    this.darkColor45 = this.darkColor43;
    this.darkColor46 = this.darkColor39;
    this.darkColor47 = this.darkColor45;
    this.darkColor48 = this.darkColor37;
    this.darkColor49 = Palette.shade10;
    this.darkColor50 = this.darkColor41;
    // Passes Palette.gradientStart, gradientMiddle and gradientEnd, in that order, to e_2.A0;
    // LightColors builds its gradient from the same three colors in the same way.
    this.darkGradient = e_2.A0(kotlin.collections.CollectionsKt.listOf(new w_2[] { new w_2(Palette.gradientStart), new w_2(Palette.gradientMiddle), new w_2(Palette.gradientEnd) }));
  }
}
