/*
 * Declares where work runs: a background executor and an executor for the main thread.
 */
package app.executor;

import java.util.concurrent.Executor;

import tasks.BackgroundExecutor;

public interface AppExecutors {
    void executeOnBackground(Runnable runnable);

    BackgroundExecutor getBackgroundExecutor();

    Executor getMainExecutor();
}
