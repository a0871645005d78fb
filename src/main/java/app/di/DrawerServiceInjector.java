/*
 * inject takes an existing DrawerService and fills it; it returns nothing.
 */
package app.di;

import io.peltelin.noscope.service.DrawerService;

/**
 * The service component fills DrawerService through this.
 */
public interface DrawerServiceInjector {
    void inject(DrawerService drawerService);
}
