package app.di;

import m6.DrawerServiceInjector;

/**
 * Adds DrawerServiceInjector; ServiceComponentImpl fills DrawerService through it.
 */
public abstract class ServiceComponent implements w5.c_2, c6.a_2, DrawerServiceInjector {
}
