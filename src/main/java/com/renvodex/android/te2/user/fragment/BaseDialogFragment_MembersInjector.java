/*
 * Fills in the three dependencies of a BaseDialogFragment by taking one value from each
 * javax.inject Provider and handing it to the fragment's package-private @Inject setters. The
 * static inject methods do the setter calls, so injectors for subclasses such as ThankYouFragment
 * can reuse them. Each injectMembers call asks every provider again, so the provider decides
 * whether a new or shared instance is returned.
 */
package com.renvodex.android.te2.user.fragment;

import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.analytics.AnalyticsManager;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<UserModuleController> userModuleControllerProvider;

  private final Provider<UserLayoutProvider> userLayoutProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<UserLayoutProvider> userLayoutProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userModuleControllerProvider = userModuleControllerProvider;
    this.userLayoutProvider = userLayoutProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<UserLayoutProvider> userLayoutProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseDialogFragment_MembersInjector(userModuleControllerProvider, userLayoutProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Order is controller, layout provider, then analytics manager; each provider's get() runs
    // just before its setter.
    injectSetUserModuleController(instance, userModuleControllerProvider.get());
    injectSetUserLayoutProvider(instance, userLayoutProvider.get());
    injectSetAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static so that subclass injectors can call these without an instance of this class; being in
   * the fragment's package lets them reach the package-private setters.
   */
  public static void injectSetUserModuleController(BaseDialogFragment instance,
      UserModuleController userModuleController) {
    instance.setUserModuleController(userModuleController);
  }

  public static void injectSetUserLayoutProvider(BaseDialogFragment instance,
      UserLayoutProvider userLayoutProvider) {
    instance.setUserLayoutProvider(userLayoutProvider);
  }

  public static void injectSetAnalyticsManager(BaseDialogFragment instance, AnalyticsManager manager) {
    instance.setAnalyticsManager(manager);
  }
}
