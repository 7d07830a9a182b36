/*
 * Mutable int box whose toString shows the element and the hash code in hex. For example, element
 * 7 prints IntRef(element = 7)@ followed by hashCode in base 16.
 */
package refs;

import kotlin.jvm.internal.Intrinsics;

public final class IntRef {
    public int element;

    public IntRef(int element) {
        this.element = element;
    }

    @Override
    public final String toString() {
        int i = this.element;
        int hashCode = hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        String num = Integer.toString(hashCode, 16);
        Intrinsics.checkNotNullExpressionValue(num, "toString(this, checkRadix(radix))");
        return "IntRef(element = " + i + ")@" + num;
    }
}
