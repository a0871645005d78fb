/*
 * Turns each upstream Preferences snapshot into the Int stored under "mode", emitting once per
 * snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    /**
     * Each call to collect starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // An absent key gives 0, the same as a stored 0.
            val mode = it[intPreferencesKey("mode")] ?: 0
            collector.emit(mode)
        }
    }
}
