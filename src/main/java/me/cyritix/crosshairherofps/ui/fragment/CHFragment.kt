/*
 * Hosts two tabbed sight editors and keeps the selected tab in step with the stored mode. A tab
 * tap writes the tab position to the settings repository. The activity-shared mode LiveData then
 * echoes that value back. Each emission selects the matching tab and swaps the child fragment
 * shown in the stack container.
 */
package me.cyritix.crosshairherofps.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.cyritix.crosshairherofps.R
import me.cyritix.crosshairherofps.data.SettingsRepository
import me.cyritix.crosshairherofps.viewmodel.SettingsViewModel

@AndroidEntryPoint
@Suppress("FoldInitializerAndIfToElvis")
class CHFragment : Fragment() {
    /**
     * Shared with the host activity rather than owned by this fragment, so it outlives this
     * fragment's view.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    // We load these fragments only when we need them
    private val fragmentList: List<Fragment> by lazy {
        // The list index matches the tab position: 0 shows PrimarySightFragment and 1 shows
        // SecondarySightFragment. The same instances are reused on every switch.
        listOf(PrimarySightFragment(), SecondarySightFragment())
    }

    @Inject
    lateinit var setting: SettingsRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sight_manager, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // mode value drives both the tab and the fragment, including the current value delivered
        // when observation starts.
        v.findViewById<TabLayout>(R.id.sight_viewtabs)?.let { tabs ->
            viewModel.mode.observe(viewLifecycleOwner) {
                selectTabAndShowFragment(tabs, this, it)
            }
        }

        val tabs: TabLayout? = v.findViewById(R.id.sight_viewtabs)
        if (tabs == null) {
            return
        }

        // Selections made by the mode observer also reach this listener and write the same
        // position back. Tapping the second tab stores mode 1, which the observer turns into
        // SecondarySightFragment.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                lifecycleScope.launch {
                    setting.setMode(tabs.selectedTabPosition)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun selectTabAndShowFragment(tabs: TabLayout, self: CHFragment, position: Int?) {
        val oldPostion = tabs.selectedTabPosition

        // The tab is selected only when it differs from the current one.
        if (position == null || position != oldPostion) tabs.getTabAt(position!!)?.select()
        // The fragment is replaced on every emission, even when the tab already matched.
        self.childFragmentManager.beginTransaction()
            .replace(R.id.fragments_sight_stack, self.fragmentList[position!!])
            .commit()
    }
}
