/*
 * Injects a ThankYouFragment by passing each provider's value to the static setter helpers of
 * BaseDialogFragment_MembersInjector, so all three dependencies end up in the base class fields.
 * It adds no members of its own; the base class getters then serve the subclass.
 */
package com.renvodex.android.te2.user.fragment;

import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.analytics.AnalyticsManager;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouFragment_MembersInjector implements MembersInjector<ThankYouFragment> {
  private final Provider<UserModuleController> userModuleControllerProvider;

  private final Provider<UserLayoutProvider> userLayoutProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ThankYouFragment_MembersInjector(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<UserLayoutProvider> userLayoutProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userModuleControllerProvider = userModuleControllerProvider;
    this.userLayoutProvider = userLayoutProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ThankYouFragment> create(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<UserLayoutProvider> userLayoutProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ThankYouFragment_MembersInjector(userModuleControllerProvider, userLayoutProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ThankYouFragment instance) {
    // Same order as the base injector: controller, layout provider, analytics manager;
    // getThankYouScreenLayoutId in onCreateView depends on the layout provider set here.
    BaseDialogFragment_MembersInjector.injectSetUserModuleController(instance, userModuleControllerProvider.get());
    BaseDialogFragment_MembersInjector.injectSetUserLayoutProvider(instance, userLayoutProvider.get());
    BaseDialogFragment_MembersInjector.injectSetAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
