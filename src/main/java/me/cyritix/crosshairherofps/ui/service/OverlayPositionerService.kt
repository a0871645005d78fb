/*
 * Shows a floating control panel over other apps for adjusting the crosshair offsets kept in
 * SettingsRepository. onStartCommand builds the window parameters, inflates the layout, adds it to
 * the window manager and then calls bindViews, which needs floatingView and params to be set
 * first. The X and Y readouts follow the repository flows through LiveData observed on the service
 * lifecycle, and the offset buttons write the cached offset plus or minus the step back to the
 * repository. A second start while the panel exists, or a stop action, stops the service, and
 * onDestroy removes the view.
 */
package me.cyritix.crosshairherofps.ui.service

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import me.cyritix.crosshairherofps.R
import me.cyritix.crosshairherofps.data.SettingsRepository
import me.cyritix.crosshairherofps.extensions.applyClickAnimation

/**
 * Overlay service for positioning crosshair.
 */
class OverlayPositionerService : BaseOverlayService() {
    /**
     * Resolved on first use, so the system service is looked up only after the service has a
     * context.
     */
    private val windowManager: WindowManager by lazy {
        getSystemService(WINDOW_SERVICE) as WindowManager
    }
    /**
     * Field injection, so it is only usable after injection has run; bindViews reads it as soon as
     * the panel is created.
     */
    @Inject
    lateinit var setting: SettingsRepository
    /**
     * Set only in onStartCommand; the isInitialized checks on it tell whether the panel is
     * currently shown.
     */
    lateinit var floatingView: View
    lateinit var params: WindowManager.LayoutParams
    /**
     * Last values emitted by the settings flows, used as the base when a button writes a new
     * offset.
     */
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Amount each offset button adds or subtracts, changed at runtime by the increment buttons
     * below.
     */
    private var step = 10

    override fun onDestroy() {
        super.onDestroy()
        // Guards against removing a view that was never added, for example when the service stops
        // on a stop action before any panel exists.
        if (::floatingView.isInitialized) {
            windowManager.removeView(floatingView)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        floatingView.findViewById<TextView>(R.id.posman_info_x)?.let { x ->
            setting.offsetX().asLiveData().observe(this, Observer {
                offsetX = it
                x.text = "X: $it"
            })
            // Shows the cached value right away, before the observer has delivered the stored one.
            x.text = "X: $offsetX"
        }
        floatingView.findViewById<TextView>(R.id.posman_info_y)?.let { y ->
            setting.offsetY().asLiveData().observe(this, Observer {
                offsetY = it
                y.text = "Y: $it"
            })
            y.text = "Y: $offsetY"
        }
        // Dragging the title bar moves the whole overlay window.
        floatingView.findViewById<ConstraintLayout>(R.id.posman_window_title)?.setOnTouchListener(object :
            View.OnTouchListener {
            // Window position and raw touch point captured at ACTION_DOWN, so each move is applied
            // relative to where the drag began.
            private var touchStartX = 0f
            private var touchStartY = 0f
            private var startParamX = 0
            private var startParamY = 0

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startParamX = params.x
                        startParamY = params.y
                        touchStartX = motionEvent.rawX
                        touchStartY = motionEvent.rawY
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val touchX = motionEvent.rawX - touchStartX
                        val touchY = motionEvent.rawY - touchStartY
                        // With END and BOTTOM gravity, x counts from the right edge and y from the
                        // bottom. A finger moving right or down must therefore lower them: a start
                        // x of 0 dragged 30 px right gives x = -30.
                        params.x = (startParamX - touchX).roundToInt()
                        params.y = (startParamY - touchY).roundToInt()
                        windowManager.updateViewLayout(floatingView, params)
                        return true
                    }
                }
                // Other actions are not consumed.
                return false
            }
        })
        floatingView.findViewById<ImageButton>(R.id.posman_title_close)?.setOnClickListener {
            stopSelf()
        }
        floatingView.findViewById<ImageButton>(R.id.posman_btn_x_minus)?.let { btn ->
            btn.applyClickAnimation()
            btn.setOnClickListener {
                // The repository write runs in a coroutine. The readout changes only when the flow
                // emits the new value back through the observer.
                lifecycleScope.launch {
                    setting.setOffsetX(offsetX - step)
                }
            }
        }
        floatingView.findViewById<ImageButton>(R.id.posman_btn_x_plus)?.let { btn ->
            btn.applyClickAnimation()
            btn.setOnClickListener {
                lifecycleScope.launch {
                    setting.setOffsetX(offsetX + step)
                }
            }
        }
        floatingView.findViewById<ImageButton>(R.id.posman_btn_y_minus)?.let { btn ->
            btn.applyClickAnimation()
            btn.setOnClickListener {
                lifecycleScope.launch {
                    setting.setOffsetY(offsetY + step)
                }
            }
        }
        floatingView.findViewById<ImageButton>(R.id.posman_btn_y_plus)?.let { btn ->
            btn.applyClickAnimation()
            btn.setOnClickListener {
                lifecycleScope.launch {
                    setting.setOffsetY(offsetY - step)
                }
            }
        }
        // The lambda parameter shadows the step field, so the field is reached through the
        // qualified this.
        floatingView.findViewById<TextView>(R.id.posman_inc)?.let { step ->
            step.text = this@OverlayPositionerService.step.toString()
            floatingView.findViewById<Button>(R.id.posman_inc_min)?.let { button ->
                button.applyClickAnimation()
                button.setOnClickListener {
                    this@OverlayPositionerService.step = this@OverlayPositionerService.step - 1
                    step.text = this@OverlayPositionerService.step.toString()
                }
            }
            floatingView.findViewById<Button>(R.id.posman_inc_plus)?.let { button ->
                button.applyClickAnimation()
                button.setOnClickListener {
                    this@OverlayPositionerService.step = this@OverlayPositionerService.step + 1
                    step.text = this@OverlayPositionerService.step.toString()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Close system dialogs when the positioner is toggled.
        if (intent?.action.equals("togglePositioner")) {
            // Broadcast sent only for the toggle action.
            val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            sendBroadcast(it)
        }
        // Stop the service when asked to, or when the overlay is already shown.
        if (intent?.action.equals("stopPositioner") || ::floatingView.isInitialized) {
            stopSelf()
            // Returns at once, so no second panel is added on top of one that already exists.
            run {
                return@onStartCommand START_NOT_STICKY
            }
        }
        // Window type TYPE_APPLICATION_OVERLAY is used on Android O and later, and TYPE_PHONE
        // before that. FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // Anchors the panel to the bottom-right corner, 100 px up from the bottom edge.
            gravity = Gravity.END or Gravity.BOTTOM
            x = 0
            y = 100
        }
        floatingView = LayoutInflater.from(this).inflate(R.layout.activity_posman, null)
        windowManager.addView(floatingView, params)
        // Must follow the assignments above, since the listeners read floatingView and params.
        bindViews()
        return START_NOT_STICKY
    }
}
