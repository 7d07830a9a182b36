package app.verification;

/**
 * An effect of the verification screen that contacts support or opens a page.
 */
public abstract class SupportEffect {
}
