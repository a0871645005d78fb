/*
 * Shows a small overlay window whose buttons nudge the crosshair's stored X and Y offsets by an
 * adjustable step, and whose labels show the current offsets and step. show starts two collectors
 * under one job. One attaches or detaches the window whenever the stored toolbox flag or the
 * in-memory allowed flag changes. The other rewrites the labels from the offset flows and the
 * step. Clicks write through CrosshairSettings and ToolboxRepository, so the window learns of its
 * own clicks only through those flows. hide cancels the job and removes the window, after which
 * show can be called again.
 */
package app.notification

import android.app.Service
import android.graphics.PixelFormat
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.host.OverlayHost
import app.overlay.CompatUtils
import app.overlay.OverlayWindowUtils
import app.prefs.CrosshairSettings
import app.prefs.ToolboxRepository
import app.status.RuntimeStatus
import io.peltelin.noscope.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The toolbox window: moves the crosshair by a step in X and Y. It is shown while the toolbox
 * repository's flag is on and the app filter lets the overlay show.
 */
class ToolboxWindow(
    override val service: Service,
    private val toolboxRepository: ToolboxRepository,
    private val overlayRepository: CrosshairSettings,
    private val runtimeStatus: RuntimeStatus,
) : OverlayHost {
    /**
     * Nullable: without a WindowManager, attach, detach and onRotated skip the window calls.
     */
    private val windowManager by lazy {
        ContextCompat.getSystemService(service, WindowManager::class.java)
    }

    /**
     * Inflated on first use with no parent, so bind wires the buttons once per instance; the label
     * collector in show touches it even before the window is attached.
     */
    private val view: View by lazy {
        LayoutInflater.from(ContextThemeWrapper(service, R.style.ToolboxTheme))
            .inflate(R.layout.window_toolbox, null)
            .also(::bind)
    }

    /**
     * The window takes its size from the layout, and FLAG_NOT_FOCUSABLE keeps key input away from
     * it; with TOP or START gravity, x and y count from the top-left corner, which is what
     * onRotated clamps against.
     */
    private val params by lazy {
        WindowManager.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            CompatUtils.getOverlayWindowType(),
            FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START }
    }

    /**
     * The second visibility condition, set through setVisible; it starts true, so until then only
     * the stored flag decides.
     */
    private val allowed = MutableStateFlow(true)
    /**
     * Amount added to an offset per arrow tap; it is kept only in memory, so each new instance
     * starts again at 10.
     */
    private val step = MutableStateFlow(10)
    /**
     * Non-null while show's collectors run, which makes a repeated show do nothing.
     */
    private var job: Job? = null

    fun show() {
        if (job != null) return
        job = scope.launch {
            launch {
                // Emits once both sources have a value and again on every change of either;
                // because of that, detach can run twice in a row, for example when allowed flips
                // while the stored flag is off.
                combine(toolboxRepository.enabled(), allowed) { enabled, allowed -> enabled && allowed }
                    .collect { visible -> if (visible) attach() else detach() }
            }
            launch {
                // A change in any of the three rewrites all labels; each !! throws if the layout
                // lacks that id.
                combine(overlayRepository.offsetXFlow, overlayRepository.offsetYFlow, step) { x, y, step ->
                    Triple(x, y, step)
                }.collect { (x, y, step) ->
                    view.findViewById<TextView>(R.id.wms_info_x)!!.text = service.getString(R.string.offset_x, x)
                    view.findViewById<TextView>(R.id.wms_info_y)!!.text = service.getString(R.string.offset_y, y)
                    view.findViewById<TextView>(R.id.wms_inc)!!.text = step.toString()
                }
            }
        }
    }

    fun hide() {
        // Cancelling before detaching keeps the visibility collector from re-adding the window
        // after it is removed.
        job?.cancel()
        job = null
        detach()
    }

    fun toggle() {
        // Reads the in-memory value, which is false until the stored flag loads, so an early
        // toggle writes true.
        scope.launch { toolboxRepository.setEnabled(!toolboxRepository.enabled().value) }
    }

    fun setVisible(visible: Boolean) {
        allowed.value = visible
    }

    /**
     * Keeps the window on the screen after the screen turned.
     */
    fun onRotated() {
        val wm = windowManager ?: return
        // The upper bound never drops below 0, since coerceIn throws when max is below min: a
        // 1080-wide screen, a 300-wide view and x 900 give 780, while a view wider than the screen
        // is pinned at 0.
        params.x = params.x.coerceIn(0, maxOf(0, CompatUtils.getWindowWidth(wm) - view.width))
        params.y = params.y.coerceIn(0, maxOf(0, CompatUtils.getWindowHeight(wm) - view.height))
        OverlayWindowUtils.updateOverlayView(wm, view, params)
    }

    private fun attach() {
        windowManager?.let { OverlayWindowUtils.addOverlayView(it, service, view, params) }
        // Reports the view's own attached state instead of assuming the add took effect.
        runtimeStatus.setToolboxShown(view.isAttachedToWindow)
    }

    private fun detach() {
        windowManager?.let { OverlayWindowUtils.removeOverlayView(it, view) }
        // Always reports false, even when the view was never added.
        runtimeStatus.setToolboxShown(false)
    }

    private fun bind(root: View) {
        val expanded = root.findViewById<View>(R.id.toolbox_expanded)!!
        val collapsed = root.findViewById<View>(R.id.toolbox_collapsed)!!
        // Each arrow adds its sign times the step read at tap time: with step 10, X-minus turns
        // offset 25 into 15. Only the axis with a non-zero sign is written.
        fun move(id: Int, x: Int, y: Int) = root.findViewById<View>(id)!!.setOnClickListener {
            scope.launch {
                if (x != 0) overlayRepository.setOffsetX { it + x * step.value }
                if (y != 0) overlayRepository.setOffsetY { it + y * step.value }
            }
        }
        move(R.id.wms_btn_x_minus, -1, 0)
        move(R.id.wms_btn_x_plus, 1, 0)
        move(R.id.wms_btn_y_minus, 0, -1)
        move(R.id.wms_btn_y_plus, 0, 1)
        root.findViewById<View>(R.id.wms_btn_reset_all)!!.setOnClickListener {
            scope.launch {
                // Two separate edits, so a collector can briefly see X reset while Y still holds
                // its old value.
                overlayRepository.setOffsetX { 0 }
                overlayRepository.setOffsetY { 0 }
            }
        }
        // The step never goes below 1, as in CrosshairViewModel.setValue.
        root.findViewById<View>(R.id.wms_inc_min)!!.setOnClickListener { step.value = maxOf(1, step.value - 1) }
        root.findViewById<View>(R.id.wms_inc_plus)!!.setOnClickListener { step.value += 1 }
        root.findViewById<View>(R.id.wms_title_minimize)!!.setOnClickListener {
            expanded.startAnimation(AnimationUtils.loadAnimation(service, R.anim.toolbox_collapsing))
            expanded.visibility = View.GONE
            collapsed.visibility = View.VISIBLE
        }
        collapsed.setOnClickListener {
            collapsed.visibility = View.GONE
            // Made visible first so the expanding animation plays on a shown view.
            expanded.visibility = View.VISIBLE
            expanded.startAnimation(AnimationUtils.loadAnimation(service, R.anim.toolbox_expanding))
        }
        root.findViewById<View>(R.id.wms_title_close)!!.setOnClickListener {
            // Clears the stored flag instead of calling hide, so the visibility collector removes
            // the window, and it stays off until the flag is set again.
            scope.launch { toolboxRepository.setEnabled(false) }
        }
    }
}
