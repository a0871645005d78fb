/*
 * Each call builds a new scope with its own SupervisorJob on Dispatchers.Default; nothing here
 * cancels it.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppModules {
    /**
     * The app-wide scope: a failing child does not cancel the others.
     */
    @JvmStatic
    fun provideScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
