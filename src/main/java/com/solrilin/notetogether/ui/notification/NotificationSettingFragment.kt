/*
 * Settings screen with two tabs, NOTIFICATION and SETTING, kept in step with a ViewPager2 whose
 * pages are NotificationFragment and ConfigSettingFragment. Tabs are added in the same order as
 * the pages, so tab i shows page i. Selecting a tab moves the pager, and a page change selects the
 * matching tab.
 */
package com.solrilin.notetogether.ui.notification

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.databinding.FragmentNotificationSettingBinding
import com.solrilin.notetogether.ui.setting.SettingViewPagerAdapter
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Used directly as the tab labels.
 */
const val SETTING = "SETTING"
const val NOTIFICATION = "NOTIFICATION"

class NotificationSettingFragment : BaseFragment<FragmentNotificationSettingBinding>(
    FragmentNotificationSettingBinding::class.java
) {
    override val viewModel: UserViewModel by sharedViewModel()
    private var lastSelectedTab = 0

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(NOTIFICATION))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(SETTING))
            // Tab-to-page half of the sync; moving to a page or tab that is already current fires
            // no new selection, so the two listeners do not loop.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        lastSelectedTab = it.position
                        binding.viewPager.currentItem = it.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

            // childFragmentManager and the view lifecycle tie both pages to this fragment's view.
            val adapter = SettingViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            adapter.addFragment(NotificationFragment())
            adapter.addFragment(ConfigSettingFragment())
            binding.viewPager.adapter = adapter
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewbinding?.tabLayout?.selectTab(viewbinding?.tabLayout?.getTabAt(position))
                }
            })
            // The pager starts on page 0, so hopping to page 1 and back is what fires
            // onPageSelected and selects the first tab.
            if (lastSelectedTab == 0) {
                binding.viewPager.setCurrentItem(1)
                binding.viewPager.setCurrentItem(0)
            }
        }
    }
}
