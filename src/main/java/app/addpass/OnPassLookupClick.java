/*
 * Stateless action with a single shared instance. equals only tests the type, and the hash is
 * fixed, so every OnPassLookupClick compares equal.
 */
package app.addpass;

public final class OnPassLookupClick extends AddPassAction {
  public static final OnPassLookupClick INSTANCE = new OnPassLookupClick();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OnPassLookupClick;
  }

  @Override
  public final int hashCode() {
    return -1084603990;
  }

  @Override
  public final String toString() {
    return "OnPassLookupClick";
  }
}
