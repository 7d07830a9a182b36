/*
 * Turns a string into the l_2 constant whose name matches it. It scans l_2.values() in declaration
 * order and returns the first match; when nothing matches it throws ClientException naming every
 * allowed constant.
 */
package app.config;

import aws.smithy.kotlin.runtime.ClientException;

import ib.l_2;

public final class EnumNameResolver implements kotlin.jvm.functions.Function1 {
    public static final app.config.EnumNameResolver INSTANCE = new app.config.EnumNameResolver();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        java.lang.String str = (java.lang.String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "strValue");
        l_2[] values = l_2.values();
        int index = 0;
        l_2 match;
        while (true) {
            // Running past the last constant leaves match null, which selects the error path.
            if (index >= values.length) {
                match = null;
                break;
            }
            match = values[index];
            if (j90.q_2.P(match.name(), str)) {
                break;
            }
            index++;
        }
        if (match != null) {
            return match;
        }
        java.lang.StringBuilder message = d4.a_2.m("Value ", str, " is not supported, should be one of ");
        // The constants are joined with ", " after the prefix built from the rejected value.
        message.append(j60.q_2.F0(values, ", ", null, null, null, 62));
        throw new ClientException(message.toString());
    }
}
