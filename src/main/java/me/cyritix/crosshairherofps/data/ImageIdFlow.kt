/*
 * Turns each upstream Preferences snapshot into the Int stored under "id", emitting once per
 * snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageIdFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // An absent key gives 0, which cannot be told apart from a stored 0.
            val id = it[intPreferencesKey("id")] ?: 0
            collector.emit(id)
        }
    }
}
