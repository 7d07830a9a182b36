package app.logging;

/**
 * Log tags of the checkout classes: "CO." and the simple name of the class that asks.
 */
public final class TagFactory {
    private TagFactory() {
    }

    public static String getTag() {
        // [0] is getStackTrace, [1] this method, [2] the class initializer that asks.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String className = stack.length > 2 ? stack[2].getClassName() : TagFactory.class.getName();
        return "CO." + className.substring(className.lastIndexOf('.') + 1);
    }
}
