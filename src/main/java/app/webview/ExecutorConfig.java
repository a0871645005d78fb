package app.webview;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Configuration holding an executor and whether it is enabled.
 */
public final class ExecutorConfig {
    @NonNull
    private final Executor executor;
    private final boolean enabled;

    /**
     * Private, so instances come only from Builder.
     */
    private ExecutorConfig(@NonNull Executor executor, boolean enabled) {
        this.executor = executor;
        this.enabled = enabled;
    }

    @NonNull
    public Executor getExecutor() {
        return executor;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Builder for ExecutorConfig.
     */
    public static final class Builder {
        @NonNull
        private final Executor executor;
        /**
         * Defaults to true, so a builder given only an executor yields an enabled config.
         */
        private boolean enabled = true;

        /**
         * Creates a new builder with the specified executor.
         * @param executor The executor to put in the configuration
         */
        public Builder(@NonNull Executor executor) {
            // The executor is fixed when the builder is created, and no setter replaces it.
            this.executor = executor;
        }

        /**
         * Sets whether the configuration is enabled.
         * @param enabled Whether the configuration is enabled
         * @return This builder for method chaining
         */
        @NonNull
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @NonNull
        public ExecutorConfig build() {
            return new ExecutorConfig(executor, enabled);
        }

    }
}
