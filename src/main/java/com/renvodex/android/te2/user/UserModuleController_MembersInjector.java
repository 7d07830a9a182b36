/*
 * Fills the context, userModuleConfig and pluginProvider fields of a UserModuleController that
 * already exists, taking each value from a provider. injectMembers asks each provider once per
 * call and assigns by direct field access, which needs the fields to be visible from this package.
 * The static setters are shared with the controller factory, so both paths set the fields the same
 * way.
 */
package com.renvodex.android.te2.user;

import android.content.Context;

import com.renvodex.android.te2.user.plugin.PluginProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModuleController_MembersInjector
    implements MembersInjector<UserModuleController> {
  private final Provider<Context> contextProvider;

  private final Provider<UserModuleConfig> userModuleConfigProvider;

  private final Provider<PluginProvider> pluginProvider;

  public UserModuleController_MembersInjector(
      Provider<Context> contextProvider,
      Provider<UserModuleConfig> userModuleConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    this.contextProvider = contextProvider;
    this.userModuleConfigProvider = userModuleConfigProvider;
    this.pluginProvider = pluginProvider;
  }

  public static MembersInjector<UserModuleController> create(
      Provider<Context> contextProvider,
      Provider<UserModuleConfig> userModuleConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    return new UserModuleController_MembersInjector(
        contextProvider, userModuleConfigProvider, pluginProvider);
  }

  @Override
  public void injectMembers(UserModuleController instance) {
    // The order is context, then config, then plugin provider; each call fetches new values, so a
    // second call can replace values already in the fields.
    injectContext(instance, contextProvider.get());
    injectUserModuleConfig(instance, userModuleConfigProvider.get());
    injectPluginProvider(instance, pluginProvider.get());
  }

  public static void injectContext(UserModuleController instance, Context context) {
    instance.context = context;
  }

  public static void injectUserModuleConfig(
      UserModuleController instance, UserModuleConfig userModuleConfig) {
    instance.userModuleConfig = userModuleConfig;
  }

  public static void injectPluginProvider(
      UserModuleController instance, PluginProvider pluginProvider) {
    instance.pluginProvider = pluginProvider;
  }
}
