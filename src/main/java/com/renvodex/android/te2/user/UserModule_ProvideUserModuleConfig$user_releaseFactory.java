/*
 * Exposes the UserModule's config to Dagger as a provider, calling the module's provide method on
 * every get. A null config is rejected here with a NullPointerException, so consumers such as the
 * controller never receive null from this path.
 */
package com.renvodex.android.te2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserModuleConfig$user_releaseFactory implements Factory<UserModuleConfig> {
  private final UserModule module;

  public UserModule_ProvideUserModuleConfig$user_releaseFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserModuleConfig get() {
    return provideInstance(module);
  }

  public static UserModuleConfig provideInstance(UserModule module) {
    return proxyProvideUserModuleConfig$user_release(module);
  }

  public static UserModule_ProvideUserModuleConfig$user_releaseFactory create(UserModule module) {
    return new UserModule_ProvideUserModuleConfig$user_releaseFactory(module);
  }

  public static UserModuleConfig proxyProvideUserModuleConfig$user_release(UserModule instance) {
    // The config is read fresh from the module on each call and never stored in the factory.
    return Preconditions.checkNotNull(
        instance.provideUserModuleConfig$user_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
