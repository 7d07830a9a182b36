/*
 * Builds a UserModuleController for Dagger in two stages: the repository, delegate and cache go to
 * the constructor, then the context, config and plugin provider are set as fields through the
 * members injector's static setters. The factory only stores the six providers; each get asks all
 * of them again and returns a new controller. newUserModuleController performs only the first
 * stage.
 */
package com.renvodex.android.te2.user;

import android.content.Context;

import com.renvodex.android.te2.user.plugin.PluginProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModuleController_Factory implements Factory<UserModuleController> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserModuleDelegate> userModuleDelegateProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserModuleConfig> userModuleConfigProvider;

  private final Provider<PluginProvider> pluginProvider;

  public UserModuleController_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserModuleDelegate> userModuleDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Context> contextProvider,
      Provider<UserModuleConfig> userModuleConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userModuleDelegateProvider = userModuleDelegateProvider;
    this.userCacheProvider = userCacheProvider;
    this.contextProvider = contextProvider;
    this.userModuleConfigProvider = userModuleConfigProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public UserModuleController get() {
    return provideInstance(
        userRepositoryProvider,
        userModuleDelegateProvider,
        userCacheProvider,
        contextProvider,
        userModuleConfigProvider,
        pluginProvider);
  }

  public static UserModuleController provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserModuleDelegate> userModuleDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Context> contextProvider,
      Provider<UserModuleConfig> userModuleConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    // The three constructor arguments are read first; the fields are set only after the object
    // exists, so the constructor cannot use context, config or plugin provider.
    UserModuleController instance =
        new UserModuleController(
            userRepositoryProvider.get(), userModuleDelegateProvider.get(), userCacheProvider.get());
    // Reuses the members injector's static setters, so the fields are assigned the same way
    // whichever path creates the controller.
    UserModuleController_MembersInjector.injectContext(instance, contextProvider.get());
    UserModuleController_MembersInjector.injectUserModuleConfig(
        instance, userModuleConfigProvider.get());
    UserModuleController_MembersInjector.injectPluginProvider(instance, pluginProvider.get());
    return instance;
  }

  public static UserModuleController_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserModuleDelegate> userModuleDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Context> contextProvider,
      Provider<UserModuleConfig> userModuleConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    return new UserModuleController_Factory(
        userRepositoryProvider,
        userModuleDelegateProvider,
        userCacheProvider,
        contextProvider,
        userModuleConfigProvider,
        pluginProvider);
  }

  /**
   * Skips the field stage, so context, userModuleConfig and pluginProvider stay unset until
   * something else assigns them.
   */
  public static UserModuleController newUserModuleController(
      UserRepository userRepository,
      UserModuleDelegate userModuleDelegate,
      UserCache userCache) {
    return new UserModuleController(userRepository, userModuleDelegate, userCache);
  }
}
