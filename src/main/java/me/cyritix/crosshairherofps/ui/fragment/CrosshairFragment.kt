/*
 * Shows two crosshair tabs kept in step with the shared settings mode. The activity-scoped view
 * model's mode selects the tab and swaps the matching child fragment into the stack container,
 * while tapping a tab saves its position through the repository in a coroutine.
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
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.cyritix.crosshairherofps.R
import me.cyritix.crosshairherofps.data.SettingsRepository

class CrosshairFragment : BaseFragment() {

    /**
     * Built on first use and then reused, so a given mode always swaps in the same fragment
     * instance; indexes 0 and 1 match the tab positions.
     */
    private val fragments : List<Fragment> by lazy {
        listOf(FirstSightFragment(), SecondSightFragment())
    }

    private val viewModel : SettingsViewModel by activityViewModels()

    @Inject
    lateinit var setting : SettingsRepository

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sight_manager, container, false)
    }

    override fun onViewCreated(v : View, savedInstanceState : Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        v.findViewById<TabLayout>(R.id.sight_viewtabs)?.let { tabs ->
            viewModel.mode.observe(this.viewLifecycleOwner) { mode ->
                if (mode != tabs.selectedTabPosition) {
                    tabs.getTabAt(mode)?.select()
                }

                // Runs on every mode emission; mode must be 0 or 1, since fragments[mode] throws
                // for any other value while getTabAt just returns null.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragments_sight_stack,
                        fragments[mode]
                    )
                    .commit()
            }
        }

        v.findViewById<TabLayout>(R.id.sight_viewtabs)?.let { tabs ->
            tabs.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab : TabLayout.Tab?) {
                    lifecycleScope.launch {
                        setting.setMode(tabs.selectedTabPosition)
                    }
                }

                override fun onTabUnselected(tab : TabLayout.Tab?) {}

                override fun onTabReselected(tab : TabLayout.Tab?) {}

            })
        }
    }
}
