/*
 * Binds the controls of an advanced settings screen to live values from a shared SettingsViewModel
 * and writes each user change back through SettingsRepository in coroutines on the fragment's
 * lifecycleScope. Values arrive through LiveData observers, which update labels and controls.
 * Controls send changes only through `setting`, so the stored value and the screen stay in step
 * only through the observers. The offset values are delegated properties that save themselves on
 * every assignment. `fgChecker` and `setting` must be assigned before onViewCreated runs, because
 * that method and the listeners it installs use them.
 */
package me.cyritix.crosshairherofps.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.switchmaterial.SwitchMaterial

import foreground.ForegroundChecker

import k2.a_2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import me.cyritix.crosshairherofps.R
import me.cyritix.crosshairherofps.data.SettingsRepository
import me.cyritix.crosshairherofps.ui.activity.MainActivity
import me.cyritix.crosshairherofps.viewmodel.SettingsViewModel

import util.debounceClick
import util.setRepeatingClickListener

class AdvancedOptionFragment : BaseFragment() {
    /**
     * activityViewModels scopes the ViewModel to the host activity, so every fragment of that
     * activity sees the same instance.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Read during onViewCreated by the whitelist toggle; if it is still unassigned there, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fgChecker: ForegroundChecker
    lateinit var setting: SettingsRepository
    /**
     * Stays null when there is no context; the whitelist checks then skip the usage-access prompt
     * entirely.
     */
    private var usmDialog: AlertDialog? = null

    /**
     * Step used by the offset buttons; the watcher below can replace it with a negative value but
     * never with 0.
     */
    private var xyIncrement = 10

    /**
     * Each assignment, even of an unchanged value, triggers afterChange and so a repository write.
     */
    private var offsetX: Int by OffsetXProperty(0, this)
    private var offsetY: Int by OffsetYProperty(0, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_advanced_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The support frame is hidden before this dialog is shown, so both cancel and dismiss show
        // it again.
        context?.let { ctx ->
            usmDialog = AlertDialog.Builder(ctx)
                .setTitle(getString(R.string.title_usage_access))
                .setMessage(getString(R.string.desc_usage_access))
                .setPositiveButton(getString(R.string.settings)) { _, _ ->
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // Some devices, such as TV boxes, have no usage-access screen.
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                }
                .setOnCancelListener { (getLifecycleActivity() as MainActivity?)?.showSupportFrame() }
                .setOnDismissListener { (getLifecycleActivity() as MainActivity?)?.showSupportFrame() }
                .create()
        }

        view.findViewById<SeekBar?>(R.id.seekbar_alpha)?.let { alphaBar ->
            // Set while the user drags the bar, so observed values don't move it back
            var intentionally = false
            // The label shows a tenth of the stored value, so 7 reads "0.7" and the reset value 10
            // reads "1.0".
            viewModel.alpha.observe(viewLifecycleOwner) { value ->
                view.findViewById<TextView>(R.id.transparency_num)?.text =
                    (value.toFloat() / 10F).toString()
                if (!intentionally) {
                    alphaBar.progress = value
                }
            }

            alphaBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // A programmatic progress change arrives with fromUser false, which clears the
                    // flag so later observed values move the bar again.
                    intentionally = fromUser
                    if (fromUser) lifecycleScope.launch { setting.setAlpha(progress) }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        view.findViewById<ImageButton?>(R.id.btn_reset_alpha)?.setOnClickListener {
            lifecycleScope.launch { setting.setAlpha(10) }
        }

        view.findViewById<SeekBar?>(R.id.seekbar_resizer)?.let { resizeBar ->
            var intentionally = false
            // Integer percentage relative to 30, so 15 gives 50 and 30 gives 100 before a_2.a is
            // applied.
            viewModel.scale.observe(viewLifecycleOwner) { value ->
                view.findViewById<TextView>(R.id.display_size_num)?.text =
                    "${a_2.a((value * 100) / 30)}%"
                if (!intentionally) {
                    resizeBar.progress = value
                }
            }

            resizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    intentionally = fromUser
                    if (fromUser) lifecycleScope.launch { setting.setScale(progress) }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        // 30 is the value that the label above turns into 100.
        view.findViewById<ImageButton>(R.id.btn_reset_size).setOnClickListener {
            lifecycleScope.launch { setting.setScale(30) }
        }

        view.findViewById<SeekBar?>(R.id.seekbar_rotation)?.let { rotateBar ->
            var intentionally = false
            viewModel.rotation.observe(viewLifecycleOwner) { value ->
                view.findViewById<TextView?>(R.id.display_rotation_num)?.text = "${value}°"
                if (!intentionally) {
                    rotateBar.progress = value
                }
            }

            rotateBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    intentionally = fromUser
                    if (fromUser) lifecycleScope.launch { setting.setRotation(progress) }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        view.findViewById<ImageButton?>(R.id.btn_reset_rotation)
            ?.setOnClickListener {
                lifecycleScope.launch { setting.setRotation(0) }
            }

        // Runs once at view creation: if the toggle starts checked and usage access is missing,
        // the prompt appears at once.
        view.findViewById<SwitchMaterial?>(R.id.toggle_whitelist)?.let { wlToggle ->
            if (usmDialog != null && wlToggle.isChecked && !fgChecker.hasUsageAccess()) {
                (getLifecycleActivity() as MainActivity?)?.hideSupportFrame()
                usmDialog!!.show()
            }
            // Setting isChecked to a different value fires the checked-change listener, which
            // saves that same value back.
            viewModel.enableFilter.observe(viewLifecycleOwner) { value ->
                if (wlToggle.isChecked != value)
                    wlToggle.isChecked = value
            }

            // Setting isChecked to false inside this listener calls the listener again with false,
            // so a second save is launched.
            wlToggle.setOnCheckedChangeListener { _, isChecked ->
                if (usmDialog != null && !fgChecker.hasUsageAccess()) {
                    (getLifecycleActivity() as MainActivity?)?.hideSupportFrame()
                    usmDialog!!.show()
                    // Without usage access the toggle is forced back off while the dialog asks for
                    // access, and off is what is stored.
                    wlToggle.isChecked = false
                }
                // Reads the toggle rather than the callback argument, so a toggle forced off is
                // saved as off.
                lifecycleScope.launch { setting.setEnableFilter(wlToggle.isChecked) }
            }
        }

        view.findViewById<Button?>(R.id.btn_select_apps)?.setOnClickListener { v ->
            v.debounceClick(300L)
            AppFilterFragment().show(childFragmentManager, "AppFilterFragment")
        }

        view.findViewById<SwitchMaterial?>(R.id.notch_switch)?.let { notchSh ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notchSh.visibility = View.VISIBLE
                viewModel.hasNotch.observe(viewLifecycleOwner) { value ->
                    if (notchSh.isChecked != value)
                        notchSh.isChecked = value
                }

                notchSh.setOnCheckedChangeListener { _, isChecked ->
                    lifecycleScope.launch { setting.setHasNotch(isChecked) }
                }
            } else {
                notchSh.visibility = View.GONE
            }
        }

        // Assigning only when the value differs avoids writing the observed value straight back
        // through setOffsetX.
        viewModel.offsetX.observe(viewLifecycleOwner) { x ->
            if (x == null || offsetX != x) {
                offsetX = x
            }

            view.findViewById<TextView>(R.id.str_offset_x)?.text = "X = $x"
        }
        viewModel.offsetY.observe(viewLifecycleOwner) { y ->
            if (y == null || offsetY != y) {
                offsetY = y
            }

            view.findViewById<TextView>(R.id.str_offset_y)?.text = "Y = $y"
        }

        // While held, the button keeps repeating the step within lifecycleScope; each repeat
        // persists the new offset.
        view.findViewById<ImageButton?>(R.id.btn_x_minus)?.setRepeatingClickListener(lifecycleScope) {
            offsetX -= xyIncrement
        }

        view.findViewById<ImageButton?>(R.id.btn_x_plus)?.setRepeatingClickListener(lifecycleScope) {
            offsetX += xyIncrement
        }

        view.findViewById<ImageButton?>(R.id.btn_y_minus)?.setRepeatingClickListener(lifecycleScope) {
            // The Y buttons work the opposite way to the X buttons: minus adds the step and plus
            // subtracts it.
            offsetY += xyIncrement
        }

        view.findViewById<ImageButton?>(R.id.btn_y_plus)?.setRepeatingClickListener(lifecycleScope) {
            offsetY -= xyIncrement
        }

        view.findViewById<Button?>(R.id.btn_x_reset)?.setOnClickListener {
            offsetX = 0
        }

        view.findViewById<Button?>(R.id.btn_y_reset)?.setOnClickListener {
            offsetY = 0
        }

        // The initial text is set before the watcher is attached, so it does not pass through the
        // parser.
        view.findViewById<EditText?>(R.id.xy_inc)?.let { xyInput ->
            xyInput.setText(xyIncrement.toString())
            xyInput.addTextChangedListener(xyIncrementWatcher)
        }
    }

    private val xyIncrementWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Keeps only digits and '-'; empty, zero or unparsable input falls back to 1
        override fun afterTextChanged(s: Editable?) {
            // Parsing examples: "1a2" gives 12, "-5" gives -5, "5-" fails to parse and gives 1, ""
            // gives 1, "0" gives 1. A negative step reverses the direction of every offset button.
            xyIncrement = s.toString()
                .replace("[^0-9-]+".toRegex(), "").trim()
                .takeIf { it.isNotBlank() }
                ?.toIntOrNull()?.takeIf { it != 0 } ?: 1
        }
    }

    /**
     * oldValue is ignored, so every set launches setOffsetX with newValue. Writes from fast
     * repeats may run in any order their coroutines reach the repository.
     */
    private class OffsetXProperty(
        initialValue: Int, private val fragment: AdvancedOptionFragment,
    ) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            fragment.lifecycleScope.launch {
                fragment.setting.setOffsetX(newValue)
            }
        }
    }

    /**
     * Same as OffsetXProperty but saves through setOffsetY.
     */
    private class OffsetYProperty(
        initialValue: Int, private val fragment: AdvancedOptionFragment,
    ) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            fragment.lifecycleScope.launch {
                fragment.setting.setOffsetY(newValue)
            }
        }
    }
}
