/*
 * Gift-box countdown that saves the remaining milliseconds to preferences each second and displays
 * them; on finish it stores zero, hides the box and refreshes the bottom area.
 */
package com.solrilin.notetogether.ui.main

import android.os.CountDownTimer
import com.solrilin.notetogether.base_lib.utils.gone
import kotlin.jvm.internal.Ref

class HandleOnTimeLeftTimer(timeLeftLong: Ref.LongRef,
    private val fragment: MainFragment
) : CountDownTimer(timeLeftLong.element, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.pref.setLong("GIFT_BOX_TIME_LEFT", millisUntilFinished)
        // Integer division drops the leftover milliseconds, so 3,725,400 ms gives 3725 seconds.
        fragment.viewbinding?.tvTimeLeft?.text = fragment.convertTotalSecondsToHourMinute(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        fragment.pref.setLong("GIFT_BOX_TIME_LEFT", 0L)
        fragment.viewbinding?.layoutGift?.gone()
        fragment.homeShowGiftBox = false
        fragment.hideShowDsBottom()
    }
}
