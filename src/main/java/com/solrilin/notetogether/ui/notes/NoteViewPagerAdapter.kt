/*
 * ViewPager2 adapter that serves fragments built beforehand, in the order they were added, and
 * reports the list size as the page count. Position 1, 2 or 3 returns that entry; any other
 * position returns the first one.
 */
package com.solrilin.notetogether.ui.notes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class NoteViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val arrayList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        arrayList.add(fragment)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            1 -> arrayList[1]
            2 -> arrayList[2]
            3 -> arrayList[3]
            else -> arrayList[0]
        }
    }

}
