package app.di;

import app.consent.ui.HomeActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adds HomeActivityInjector to the activity-level contracts; ActivityComponentImpl implements all
 * of them.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, HomeActivityInjector {
}
