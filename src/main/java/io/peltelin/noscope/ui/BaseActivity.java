/*
 * Sets up dependency injection and the view-model state holder for its activity subclass. The
 * constructor registers a context-available listener, and when it fires, injectOnce gets the
 * generated component from an ActivityComponentManager. That manager is built lazily, once, under
 * a lock, and the component is applied to this instance seen as a HomeActivity. In onCreate, the
 * manager's SavedStateHandleHolder is fetched and given the default creation extras when it is
 * invalid; onDestroy clears it.
 */
package io.peltelin.noscope.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.consent.ui.HomeActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * componentLock guards the first creation of componentManager. The field is volatile so that
     * the lock-free first check in getComponentManager never sees a half-built manager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * injected keeps apply from running more than once, even if the context-available listener
     * fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelHolder;

    BaseActivity() {
        // The listener is registered in the constructor so that injection happens while
        // ComponentActivity's onCreate runs, which is before subclasses use their fields after
        // super.onCreate.
        registerListener();
    }

    private void registerListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseActivity.this.injectOnce();
            }
        });
    }

    private void initViewModel() {
        ActivityComponentManager manager = getComponentManager();
        viewModelHolder = manager.getSavedStateHandleHolder();
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this at most once for each activity instance, and subclasses may
     * override it to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The generated component is expected to implement HomeActivityInjector, and this to
            // be a HomeActivity; apply fills that activity's dependencies.
            HomeActivityInjector callback = (HomeActivityInjector) generatedComponent();
            HomeActivity activity = (HomeActivity) UnsafeCasts.unsafeCast(this);
            callback.apply(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models are created through the component, with the
        // default factory as the base.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holder setup follows super.onCreate; the extras are passed only when the holder is invalid.
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModelHolder is assigned only by initViewModel, so it stays null if onCreate never
        // got that far.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
