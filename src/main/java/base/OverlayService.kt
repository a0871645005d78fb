/*
 * Base for the overlay service: it gets the service's Hilt component and injects the service's
 * fields before LifecycleService.onCreate runs.
 */
package base

import androidx.lifecycle.LifecycleService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.peltelin.noscope.service.DrawerService
import app.di.DrawerServiceInjector

/**
 * Like BaseActivity for the activity: gets the service component from the app's graph and
 * injects the service before its own onCreate runs.
 */
abstract class OverlayService : LifecycleService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }

    /**
     * Makes the injection run at most once per instance.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as DrawerServiceInjector).inject(this as DrawerService)
        }
        // Comes after the injection, so by the time control returns to the subclass's onCreate its
        // fields are already set.
        super.onCreate()
    }
}
