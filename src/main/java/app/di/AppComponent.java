/*
 * Builds and holds the application-wide object graph for Hilt: each binding sits behind a
 * javax.inject.Provider field created in the constructor from an integer id. Static accessors hand
 * those providers, or objects built from them, to code that holds a component reference.
 * Activity-retained components come from retainedComponentBuilder, and each is a FeatureComponent
 * that reads back into this graph. The four DoubleCheck fields keep one value per component, while
 * helpers such as getParkService, getUserManager and createCacheManager build a new object on
 * every call. Most fields are raw providers cast where they are read, so each id's provider must
 * yield the type its readers cast to.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import settings.ApiSettings;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.fenravik.api.client.ProjectApiRoot;
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase;

import account.AccountCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import parks.ParkConfigRegistry;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.commerce.CartApi;
import app.commerce.CommerceTokenManager;

import app.flow3.CedarFairRepository;

import app.auth.CognitoAuthDataSource;

import app.park.ParkDataStore;

import app.analytics.events.PlatformEventListener;

import venue.hours.dao.VenueHoursDaoHolderA;

import store.sync.ProductUpgradeManager;

import wallet.addcard.AddCardContextUtils;

import search.state.SearchFilterActions;

import app.remoteconfig.ParkConfig;
import app.remoteconfig.RemoteConfigRepository;

import app.adapter.DelegateHolder;

import cache.CacheExpiryRepository;

import caching.CacheManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import map.ParkMapAnnotationAdapter;

import app.api.ApiService;

import app.session.SessionManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import sync.SyncDataSource;
import sync.SyncStateStore;

import app.network2.ContentRepository;
import app.network2.DependencyHolder;

/**
 * Implementing the retained-component builder entry point lets Hilt's retained-component manager
 * ask this object for retainedComponentBuilder.
 */
public final class AppComponent implements SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule application;
    public final javax.inject.Provider apiService;
    public final javax.inject.Provider database;
    public final javax.inject.Provider rawProvider0;
    public final javax.inject.Provider rawProvider1;
    public final javax.inject.Provider rawProvider18;
    public final javax.inject.Provider rawProvider19;
    public final javax.inject.Provider rawProvider2;
    public final javax.inject.Provider rawProvider22;
    public final javax.inject.Provider rawProvider23;
    public final javax.inject.Provider rawProvider24;
    public final javax.inject.Provider rawProvider25;
    public final javax.inject.Provider rawProvider26;
    public final javax.inject.Provider rawProvider27;
    public final javax.inject.Provider rawProvider28;
    public final javax.inject.Provider rawProvider29;
    public final javax.inject.Provider rawProvider3;
    public final javax.inject.Provider rawProvider30;
    public final javax.inject.Provider rawProvider31;
    public final javax.inject.Provider rawProvider32;
    public final javax.inject.Provider rawProvider33;
    public final javax.inject.Provider rawProvider34;
    public final javax.inject.Provider rawProvider36;
    public final javax.inject.Provider rawProvider37;
    public final javax.inject.Provider rawProvider38;
    public final javax.inject.Provider rawProvider39;
    public final javax.inject.Provider rawProvider41;
    public final javax.inject.Provider rawProvider44;
    public final javax.inject.Provider rawProvider46;
    public final javax.inject.Provider rawProvider47;
    public final javax.inject.Provider rawProvider49;
    public final javax.inject.Provider rawProvider5;
    public final javax.inject.Provider rawProvider50;
    public final javax.inject.Provider rawProvider51;
    public final javax.inject.Provider rawProvider52;
    public final javax.inject.Provider rawProvider53;
    public final javax.inject.Provider rawProvider54;
    public final javax.inject.Provider rawProvider56;
    public final javax.inject.Provider rawProvider57;
    public final javax.inject.Provider rawProvider6;
    public final javax.inject.Provider rawProvider7;
    public final javax.inject.Provider rawProvider8;
    public final javax.inject.Provider rawProvider9;
    public final javax.inject.Provider resources;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider platformEventListener;
    public final javax.inject.Provider sessionManager;
    public final AppComponent self = this;
    public final javax.inject.Provider apiConfigProvider;
    public final javax.inject.Provider apiRoot;
    public final javax.inject.Provider parkDataStore;
    public final javax.inject.Provider credentialStore;
    public final javax.inject.Provider rawProvider15;
    public final javax.inject.Provider locationManager;
    public final javax.inject.Provider searchFilterActions;
    public final javax.inject.Provider projectApiRoot;
    public final javax.inject.Provider syncStateStore;
    public final javax.inject.Provider dependencyHolder;
    public final javax.inject.Provider networkClient;
    public final javax.inject.Provider cacheExpiryRepository;
    /** The app's navigation commands (EventChannel) that each retained component's Navigator sends on. */
    public final javax.inject.Provider navigationManagerProvider = DoubleCheck.provider(app.events2.EventChannel::new);
    /** The device's location as the app shares it: the main activity hands it each fix, view models follow it. */
    public final javax.inject.Provider locationListenerProvider = DoubleCheck.provider(location.LocationListener::new);
    /** The payment repository on the API service's HTTP client and park store, with the Google Pay cache it keeps. */
    public final javax.inject.Provider paymentRepositoryProvider = DoubleCheck.provider(this::createPaymentRepository);
    /** The park's hours (one repository): the stored and fetched hours, with the signature event's two caches. */
    public final javax.inject.Provider operatingHoursRepositoryProvider = DoubleCheck.provider(this::createOperatingHoursRepository);

    /**
     * The module passed in is the only source of the application Context in this class.
     * createCoordinateAnnotationLayer and getParkService both call provideContext on it.
     */
    public AppComponent(final ApplicationContextModule contextModule) {
        // The module is kept as a field rather than a Provider because provideContext is called on
        // it directly each time a Context is needed.
        this.application = contextModule;
        // The integer passed to ProviderHelper.createProvider is the binding id, so it must stay paired
        // with its field; swapping two ids hands out the wrong type and fails at the cast in a
        // getter or factory.
        this.rawProvider2 = ProviderHelper.createProvider(this, 2);
        // sessionManager holds binding id 4. Field names and ids do not always match, so the id,
        // not the name, decides which binding a field holds.
        this.sessionManager = ProviderHelper.createProvider(this, 4);
        this.rawProvider3 = ProviderHelper.createProvider(this, 3);
        this.rawProvider5 = ProviderHelper.createProvider(this, 5);
        this.rawProvider1 = ProviderHelper.createProvider(this, 1);
        this.rawProvider0 = ProviderHelper.createProvider(this, 0);
        this.rawProvider6 = ProviderHelper.createProvider(this, 6);
        this.rawProvider8 = ProviderHelper.createProvider(this, 8);
        // database (id 10) is read by nearly every factory below and cast to the database type, so
        // this binding must produce that type.
        this.database = ProviderHelper.createProvider(this, 10);
        this.parkDataStore = ProviderHelper.createProvider(this, 11);
        // settingsProvider (id 12) is cast to FirebaseRemoteConfig in getParkService.
        this.settingsProvider = ProviderHelper.createProvider(this, 12);
        this.cacheExpiryRepository = ProviderHelper.createProvider(this, 13);
        this.searchFilterActions = ProviderHelper.createProvider(this, 14);
        this.rawProvider15 = ProviderHelper.createProvider(this, 15);
        this.resources = ProviderHelper.createProvider(this, 16);
        this.rawProvider18 = ProviderHelper.createProvider(this, 18);
        this.platformEventListener = ProviderHelper.createProvider(this, 17);
        // Id 21 is built from ServiceFactory directly rather than from ProviderHelper.createProvider, so
        // the caching wrapper has to be added by hand below.
        javax.inject.Provider provider21 = new ServiceFactory(this, 21);
        // Wrap in a caching provider unless it already caches its value
        if (!(provider21 instanceof DoubleCheck) && !(provider21 instanceof dagger.internal.SingleCheck)) {
            // Once wrapped, the first get() builds the ServiceFactory value for id 21, and every
            // later get() returns that same object.
            provider21 = DoubleCheck.provider(provider21);
        }
        this.apiConfigProvider = provider21;
        this.apiService = ProviderHelper.createProvider(this, 20);
        this.rawProvider22 = ProviderHelper.createProvider(this, 22);
        this.rawProvider23 = ProviderHelper.createProvider(this, 23);
        this.rawProvider19 = ProviderHelper.createProvider(this, 19);
        this.rawProvider9 = ProviderHelper.createProvider(this, 9);
        this.rawProvider7 = ProviderHelper.createProvider(this, 7);
        this.rawProvider25 = ProviderHelper.createProvider(this, 25);
        this.rawProvider26 = ProviderHelper.createProvider(this, 26);
        this.rawProvider27 = ProviderHelper.createProvider(this, 27);
        this.rawProvider28 = ProviderHelper.createProvider(this, 28);
        this.rawProvider29 = ProviderHelper.createProvider(this, 29);
        this.rawProvider30 = ProviderHelper.createProvider(this, 30);
        this.rawProvider24 = ProviderHelper.createProvider(this, 24);
        this.rawProvider31 = ProviderHelper.createProvider(this, 31);
        this.rawProvider33 = ProviderHelper.createProvider(this, 33);
        this.rawProvider34 = ProviderHelper.createProvider(this, 34);
        this.rawProvider32 = ProviderHelper.createProvider(this, 32);
        this.rawProvider36 = ProviderHelper.createProvider(this, 36);
        this.rawProvider37 = ProviderHelper.createProvider(this, 37);
        this.apiRoot = ProviderHelper.createProvider(this, 35);
        this.rawProvider39 = ProviderHelper.createProvider(this, 39);
        this.rawProvider38 = ProviderHelper.createProvider(this, 38);
        // credentialStore (id 40) is cast to FirebaseCrashlytics in createAccountStore, so its
        // name does not describe the type it yields.
        this.credentialStore = ProviderHelper.createProvider(this, 40);
        this.rawProvider41 = ProviderHelper.createProvider(this, 41);
        // networkClient (id 42) is cast to DependencyHolder, and dependencyHolder (id 43) is cast
        // to ContentRepository. The cast at each read, not the field name, shows what each id
        // supplies.
        this.networkClient = ProviderHelper.createProvider(this, 42);
        this.dependencyHolder = ProviderHelper.createProvider(this, 43);
        this.rawProvider44 = ProviderHelper.createProvider(this, 44);
        this.syncStateStore = ProviderHelper.createProvider(this, 45);
        this.rawProvider46 = ProviderHelper.createProvider(this, 46);
        this.rawProvider47 = ProviderHelper.createProvider(this, 47);
        this.projectApiRoot = ProviderHelper.createProvider(this, 48);
        this.rawProvider49 = ProviderHelper.createProvider(this, 49);
        this.rawProvider51 = ProviderHelper.createProvider(this, 51);
        this.rawProvider50 = ProviderHelper.createProvider(this, 50);
        this.rawProvider52 = ProviderHelper.createProvider(this, 52);
        this.rawProvider53 = ProviderHelper.createProvider(this, 53);
        this.rawProvider54 = ProviderHelper.createProvider(this, 54);
        // locationManager (id 55) is cast to LocationManager in createLocationHelper.
        this.locationManager = ProviderHelper.createProvider(this, 55);
        this.rawProvider56 = ProviderHelper.createProvider(this, 56);
        this.rawProvider57 = ProviderHelper.createProvider(this, 57);
    }

    /**
     * The activity-retained component (FeatureComponent) that Hilt's ActivityRetainedComponentManager
     * asks the application's component for, once per retained activity.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is checked and then not stored, so build() makes the FeatureComponent
                // from this component alone. Passing null throws a NullPointerException.
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build() returns a new FeatureComponent, and every one of them reads the
                // same provider fields of this component, so singletons are shared across retained
                // components.
                return new FeatureComponent(AppComponent.this);
            }
        };
    }

    /**
     * Static accessors such as this one return the Provider itself, not its value, so the caller
     * decides when to call get().
     */
    public static javax.inject.Provider getRawProvider52(final AppComponent component) {
        return component.rawProvider52;
    }

    public static javax.inject.Provider getRawProvider22(final AppComponent component) {
        return component.rawProvider22;
    }

    public static javax.inject.Provider getRawProvider19(final AppComponent component) {
        return component.rawProvider19;
    }

    public static javax.inject.Provider getRawProvider46(final AppComponent component) {
        return component.rawProvider46;
    }

    public static javax.inject.Provider getRawProvider50(final AppComponent component) {
        return component.rawProvider50;
    }

    public static javax.inject.Provider getPlatformEventListener(final AppComponent component) {
        return component.platformEventListener;
    }

    /**
     * Returns the context module rather than a Context, so callers must go through provideContext
     * themselves.
     */
    public static ApplicationContextModule getApplication(final AppComponent component) {
        return component.application;
    }

    public static javax.inject.Provider getRawProvider38(final AppComponent component) {
        return component.rawProvider38;
    }

    public static javax.inject.Provider getRawProvider7(final AppComponent component) {
        return component.rawProvider7;
    }

    public static javax.inject.Provider getRawProvider9(final AppComponent component) {
        return component.rawProvider9;
    }

    public static javax.inject.Provider getResources(final AppComponent component) {
        return component.resources;
    }

    /**
     * Each call builds a new CommerceTokenManager from five values. One is a fresh
     * CognitoAuthDataSource from createAccountStore. The others come from the providers with ids
     * 42, 20, 4 and 43, cast to DependencyHolder, ApiService, SessionManager and
     * ContentRepository.
     */
    public static CommerceTokenManager createSyncCoordinator(final AppComponent component) {
        return new CommerceTokenManager(component.createAccountStore(), (DependencyHolder)component.networkClient.get(), (ApiService)component.apiService.get(), (SessionManager)component.sessionManager.get(), (ContentRepository)component.dependencyHolder.get());
    }

    /**
     * Each call builds a new RemoteConfigRepository through getParkService, so every
     * CedarFairRepository gets its own instance, not a shared one.
     */
    public static CedarFairRepository createDataRepository(final AppComponent component) {
        // getParkService runs inside this argument list, so a new remote-config repository is
        // built before the CedarFairRepository constructor runs.
        return new CedarFairRepository((CedarFairDatabase)component.database.get(), (ContentRepository)component.dependencyHolder.get(), (CacheExpiryRepository)component.cacheExpiryRepository.get(), (ApiService)component.apiService.get(), component.getParkService());
    }

    public static CoordinateAnnotationLayer createCoordinateAnnotationLayer(final AppComponent component) {
        // checkNotNullFromProvides throws if the module returns a null Context. Each call builds a
        // new adapter and a new layer around it.
        final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
        Preconditions.checkNotNullFromProvides(context);
        final ParkMapAnnotationAdapter adapter = new ParkMapAnnotationAdapter();
        return new CoordinateAnnotationLayer(context, adapter);
    }

    public static ParkConfig getParkSettings(final AppComponent component) {
        // Looks up one fixed key in the shared registry map. The component argument plays no part
        // in the result.
        final Object config = ParkConfigRegistry.configs.get("dorneyPark");
        // If the registry has no entry for the key, a new default ParkConfig is made on every
        // call. If the entry holds an object that is not a ParkConfig, the cast throws
        // ClassCastException.
        return (ParkConfig)(config == null ? new ParkConfig() : config);
    }

    /**
     * Delegates to the instance method, so each call yields a new AccountCoroutineScope built over
     * a new remote-config repository.
     */
    public static AccountCoroutineScope getUserManager(final AppComponent component) {
        return component.getUserManager();
    }

    public static DelegateHolder createLocationHelper(final AppComponent component) {
        // DelegateHolder wraps the LocationManager here, and it wraps a CacheManager in
        // createSyncService. Which object it holds depends on the constructor used.
        return new DelegateHolder((LocationManager)component.locationManager.get());
    }

    public static RemoteConfigRepository getParkService(final AppComponent component) {
        return component.getParkService();
    }

    /**
     * Collects ten dependencies for ApiSettings. Three of them (the remote config, the
     * CacheManager and the account scope) are built fresh on each call, not taken from providers.
     */
    public static ApiSettings createSyncService(final AppComponent component) {
        final ApiService api = (ApiService)component.apiService.get();
        final CedarFairDatabase database = (CedarFairDatabase)component.database.get();
        final SyncDataSource syncDataSource = (SyncDataSource)component.rawProvider41.get();
        final SyncStateStore syncStateStore = (SyncStateStore)component.syncStateStore.get();
        final SearchFilterActions searchFilterActions = (SearchFilterActions)component.searchFilterActions.get();
        final CacheExpiryRepository cacheExpiryRepository = (CacheExpiryRepository)component.cacheExpiryRepository.get();
        // One call to createSyncService builds three RemoteConfigRepository instances: one here,
        // one inside createCacheManager and one inside getUserManager.
        final RemoteConfigRepository remoteConfig = component.getParkService();
        // The same database provider is read a second time. The hours DAO is then taken from that
        // value, not from the database passed to ApiSettings above.
        final CedarFairDatabase hoursDatabase = (CedarFairDatabase)component.database.get();
        // Throws with the name "database" in its message if the provider yielded null, before any
        // DAO is requested.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hoursDatabase, "database");
        final VenueHoursDaoHolderA venueHoursDao = hoursDatabase.venueHoursDaoHolderA();
        // Throws if the database returns no hours DAO, so ApiSettings never receives a null one.
        Preconditions.checkNotNullFromProvides(venueHoursDao);
        final CacheManager cacheManager = component.createCacheManager();
        // The CacheManager is wrapped in a DelegateHolder because ApiSettings takes the holder,
        // not the manager.
        final DelegateHolder delegateHolder = new DelegateHolder(cacheManager);
        final AccountCoroutineScope accountScope = component.getUserManager();
        return new ApiSettings(api, database, syncDataSource, syncStateStore, searchFilterActions, cacheExpiryRepository, remoteConfig, venueHoursDao, delegateHolder, accountScope);
    }

    /**
     * ProductUpgradeManager has a no-argument constructor and four public fields. The manager is
     * only complete once all four assignments below have run, just before it is returned.
     */
    public static ProductUpgradeManager createApiConfig(final AppComponent component) {
        final RemoteConfigRepository remoteConfig = component.getParkService();
        final ProjectApiRoot root = (ProjectApiRoot)component.projectApiRoot.get();
        final CoroutineDispatcher dispatcher = AddCardContextUtils.requireMainDispatcher();
        final ApiService api = (ApiService)component.apiService.get();
        // The two null checks throw with the given parameter name in the message, so a null root
        // or API service fails here rather than when the manager is used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(root, "projectApiRoot");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "cedarFairApi");
        final ProductUpgradeManager manager = new ProductUpgradeManager();
        manager.remoteConfigManager = remoteConfig;
        manager.projectApiRoot = root;
        manager.mainDispatcher = dispatcher;
        manager.apiService = api;
        return manager;
    }

    public static CartApi createCatalogClient(final AppComponent component) {
        // Uses apiRoot (id 35), while createApiConfig uses projectApiRoot (id 48). Both are cast
        // to ProjectApiRoot but come from separate bindings.
        return new CartApi((ProjectApiRoot)component.apiRoot.get(), AddCardContextUtils.requireMainDispatcher(), (ParkDataStore)component.parkDataStore.get());
    }

    /**
     * Builds a new auth data source per call. createSyncCoordinator calls this, so each
     * CommerceTokenManager gets its own.
     */
    public final CognitoAuthDataSource createAccountStore() {
        return new CognitoAuthDataSource(AddCardContextUtils.requireMainDispatcher(), (SessionManager)this.sessionManager.get(), (FirebaseCrashlytics)this.credentialStore.get(), (ParkDataStore)this.parkDataStore.get());
    }

    public final payment.data.PaymentRepositoryImpl createPaymentRepository() {
        // The same id-20 value is cast to ApiService elsewhere. This cast needs that object to
        // also be a DependencyPairProvider, or it throws ClassCastException.
        app.network2.DependencyPairProvider api = (app.network2.DependencyPairProvider) this.apiService.get();
        // A DependencyPair is built from the API object's dependency and store fields, together
        // with a new FlowHolder. paymentRepositoryProvider wraps this method in DoubleCheck, so
        // this normally runs once per component.
        return new payment.data.PaymentRepositoryImpl(new app.network2.DependencyPair(api.dependency, api.store), new flows.FlowHolder());
    }

    /**
     * The hours repository on the database's hours tables, the API service and remote config; the signature time of
     * each event is kept in memory, the running signature event is read from remote config.
     */
    public final app.operatinghours.OperatingHoursRepository createOperatingHoursRepository() {
        // The database is read once, and that single value backs all four DAOs passed to the
        // repository.
        final CedarFairDatabase database = (CedarFairDatabase)this.database.get();
        // The one IO dispatcher is shared by the repository, the FlowCache and the new
        // CoroutineScope. As a result, all of the repository's background work runs on that
        // dispatcher.
        final CoroutineDispatcher dispatcher = AddCardContextUtils.requireIoDispatcher();
        // getParkService is called directly and again through getUserManager, so building one
        // hours repository creates two remote-config repositories. CoroutineScope(dispatcher) adds
        // a Job when the context has none.
        return new app.operatinghours.OperatingHoursRepository(new venue.hours.dao.OperatingHoursDao(database), database.venueHoursDaoHolder(), new venue.hours.dao.ShowHoursDao(database), (ApiService)this.apiService.get(), this.getParkService(), new venue.hours.dao.EventHoursDao(database), new app.cache.InMemoryCache(), dispatcher, new app.cache.FlowCache(this.getUserManager(), dispatcher, (Json)this.rawProvider15.get()), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher));
    }

    /**
     * A new CacheManager is built per call, each with its own remote-config repository.
     */
    public final CacheManager createCacheManager() {
        return new CacheManager((ApiService)this.apiService.get(), (ContentRepository)this.dependencyHolder.get(), (CedarFairDatabase)this.database.get(), this.getParkService());
    }

    /**
     * Each call creates a new AccountCoroutineScope around a new remote-config repository, so two
     * callers never receive the same scope.
     */
    public final AccountCoroutineScope getUserManager() {
        return new AccountCoroutineScope(this.getParkService());
    }

    /**
     * Builds a new RemoteConfigRepository on each call from eleven arguments, and nothing here
     * caches the result. Callers that need one shared instance must hold on to the value they
     * receive.
     */
    public final RemoteConfigRepository getParkService() {
        final CedarFairDatabase database = (CedarFairDatabase)this.database.get();
        final ParkDataStore parkStore = (ParkDataStore)this.parkDataStore.get();
        final FirebaseRemoteConfig settings = (FirebaseRemoteConfig)this.settingsProvider.get();
        // The main dispatcher is fetched on each call, not stored in a field.
        final CoroutineDispatcher dispatcher = AddCardContextUtils.requireMainDispatcher();
        final CacheExpiryRepository cacheExpiry = (CacheExpiryRepository)this.cacheExpiryRepository.get();
        // The database provider is read again for a separate constructor argument. Whether both
        // arguments are the same object depends on how binding 10 caches its value.
        final CedarFairDatabase secondDatabase = (CedarFairDatabase)this.database.get();
        final SearchFilterActions filterActions = (SearchFilterActions)this.searchFilterActions.get();
        // This binding is read by raw type and cast to Json, so the provider with id 15 must
        // produce that type or this cast fails.
        final Json rawDependency = (Json)this.rawProvider15.get();
        final Resources appResources = (Resources)this.resources.get();
        final PlatformEventListener eventListener = (PlatformEventListener)this.platformEventListener.get();
        final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.application);
        // Throws if the module yields a null Context, so the repository always receives a Context.
        Preconditions.checkNotNullFromProvides(context);
        return new RemoteConfigRepository(database, parkStore, settings, dispatcher, cacheExpiry, secondDatabase, filterActions, rawDependency, appResources, eventListener, context);
    }
}
