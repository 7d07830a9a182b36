/*
 * Exposes the UserModule's analytics subject to Dagger as a provider by calling the module's
 * provide method on every get. The result is checked for null, so a module that returns null fails
 * with a NullPointerException carrying the message below instead of passing null on.
 */
package com.renvodex.android.te2.user;

import com.renvodex.te2.core.AnalyticsEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class UserModule_ProvideAnalyticsSubject$user_releaseFactory implements Factory<Subject<AnalyticsEvent>> {
  private final UserModule module;

  public UserModule_ProvideAnalyticsSubject$user_releaseFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Subject<AnalyticsEvent> get() {
    return provideInstance(module);
  }

  public static Subject<AnalyticsEvent> provideInstance(UserModule module) {
    return proxyProvideAnalyticsSubject$user_release(module);
  }

  public static UserModule_ProvideAnalyticsSubject$user_releaseFactory create(UserModule module) {
    return new UserModule_ProvideAnalyticsSubject$user_releaseFactory(module);
  }

  public static Subject<AnalyticsEvent> proxyProvideAnalyticsSubject$user_release(
      UserModule instance) {
    // Adds no caching: a new subject is made only if the module's method makes one.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsSubject$user_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
