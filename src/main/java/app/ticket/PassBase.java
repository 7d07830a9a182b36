/*
 * Empty abstract base that `BeldaVex` extends; it holds no state or behaviour of its own.
 */
package app.ticket;

public abstract class PassBase {
    public PassBase() {
    }
}
