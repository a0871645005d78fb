/*
 * Exposes each settings repository stream as LiveData for the settings screens, all converted with
 * the view model scope's coroutine context. It also builds two lists once they are observed:
 * installed non-system apps other than this one, each with its label, package name and icon,
 * sorted by label; and the fixed set of crosshair images.
 */
package me.cyritix.crosshairherofps.ui.fragment

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import me.cyritix.crosshairherofps.data.AppInfo
import me.cyritix.crosshairherofps.data.Crosshair
import me.cyritix.crosshairherofps.data.SettingsRepository
import me.cyritix.crosshairherofps.extensions.crosshairDrawable
import me.cyritix.crosshairherofps.extensions.toLiveData

@HiltViewModel
class SettingsViewModel @Inject constructor(@ApplicationContext context: Context, setting: SettingsRepository) : ViewModel() {
    /**
     * Captured once so that each toLiveData conversion below uses viewModelScope's context.
     */
    private val coroutineContext = viewModelScope.coroutineContext

    /**
     * Collects current [mode] asynchronously.
     */
    val mode = setting.mode().toLiveData(coroutineContext)
    val dotPositioner = setting.dotPositioner().toLiveData(coroutineContext)
    val enableFilter = setting.enableFilter().toLiveData(coroutineContext)
    val allowedApps = setting.allowedApps().toLiveData(coroutineContext)

    val imageId = setting.imageId().toLiveData(coroutineContext)
    val imageUri = setting.imageUri().toLiveData(coroutineContext)
    val color = setting.color().toLiveData(coroutineContext)
    val alpha = setting.alpha().toLiveData(coroutineContext)
    val rotation = setting.rotation().toLiveData(coroutineContext)
    val offsetX = setting.offsetX().toLiveData(coroutineContext)
    val hasNotch = setting.hasNotch().toLiveData(coroutineContext)
    val offsetY = setting.offsetY().toLiveData(coroutineContext)
    val scale = setting.scale().toLiveData(coroutineContext)

    /**
     * The builder runs on a coroutine once the LiveData gets an active observer, and it loads
     * every app's label and icon before a single emit.
     */
    val listOfApps: LiveData<List<AppInfo>> = liveData {
        val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        // Sorting on the lowercased label puts "apple" before "Zebra", an order that a plain
        // string comparison would reverse.
        emit(
            apps.filter {
                it.packageName != context.packageName && (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 /* Not system app */
            }.map {
                AppInfo(
                    it.loadLabel(context.packageManager).toString(),
                    it.packageName,
                    it.loadIcon(context.packageManager)
                )
            }.sortedBy { it.name.lowercase() }
        )
    }

    val listOfCrosshair = liveData {
        // The inclusive range 0..37 yields 38 entries, with ids "chr-0" through "chr-37", each
        // paired with the drawable that crosshairDrawable returns for that index.
        emit((0..37).map {
            Crosshair("chr-$it", context.crosshairDrawable(it))
        })
    }
}
