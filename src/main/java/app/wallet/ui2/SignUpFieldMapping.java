/*
 * Builds a table from `SignUpField` ordinals to the case numbers 1 to 6, in declaration order.
 */
package app.wallet.ui2;

// ordinal lookup table used by switches over SignUpField
public abstract class SignUpFieldMapping {
    /**
     * Indexed by ordinal. A slot stays 0 if its constant is missing at runtime, and 0 matches no
     * case.
     */
    public static final int[] $SwitchMap$app$wallet$ui2$SignUpField;

    static {
        int[] ordinals = new int[SignUpField.values().length];
        // Each assignment has its own `NoSuchFieldError` catch, so one missing constant leaves the
        // other slots filled.
        try {
            ordinals[SignUpField.Email.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpField.Password.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpField.FirstName.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpField.LastName.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpField.BirthDay.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignUpField.PhoneNumber.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wallet$ui2$SignUpField = ordinals;
    }
}
