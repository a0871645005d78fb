/*
 * Lets the UI choose a crosshair asset and tab and import a custom image, saving every choice
 * through CrosshairSettings. processImage clears the stored custom path first. It then shrinks the
 * picked image on the IO dispatcher to fit the screen's longer side and writes it as a PNG into
 * the external cache. Finally it stores the new path, or shows a toast if processing failed.
 */
package app.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.CrosshairSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class OverlayViewModel(private val repository: CrosshairSettings) : ViewModel() {
    /**
     * Returns the written file's absolute path, or null if the stream cannot be opened, decoding
     * fails or any exception is thrown.
     */
    private suspend fun writeScaledImage(context: Context, uri: Uri, size: Int): String? =
        withContext(Dispatchers.IO) {
            try {
                val file = (context.contentResolver.openInputStream(uri) ?: return@withContext null).use {
                    val bitmap = BitmapFactory.decodeStream(it)
                        ?: return@withContext null
                    val maxDimension = maxOf(bitmap.width, bitmap.height)
                    // The scale fits the longer side to size: a 4000x3000 image with a size of
                    // 2400 gives 0.6 and becomes 2400x1800, while images no larger than size are
                    // kept as they are.
                    val scale = size.toFloat() / maxDimension.toFloat()
                    val outputBitmap = if (bitmap.width > size || bitmap.height > size)
                        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
                    else
                        bitmap
                    // Create a temporary file
                    val file = File(context.externalCacheDir, "custom-overlay.png")
                    // The file name is fixed, so each import overwrites the previous one.
                    FileOutputStream(file).use { fos ->
                        outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                    return@use file.absolutePath
                }
                return@withContext file
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }

    fun getAssetIdFlow() = repository.idFlow
    fun getTabFlow() = repository.modeFlow

    fun processImage(context: Context, source: Uri) = viewModelScope.launch {
        // Clearing the path first leaves it empty if processing fails.
        repository.setCustomFile("")
        val size = context.resources.displayMetrics.let {
            maxOf(it.widthPixels, it.heightPixels)
        }
        val path = writeScaledImage(context, source, size)

        if (path == null) {
            Toast.makeText(
                context, "Error processing image", Toast.LENGTH_SHORT
            ).show()
            return@launch
        }

        repository.setCustomFile(path)
    }

    fun saveAssetId(id: Int) = viewModelScope.launch {
        repository.setId(id)
    }

    fun saveTab(tab: Int) = viewModelScope.launch {
        repository.setMode(tab)
    }
}
