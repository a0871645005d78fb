/*
 * Contract BaseApplication calls to fill a NoScopeApp's injected fields.
 */
package app.di;

import io.peltelin.noscope.NoScopeApp;

public interface AppInjector {
  void inject(NoScopeApp appDelegate);
}
