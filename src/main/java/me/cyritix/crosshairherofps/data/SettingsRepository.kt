/*
 * Stores crosshair display settings in a Preferences DataStore file named "user_option". Getters
 * expose them as Flows, and suspend setters write them. Each getter maps the store's whole data
 * stream to one typed value, and uses a fixed default when that key has never been written. A
 * collector therefore re-emits whenever any preference in the file changes. A getter and its
 * setter share state only by using the same companion-object name with the same key type.
 */
package me.cyritix.crosshairherofps.data

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The context is used only to reach the DataStore through the extension property below, and every
 * method goes through it.
 */
class SettingsRepository(private var context: Context) {
    /**
     * The delegate creates the store lazily on first access and reuses it afterwards.
     */
    private val Context.dataStore by preferencesDataStore("user_option")

    /**
     * Hands out the raw store so callers can read or edit keys directly; edits made through it
     * show up in the Flows below.
     */
    fun getData(): DataStore<Preferences> = context.dataStore

    // All User Preferences
    // Get User Preferences
    fun imageUri(): Flow<Uri> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.stringKey(Uri)]?.let { android.net.Uri.parse(it) } ?: android.net.Uri.EMPTY
    }
    /**
     * A missing key and a stored 0 read the same, so callers cannot tell whether an image id was
     * ever saved.
     */
    fun imageId(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(ID)] ?: 0
    }
    fun mode(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(Mode)] ?: 0
    }
    /**
     * Defaults to opaque red, packed as an ARGB int like every android.graphics.Color value.
     */
    fun color(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(Color)] ?: android.graphics.Color.RED
    }
    /**
     * Alpha and scale both default to 10 when unset; neither the getters nor the setters clamp the
     * stored value.
     */
    fun alpha(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(Alpha)] ?: 10
    }
    fun dotPositioner(): Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.booleanKey(DotPositioner)] ?: false
    }
    fun scale(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(Scale)] ?: 10
    }
    fun offsetX(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(OffsetX)] ?: 0
    }
    fun offsetY(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(OffsetY)] ?: 0
    }
    fun hasNotch(): Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.booleanKey(HasNotch)] ?: false
    }
    fun rotation(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(Rotation)] ?: 0
    }
    /**
     * Both mini view coordinates fall back to MINI_VIEW_OFFSET_DEFAULT rather than 0, so an unset
     * position differs from a saved 0.
     */
    fun miniViewX(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(MiniViewX)] ?: MINI_VIEW_OFFSET_DEFAULT
    }
    fun miniViewY(): Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.intKey(MiniViewY)] ?: MINI_VIEW_OFFSET_DEFAULT
    }
    fun enableFilter(): Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[PreferencesKeys.booleanKey(AppFilter)] ?: false
    }
    /**
     * Splits the comma-joined string written by setAllowedApps back into entries, or returns an
     * empty list when nothing was saved. For example, "a.b,c.d" yields ["a.b", "c.d"].
     */
    fun allowedApps(): Flow<List<String>> = context.dataStore.data.map { preferences ->
        (preferences[PreferencesKeys.stringKey(AllowedApps)]?.split(",") ?: emptyList())
    }

    // Preferences update
    suspend fun setImageUri(uri: Uri): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.stringKey(Uri)] = uri.toString()
    }
    /**
     * Each setter suspends until DataStore has applied the edit, then returns the Preferences
     * snapshot taken after it.
     */
    suspend fun setImageId(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(ID)] = value
    }
    suspend fun setMode(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(Mode)] = value
    }
    suspend fun setColor(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(Color)] = value
    }
    suspend fun setAlpha(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(Alpha)] = value
    }
    suspend fun setScale(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(Scale)] = value
    }
    suspend fun setDotPositioner(value: Boolean): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.booleanKey(DotPositioner)] = value
    }
    suspend fun setOffsetX(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(OffsetX)] = value
    }
    suspend fun setOffsetY(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(OffsetY)] = value
    }
    suspend fun setRotation(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(Rotation)] = value
    }
    suspend fun setHasNotch(value: Boolean): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.booleanKey(HasNotch)] = value
    }
    suspend fun setMiniViewX(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(MiniViewX)] = value
    }
    suspend fun setMiniViewY(value: Int): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(MiniViewY)] = value
    }
    suspend fun setEnableFilter(value: Boolean): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.booleanKey(AppFilter)] = value
    }
    /**
     * Stores the list as one comma-joined string, which allowedApps splits back into the same
     * entries only when no entry contains a comma.
     */
    suspend fun setAllowedApps(value: List<String>): Preferences = context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.stringKey(AllowedApps)] = value.joinToString(",")
    }

    // Global values
    companion object {
        /**
         * Because this constant is named Uri, a bare Uri in an expression inside the class
         * resolves to this string. That is why imageUri writes android.net.Uri in full.
         */
        const val Uri = "uri"
        const val ID = "id"
        const val Mode = "mode"
        /**
         * This constant likewise hides android.graphics.Color in expressions, hence the fully
         * qualified Color.RED in color().
         */
        const val Color = "color"
        const val Alpha = "alpha"
        const val Scale = "scale"
        const val DotPositioner = "dot_positioner"
        const val OffsetX = "offset_x"
        const val OffsetY = "offset_y"
        const val HasNotch = "has_notch"
        const val Rotation = "rotation"
        const val MiniViewX = "miniview_x"
        const val MiniViewY = "miniview_y"
        const val AppFilter = "app_filter"
        const val AllowedApps = "allowed_apps"
        const val MINI_VIEW_OFFSET_DEFAULT = 0x10000
    }
}
