/*
 * Implements MoneyFactory on top of Moneta's FastMoney, building amounts either from a double or
 * from a count of minor units.
 */
package money;

import d60.i_2;
import d60.m_2;

import org.javamoney.moneta.FastMoney;

public final class FastMoneyFactory implements MoneyFactory {
    @Override
    public m_2 fromDouble(double x, i_2 currency) {
        return FastMoney.of(x, currency);
    }

    @Override
    public m_2 fromScaled(long amountMinor, long fractionDigits, i_2 currency) {
        // Divides by 10 to the power fractionDigits, so 1234 with 2 digits gives 12.34 before
        // FastMoney.of is called.
        return FastMoney.of(amountMinor / Math.pow(10, fractionDigits), currency);
    }
}
