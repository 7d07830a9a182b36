/*
 * Injects a UserModule's controller, analytics event subject and plugin provider by assigning its
 * package-visible fields. The module is created elsewhere and passed in, so injection happens
 * after it is constructed. Each injectMembers call asks every provider once and overwrites the
 * three fields.
 */
package com.renvodex.android.te2.user;

import com.renvodex.android.te2.user.plugin.PluginProvider;
import com.renvodex.te2.core.AnalyticsEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class UserModule_MembersInjector implements MembersInjector<UserModule> {
  private final Provider<UserModuleController> userModuleControllerProvider;

  private final Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider;

  private final Provider<PluginProvider> pluginProvider;

  public UserModule_MembersInjector(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider,
      Provider<PluginProvider> pluginProvider) {
    this.userModuleControllerProvider = userModuleControllerProvider;
    this.analyticsEventSubjectProvider = analyticsEventSubjectProvider;
    this.pluginProvider = pluginProvider;
  }

  public static MembersInjector<UserModule> create(
      Provider<UserModuleController> userModuleControllerProvider,
      Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider,
      Provider<PluginProvider> pluginProvider) {
    return new UserModule_MembersInjector(
        userModuleControllerProvider, analyticsEventSubjectProvider, pluginProvider);
  }

  @Override
  public void injectMembers(UserModule instance) {
    // The order is controller, then subject, then plugin provider; if a provider throws, the
    // fields after it stay unset.
    injectUserModuleController(instance, userModuleControllerProvider.get());
    injectAnalyticsEventSubject(instance, analyticsEventSubjectProvider.get());
    injectPluginProvider(instance, pluginProvider.get());
  }

  public static void injectUserModuleController(
      UserModule instance, UserModuleController userModuleController) {
    instance.userModuleController = userModuleController;
  }

  public static void injectAnalyticsEventSubject(
      UserModule instance, Subject<AnalyticsEvent> analyticsEventSubject) {
    instance.analyticsEventSubject = analyticsEventSubject;
  }

  public static void injectPluginProvider(UserModule instance, PluginProvider pluginProvider) {
    instance.pluginProvider = pluginProvider;
  }
}
