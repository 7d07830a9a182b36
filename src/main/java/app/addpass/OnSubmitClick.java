/*
 * Stateless action kept as one instance. equals checks only the type and hashCode is constant, so
 * all OnSubmitClick objects are equal.
 */
package app.addpass;

public final class OnSubmitClick extends AddPassAction {
  public static final OnSubmitClick INSTANCE = new OnSubmitClick();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnSubmitClick;
  }

  @Override
  public final int hashCode() {
    return -1680503523;
  }

  @Override
  public final String toString() {
    return "OnSubmitClick";
  }
}
