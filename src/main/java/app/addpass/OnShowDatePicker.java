package app.addpass;

import d4.a_2;

/**
 * Action that shows the date picker when true and hides it when false.
 */
public final class OnShowDatePicker extends AddPassAction {
  public final boolean show;

  public OnShowDatePicker(boolean z) {
    this.show = z;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnShowDatePicker)) {
      return false;
    }
    if (this.show != ((OnShowDatePicker) obj).show) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Boolean hash, matching the equality check on show.
    return Boolean.hashCode(this.show);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("OnShowDatePicker(show=");
    return a_2.l(sb, this.show, ")");
  }
}
