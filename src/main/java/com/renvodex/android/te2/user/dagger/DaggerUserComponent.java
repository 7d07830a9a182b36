/*
 * Implements UserComponent by wiring one UserModule into a graph of lazily created, per-component
 * singletons and handing them to activities, fragments, view models, the controller and the module
 * itself. builder() collects the module, build() rejects a missing one, and the constructor runs
 * initialize(), which only creates factories wrapped in DoubleCheck, so no dependency is built
 * until a getter or inject call asks for it. Each provider field then yields the same instance for
 * the life of this component, so every injected screen shares one repository, controller, cache
 * and analytics manager.
 */
package com.renvodex.android.te2.user.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.renvodex.android.te2.user.UserCache;
import com.renvodex.android.te2.user.UserCache_Factory;
import com.renvodex.android.te2.user.UserModule;
import com.renvodex.android.te2.user.UserModuleConfig;
import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.UserModuleController_Factory;
import com.renvodex.android.te2.user.UserModuleController_MembersInjector;
import com.renvodex.android.te2.user.UserModuleDelegate;
import com.renvodex.android.te2.user.UserModule_MembersInjector;
import com.renvodex.android.te2.user.UserModule_ProvideAnalyticsSubject$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProvideContext$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProvideGson$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProvideUserModuleConfig$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProvideUserModuleDelegate$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProvideUserWebService$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProviderFragmentProvider$user_releaseFactory;
import com.renvodex.android.te2.user.UserModule_ProviderUserLayoutProvider$user_releaseFactory;
import com.renvodex.android.te2.user.UserRepository;
import com.renvodex.android.te2.user.UserRepository_Factory;
import com.renvodex.android.te2.user.activity.BaseActivity;
import com.renvodex.android.te2.user.activity.BaseActivity_MembersInjector;
import com.renvodex.android.te2.user.analytics.AnalyticsManager;
import com.renvodex.android.te2.user.analytics.AnalyticsManager_Factory;
import com.renvodex.android.te2.user.api.webservice.UserWebService;
import com.renvodex.android.te2.user.base.BaseViewModel;
import com.renvodex.android.te2.user.base.BaseViewModel_MembersInjector;
import com.renvodex.android.te2.user.fragment.BaseDialogFragment;
import com.renvodex.android.te2.user.fragment.BaseDialogFragment_MembersInjector;
import com.renvodex.android.te2.user.fragment.BaseSupportFragment;
import com.renvodex.android.te2.user.fragment.BaseSupportFragment_MembersInjector;
import com.renvodex.android.te2.user.fragment.ThankYouFragment;
import com.renvodex.android.te2.user.plugin.PluginProvider;
import com.renvodex.android.te2.user.plugin.PluginProvider_Factory;
import com.renvodex.android.te2.user.provider.UserFragmentProvider;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;
import com.renvodex.te2.core.AnalyticsEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
    /**
     * Each provider is assigned once in initialize and only read afterwards; as a DoubleCheck, its
     * first get() builds the object and later calls return that same object.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserModuleController> userModuleControllerProvider;

    private Provider<Gson> provideGson$user_releaseProvider;

    private Provider<UserWebService> provideUserWebService$user_releaseProvider;

    /**
     * The module's analytics subject feeds analyticsManagerProvider and is also pushed back into
     * the module by injectUserModule, so both hold the same subject.
     */
    private Provider<Subject<AnalyticsEvent>> provideAnalyticsSubject$user_releaseProvider;

    /**
     * Built by its own factory without the module, yet the one instance reaches the controller
     * factory, the controller's field injection and the module.
     */
    private Provider<PluginProvider> pluginProvider;

    private Provider<UserLayoutProvider> providerUserLayoutProvider$user_releaseProvider;

    private Provider<Context> provideContext$user_releaseProvider;

    /**
     * Built from the context and Gson providers and shared by the repository and the controller.
     */
    private Provider<UserCache> userCacheProvider;

    private Provider<UserModuleDelegate> provideUserModuleDelegate$user_releaseProvider;

    private Provider<UserModuleConfig> provideUserModuleConfig$user_releaseProvider;

    private Provider<UserFragmentProvider> providerFragmentProvider$user_releaseProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private DaggerUserComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider objects passed to it when it is created,
     * so a provider must be assigned before any factory that uses it; moving the context and Gson
     * lines below the cache line would pass null fields to the cache factory.
     */
    private void initialize(final Builder builder) {

        // Every module-backed factory here reads builder.userModule, so all of them draw on the
        // one module instance set on the builder.
        this.providerUserLayoutProvider$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProviderUserLayoutProvider$user_releaseFactory.create(
                                builder.userModule));

        this.provideContext$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideContext$user_releaseFactory.create(builder.userModule));

        this.provideGson$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideGson$user_releaseFactory.create(builder.userModule));

        this.userCacheProvider =
                DoubleCheck.provider(
                        UserCache_Factory.create(
                                provideContext$user_releaseProvider, provideGson$user_releaseProvider));

        this.provideUserWebService$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideUserWebService$user_releaseFactory.create(builder.userModule));

        this.provideUserModuleDelegate$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideUserModuleDelegate$user_releaseFactory.create(builder.userModule));

        this.provideUserModuleConfig$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideUserModuleConfig$user_releaseFactory.create(builder.userModule));

        // Comes after the cache, web service, delegate and config providers it takes; its first
        // get() pulls each of these, and the cache's first get() in turn creates the context and
        // Gson.
        this.userRepositoryProvider =
                DoubleCheck.provider(
                        UserRepository_Factory.create(
                                userCacheProvider,
                                provideUserWebService$user_releaseProvider,
                                provideUserModuleDelegate$user_releaseProvider,
                                provideUserModuleConfig$user_releaseProvider));

        this.pluginProvider =
                DoubleCheck.provider(PluginProvider_Factory.create());

        // Needs the repository and the plugin provider, so it is assigned after both; its first
        // get() builds whichever of its dependencies have not been made yet.
        this.userModuleControllerProvider =
                DoubleCheck.provider(
                        UserModuleController_Factory.create(
                                userRepositoryProvider,
                                provideUserModuleDelegate$user_releaseProvider,
                                userCacheProvider,
                                provideContext$user_releaseProvider,
                                provideUserModuleConfig$user_releaseProvider,
                                pluginProvider));

        this.providerFragmentProvider$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProviderFragmentProvider$user_releaseFactory.create(
                                builder.userModule));

        this.provideAnalyticsSubject$user_releaseProvider =
                DoubleCheck.provider(
                        UserModule_ProvideAnalyticsSubject$user_releaseFactory.create(builder.userModule));

        // Assigned after the analytics subject provider for the same capture reason.
        this.analyticsManagerProvider =
                DoubleCheck.provider(
                        AnalyticsManager_Factory.create(provideAnalyticsSubject$user_releaseProvider));
    }

    @Override
    public UserLayoutProvider getLayoutProvider() {
        // The first call creates the layout provider through the module; later calls return the
        // cached one.
        return providerUserLayoutProvider$user_releaseProvider.get();
    }

    /**
     * Each public inject delegates to a private helper that sets fields on an object the caller
     * already constructed; the helper's return value is dropped.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseSupportFragment baseSupportFragment) {
        injectBaseSupportFragment(baseSupportFragment);
    }

    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
        injectBaseDialogFragment(baseDialogFragment);
    }

    @Override
    public void inject(ThankYouFragment thankYouFragment) {
        injectThankYouFragment(thankYouFragment);
    }

    @Override
    public void inject(BaseViewModel baseViewModel) {
        injectBaseViewModel(baseViewModel);
    }

    /**
     * Fills fields of a controller supplied by the caller, which is separate from the controller
     * that userModuleControllerProvider builds and caches.
     */
    @Override
    public void inject(UserModuleController userModuleController) {
        injectUserModuleController(userModuleController);
    }

    /**
     * Injects the field dependencies of the UserModule.
     * @param userModule User module for injection of dependencies outside its constructor
     */
    @Override
    public void inject(UserModule userModule) {
        injectUserModule(userModule);
    }

    /**
     * Every activity gets the same cached controller, layout provider, fragment provider and
     * analytics manager.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectSetUserModuleController(
                instance, userModuleControllerProvider.get());
        BaseActivity_MembersInjector.injectSetUserLayoutProvider(
                instance, providerUserLayoutProvider$user_releaseProvider.get());
        BaseActivity_MembersInjector.injectSetUserFragmentProvider(
                instance, providerFragmentProvider$user_releaseProvider.get());
        BaseActivity_MembersInjector.injectSetAnalyticsManager(
                instance, analyticsManagerProvider.get());
        return instance;
    }

    /**
     * Support fragments receive only the controller and the analytics manager.
     */
    private BaseSupportFragment injectBaseSupportFragment(BaseSupportFragment instance) {
        BaseSupportFragment_MembersInjector.injectUserModuleController(
                instance, userModuleControllerProvider.get());
        BaseSupportFragment_MembersInjector.injectAnalyticsManager(
                instance, analyticsManagerProvider.get());
        return instance;
    }

    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectSetUserModuleController(
                instance, userModuleControllerProvider.get());
        BaseDialogFragment_MembersInjector.injectSetUserLayoutProvider(
                instance, providerUserLayoutProvider$user_releaseProvider.get());
        BaseDialogFragment_MembersInjector.injectSetAnalyticsManager(
                instance, analyticsManagerProvider.get());
        return instance;
    }

    /**
     * Reuses the dialog fragment's member injector, which compiles because ThankYouFragment is
     * passed where a BaseDialogFragment is expected; it gets the same three fields.
     */
    private ThankYouFragment injectThankYouFragment(ThankYouFragment instance) {
        BaseDialogFragment_MembersInjector.injectSetUserModuleController(
                instance, userModuleControllerProvider.get());
        BaseDialogFragment_MembersInjector.injectSetUserLayoutProvider(
                instance, providerUserLayoutProvider$user_releaseProvider.get());
        BaseDialogFragment_MembersInjector.injectSetAnalyticsManager(
                instance, analyticsManagerProvider.get());
        return instance;
    }

    /**
     * View models receive only the context.
     */
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
        BaseViewModel_MembersInjector.injectSetContext(instance, provideContext$user_releaseProvider.get());
        return instance;
    }

    /**
     * Uses the same cached context, config and plugin instances that the controller factory
     * receives.
     */
    private UserModuleController injectUserModuleController(UserModuleController instance) {
        UserModuleController_MembersInjector.injectContext(instance, provideContext$user_releaseProvider.get());
        UserModuleController_MembersInjector.injectUserModuleConfig(instance, provideUserModuleConfig$user_releaseProvider.get());
        UserModuleController_MembersInjector.injectPluginProvider(instance, pluginProvider.get());
        return instance;
    }

    /**
     * Getting the controller here builds it through factories backed by builder.userModule, so the
     * module passed in receives objects made from whichever module this component was built with.
     */
    private UserModule injectUserModule(UserModule instance) {
        UserModule_MembersInjector.injectUserModuleController(instance, userModuleControllerProvider.get());
        UserModule_MembersInjector.injectAnalyticsEventSubject(instance, provideAnalyticsSubject$user_releaseProvider.get());
        UserModule_MembersInjector.injectPluginProvider(instance, pluginProvider.get());
        return instance;
    }

    public static final class Builder {
        private UserModule userModule;

        private Builder() {
        }

        /**
         * Each build() returns a new component with its own fresh caches, so instances are shared
         * only within one component.
         */
        public UserComponent build() {
            if (userModule == null) {
                throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws on null, so a null module fails here rather than in
         * build(); a second call replaces the earlier module.
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }
    }
}
