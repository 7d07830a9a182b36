/*
 * Sets a BaseSupportFragment's module controller and analytics manager, each taken from its own
 * Provider. Unlike the dialog injector, it writes the fields directly rather than calling setters,
 * so those fields must stay visible within this package.
 */
package com.renvodex.android.te2.user.fragment;

import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Turns off NullAway's initialisation check for this class.
 */
@SuppressWarnings({
    "NullAway.Init"
})
public final class BaseSupportFragment_MembersInjector implements MembersInjector<BaseSupportFragment> {
  private final Provider<UserModuleController> userModuleControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseSupportFragment_MembersInjector(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userModuleControllerProvider = userModuleControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseSupportFragment> create(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseSupportFragment_MembersInjector(userModuleControllerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseSupportFragment instance) {
    // Controller is set before the analytics manager; nothing here checks the provided values for
    // null.
    injectUserModuleController(instance, userModuleControllerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Static, so subclass injectors can reuse it on the inherited field.
  public static void injectUserModuleController(BaseSupportFragment instance,
      UserModuleController userModuleController) {
    instance.userModuleController = userModuleController;
  }

  public static void injectAnalyticsManager(BaseSupportFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
