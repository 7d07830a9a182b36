/*
 * Chooses one MoneyFactory once, when the class is initialized, by taking the first element from
 * the iterator returned by TextUtils2.v(). If nothing is found, or the lookup throws, class
 * initialization fails with NoClassDefFoundError.
 */
package money;

import java.text.MessageFormat;

import strings.TextUtils2;

public abstract class MoneyServices {

    public static final MoneyFactory factory;

    static {
        MoneyFactory loaded = null;
        try {
            loaded = (MoneyFactory) TextUtils2.v().next();
        }
        catch (Throwable e) {
            // If any exception occurs, then there is no implementation to be used.
        }
        // Covers both an empty lookup and one that threw. Failing here makes every later use of
        // MoneyServices fail too.
        if (loaded == null) {
            final String msg = MessageFormat.format("No {0} found. A service locator definition is missing or erroneous.", MoneyFactory.class.getCanonicalName());
            throw new NoClassDefFoundError(msg);
        }

        factory = loaded;
    }
}
