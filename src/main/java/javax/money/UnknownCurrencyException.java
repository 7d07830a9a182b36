/*
 * Signals a currency code that could not be resolved, and keeps the code both in the message and
 * as a field.
 */
package javax.money;

public class UnknownCurrencyException extends MonetaryException {
  public final String currencyCode;
  
  public UnknownCurrencyException(String currencyCode) {
    super("Unknown currency code: " + currencyCode);
    this.currencyCode = currencyCode;
  }
  
  @Override
  public final String toString() {
    return "UnknownCurrencyException [currencyCode=" + currencyCode + "]";
  }
}
