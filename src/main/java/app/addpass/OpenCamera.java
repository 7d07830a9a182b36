/*
 * Stateless PassAction with one shared instance. Any OpenCamera equals another, and all of them
 * share one constant hash.
 */
package app.addpass;

public final class OpenCamera extends PassAction {
  public static final OpenCamera INSTANCE = new OpenCamera();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof OpenCamera;
  }

  @Override
  public final int hashCode() {
    return 1958226439;
  }

  @Override
  public final String toString() {
    return "OpenCamera";
  }
}
