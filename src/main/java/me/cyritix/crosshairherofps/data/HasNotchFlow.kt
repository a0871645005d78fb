/*
 * Turns each upstream Preferences snapshot into the boolean stored under "has_notch", emitting
 * once per snapshot.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasNotchFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // An absent key reads as false, so an unset preference looks the same as a stored
            // false.
            val value = it[booleanPreferencesKey("has_notch")] ?: false
            collector.emit(value)
        }
    }
}
