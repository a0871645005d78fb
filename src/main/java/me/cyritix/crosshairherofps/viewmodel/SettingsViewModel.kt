/*
 * Exposes the stored settings from SettingsRepository as LiveData for the UI, plus two computed
 * lists: user-installed apps for filtering and the crosshair images. Each repository flow is
 * collected in the view model's coroutine context while its LiveData has active observers. The two
 * list builders run when their LiveData becomes active, and each emits a single list.
 */
package me.cyritix.crosshairherofps.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import me.cyritix.crosshairherofps.data.AppInfo
import me.cyritix.crosshairherofps.data.Crosshair
import me.cyritix.crosshairherofps.data.SettingsRepository
import util.CrosshairImages

@HiltViewModel
class SettingsViewModel @Inject constructor(@ApplicationContext context: Context, setting: SettingsRepository) : ViewModel() {
    /**
     * Every asLiveData call below uses this context, so each collection runs inside this view
     * model's coroutine context.
     */
    private val scope = viewModelScope.coroutineContext

    val mode = setting.mode().asLiveData(scope)
    val dotPositioner = setting.dotPositioner().asLiveData(scope)

    val enableFilter = setting.enableFilter().asLiveData(scope)
    val allowedApps = setting.allowedApps().asLiveData(scope)
    val listOfApps = liveData {
        // Disqualify ourselves and system apps.
        val flags = ApplicationInfo.FLAG_SYSTEM

        // Keeps apps whose FLAG_SYSTEM bit is clear and whose package differs from this app's. The
        // result is sorted by lowercased label, so case is ignored: "alpha" sorts before "Beta".
        val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { it.packageName != context.packageName && it.flags and flags == 0 }
            .map {
                AppInfo(
                    it.loadLabel(context.packageManager).toString(),
                    it.packageName,
                    it.loadIcon(context.packageManager)
                )
            }
            .sortedBy { it.name.lowercase() }

        emit(apps)
    }

    val listOfCrosshair = liveData {
        // Builds 38 entries with ids chr-0 through chr-37. The index passed to
        // CrosshairImages.load matches the number in the id.
        val list = (0 until 38).map { Crosshair(
            "chr-${it}",
            CrosshairImages.load(context, it)
        ) }

        emit(list)
    }
    val imageId = setting.imageId().asLiveData(scope)
    val color = setting.color().asLiveData(scope)
    val alpha = setting.alpha().asLiveData(scope)
    val rotation = setting.rotation().asLiveData(scope)

    val hasNotch = setting.hasNotch().asLiveData(scope = scope)
    val offsetX = setting.offsetX().asLiveData(scope = scope)
    val offsetY = setting.offsetY().asLiveData(scope = scope)
    val scale = setting.scale().asLiveData(scope = scope)
}
