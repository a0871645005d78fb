package io.peltelin.noscope.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.x0_2;

import app.consent.ui.HomeActivityCallback;

import c.q_2;

public abstract class BaseActivity extends q_2 implements c6.b_2 {
    private final Object componentLock = new Object();
    private volatile a6.a_2 componentManager;
    private boolean injected = false;
    private a6.f_2 viewModelHolder;

    BaseActivity() {
        // Registered at construction, before any lifecycle callback can fire.
        registerListener();
    }

    private void registerListener() {
        w(new e.b_2() {
            @Override
            public void a(Context context) {
                BaseActivity.this.injectOnce();
            }
        });
    }

    private void initViewModel() {
        a6.a_2 manager = getComponentManager();
        viewModelHolder = manager.c();
        if (viewModelHolder.b()) {
            viewModelHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    public final a6.a_2 getComponentManager() {
        // Double-checked locking: volatile makes a manager built on one thread fully visible to
        // others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a6.a_2 createComponentManager() {
        return new a6.a_2(this);
    }

    protected void injectOnce() {
        // The flag is set before the callback runs, so repeated or re-entrant calls inject only
        // once.
        if (!injected) {
            injected = true;
            HomeActivityCallback callback = (HomeActivityCallback) a();
            // Casts to HomeActivity, so any other subclass reaching this fails with
            // ClassCastException.
            HomeActivity activity = (HomeActivity) c6.d_2.a(this);
            callback.apply(activity);
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public x0_2.c_2 getDefaultViewModelProviderFactory() {
        return z5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holder setup follows super.onCreate; the extras are passed only when b() is true.
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initViewModel.
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }
}
