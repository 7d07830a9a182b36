/*
 * Stateless action with one shared instance. Any OnScanClick equals another, and hashCode always
 * returns the same constant.
 */
package app.addpass;

public final class OnScanClick extends AddPassAction {
  public static final OnScanClick INSTANCE = new OnScanClick();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnScanClick;
  }

  @Override
  public final int hashCode() {
    return -2045309672;
  }

  @Override
  public final String toString() {
    return "OnScanClick";
  }
}
