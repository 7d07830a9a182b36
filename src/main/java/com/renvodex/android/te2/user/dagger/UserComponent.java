/*
 * Declares the dependency graph over UserModule as a Dagger singleton component: one getter hands
 * out the layout provider, and overloaded inject methods fill fields of objects the graph does not
 * construct, including the module itself. The overload is chosen by the argument's static type, so
 * a ThankYouFragment reference gets its own injector rather than the dialog one.
 */
package com.renvodex.android.te2.user.dagger;

import com.renvodex.android.te2.user.UserModule;
import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.activity.BaseActivity;
import com.renvodex.android.te2.user.base.BaseViewModel;
import com.renvodex.android.te2.user.fragment.BaseDialogFragment;
import com.renvodex.android.te2.user.fragment.BaseSupportFragment;
import com.renvodex.android.te2.user.fragment.ThankYouFragment;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = UserModule.class)
@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public interface UserComponent {

    public UserLayoutProvider getLayoutProvider();

    public void inject(BaseActivity baseActivity);
    public void inject(BaseSupportFragment baseSupportFragment);
    public void inject(BaseDialogFragment baseDialogFragment);
    public void inject(ThankYouFragment thankYouFragment);
    public void inject(BaseViewModel baseViewModel);
    public void inject(UserModuleController userModuleController);
    // required internally as we have field dependencies to inject
    public void inject(UserModule userModule);
}
