/*
 * Makes the application its own component holder: generatedComponent() returns the component kept
 * by the ApplicationComponentManager, and onCreate injects the app's fields once before calling
 * the superclass.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import io.peltelin.noscope.NoScopeApp;

/**
 * Builds the app component from an ApplicationContextModule that wraps this application, then injects the app.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Guards injectApp so repeated calls inject only the first time.
   */
  private boolean injected = false;
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.createBuilder()
          .appModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectApp() {
    // The flag is set before inject runs, so even if injection throws, later calls skip it; the
    // cast succeeds only when this application is a NoScopeApp.
    if (!injected) {
      injected = true;

      ((AppInjector) generatedComponent()).inject((NoScopeApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the fields are set before the superclass
    // onCreate runs.
    injectApp();
    super.onCreate();
  }
}
