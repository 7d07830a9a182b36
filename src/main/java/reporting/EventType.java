/*
 * Eleven kinds of reporting event, from page views to visibility changes.
 */
package reporting;

public enum EventType {
    PAGE_VIEW,
    PAGE_SWIPE,
    PAGE_GESTURE,
    PAGE_ACTION,
    BUTTON_TAP,
    OUTSIDE_DISMISS,
    BUTTON_DISMISS,
    FORM_RESULT,
    FORM_DISPLAY,
    TIMED_OUT,
    VISIBILITY_CHANGED
}
