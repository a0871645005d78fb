/*
 * Turns each upstream Preferences snapshot into the boolean stored under "app_filter", emitting
 * once per snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnableFilterFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // An absent key reads as false, and repeated equal values are not filtered out.
            val value = it[booleanPreferencesKey("app_filter")] ?: false
            collector.emit(value)
        }
    }
}
