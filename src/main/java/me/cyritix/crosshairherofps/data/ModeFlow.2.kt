/*
 * Exposes an Int flow over preference snapshots by handing every snapshot from the source to a
 * ModeFlowCollector that wraps the downstream collector.
 */
package me.cyritix.crosshairherofps.data

class ModeFlow(private val source: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) : kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) = source.collect(ModeFlowCollector(collector))
}
