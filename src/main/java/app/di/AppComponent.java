/*
 * Builds the app's object graph as nested component classes: AppComponentImpl holds app-wide
 * objects, and its builders create ServiceComponentImpl and ActivityRetainedComponentImpl; the
 * retained component builds ActivityComponentImpl, whose builders create ViewModelComponentImpl.
 * Every child keeps a reference to the app component and reads its provider fields directly, so
 * services, HomeActivity and view models share the same app-level instances. Bindings go through
 * switching providers that map an integer id to one constructor call, which runs only when get()
 * is called. App, service and retained providers are wrapped in DoubleCheck and so cache one
 * instance per component; view model providers do not.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.prefs.AppSettings;
import app.prefs.CrosshairSettings;
import app.prefs.SettingsRepository;
import app.prefs.ToolboxRepository;

import io.peltelin.noscope.NoScopeApp;
import io.peltelin.noscope.service.DrawerService;
import io.peltelin.noscope.ui.HomeActivity;

import app.prefs.SettingsDataStore;

import java.util.Map;

import app.status.RuntimeStatus;
import app.status.RuntimeStatusHolder;

import app.notification.OverlayNotification;
import app.notification.CrosshairWindow;
import app.notification.ToolboxWindow;
import app.notification.RecentAppMonitor;

import app.consent.ui.HomeActivityBinder;

import app.control.AppListKeys;
import app.control.AppListViewModel;
import app.control.AppListViewModelBindingKey;
import app.control.AppListViewModelKey;
import app.control.CrosshairKeys;
import app.control.CrosshairViewModel;
import app.control.CrosshairViewModelBindingKey;
import app.control.CrosshairViewModelKey;
import app.control.OverlayKeys;
import app.control.OverlayViewModel;
import app.control.OverlayViewModelBindingKey;
import app.control.OverlayViewModelKey;
import app.control.StatusKeys;
import app.control.StatusViewModel;
import app.control.StatusViewModelBindingKey;
import app.control.StatusViewModelKey;
import app.control.ToolboxSwitchKeys;
import app.control.ToolboxSwitchViewModel;
import app.control.ToolboxSwitchViewModelBindingKey;
import app.control.ToolboxSwitchViewModelKey;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppComponent {
  /**
   * Entry point for building the app component; each call returns a new Builder with no module
   * set.
   */
  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Collects the one required input, an ApplicationContextModule, and turns it into an
   * AppComponentImpl.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private Builder() {
    }

    /**
     * Returns this Builder so the call can be chained straight into build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      // The argument goes through Preconditions.checkNotNull before it is stored; a later call replaces an earlier
      // one.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails the Preconditions check when appModule(...) was never called; otherwise each call
     * creates a separate AppComponentImpl with its own providers, so app-wide objects are shared
     * only within one built component.
     */
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * App-wide component whose eight provider fields are read directly by the service, retained,
   * activity and view model components declared in AppComponent.
   */
  private static final class AppComponentImpl extends AppComponentBase {
    /**
     * Holds the CoroutineScope from AppModules.provideScope(); bindings 1, 4, 5, 6 and 7 all
     * receive this same instance.
     */
    Provider scopeProvider;
    /**
     * Holds the single SettingsDataStore; SettingsRepository, AppSettings, CrosshairSettings and
     * ToolboxRepository (ids 1, 5, 6 and 7) all read from it.
     */
    Provider settingsDataStoreProvider;
    Provider settingsRepositoryProvider;
    /**
     * RuntimeStatus is the most widely shared object: RuntimeStatusHolder, all four service
     * objects, DrawerService, HomeActivity and StatusViewModel receive this one instance.
     */
    Provider runtimeStatusProvider;
    Provider runtimeStatusHolderProvider;
    Provider appSettingsProvider;
    Provider crosshairSettingsProvider;
    Provider toolboxRepositoryProvider;
    /**
     * Self-reference handed to every switching provider and child builder so they read this
     * component's provider fields.
     */
    private final AppComponentImpl appComponent;
    private final ApplicationContextModule appModule;

    /**
     * The module must be stored before any provider's get() runs, because ids 2 and 5 read it
     * through appModuleOf.
     */
    AppComponentImpl(ApplicationContextModule appModule) {
      this.appComponent = this;

      this.appModule = appModule;
      initialize(appModule);
    }

    /**
     * Static accessor the nested AppSwitchingProvider uses to reach the module held by its
     * component.
     */
    static ApplicationContextModule appModuleOf(AppComponentImpl component) {
      return component.appModule;
    }

    /**
     * Every provider is wrapped by DoubleCheck.provider. Ids need not follow assignment order, because a get()
     * reads sibling fields only when it runs. All eight fields must be assigned before the first
     * get().
     */
    private void initialize(ApplicationContextModule appModule) {
      this.scopeProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 0));
      this.settingsDataStoreProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 2));
      this.settingsRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 1));
      this.runtimeStatusProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 4));
      this.runtimeStatusHolderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 3));
      this.appSettingsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 5));
      this.crosshairSettingsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 6));
      this.toolboxRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponent, 7));
    }

    /**
     * Resolves one app binding per id, taking dependencies from the sibling DoubleCheck fields so
     * shared objects are built once. Example: the first settingsRepositoryProvider.get() runs id
     * 1, which calls scopeProvider.get() (id 0) and settingsDataStoreProvider.get() (id 2), then
     * constructs SettingsRepository; later calls return the cached repository.
     */
    private static final class AppSwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;
      /**
       * Fixed at construction and selects the switch case in get().
       */
      private final int id;

      AppSwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            // Because scopeProvider wraps this case in DoubleCheck, AppModules.provideScope() runs
            // once per component.
            return AppModules.provideScope();
          case 1:
            return new SettingsRepository((CoroutineScope) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 2:
            // Apart from case 5, the only binding that takes input from the module, through
            // provideContext.
            return new SettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appModuleOf(appComponent)));
          case 3:
            // The holder wraps the same RuntimeStatus instance that services, HomeActivity and
            // StatusViewModel receive.
            return new RuntimeStatusHolder((RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 4:
            return new RuntimeStatus((CoroutineScope) appComponent.scopeProvider.get());
          case 5:
            // Resolving AppSettings also forces the scope and the data store if neither has been
            // built yet.
            return new AppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.appModuleOf(appComponent)), (CoroutineScope) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 6:
            return new CrosshairSettings((CoroutineScope) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 7:
            return new ToolboxRepository((CoroutineScope) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
        }

        // Reached only for an id outside 0 to 7, and initialize passes none.
        throw new AssertionError(id);
      }
    }

    /**
     * Writes three application fields in order: scope, settings repository, runtime status holder;
     * resolving the holder builds RuntimeStatus through id 4, which reuses the scope already
     * cached by the first step.
     */
    private NoScopeApp injectNoScopeApp(NoScopeApp appDelegate) {
      AppInjections.setAppScope(appDelegate, (CoroutineScope) this.scopeProvider.get());
      AppInjections.setSettingsRepository(appDelegate, (SettingsRepository) this.settingsRepositoryProvider.get());
      AppInjections.setRuntimeStatusHolder(appDelegate, (RuntimeStatusHolder) this.runtimeStatusHolderProvider.get());
      return appDelegate;
    }

    /**
     * Each call returns a new service builder tied to this app component, so every service
     * component shares its app-level objects.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(appComponent);
    }

    /**
     * AppInjector method that BaseApplication.injectApp calls; it fills the application's fields
     * and ignores the returned reference.
     */
    @Override
    public void inject(NoScopeApp appDelegate) {
      injectNoScopeApp(appDelegate);
    }

    /**
     * Starts the chain toward activity and view model components; each call returns a fresh
     * retained-component builder.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(appComponent);
    }
  }

  /**
   * Per-service component: its four service objects are cached per instance, while status,
   * settings and repository objects come from the app component.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    Provider notificationProvider;
    Provider toolboxWindowProvider;
    Provider crosshairWindowProvider;
    Provider recentAppMonitorProvider;
    private final ServiceComponentImpl serviceComponent;
    private final AppComponentImpl appComponent;
    /**
     * The service given to build(); passed as the first constructor argument to each of the four
     * objects built here.
     */
    private final Service service;

    ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
      this.serviceComponent = this;
      this.appComponent = appComponent;

      this.service = service;
      initialize(service);
    }

    /**
     * Wraps each id in DoubleCheck, so each service object is created at most once per
     * ServiceComponentImpl, on its first get().
     */
    private void initialize(Service service) {
      this.notificationProvider = DoubleCheck.provider(new ServiceSwitchingProvider(appComponent, serviceComponent, 0));
      this.toolboxWindowProvider = DoubleCheck.provider(new ServiceSwitchingProvider(appComponent, serviceComponent, 1));
      this.crosshairWindowProvider = DoubleCheck.provider(new ServiceSwitchingProvider(appComponent, serviceComponent, 2));
      this.recentAppMonitorProvider = DoubleCheck.provider(new ServiceSwitchingProvider(appComponent, serviceComponent, 3));
    }

    static Service serviceOf(ServiceComponentImpl component) {
      return component.service;
    }

    /**
     * Maps ids 0 to 3 to OverlayNotification, ToolboxWindow, CrosshairWindow and RecentAppMonitor;
     * any other id throws AssertionError.
     */
    private static final class ServiceSwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;
      private final ServiceComponentImpl serviceComponent;
      private final int id;

      ServiceSwitchingProvider(AppComponentImpl appComponent, ServiceComponentImpl serviceComponent, int id) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return new OverlayNotification(ServiceComponentImpl.serviceOf(serviceComponent), (RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 1:
            // ToolboxWindow needs three app-level objects, and resolving it builds any of them
            // that no earlier get() has created.
            return new ToolboxWindow(ServiceComponentImpl.serviceOf(serviceComponent), (ToolboxRepository) appComponent.toolboxRepositoryProvider.get(), (CrosshairSettings) appComponent.crosshairSettingsProvider.get(), (RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 2:
            return new CrosshairWindow(ServiceComponentImpl.serviceOf(serviceComponent), (RuntimeStatus) appComponent.runtimeStatusProvider.get(), (CrosshairSettings) appComponent.crosshairSettingsProvider.get());
          case 3:
            return new RecentAppMonitor(ServiceComponentImpl.serviceOf(serviceComponent), (RuntimeStatus) appComponent.runtimeStatusProvider.get(), (AppSettings) appComponent.appSettingsProvider.get());
        }

        throw new AssertionError(id);
      }
    }

    /**
     * Sets two app-level objects first, then the four service-scoped ones; because of DoubleCheck,
     * a second injection through this component passes the same four objects again.
     */
    private DrawerService injectDrawerService(DrawerService drawerService) {
      DrawerServiceInjections.injectRuntimeStatus(drawerService, (RuntimeStatus) appComponent.runtimeStatusProvider.get());
      DrawerServiceInjections.injectToolboxRepository(drawerService, (ToolboxRepository) appComponent.toolboxRepositoryProvider.get());
      DrawerServiceInjections.injectNotification(drawerService, (OverlayNotification) notificationProvider.get());
      DrawerServiceInjections.injectToolboxWindow(drawerService, (ToolboxWindow) toolboxWindowProvider.get());
      DrawerServiceInjections.injectCrosshairWindow(drawerService, (CrosshairWindow) crosshairWindowProvider.get());
      DrawerServiceInjections.injectRecentAppMonitor(drawerService, (RecentAppMonitor) recentAppMonitorProvider.get());
      return drawerService;
    }

    /**
     * Method required through DrawerServiceInjector; it fills the service's fields and ignores the
     * returned reference.
     */
    @Override
    public void inject(DrawerService drawerService) {
      injectDrawerService(drawerService);
    }
  }

  /**
   * Holds a single binding, id 0, built by provideActivityRetainedLifecycle().
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    /**
     * Caches the ActivityRetainedLifecycle, so every getActivityRetainedLifecycle() call on this
     * component returns one object.
     */
    Provider retainedProvider;
    private final ActivityRetainedComponentImpl retainedComponent;
    private final AppComponentImpl appComponent;

    ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder holder) {
      this.retainedComponent = this;

      this.appComponent = appComponent;
      initialize(holder);
    }

    private void initialize(SavedStateHandleHolder holder) {
      this.retainedProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(appComponent, retainedComponent, 0));
    }

    /**
     * Single-case switch: id 0 delegates to the library factory, and any other id throws
     * AssertionError.
     */
    private static final class ActivityRetainedSwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;
      private final ActivityRetainedComponentImpl retainedComponent;
      private final int id;

      ActivityRetainedSwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }

        throw new AssertionError(id);
      }
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the provider's result cast to ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) this.retainedProvider.get();
    }

    /**
     * Activity builders carry both this retained component and the app component, so activity and
     * view model components can reach app-level objects.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, retainedComponent);
    }
  }

  /**
   * Unlike the app and service providers, these are not wrapped in DoubleCheck.provider. Each get() constructs
   * a new view model, while the settings objects passed in come from app-level providers.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    /**
     * Five plain providers whose keys pair up with the entries built in getHiltViewModelMap().
     */
    Provider appListViewModelProvider;
    Provider overlayViewModelProvider;
    Provider crosshairViewModelProvider;
    Provider statusViewModelProvider;
    Provider toolboxSwitchViewModelProvider;
    private final ViewModelComponentImpl viewModelComponent;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle lifecycle) {
      this.viewModelComponent = this;

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      initialize(savedStateHandle, lifecycle);
    }

    /**
     * Example of the unwrapped providers: two get() calls on crosshairViewModelProvider return two
     * CrosshairViewModel objects, both holding the one CrosshairSettings that OverlayViewModel
     * also receives.
     */
    private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle lifecycle) {
      this.appListViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 0);
      this.overlayViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 1);
      this.crosshairViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 2);
      this.statusViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 3);
      this.toolboxSwitchViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 4);
    }

    /**
     * Ids 0 to 4 map to the AppList, Overlay, Crosshair, Status and ToolboxSwitch view models; any
     * other id throws AssertionError.
     */
    private static final class ViewModelSwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;
      private final ActivityRetainedComponentImpl retainedComponent;
      private final ViewModelComponentImpl viewModelComponent;
      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return new AppListViewModel((AppSettings) appComponent.appSettingsProvider.get());
          case 1:
            return new OverlayViewModel((CrosshairSettings) appComponent.crosshairSettingsProvider.get());
          case 2:
            return new CrosshairViewModel((CrosshairSettings) appComponent.crosshairSettingsProvider.get());
          case 3:
            // StatusViewModel is the only view model with two dependencies, the settings
            // repository and the shared RuntimeStatus.
            return new StatusViewModel((SettingsRepository) appComponent.settingsRepositoryProvider.get(), (RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 4:
            return new ToolboxSwitchViewModel((ToolboxRepository) appComponent.toolboxRepositoryProvider.get());
        }

        throw new AssertionError(id);
      }
    }

    @Override
    public Map getHiltViewModelMap() {
      // One entry per view model, the same five-way split as the binding keys returned by
      // ActivityComponentImpl.getViewModelKeys().
      return LazyClassKeyMap.of(ImmutableMap.of(AppListViewModelKey.KEY, this.appListViewModelProvider, OverlayViewModelKey.KEY, this.overlayViewModelProvider, CrosshairViewModelKey.KEY, this.crosshairViewModelProvider, StatusViewModelKey.KEY, this.statusViewModelProvider, ToolboxSwitchViewModelKey.KEY, this.toolboxSwitchViewModelProvider));
    }

    /**
     * No assisted view models are bound, so this map is always empty.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * Activity-level component with no providers of its own; it injects HomeActivity and exposes
   * view-model keys and builders, resolving every value through app-level providers.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final ActivityComponentImpl activityComponent;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
      this.activityComponent = this;

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Gives HomeActivity the app-wide RuntimeStatus, the same instance the drawer service and
     * StatusViewModel use.
     */
    private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
      HomeActivityBinder.bindRuntimeStatus(homeActivity, (RuntimeStatus) appComponent.runtimeStatusProvider.get());
      return homeActivity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the binding map from getViewModelKeys() with a fresh view-model builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, retainedComponent));
    }

    /**
     * Each call builds a new map whose five Boolean values come from the matching Keys.value()
     * calls, for example AppListViewModelBindingKey.KEY mapped to
     * Boolean.valueOf(AppListKeys.value()).
     */
    @Override
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.of(AppListViewModelBindingKey.KEY, Boolean.valueOf(AppListKeys.value()), OverlayViewModelBindingKey.KEY, Boolean.valueOf(OverlayKeys.value()), CrosshairViewModelBindingKey.KEY, Boolean.valueOf(CrosshairKeys.value()), StatusViewModelBindingKey.KEY, Boolean.valueOf(StatusKeys.value()), ToolboxSwitchViewModelBindingKey.KEY, Boolean.valueOf(ToolboxSwitchKeys.value())));
    }

    /**
     * HomeActivityInjector method; forwards to injectHomeActivity.
     */
    @Override
    public void apply(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * Returns a fresh builder each call; savedStateHandle and viewModelLifecycle must both be set
     * on it before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(appComponent, retainedComponent);
    }
  }

  /**
   * build() requires a Service set through service(...) first; Preconditions checks this.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    /**
     * Null until service(...) is called; since that setter rejects null, build() fails only when
     * the setter was skipped.
     */
    private Service service;
    private final AppComponentImpl appComponent;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    /**
     * Returns this builder for chaining; a later call replaces the stored service.
     */
    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Both SavedStateHandle and lifecycle must be set before build().
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle lifecycle;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Checks the handle before the lifecycle, so when both are missing the failure reports
     * SavedStateHandle.
     */
    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, lifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      // Rejects null at once rather than at build(); returns this for chaining.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Rejects null at once; a later call replaces the stored lifecycle.
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * build() requires an Activity set through activity(...) first.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private Activity activity;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Stores a non-null Activity and returns this so build() can follow.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Each build creates a new ActivityComponentImpl sharing this builder's app and retained
     * components.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * build() requires a holder set through savedStateHandleHolder(...) first.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder holder;
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    /**
     * Each build yields a new retained component with its own cached ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(holder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, holder);
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // Rejects null at once and returns this for chaining.
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }
  }
}
