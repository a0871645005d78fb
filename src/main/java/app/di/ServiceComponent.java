/*
 * Service component type pairing the Hilt contract with DrawerServiceInjector's inject method.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, DrawerServiceInjector {
}
