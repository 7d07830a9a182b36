package checks;

/**
 * The null checks and equality test that the data classes' constructors and equals methods share.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParam(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
