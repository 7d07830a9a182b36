/*
 * Stateless action kept as one shared instance. Any OnHowToExampleClick equals another, and all of
 * them return the same constant hash.
 */
package app.addpass;

public final class OnHowToExampleClick extends AddPassAction {
  public static final OnHowToExampleClick INSTANCE = new OnHowToExampleClick();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnHowToExampleClick;
  }

  @Override
  public final int hashCode() {
    return 45434838;
  }

  @Override
  public final String toString() {
    return "OnHowToExampleClick";
  }
}
