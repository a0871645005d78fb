package app.status

import app.status.RuntimeStatus

/**
 * Holds the app's single RuntimeStatus on the application.
 */
class RuntimeStatusHolder(val runtimeStatus: RuntimeStatus)
