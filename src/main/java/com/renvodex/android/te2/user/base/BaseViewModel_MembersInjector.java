/*
 * A Dagger members injector that sets the Context on a BaseViewModel. injectMembers() gets a
 * Context from the provider and passes it to the view model's package-private setContext(). This
 * class must stay in the same package as BaseViewModel to reach that setter.
 */
package com.renvodex.android.te2.user.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Context> contextProvider;

  public BaseViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Context> contextProvider) {
    return new BaseViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // A Context is fetched from the provider on every injection.
    injectSetContext(instance, contextProvider.get());
  }

  public static void injectSetContext(BaseViewModel instance, Context context) {
    instance.setContext(context);
  }
}
