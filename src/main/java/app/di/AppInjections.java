/*
 * Static setters that AppComponentImpl.injectNoScopeApp uses to assign the scope, settings
 * repository and runtime status holder straight into NoScopeApp's fields; each call overwrites
 * whatever the field held before.
 */
package app.di;

import app.prefs.SettingsRepository;

import io.peltelin.noscope.NoScopeApp;

import app.status.RuntimeStatusHolder;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each setter writes the NoScopeApp field it names.
 */
public abstract class AppInjections {
  public static void setRuntimeStatusHolder(NoScopeApp appDelegate, RuntimeStatusHolder cache) {
    appDelegate.runtimeStatusHolder = cache;
  }

  public static void setAppScope(NoScopeApp appDelegate, CoroutineScope scope) {
    appDelegate.appScope = scope;
  }

  public static void setSettingsRepository(NoScopeApp appDelegate, SettingsRepository repository) {
    appDelegate.settingsRepository = repository;
  }
}
