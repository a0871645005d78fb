/*
 * Routes background work through a BackgroundExecutor built around the given executor, and
 * main-thread work through a Handler bound to the main Looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import tasks.BackgroundExecutor;

public class DefaultAppExecutors implements AppExecutors {

    private final BackgroundExecutor backgroundExecutor;
    private final Executor mainExecutor;
    private final Handler mainHandler;

    public DefaultAppExecutors(Executor executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Each execute posts through the handler, so the task runs later on the main thread in
        // posting order, even when called from the main thread.
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                DefaultAppExecutors.this.postToMain(runnable);
            }
        };
        this.backgroundExecutor = new BackgroundExecutor(executor);
    }

    @Override // app.executor.AppExecutors
    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override // app.executor.AppExecutors
    public void executeOnBackground(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }

    /**
     * Handler.post queues the task and returns without running it.
     */
    public void postToMain(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    @Override // app.executor.AppExecutors
    public BackgroundExecutor getBackgroundExecutor() {
        return this.backgroundExecutor;
    }
}
