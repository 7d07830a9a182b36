package colors;

import androidx.compose.ui.graphics.Brush;

/**
 * The app's colour table, provided to the composables through AppTheme.LocalAppColors (its two tables are theme.LightColors and theme.DarkColors). The tables give numbered tokens; the composables read the colours by what they are for,
 * under the names below, each of which is one of the tokens. Colours are packed Compose values.
 */
public interface AppColors {
  long colorToken01();
  long colorToken02();
  long colorToken03();
  long colorToken04();
  long colorToken05();
  long colorToken06();
  long colorToken07();
  long colorToken08();
  long colorToken09();
  long colorToken10();
  long colorToken11();
  long colorToken12();
  long colorToken13();
  long colorToken14();
  long colorToken15();
  long colorToken16();
  long colorToken17();
  long colorToken18();
  long colorToken19();
  long colorToken20();
  long colorToken21();
  long colorToken22();
  long colorToken23();
  long colorToken24();
  long colorToken25();
  long colorToken26();
  long colorToken27();
  long colorToken28();
  long colorToken29();
  long colorToken30();
  long colorToken31();
  long colorToken32();
  long colorToken33();
  long colorToken34();
  long colorToken35();
  long colorToken36();
  long colorToken37();
  long colorToken38();
  long colorToken39();
  long colorToken40();
  long colorToken41();
  long colorToken42();
  long colorToken43();
  long colorToken44();
  long colorToken45();
  long colorToken46();
  long colorToken47();
  long colorToken48();
  long colorToken49();
  long colorToken50();
  long colorToken51();
  long colorToken52();
  long colorToken53();
  long colorToken54();
  long colorToken55();
  long colorToken56();
  long colorToken57();
  long colorToken58();
  long colorToken59();
  long colorToken60();
  long colorToken61();
  long colorToken62();
  long colorToken63();
  long colorToken64();
  long colorToken65();
  long colorToken66();
  long colorToken67();
  long colorToken68();
  Brush brushToken01();
  Brush brushToken02();
  Brush brushToken03();
  Brush brushToken04();
  Brush brushToken05();
  Brush brushToken06();
  Brush brushToken07();
  Brush brushToken08();
  Brush brushToken09();
  Brush brushToken10();

  /** Screen background: white in the light theme, black in the dark. */
  default long getBackground() {
    return colorToken29();
  }

  /** Cards and sheets. */
  default long getCardBackground() {
    return colorToken29();
  }

  /** Text fields. */
  default long getInputBackground() {
    return colorToken29();
  }

  /** Body and heading text: shade23 on light, shade03 on dark. */
  default long getTextPrimary() {
    return colorToken31();
  }

  /** Secondary text (the same text token as the themes give it). */
  default long getTextSecondary() {
    return colorToken63();
  }

  /** Titles. */
  default long getHeadingText() {
    return colorToken31();
  }

  /** Text typed into fields. */
  default long getInputText() {
    return colorToken31();
  }

  /** Icons drawn on the background. */
  default long getIconTint() {
    return colorToken31();
  }

  /** The brand colour: buttons, accents, links. */
  default long getPrimary() {
    return colorToken03();
  }

  /** Text and icons on the brand colour. */
  default long getOnPrimary() {
    return colorToken05();
  }

  /** Links. */
  default long getLink() {
    return colorToken03();
  }

  /** Dividers and outlines. */
  default long getDivider() {
    return colorToken04();
  }

  /** The bottom bar's selected item: the brand colour. */
  default long getSelectedColor() {
    return getPrimary();
  }

  /** The bottom bar's other items: the secondary text colour. */
  default long getUnselectedColor() {
    return getTextSecondary();
  }

  /** The second brand colour: the bottom bar's "I want to" button. */
  default long getSecondary() {
    return colorToken02();
  }

  /** Errors. */
  default long getError() {
    return colorToken54();
  }
}
