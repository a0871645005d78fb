/*
 * Turns each upstream Preferences snapshot into the Int stored under "miniview_x", emitting once
 * per snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MiniViewXFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // An absent key gives 65536, so a stored 65536 reads the same as an unset value.
            val x = it[intPreferencesKey("miniview_x")] ?: 65536
            collector.emit(x)
        }
    }
}
