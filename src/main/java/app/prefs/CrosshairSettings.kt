/*
 * Stores the crosshair's look and position in SettingsDataStore under fixed key names and exposes
 * each one as an eagerly started StateFlow. Each value has a mapper class that turns every
 * preferences snapshot into that value, with a fallback for a missing key, and stateIn keeps the
 * latest result. Setters write single keys. Rotation and alpha are saved as whole numbers, and the
 * offset setters read and write in the same edit.
 */
package app.prefs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Every flow starts collecting at construction on the given scope and stays active for as long as
 * that scope lives.
 */
class CrosshairSettings(scope: CoroutineScope, private val dataStore: SettingsDataStore) {

    /**
     * Each mapper emits for every preferences snapshot, even when only other keys changed; stateIn
     * then drops values equal to the current one.
     */
    class IdMapper(private val source: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                // A missing key reads as 0, the same as idFlow's initial value.
                val value = it[intPreferencesKey("id")] ?: 0
                collector.emit(value)
            }
        }
    }

    class ModeMapper(private val source: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                val value = it[intPreferencesKey("mode")] ?: 0
                collector.emit(value)
            }
        }
    }

    class CustomFileMapper(private val source: Flow<Preferences>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                val value = it[stringPreferencesKey("custom_file")] ?: ""
                collector.emit(value)
            }
        }
    }

    class RotationMapper(private val source: Flow<Preferences>) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source.collect {
                // Stored as Int and widened here, so rotation only ever holds whole numbers.
                val value = it[intPreferencesKey("rotation")]?.toFloat() ?: 0f
                collector.emit(value)
            }
        }
    }

    class AlphaMapper(private val source: Flow<Preferences>) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source.collect {
                // The fallback 7f must stay equal to the initial value of alphaFlow.
                val value = it[intPreferencesKey("alpha")]?.toFloat() ?: 7f
                collector.emit(value)
            }
        }
    }

    class ScaleMapper(private val source: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                // A missing scale reads as 20, matching scaleFlow's initial value.
                val value = it[intPreferencesKey("scale")] ?: 20
                collector.emit(value)
            }
        }
    }

    class ColorMapper(private val source: Flow<Preferences>) : Flow<Color> {

        /**
         * An absent key gives defaultColor, the same value colorFlow starts with.
         */
        override suspend fun collect(collector: FlowCollector<Color>) {
            source.collect {
                // The stored Int is read back as a packed ARGB color, the form toArgb writes in
                // setColor.
                val value = it[intPreferencesKey("color")]?.let { Color(it) } ?: defaultColor
                collector.emit(value)
            }
        }
    }

    class OffsetXMapper(private val source: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                // Missing offsets read as 0, matching the initial values of both offset flows.
                val value = it[intPreferencesKey("offset_x")] ?: 0
                collector.emit(value)
            }
        }
    }

    class OffsetYMapper(private val source: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                val value = it[intPreferencesKey("offset_y")] ?: 0
                collector.emit(value)
            }
        }
    }

    companion object {
        /**
         * Parsed once when the companion loads, then shared by ColorMapper's fallback and
         * colorFlow's initial value.
         */
        val defaultColor: Color = Color(android.graphics.Color.parseColor("#ff6060"))
    }
    /**
     * Each initial value must match the fallback in its mapper, so the value seen before the first
     * read equals the value when the key is absent.
     */
    val idFlow = IdMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 0)
    val modeFlow = ModeMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 0)
    val customFileFlow = CustomFileMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, "")
    val rotationFlow = RotationMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 0f)
    val alphaFlow = AlphaMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 7f)
    val scaleFlow = ScaleMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 20)
    val colorFlow = ColorMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, defaultColor)
    val offsetXFlow = OffsetXMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 0)
    val offsetYFlow = OffsetYMapper(dataStore.data).stateIn(scope, SharingStarted.Eagerly, 0)

    suspend fun setId(id: Int) =
        dataStore.edit { it[intPreferencesKey("id")] = id }
    suspend fun setMode(mode: Int) =
        dataStore.edit { it[intPreferencesKey("mode")] = mode }
    suspend fun setCustomFile(customFile: String) =
        dataStore.edit { it[stringPreferencesKey("custom_file")] = customFile }
    suspend fun setRotation(rotation: Float) {
        // Stored as Int, so the fraction is cut off toward zero: 45.9f is saved as 45 and read
        // back as 45f.
        dataStore.edit { it[intPreferencesKey("rotation")] = rotation.toInt()  }
    }
    suspend fun setAlpha(alpha: Float) {
        // Truncated like rotation: 6.8f is saved as 6.
        dataStore.edit { it[intPreferencesKey("alpha")] = alpha.toInt()  }
    }
    /**
     * Stored as given, with no range check.
     */
    suspend fun setScale(scale: Int) {
        dataStore.edit { it[intPreferencesKey("scale")] = scale }
    }
    // Colors that are not fully opaque are not stored.
    suspend fun setColor(color: Color) {
        // The edit still runs for a translucent color, but the key is left as is, so colorFlow
        // keeps its previous value.
        dataStore.edit { if (!(color.alpha < 1.0f)) it[intPreferencesKey("color")] = color.toArgb() }
    }
    /**
     * Reads and writes the key in one edit, and DataStore runs edits one after another, so quick
     * taps all count: two X-plus taps at step 10 from 0 leave 20. A missing key starts from 0.
     */
    suspend fun setOffsetX(transform: (Int) -> Int) =
        dataStore.edit { it[intPreferencesKey("offset_x")] = transform(it[intPreferencesKey("offset_x")] ?: 0) }

    suspend fun setOffsetY(transform: (Int) -> Int) =
        dataStore.edit { it[intPreferencesKey("offset_y")] = transform(it[intPreferencesKey("offset_y")] ?: 0) }

}
