/*
 * Single-method callback that hands an AnalyticsEvent to its implementer.
 */
package io.te2.defaults;

import com.renvodex.te2.core.AnalyticsEvent;

public interface SignInPromptListener {

    void onSignInPrompt(AnalyticsEvent analyticsEvent);
}
