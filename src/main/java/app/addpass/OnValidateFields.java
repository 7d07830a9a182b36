/*
 * Stateless action with one shared instance. Any OnValidateFields equals another, and all of them
 * share one constant hash.
 */
package app.addpass;

public final class OnValidateFields extends AddPassAction {
  public static final OnValidateFields INSTANCE = new OnValidateFields();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnValidateFields;
  }

  @Override
  public final int hashCode() {
    return 47145858;
  }

  @Override
  public final String toString() {
    return "OnValidateFields";
  }
}
