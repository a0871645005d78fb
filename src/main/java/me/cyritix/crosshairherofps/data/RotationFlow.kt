/*
 * Turns each preference snapshot from the source flow into the integer stored under "rotation",
 * emitting 0 while that key is unset.
 */
package me.cyritix.crosshairherofps.data

class RotationFlow(private val source: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) : kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) = source.collect { preferences: androidx.datastore.preferences.core.Preferences ->
        collector.emit(preferences.get(androidx.datastore.preferences.core.PreferencesKeys.intKey("rotation")) ?: 0)
    }
}
