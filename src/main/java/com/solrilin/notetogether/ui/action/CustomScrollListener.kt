/*
 * Reports a position to onScrollDone each time the RecyclerView stops scrolling. The position
 * comes from the first completely visible item and the smallest child count seen so far.
 */
package com.solrilin.notetogether.ui.action

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class CustomScrollListener(private val onScrollDone: (Int) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Starts at the largest Int, so the first idle report always sets it.
     */
    private var minCount = Int.MAX_VALUE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val scrollDirection =
            (recyclerView.layoutManager as? LinearLayoutManager?)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val visibleItemCount = scrollDirection?.childCount ?: 0
            val totalItemCount = scrollDirection?.itemCount ?: 0
            val visibleItemPosition = scrollDirection?.findFirstCompletelyVisibleItemPosition() ?: 0
            Timber.v(
                "onScrollStateChanged visibleItemCount $visibleItemCount," +
                    " totalItemCount $totalItemCount, visibleItemPosition $visibleItemPosition"
            )
            if (visibleItemCount >= 0 && visibleItemCount < minCount) {
                minCount = visibleItemCount
            }
            // With first fully visible item 4 and minCount 3, this reports 4 + 1 - 1 = 4; with
            // minCount 5 it reports 5. With no layout manager both values are 0, giving -1.
            onScrollDone(((visibleItemPosition + minCount / 2 - 1)))
        }
    }
}
