/*
 * Empty abstract base that all the On… action classes in this package extend.
 */
package app.valvilix;

public abstract class ExpiredPassAction {
}
