/*
 * Turns each upstream Preferences snapshot into the Int stored under "miniview_y", emitting once
 * per snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MiniViewYFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // An absent key gives 65536, so a stored 65536 reads the same as an unset value.
            val y = it[intPreferencesKey("miniview_y")] ?: 65536
            collector.emit(y)
        }
    }
}
