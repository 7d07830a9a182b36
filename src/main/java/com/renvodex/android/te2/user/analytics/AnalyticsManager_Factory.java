/*
 * A Dagger factory that builds an AnalyticsManager around a Subject of AnalyticsEvent taken from a
 * Provider. get() and provideInstance() ask the provider for a subject and construct a new manager
 * on each call. newAnalyticsManager() skips the provider when the caller already holds a subject.
 */
package com.renvodex.android.te2.user.analytics;

import com.renvodex.te2.core.AnalyticsEvent;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider;

  public AnalyticsManager_Factory(Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider) {
    this.analyticsEventSubjectProvider = analyticsEventSubjectProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call creates a new AnalyticsManager; whether managers share one subject depends on what
    // the provider returns.
    return provideInstance(analyticsEventSubjectProvider);
  }

  public static AnalyticsManager provideInstance(Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider) {
    return new AnalyticsManager(analyticsEventSubjectProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<Subject<AnalyticsEvent>> analyticsEventSubjectProvider) {
    return new AnalyticsManager_Factory(analyticsEventSubjectProvider);
  }

  /**
   * This takes the subject directly, so no Provider lookup happens.
   */
  public static AnalyticsManager newAnalyticsManager(Subject<AnalyticsEvent> analyticsEventSubject) {
    return new AnalyticsManager(analyticsEventSubject);
  }
}
