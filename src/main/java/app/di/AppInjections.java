package app.di;

import app.prefs.SettingsRepository;

import io.peltelin.noscope.NoScopeApp;

import k6.RuntimeStatusHolder;

import u7.i0_2;

/**
 * Each setter writes one NoScopeApp field directly. The field follows the parameter, not the
 * setter name: setAppIconCache fills runtimeStatusHolder.
 */
public abstract class AppInjections {
  public static void setAppIconCache(NoScopeApp appDelegate, RuntimeStatusHolder cache) {
    appDelegate.runtimeStatusHolder = cache;
  }

  public static void setAppRepository(NoScopeApp appDelegate, i0_2 scope) {
    appDelegate.appScope = scope;
  }

  public static void setAppIconLoader(NoScopeApp appDelegate, SettingsRepository repository) {
    appDelegate.settingsRepository = repository;
  }
}
