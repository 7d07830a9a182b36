/*
 * Exposes the UserModule's Gson to Dagger as a provider, calling the module's provide method each
 * time get runs and failing on a null result instead of returning it.
 */
package com.renvodex.android.te2.user;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideGson$user_releaseFactory implements Factory<Gson> {
  private final UserModule module;

  public UserModule_ProvideGson$user_releaseFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(UserModule module) {
    return proxyProvideGson$user_release(module);
  }

  public static UserModule_ProvideGson$user_releaseFactory create(UserModule module) {
    return new UserModule_ProvideGson$user_releaseFactory(module);
  }

  public static Gson proxyProvideGson$user_release(UserModule instance) {
    // Adds no caching, so whether callers share one Gson depends only on what the module returns.
    return Preconditions.checkNotNull(
        instance.provideGson$user_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
