/*
 * Turns each upstream Preferences snapshot into a Uri parsed from the string stored under "uri",
 * or into null.
 */
package me.cyritix.crosshairherofps.data

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageUriFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Uri?> {
    override suspend fun collect(collector: FlowCollector<Uri?>) {
        upstream.collect {
            // Parsing runs only when the key exists, and an absent key still emits null rather
            // than skipping the snapshot.
            val uri = it[stringPreferencesKey("uri")]?.let { u -> Uri.parse(u) }
            collector.emit(uri)
        }
    }
}
