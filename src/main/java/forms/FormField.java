/*
 * Immutable state of one form input: its value, an optional error text, an error resource id and a
 * validity flag. The one-argument constructor makes an untouched field. copy derives a new
 * instance in which each set mask bit keeps the source's value for one field.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;
public final class FormField
{
    public final String errorMessage;
    public final int errorRes;
    public final boolean isValid;
    public final Object value;

    public FormField(int errorRes, Object value, String errorMessage, boolean isValid)
    {
        this.value = value;
        this.errorMessage = errorMessage;
        this.errorRes = errorRes;
        this.isValid = isValid;
    }

    /**
     * Starts with errorRes -1, no message and isValid false, so a fresh field counts as invalid.
     */
    public FormField(String value)
    {
        this(-1, value, null, false);
    }

    /**
     * Mask bits: 1 keeps value, 2 keeps errorMessage, 4 keeps errorRes and 8 keeps isValid, while
     * clear bits take the arguments. There is no message argument, so without bit 2 the copy has a
     * null errorMessage. Example: mask 6 keeps the old message and errorRes and takes the given
     * value and isValid.
     */
    public static FormField copy(FormField formField, Object value, int errorRes, boolean isValid, int mask)
    {
        if ((mask & 1) != 0)
        {
            value = formField.value;
        }
        String errorMessage = null;
        if ((mask & 2) != 0)
        {
            errorMessage = formField.errorMessage;
        }
        if ((mask & 4) != 0)
        {
            errorRes = formField.errorRes;
        }
        if ((mask & 8) != 0)
        {
            isValid = formField.isValid;
        }
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        formField.getClass();
        return new FormField(errorRes, value, errorMessage, isValid);
    }

    public final String getErrorMessage()
    {
        return this.errorMessage;
    }

    public final int getErrorRes()
    {
        return this.errorRes;
    }

    public final Object getValue()
    {
        return this.value;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof FormField))
        {
            return false;
        }
        Object value = this.value;
        FormField formField = (FormField) other;
        if (!Intrinsics.areEqual(value, formField.value))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, formField.errorMessage))
        {
            return false;
        }
        return this.errorRes == formField.errorRes && this.isValid == formField.isValid;
    }

    public final int hashCode()
    {
        Object value = this.value;
        int hashCode = (value == null ? 0 : value.hashCode()) * 31;
        String errorMessage = this.errorMessage;
        // value and errorMessage are folded with multiplier 31, each counting as 0 when null.
        // errorRes then goes through HashUtils.hash, and isValid's hash is added last.
        return Boolean.hashCode(this.isValid) + strings.HashUtils.hash(this.errorRes, (hashCode + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31, 31);
    }

    public final String toString()
    {
        return "FormFieldState(value=" + this.value + ", errorMessage=" + this.errorMessage + ", errorRes=" + this.errorRes + ", isValid=" + this.isValid + ")";
    }
}
