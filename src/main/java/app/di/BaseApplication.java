package app.di;

import android.app.Application;

import io.peltelin.noscope.NoScopeApp;

/**
 * Builds the app component from a b6.a_2 that wraps this application, then injects the app.
 */
public abstract class BaseApplication extends Application implements c6.b_2 {
  private boolean injected = false;
  private final a6.d_2 componentManager = new a6.d_2(new a6.e_2() {
    @Override
    public Object get() {
      return AppComponent.createBuilder()
          .appModule(new b6.a_2(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final Object a() {
    return componentManager().a();
  }

  public final a6.d_2 componentManager() {
    return componentManager;
  }

  protected void injectApp() {
    // The flag keeps a second injectApp call from injecting again.
    if (!injected) {
      injected = true;

      ((AppInjector) a()).inject((NoScopeApp) c6.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are already set when it runs.
    injectApp();
    super.onCreate();
  }
}
