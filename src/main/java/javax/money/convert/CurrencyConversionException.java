/*
 * Reports a failed conversion between two currency units. Both units are kept as fields, and the
 * message reads "Cannot convert <base> into <term>", with an optional reason after it. Every
 * constructor shown leaves conversionContext null.
 */
package javax.money.convert;

import conversion.ConversionContext;

import currency.CurrencyUnit;

import javax.money.MonetaryException;

public class CurrencyConversionException extends MonetaryException {
  public final CurrencyUnit base;
  public final CurrencyUnit term;
  public final ConversionContext conversionContext;
  
  public CurrencyConversionException(CurrencyUnit base, CurrencyUnit term, String message) {
    // The message is always appended, so a null message shows as the text "null" after the colon.
    super("Cannot convert " + base + " into " + term + ": " + message);
    this.base = base;
    this.term = term;
    conversionContext = null;
  }
  
  public CurrencyConversionException(CurrencyUnit base, CurrencyUnit term) {
    super("Cannot convert " + base + " into " + term);
    this.base = base;
    this.term = term;
    conversionContext = null;
  }
  
  public CurrencyConversionException(CurrencyUnit base, CurrencyUnit term, String message, Exception cause) {
    // A null message drops the ": reason" part, and the cause is passed to the superclass.
    super("Cannot convert " + base + " into " + term + (message != null ? ": " + message : ""), cause);
    this.base = base;
    this.term = term;
    conversionContext = null;
  }
  
  @Override
  public final String toString() {
    // Prints the fields in brackets, then the full message after them.
    return "CurrencyConversionException [base=" + base + ", term=" + term + ", conversionContext=" + conversionContext + "]: " + getMessage();
  }
}
