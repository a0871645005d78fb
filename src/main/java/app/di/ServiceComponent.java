package app.di;

import dagger.hilt.internal.GeneratedComponent;

import m6.DrawerServiceInjector;

/**
 * Adds DrawerServiceInjector; ServiceComponentImpl fills DrawerService through it.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, DrawerServiceInjector {
}
