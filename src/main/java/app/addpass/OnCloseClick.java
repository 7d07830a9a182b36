/*
 * Stateless action with one shared instance. equals accepts any OnCloseClick and hashCode is a
 * constant, so all instances count as equal.
 */
package app.addpass;

public final class OnCloseClick extends AddPassAction {
  public static final OnCloseClick INSTANCE = new OnCloseClick();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnCloseClick;
  }

  @Override
  public final int hashCode() {
    return 489651203;
  }

  @Override
  public final String toString() {
    return "OnCloseClick";
  }
}
