/*
 * Exposes the app-selection and overlay-toggle settings held in AppSettings to the UI, and
 * launches each write on viewModelScope so that callers never suspend.
 */
package app.control

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.overlay.OverlayPermissions
import app.prefs.AppSettings
import kotlinx.coroutines.launch

class AppListViewModel(private val repository: AppSettings) : ViewModel() {
    fun saveSelectedApps(apps: List<String>) = viewModelScope.launch {
        repository.saveApps(apps)
    }

    fun setOverlayEnabled(enabled: Boolean) = viewModelScope.launch {
        repository.setOverlayEnabled(enabled)
    }

    fun getApps() = repository.apps
    fun getOverlayEnabled() = repository.overlayEnabled
    fun getStatus() = repository.status

    /**
     * Reads the overlay flag's current value once and turns the overlay off only when it is
     * enabled while usage-stats access is missing.
     */
    fun disableIfNoPermission(context: Context) = viewModelScope.launch {
        if (getOverlayEnabled().value && !OverlayPermissions.hasUsageStatsAccess(context))
            repository.setOverlayEnabled(false)
    }
}
