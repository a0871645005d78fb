package me.cyritix.crosshairherofps.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.cyritix.crosshairherofps.R
import me.cyritix.crosshairherofps.data.SettingsRepository
import me.cyritix.crosshairherofps.ui.service.DrawerService
import me.cyritix.crosshairherofps.ui.service.MiniSettingsService
import me.cyritix.crosshairherofps.viewmodel.SettingsViewModel
import tools.ServiceUtils
import util.openUrl

class MainActivity : BaseActivity() {

    lateinit var setting: SettingsRepository
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Only RESULT_OK dismisses the dialog here. onResume re-checks the permission anyway when the
     * user returns from the settings screen.
     */
    private val overlayPermissionRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onOverlayPermissionGranted()
        }
    }

    private var adView: AdView? = null
    private lateinit var adRequest: AdRequest

    /**
     * Built lazily, once, and reused each time the permission check fails. Both cancelling and
     * dismissing bring the ad frame back.
     */
    private val overlayPermissionDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.title_permission_overlay))
            setMessage(getString(R.string.desc_permission_overlay))
            setPositiveButton(getString(R.string.settings)) { _, _ ->
                launchOverlayPermissionIntent()
            }
            setNegativeButton(getString(R.string.stop)) { _, _ ->
                finishAffinity()
            }
            setOnCancelListener {
                showSupportFrame()
            }
            setOnDismissListener {
                showSupportFrame()
            }
        }.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_NoActionBar)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this, ::onAdsInitialized)
        adRequest = AdRequest.Builder().build()

        findViewById<Toolbar>(R.id.MyToolbar)?.let { setSupportActionBar(it) }

        // Layout 完成後再執行初始化
        findViewById<LinearLayout>(R.id.container_content)?.let { content ->
            if (ViewCompat.isLaidOut(content) && !content.isLayoutRequested) {
                showOverlayDialogIfNeeded()
                bindControlListeners()
                setupBannerAd()
            } else {
                // The listener fires on every relayout, so it removes itself first; setup then
                // runs once, after the first layout pass.
                content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        showOverlayDialogIfNeeded()
                        bindControlListeners()
                        setupBannerAd()
                    }
                })
            }
        }

        findViewById<TextView>(R.id.text_appver)?.let {
            it.text = getString(R.string.app_ver, "7.8")
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Returning super's result lets the inflated menu be shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_moreapps -> {
                openUrl(this, "https://")
            }
            R.id.menu_rate -> {
                openUrl(this, "https://$packageName")
            }
            R.id.privacy_policy -> {
                openUrl(this, "https://platinmods.com/")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onOverlayPermissionGranted() {
        overlayPermissionDialog.dismiss()
    }

    private fun onAdsInitialized(initializationStatus: InitializationStatus) {
        // AdMob initialized
    }

    private fun canDrawOverlays(): Boolean {
        // Below API 23 the overlay permission is granted at install time, so there is nothing to
        // ask for.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(applicationContext)
        } else {
            true
        }
    }

    private fun launchOverlayPermissionIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pkgUri = Uri.parse("package:$packageName")
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                pkgUri
            )
            // Some devices have no screen for the package-scoped intent. In that case the general
            // overlay settings screen opens without the package URI.
            val resolvedActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            if (resolvedActivities.isEmpty()) {
                overlayPermissionRequest.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            } else {
                overlayPermissionRequest.launch(intent)
            }
        }
    }

    /**
     * The ad frame is hidden while the permission dialog is showing.
     */
    private fun showOverlayDialogIfNeeded() {
        if (!canDrawOverlays()) {
            hideSupportFrame()
            overlayPermissionDialog.show()
        }
    }

    private fun setupBannerAd() {
        val adFrame = findViewById<FrameLayout>(R.id.app_support_frame)
        // Stays hidden while the permission dialog shows; its dismissal brings the frame back.
        if (!overlayPermissionDialog.isShowing) adFrame?.visibility = View.VISIBLE

        adView = AdView(this).apply {
            adSize = AdSize.BANNER
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
        }

        // Clearing the frame first stops repeated setup from stacking several banners.
        adFrame?.removeAllViews()
        adFrame?.addView(adView)
        adView?.loadAd(adRequest)
    }

    private fun updateStartButton() {
        val startButton: Button? = findViewById(R.id.main_start_btn)
        val checkButton: CheckBox? = findViewById(R.id.main_start_posman_btn)
        val started = ServiceUtils.isServiceRunning(this, DrawerService::class.java)
        // A running drawer service shows "stop" with the bright background; otherwise it shows
        // "start" with the dim one.
        startButton?.text = getString(if (started) R.string.stop else R.string.start)
        startButton?.background = ContextCompat.getDrawable(
            this,
            if (started) R.drawable.bg_rounded_btn else R.drawable.bg_rounded_btn_dim
        )
        // Without the overlay permission, both the start button and the checkbox stay disabled.
        val canStart = canDrawOverlays()
        startButton?.isEnabled = canStart
        checkButton?.isEnabled = canStart
    }

    private fun bindControlListeners() {
        val startButton: Button? = findViewById(R.id.main_start_btn)
        val checkButton: CheckBox? = findViewById(R.id.main_start_posman_btn)

        settingsViewModel.dotPositioner.observe(this) { isEnabled ->
            syncPosmanCheckBox(checkButton, isEnabled)
        }
        checkButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            onDotPositionerToggled(buttonView, isChecked)
        }
        startButton?.setOnClickListener { view ->
            onStartButtonClicked(checkButton, view)
        }
    }

    private fun syncPosmanCheckBox(checkButton: CheckBox?, isEnabled: Boolean) {
        // Setting isChecked fires the change listener, which writes the setting again. Assigning
        // only on a real difference stops the observer and listener from feeding each other.
        if (checkButton != null && checkButton.isChecked != isEnabled) {
            checkButton.isChecked = isEnabled
        }
    }

    private fun onDotPositionerToggled(buttonView: CompoundButton, isChecked: Boolean) {
        lifecycleScope.launch {
            setting.setDotPositioner(isChecked)
        }
    }

    private fun onStartButtonClicked(checkButton: CheckBox?, view: View) {
        if (ServiceUtils.isServiceRunning(this, DrawerService::class.java)) {
            // The mini settings service is stopped along with the drawer; it is started only when
            // the drawer starts and the checkbox is checked.
            stopService(Intent(this, MiniSettingsService::class.java))
            stopService(Intent(this, DrawerService::class.java))
        } else {
            startService(Intent(this, DrawerService::class.java))
            if (checkButton?.isChecked == true) {
                startService(Intent(this, MiniSettingsService::class.java))
            }
        }
        // Refreshes the button label and background to match the new running state.
        updateStartButton()
    }

    override fun onPause() {
        // Forwards the activity lifecycle to the banner so it pauses, resumes and is released with
        // the screen.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Waits 500 ms, then re-checks the permission, button state and ad frame on every
            // resume.
            delay(500)
            showOverlayDialogIfNeeded()
            updateStartButton()
            showSupportFrame()
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    fun hideSupportFrame() {
        val adFrame = findViewById<FrameLayout>(R.id.app_support_frame)
        // Acts only while the frame is visible, so repeated calls do nothing.
        if (adFrame?.visibility == View.VISIBLE) {
            adFrame.visibility = View.GONE
            adView?.visibility = View.GONE
            adView?.pause()
        }
    }

    fun showSupportFrame() {
        val adFrame = findViewById<FrameLayout>(R.id.app_support_frame)
        // Brings a hidden frame back, unless the permission dialog still shows.
        if (adFrame != null && adFrame.visibility != View.VISIBLE && !overlayPermissionDialog.isShowing) {
            adFrame.visibility = View.VISIBLE
            adView?.visibility = View.VISIBLE
            adView?.resume()
        }
    }
}
