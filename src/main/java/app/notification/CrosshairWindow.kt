/*
 * Draws the crosshair as an overlay window, owned by the service, that neither takes focus nor
 * receives touches. show() starts one job in the service's lifecycleScope. Its child collectors
 * copy RuntimeStatus visibility and the CrosshairSettings values onto a single ImageView and its
 * layout params: visibility adds or removes the view, while alpha, rotation, offsets, width and
 * image update it in place. Mode 0 shows a built-in drawable tinted with the chosen colour, and
 * mode 1 shows the custom PNG in the external cache. hide() cancels that job and removes the view;
 * the lazily built view, params and window manager are reused by the next show().
 */
package app.notification

import android.app.Service
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.overlay.CompatUtils
import app.overlay.OverlayWindowUtils
import app.prefs.CrosshairSettings
import app.image.ImageResourceLoader
import app.status.RuntimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import app.host.LifecycleHelper
import app.host.OverlayHost
import java.io.File

class CrosshairWindow(
    override val service: Service,
    private val runtimeStatus: RuntimeStatus,
    private val overlayRepository: CrosshairSettings
) : OverlayHost {

    override val lifecycle: Lifecycle
        get() = LifecycleHelper.lifecycleOf(this)

    override val lifecycleOwner: LifecycleOwner
        get() = LifecycleHelper.lifecycleOwnerOf(this)

    /**
     * Resources.getSystem() gives the whole display and is read once, on first use. Only the
     * shorter side is used, so a rotation that swaps width and height leaves the result unchanged.
     */
    private val screenSize: Pair<Int, Int> by lazy {
        val metrics = Resources.getSystem()
            ?.displayMetrics
        // Falls back to 1080 by 1080 when the system resources give no display metrics.
        metrics?.let { it.widthPixels to it.heightPixels } ?: (1080 to 1080)
    }

    /**
     * getSystemService may return null; every add, update and remove below goes through ?.let and
     * is skipped in that case.
     */
    private val windowManager by lazy {
        ContextCompat.getSystemService(service, WindowManager::class.java)
    }

    /**
     * One ImageView is created on first use and kept for the lifetime of this object, so hide()
     * and show() add and remove the same view.
     */
    private val imageView by lazy {
        ImageView(service).apply {
            // With a fixed width and wrap-content height, adjustViewBounds makes the height follow
            // the image's aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
        }
    }

    /**
     * Not focusable and not touchable, so input passes through to whatever is underneath;
     * no-limits lets offsets move it past the screen edges.
     */
    private val params by lazy {
        // show() replaces the WRAP_CONTENT width with scaleToScreen; the height stays WRAP_CONTENT
        // and follows the image.
        WindowManager.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            CompatUtils.getOverlayWindowType(),
            FLAG_NOT_FOCUSABLE or
                    FLAG_NOT_TOUCHABLE or
                    FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT,
        ).apply {
            CompatUtils.setWindowFocusable(this, false)
            CompatUtils.applyMaxObscuringAlpha(this, service)
        }
    }

    /**
     * Holds the show() job; it is null before the first show() and after hide().
     */
    private var job: Job? = null

    // Mode 1 shows the custom image stored in the external cache.
    private suspend fun loadCustomImage() {
        // The mode is checked again because this suspends and the mode may have changed since the
        // emission that called it.
        if (overlayRepository.modeFlow.value != 1) return

        val file = File(service.externalCacheDir, "custom-overlay.png")
        // A missing file, or a directory at that path, returns early and keeps whatever image is
        // already shown.
        if (!file.exists() || !file.isFile) return

        // Decoding runs on IO; the view is only touched on Main. A null bitmap from an unreadable
        // file keeps the previous image.
        withContext(Dispatchers.IO) {
            val bitmap =
                BitmapFactory.decodeFile(file.absolutePath)
            withContext(Dispatchers.Main) {
                bitmap?.let {
                    // This clears the tint left by mode 0 so it does not colour the custom image.
                    imageView.clearColorFilter()
                    imageView.setImageBitmap(it)
                }
            }
        }
    }

    // Mode 0 shows a built-in image tinted with the chosen color.
    private fun setOverlayImage(
        id: Int,
        color: Int
    ) {
        // Mode is read again from modeFlow at call time. SRC_IN keeps the drawable's alpha and
        // replaces its colour, so every opaque pixel takes the chosen colour.
        if (overlayRepository.modeFlow.value == 0) {
            imageView.setImageDrawable(
                ImageResourceLoader.load(service, id)
            )
            imageView.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    // Size as a percentage of the shorter screen side.
    private fun scaleToScreen(percent: Int): Int {
        val minScreen =
            minOf(screenSize.first, screenSize.second)
        // Integer division runs first, so the result is a multiple of percent; e.g. minScreen 1079
        // and percent 50 give (1079 / 100) * 50 = 500, not 539.
        return (minScreen / 100) * percent
    }

    fun syncEnabledWithWindow() {
        val enabled = !imageView.isAttachedToWindow
        setOverlayEnabled(enabled)
    }

    fun setOverlayEnabled(enabled: Boolean) {
        // Only records the state in RuntimeStatus; the view itself is added or removed by the
        // visibility collector in show() and by hide().
        runtimeStatus.setDrawerShown(enabled)
    }

    /**
     * Bundles the combined offsets and size, so one collect moves and resizes the view in a single
     * update.
     */
    data class OverlayViewParam(
        val x: Int,
        val y: Int,
        val size: Int
    )

    fun show() {
        /**
         * Every collector below is a child of this job, so cancelling it in hide() stops them all.
         */
        job = lifecycleOwner.lifecycleScope.launch {
            // Width and offsets are set before the visibility collector runs, so the first add
            // already uses the stored size and position.
            params.width =
                scaleToScreen(overlayRepository.scaleFlow.value)
            params.x =
                overlayRepository.offsetXFlow.value
            params.y =
                overlayRepository.offsetYFlow.value

            // Marks the view as not clickable, matching the window's FLAG_NOT_TOUCHABLE.
            imageView.isClickable = false

            launch {
                // Each emission adds the view when visible and removes it otherwise, using the
                // params as they stand at that moment.
                runtimeStatus.visibilityFlow()
                    .collect { visible ->
                        if (visible.isVisible) {
                            windowManager?.let {
                                OverlayWindowUtils.addOverlayView(
                                    it, service, imageView, params
                                )
                            }
                        } else {
                            windowManager?.let {
                                OverlayWindowUtils.removeOverlayView(
                                    it, imageView
                                )
                            }
                        }
                    }
            }

            launch {
                overlayRepository.alphaFlow.collect {
                    // Alpha is stored in tenths; e.g. 5 gives 0.5f and 10 gives fully opaque.
                    imageView.alpha = it / 10f
                }
            }

            launch {
                overlayRepository.rotationFlow.collect {
                    // View rotation is in degrees around the pivot, which by default is the view's
                    // centre; for example, 90 turns the image a quarter turn clockwise.
                    imageView.rotation = it.toFloat()
                }
            }

            launch {
                // Emits only after all three flows have a value, then again on any change.
                combine(
                    overlayRepository.offsetXFlow,
                    overlayRepository.offsetYFlow,
                    overlayRepository.scaleFlow
                ) { x, y, size ->
                    OverlayViewParam(x, y, size)
                }.collect { p ->
                    windowManager?.let {
                        // The params object is shared with the add in the visibility collector, so
                        // a later add uses these values too.
                        params.x = p.x
                        params.y = p.y
                        params.width = scaleToScreen(p.size)
                        OverlayWindowUtils.updateOverlayView(
                            it,
                            imageView,
                            params
                        )
                    }
                }
            }

            launch {
                // Emissions in mode 1 are ignored here; switching back to mode 0 re-emits and
                // restores the built-in image and its tint.
                combine(
                    overlayRepository.modeFlow,
                    overlayRepository.idFlow,
                    overlayRepository.colorFlow
                ) { mode, id, color ->
                    mode to (id to color)
                }.collect { (mode, data) ->
                    if (mode == 0) {
                        setOverlayImage(data.first, data.second.toArgb())
                    }
                }
            }

            launch {
                // The customFileFlow value itself is discarded; any new emission only triggers a
                // reload of the fixed path while the mode is 1.
                combine(
                    overlayRepository.modeFlow,
                    overlayRepository.customFileFlow
                ) { mode, _ -> mode }
                    .collect {
                        if (it == 1) {
                            loadCustomImage()
                        }
                    }
            }

            // launch does not suspend, so this runs right after the collectors are started.
            setOverlayEnabled(true)
        }
    }

    fun hide() {
        // The job is cancelled before the view is removed, so the visibility collector cannot add
        // it back after hide().
        job?.cancel()
        job = null
        // RuntimeStatus is told the drawer is hidden even if show() was never called.
        setOverlayEnabled(false)
        windowManager?.let {
            OverlayWindowUtils.removeOverlayView(it, imageView)
        }
    }
}
