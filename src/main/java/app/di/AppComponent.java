package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import g6.AppModules;

import app.prefs.AppSettings;
import app.prefs.SettingsRepository;
import app.prefs.ToolboxRepository;
import app.prefs.WatermarkSettings;

import io.peltelin.noscope.NoScopeApp;
import io.peltelin.noscope.service.DrawerService;
import io.peltelin.noscope.ui.HomeActivity;

import j6.SettingsDataStore;

import java.util.Map;

import k6.RuntimeStatus;
import k6.RuntimeStatusHolder;

import m6.OverlayHost;

import app.notification.OverlayNotification;
import app.notification.OverlayController;
import app.notification.OverlayMonitor;
import app.notification.RecentAppMonitor;

import app.consent.ui.HomeActivityBinder;

import app.control.AppListKeys;
import app.control.AppListViewModel;
import app.control.AppListViewModelBindingKey;
import app.control.AppListViewModelKey;
import app.control.ConsentKeys;
import app.control.ConsentPolicy;
import app.control.ConsentPolicyBindingKey;
import app.control.ConsentPolicyKey;
import app.control.CounterKeys;
import app.control.CounterViewModel;
import app.control.CounterViewModelBindingKey;
import app.control.CounterViewModelKey;
import app.control.OverlayKeys;
import app.control.OverlayViewModel;
import app.control.OverlayViewModelBindingKey;
import app.control.OverlayViewModelKey;
import app.control.StatusKeys;
import app.control.StatusViewModel;
import app.control.StatusViewModelBindingKey;
import app.control.StatusViewModelKey;

import u7.i0_2;

/**
 * Builds the object graph: the app component at the root, service and activity-retained components
 * made from it, and activity and view-model components beneath those.
 */
public abstract class AppComponent {
  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Takes the single required module; build() cannot succeed without it.
   */
  public static final class Builder {
    private b6.a_2 appModule;

    private Builder() {
    }

    public Builder appModule(b6.a_2 appModule) {
      // The argument goes through d6.c_2.b before it is stored; a later call replaces an earlier
      // one.
      this.appModule = (b6.a_2) d6.c_2.b(appModule);
      return this;
    }

    public AppComponentBase build() {
      // Checked at build time, so a builder that never received a module produces no component.
      d6.c_2.a(appModule, b6.a_2.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds the app-wide providers. Child components receive this instance itself, so every child
   * reads the same provider fields.
   */
  private static final class AppComponentImpl extends AppComponentBase {
    d6.d_2 scopeProvider;
    d6.d_2 settingsDataStoreProvider;
    d6.d_2 settingsRepositoryProvider;
    d6.d_2 runtimeStatusProvider;
    d6.d_2 runtimeStatusHolderProvider;
    d6.d_2 appSettingsProvider;
    d6.d_2 watermarkSettingsProvider;
    d6.d_2 toolboxRepositoryProvider;
    private final AppComponentImpl appComponent;
    private final b6.a_2 appModule;

    AppComponentImpl(b6.a_2 appModule) {
      // Set before initialize, so the providers created there already refer to this component.
      this.appComponent = this;

      this.appModule = appModule;
      initialize(appModule);
    }

    /**
     * Cases 2 and 5 read the module through this accessor.
     */
    static b6.a_2 appModuleOf(AppComponentImpl component) {
      return component.appModule;
    }

    /**
     * Every provider is wrapped by d6.a_2.b. Ids need not follow assignment order, because a get()
     * reads sibling fields only when it runs. All eight fields must be assigned before the first
     * get().
     */
    private void initialize(b6.a_2 appModule) {
      this.scopeProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 0));
      this.settingsDataStoreProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 2));
      this.settingsRepositoryProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 1));
      this.runtimeStatusProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 4));
      this.runtimeStatusHolderProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 3));
      this.appSettingsProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 5));
      this.watermarkSettingsProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 6));
      this.toolboxRepositoryProvider = d6.a_2.b(new AppSwitchingProvider(appComponent, 7));
    }

    /**
     * One class serves all eight app-level bindings, and id picks what get() builds. A new binding
     * needs both a case here and a field set in initialize.
     */
    private static final class AppSwitchingProvider implements d6.d_2 {
      private final AppComponentImpl appComponent;
      private final int id;

      AppSwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
            return AppModules.provideScope();
          case 1:
            // Depends on ids 0 and 2, each reached through its own provider field.
            return new SettingsRepository((i0_2) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 2:
            // Apart from case 5, the only binding that takes input from the module, through
            // b6.b_2.a.
            return new SettingsDataStore(b6.b_2.a(AppComponentImpl.appModuleOf(appComponent)));
          case 3:
            // Wraps the object of id 4, so the holder and the service objects read RuntimeStatus
            // from the same provider.
            return new RuntimeStatusHolder((RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 4:
            return new RuntimeStatus((i0_2) appComponent.scopeProvider.get());
          case 5:
            return new AppSettings(b6.b_2.a(AppComponentImpl.appModuleOf(appComponent)), (i0_2) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 6:
            return new WatermarkSettings((i0_2) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
          case 7:
            return new ToolboxRepository((i0_2) appComponent.scopeProvider.get(), (SettingsDataStore) appComponent.settingsDataStoreProvider.get());
        }

        // Reached only for an id outside 0 to 7, which initialize never passes.
        throw new AssertionError(id);
      }
    }

    /**
     * Three provider results are stored on the application; AppInjections shows which field each
     * setter fills.
     */
    private NoScopeApp injectNoScopeApp(NoScopeApp appDelegate) {
      AppInjections.setAppRepository(appDelegate, (i0_2) this.scopeProvider.get());
      AppInjections.setAppIconLoader(appDelegate, (SettingsRepository) this.settingsRepositoryProvider.get());
      AppInjections.setAppIconCache(appDelegate, (RuntimeStatusHolder) this.runtimeStatusHolderProvider.get());
      return appDelegate;
    }

    /**
     * Each call returns a new builder, so each service component gets its own service-level
     * providers.
     */
    @Override
    public y5.c_2 a() {
      return new ServiceComponentBuilderImpl(appComponent);
    }

    @Override
    public void inject(NoScopeApp appDelegate) {
      injectNoScopeApp(appDelegate);
    }

    @Override
    public y5.b_2 c() {
      // A new builder on every call, bound to this app component.
      return new ActivityRetainedComponentBuilder(appComponent);
    }
  }

  /**
   * Service-level providers build objects that take the bound Service plus app-level state read
   * through appComponent.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    d6.d_2 notificationProvider;
    d6.d_2 overlayMonitorProvider;
    d6.d_2 overlayControllerProvider;
    d6.d_2 recentAppMonitorProvider;
    private final ServiceComponentImpl serviceComponent;
    private final AppComponentImpl appComponent;
    private final Service service;

    ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
      this.serviceComponent = this;
      this.appComponent = appComponent;

      // Stored before initialize; providers read it through serviceOf only when get() runs.
      this.service = service;
      initialize(service);
    }

    /**
     * Wrapped the same way as at app level, with ids 0 to 3, one per service-side object.
     */
    private void initialize(Service service) {
      this.notificationProvider = d6.a_2.b(new ServiceSwitchingProvider(appComponent, serviceComponent, 0));
      this.overlayMonitorProvider = d6.a_2.b(new ServiceSwitchingProvider(appComponent, serviceComponent, 1));
      this.overlayControllerProvider = d6.a_2.b(new ServiceSwitchingProvider(appComponent, serviceComponent, 2));
      this.recentAppMonitorProvider = d6.a_2.b(new ServiceSwitchingProvider(appComponent, serviceComponent, 3));
    }

    static Service serviceOf(ServiceComponentImpl component) {
      return component.service;
    }

    private static final class ServiceSwitchingProvider implements d6.d_2 {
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
            return new OverlayMonitor(ServiceComponentImpl.serviceOf(serviceComponent), (ToolboxRepository) appComponent.toolboxRepositoryProvider.get(), (WatermarkSettings) appComponent.watermarkSettingsProvider.get(), (RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 2:
            return new OverlayController(ServiceComponentImpl.serviceOf(serviceComponent), (RuntimeStatus) appComponent.runtimeStatusProvider.get(), (WatermarkSettings) appComponent.watermarkSettingsProvider.get());
          case 3:
            return new RecentAppMonitor(ServiceComponentImpl.serviceOf(serviceComponent), (RuntimeStatus) appComponent.runtimeStatusProvider.get(), (AppSettings) appComponent.appSettingsProvider.get());
        }

        // Reached only for an id outside 0 to 3.
        throw new AssertionError(id);
      }
    }

    /**
     * Fills six fields on the service: the first two from app-level providers, the last four from
     * this component's providers.
     */
    private DrawerService injectDrawerService(DrawerService drawerService) {
      OverlayHost.injectRuntimeStatus(drawerService, (RuntimeStatus) appComponent.runtimeStatusProvider.get());
      OverlayHost.injectToolboxRepository(drawerService, (ToolboxRepository) appComponent.toolboxRepositoryProvider.get());
      OverlayHost.injectNotification(drawerService, (OverlayNotification) notificationProvider.get());
      OverlayHost.injectOverlayMonitor(drawerService, (OverlayMonitor) overlayMonitorProvider.get());
      OverlayHost.injectOverlayController(drawerService, (OverlayController) overlayControllerProvider.get());
      OverlayHost.injectRecentAppMonitor(drawerService, (RecentAppMonitor) recentAppMonitorProvider.get());
      return drawerService;
    }

    @Override
    public void inject(DrawerService drawerService) {
      injectDrawerService(drawerService);
    }
  }

  /**
   * Holds a single binding, id 0, built by a6.c_2.a().
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    d6.d_2 retainedProvider;
    private final ActivityRetainedComponentImpl retainedComponent;
    private final AppComponentImpl appComponent;

    ActivityRetainedComponentImpl(AppComponentImpl appComponent, a6.f_2 holder) {
      this.retainedComponent = this;

      this.appComponent = appComponent;
      initialize(holder);
    }

    private void initialize(a6.f_2 holder) {
      this.retainedProvider = d6.a_2.b(new ActivityRetainedSwitchingProvider(appComponent, retainedComponent, 0));
    }

    private static final class ActivityRetainedSwitchingProvider implements d6.d_2 {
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
            return a6.c_2.a();
        }

        // Any id other than 0 ends here.
        throw new AssertionError(id);
      }
    }

    @Override
    public v5.a_2 a() {
      // Returns the provider's result cast to v5.a_2.
      return (v5.a_2) this.retainedProvider.get();
    }

    @Override
    public y5.a_2 b() {
      // A new activity builder on every call, sharing this retained component as its parent.
      return new ActivityComponentBuilder(appComponent, retainedComponent);
    }
  }

  /**
   * Unlike the app and service providers, these are not wrapped in d6.a_2.b. Each get() constructs
   * a new view model, while the settings objects passed in come from app-level providers.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    d6.d_2 appListViewModelProvider;
    d6.d_2 overlayViewModelProvider;
    d6.d_2 counterViewModelProvider;
    d6.d_2 statusViewModelProvider;
    d6.d_2 consentPolicyProvider;
    private final ViewModelComponentImpl viewModelComponent;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle, v5.c_2 lifecycle) {
      this.viewModelComponent = this;

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      initialize(savedStateHandle, lifecycle);
    }

    private void initialize(SavedStateHandle savedStateHandle, v5.c_2 lifecycle) {
      this.appListViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 0);
      this.overlayViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 1);
      this.counterViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 2);
      this.statusViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 3);
      this.consentPolicyProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, viewModelComponent, 4);
    }

    private static final class ViewModelSwitchingProvider implements d6.d_2 {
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
            return new OverlayViewModel((WatermarkSettings) appComponent.watermarkSettingsProvider.get());
          case 2:
            return new CounterViewModel((WatermarkSettings) appComponent.watermarkSettingsProvider.get());
          case 3:
            return new StatusViewModel((SettingsRepository) appComponent.settingsRepositoryProvider.get(), (RuntimeStatus) appComponent.runtimeStatusProvider.get());
          case 4:
            return new ConsentPolicy((ToolboxRepository) appComponent.toolboxRepositoryProvider.get());
        }

        throw new AssertionError(id);
      }
    }

    @Override
    public Map a() {
      // One entry per view model, the same five-way split as the binding keys returned by
      // ActivityComponentImpl.b().
      return d6.b_2.a(ImmutableMap.of(AppListViewModelKey.KEY, this.appListViewModelProvider, OverlayViewModelKey.KEY, this.overlayViewModelProvider, CounterViewModelKey.KEY, this.counterViewModelProvider, StatusViewModelKey.KEY, this.statusViewModelProvider, ConsentPolicyKey.KEY, this.consentPolicyProvider));
    }

    @Override
    public Map b() {
      // Always an empty map.
      return ImmutableMap.of();
    }
  }

  /**
   * Injects HomeActivity and hands out view-model builders that share this component's app and
   * retained parents.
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

    private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
      // HomeActivity receives the RuntimeStatus from the app-level provider, the same one the
      // services use.
      HomeActivityBinder.bindPresenter(homeActivity, (RuntimeStatus) appComponent.runtimeStatusProvider.get());
      return homeActivity;
    }

    @Override
    public z5.a_2.b_2 a() {
      // Pairs the binding map from b() with a fresh view-model builder.
      return z5.b_2.a(b(), new ViewModelComponentBuilderImpl(appComponent, retainedComponent));
    }

    @Override
    public Map b() {
      // Each value is the Boolean from the matching *Keys.value() at call time; the map is rebuilt
      // on every call.
      return d6.b_2.a(ImmutableMap.of(AppListViewModelBindingKey.KEY, Boolean.valueOf(AppListKeys.value()), OverlayViewModelBindingKey.KEY, Boolean.valueOf(OverlayKeys.value()), CounterViewModelBindingKey.KEY, Boolean.valueOf(CounterKeys.value()), StatusViewModelBindingKey.KEY, Boolean.valueOf(StatusKeys.value()), ConsentPolicyBindingKey.KEY, Boolean.valueOf(ConsentKeys.value())));
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public y5.d_2 d() {
      // A new builder per call; each one yields a separate view-model component.
      return new ViewModelComponentBuilderImpl(appComponent, retainedComponent);
    }
  }

  /**
   * build() requires a Service set through a(...) first; d6.c_2.a checks this.
   */
  private static final class ServiceComponentBuilderImpl implements y5.c_2 {
    private Service service;
    private final AppComponentImpl appComponent;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponent build() {
      d6.c_2.a(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    @Override
    public ServiceComponentBuilderImpl a(Service service) {
      this.service = (Service) d6.c_2.b(service);
      return this;
    }
  }

  /**
   * Both SavedStateHandle and lifecycle must be set through a and b before build().
   */
  private static final class ViewModelComponentBuilderImpl implements y5.d_2 {
    private SavedStateHandle savedStateHandle;
    private v5.c_2 lifecycle;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponent build() {
      d6.c_2.a(savedStateHandle, SavedStateHandle.class);
      d6.c_2.a(lifecycle, v5.c_2.class);
      return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, lifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl a(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) d6.c_2.b(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl b(v5.c_2 lifecycle) {
      this.lifecycle = (v5.c_2) d6.c_2.b(lifecycle);
      return this;
    }
  }

  /**
   * build() requires an Activity set through a(...) first.
   */
  private static final class ActivityComponentBuilder implements y5.a_2 {
    private Activity activity;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {

      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) d6.c_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      d6.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * build() requires a holder set through a(...) first.
   */
  private static final class ActivityRetainedComponentBuilder implements y5.b_2 {
    private a6.f_2 holder;
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
      d6.c_2.a(holder, a6.f_2.class);
      return new ActivityRetainedComponentImpl(appComponent, holder);
    }

    @Override
    public ActivityRetainedComponentBuilder a(a6.f_2 holder) {
      this.holder = (a6.f_2) d6.c_2.b(holder);
      return this;
    }
  }
}
