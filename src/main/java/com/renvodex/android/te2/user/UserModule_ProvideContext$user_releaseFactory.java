/*
 * Exposes the UserModule's context to Dagger as a provider, asking the module on every get and
 * rejecting a null result with a NullPointerException.
 */
package com.renvodex.android.te2.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideContext$user_releaseFactory implements Factory<Context> {
  private final UserModule module;

  public UserModule_ProvideContext$user_releaseFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(UserModule module) {
    return proxyProvideContext$user_release(module);
  }

  public static UserModule_ProvideContext$user_releaseFactory create(UserModule module) {
    return new UserModule_ProvideContext$user_releaseFactory(module);
  }

  public static Context proxyProvideContext$user_release(UserModule instance) {
    // The module's return value is passed through unchanged once it is known not to be null.
    return Preconditions.checkNotNull(
        instance.provideContext$user_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
