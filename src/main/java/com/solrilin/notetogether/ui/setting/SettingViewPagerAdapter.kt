/*
 * Feeds ViewPager2 the fragments registered through addFragment, in the order they were added. The
 * item count is the list size. addFragment sends no change notification, so fragments should be
 * added before the pager reads the adapter.
 */
package com.solrilin.notetogether.ui.setting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SettingViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val arrayList = arrayListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        arrayList.add(fragment)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Positions 0 and 1 return the first and second added fragments. Any other position falls back
     * to the first. Position 1 needs at least two fragments, or the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                arrayList[0]
            }
            1 -> {
                arrayList[1]
            }
            else -> {
                arrayList[0]
            }
        }
    }
}
