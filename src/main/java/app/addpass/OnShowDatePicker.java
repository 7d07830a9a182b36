/*
 * Action holding a single show flag, and equality and hash depend only on that flag. So a freshly
 * made OnShowDatePicker(false), as sent by AddPassActionLambda, equals any other with false.
 */
package app.addpass;

import d4.a_2;

public final class OnShowDatePicker extends AddPassAction {
  public final boolean show;

  public OnShowDatePicker(boolean show) {
    this.show = show;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnShowDatePicker)) {
      return false;
    }
    if (this.show != ((OnShowDatePicker) other).show) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.show);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("OnShowDatePicker(show=");
    return a_2.l(sb, this.show, ")");
  }
}
