/*
 * Abstract base for keyed navigation arguments, each exposing its key through getKey.
 */
package navigation;

public abstract class Argument {
    public abstract String getKey();
}
