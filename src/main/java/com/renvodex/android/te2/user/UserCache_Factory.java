/*
 * Builds a UserCache for Dagger from a Context and a Gson, each taken from its provider when an
 * instance is built. get, provideInstance and newUserCache all construct a new UserCache, and none
 * of them keeps it, so any reuse must be arranged by whoever holds the factory. create only wraps
 * the two providers for later calls.
 */
package com.renvodex.android.te2.user;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCache_Factory implements Factory<UserCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UserCache_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserCache get() {
    return provideInstance(contextProvider, gsonProvider);
  }

  public static UserCache provideInstance(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    // The context is fetched before the Gson, so if both providers build lazily, the context is
    // created first.
    return new UserCache(contextProvider.get(), gsonProvider.get());
  }

  public static UserCache_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new UserCache_Factory(contextProvider, gsonProvider);
  }

  public static UserCache newUserCache(Context context, Gson gson) {
    return new UserCache(context, gson);
  }
}
