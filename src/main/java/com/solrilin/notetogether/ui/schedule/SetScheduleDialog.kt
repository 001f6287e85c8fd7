/*
 * Lets the user pick a future date and time for sending a note, then reports the chosen recipients
 * and the timestamp through a callback the caller sets. onCreate reads the starting timestamp and
 * the update flag from the arguments. setupView seeds both pickers from that timestamp, and each
 * picker's listener rewrites only its own fields of the shared scheduledTime. The done button
 * validates the time against now and a 30-day limit. A new schedule then opens a recipient picker,
 * while an update reports an empty recipient list straight away.
 */
package com.solrilin.notetogether.ui.schedule

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.formatDate
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.DialogSetScheduleBinding
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SetScheduleDialog : BaseDialogFragment<DialogSetScheduleBinding>(DialogSetScheduleBinding::class.java) {

    /**
     * When true, the three-minute offset is skipped and done reports an empty list without opening
     * the recipient picker.
     */
    private var isUpdate = false

    private val userViewModel: UserViewModel by sharedViewModel()
    override val viewModel: UserViewModel
        get() = userViewModel
    /**
     * Epoch milliseconds shared by both picker listeners and the done button. Each listener copies
     * it into a Calendar, overwrites only its own fields and writes it back, so changing the date
     * keeps the chosen hour and minute, and the reverse.
     */
    private var scheduledTime: Long = 0

    /**
     * Only the new-schedule path passes real recipients; the update path passes an empty list.
     */
    var onScheduleResponse: ((ArrayList<UserInfo>, scheduleTimeStamp: Long) -> Unit)? = null

    companion object {
        const val TAG = "SetScheduleDialog"

        const val TIMESTAMP = "TimeStamp"
        const val IS_UPDATE = "isUpdate"

        /**
         * Both values go into the fragment arguments, so they are available again in onCreate
         * after the fragment is recreated.
         */
        fun newInstance(timeStamp: Long, isUpdate: Boolean = false): SetScheduleDialog =
            SetScheduleDialog().apply {
                arguments = Bundle().apply {
                    putLong(TIMESTAMP, timeStamp)
                    putBoolean(IS_UPDATE, isUpdate)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, scheduledTime stays 0 (the epoch), which checkValidTime rejects
            // as being in the past.
            scheduledTime = it.getLong(TIMESTAMP)
            isUpdate = it.getBoolean(IS_UPDATE, false)
            // New schedules start three minutes after the given time
            if (!isUpdate) scheduledTime += 180 * 1000
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            // This Calendar is reused later by the time listener, which resets it from
            // scheduledTime before each change.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = scheduledTime

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // The month is zero-based, as in Calendar. The 30-day check runs here only to warn at
            // once; its result does not block the change.
            dpSendNote.init(year, month, day) { _, year, monthOfYear, dayOfMonth ->
                Calendar.getInstance().apply {
                    timeInMillis = scheduledTime
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    scheduledTime = this.timeInMillis
                    txtDate.text = scheduledTime.formatDate("dd MMM yyyy")
                    check30Limit(this@SetScheduleDialog.scheduledTime)
                }
            }
            // The picker allows up to 40 days ahead, but check30Limit rejects anything more than
            // 30 whole days away. So days 31 to 40 can be picked but not confirmed.
            dpSendNote.minDate = System.currentTimeMillis()
            dpSendNote.maxDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 40)
            }.timeInMillis
            tpSendNote.setIs24HourView(true)
            // The hour and minute properties exist from API 23; older devices use currentHour and
            // currentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tpSendNote.hour = hour
                tpSendNote.minute = minute
            } else {
                tpSendNote.currentHour = hour
                tpSendNote.currentMinute = minute
            }

            layoutToolbar.run {
                rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_schedule_background
                    )
                )
                btnClose.run {
                    show()
                    setOnSingleClickListener {
                        dismiss()
                    }
                }
                tvTitle.run {
                    show()
                    text = getString(R.string.schedule_send)
                }

                ivDone.run {
                    show()
                    setOnSingleClickListener {
                        // A past time or one beyond the 30-day limit shows a notice and stops
                        // here.
                        if (checkValidTime(scheduledTime)) {
                            if (!isUpdate) {
                                UserSelectionDialog.newInstance(true).apply {
                                    onResponse = { friendList ->
                                        onScheduleResponse?.invoke(
                                            friendList,
                                            scheduledTime
                                        )
                                        this@SetScheduleDialog.dismiss()
                                    }
                                }.also { dialog ->
                                    if (childFragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
                                        dialog.show(childFragmentManager, "UserSelectionDialog")
                                    }
                                }
                            } else {
                                // On this path the dialog does not dismiss itself.
                                onScheduleResponse?.invoke(arrayListOf(), scheduledTime)
                            }
                        }
                    }
                }
            }

            // Since only the hour and minute are set, the date part of scheduledTime is kept.
            tpSendNote.setOnTimeChangedListener { _, hourOfDay, minute ->
                calendar.run {
                    timeInMillis = scheduledTime
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                    scheduledTime = this.timeInMillis
                    Timber.d("timestamp $scheduledTime")
                    txtTime.text = scheduledTime.formatDate("HH:mm")
                }
                txtDate.text = scheduledTime.formatDate("dd MMM yyyy")
            }

            // Tapping the date label shows the date picker, hides the time picker and moves the
            // highlight from the time label to this one.
            txtDate.run {
                text = scheduledTime.formatDate("dd MMM yyyy")
                setOnSingleClickListener {
                    dpSendNote.show()
                    tpSendNote.gone()
                    selectView(it, true)
                    selectView(txtTime, false)
                }
            }
            txtTime.run {
                text = scheduledTime.formatDate("HH:mm")
                setOnSingleClickListener {
                    dpSendNote.gone()
                    tpSendNote.show()
                    selectView(it, true)
                    selectView(txtDate, false)
                }
            }
        }
    }

    /**
     * Rejects any time before now, then applies the 30-day limit. Either failure shows a
     * ConfirmDialog and returns false.
     */
    private fun checkValidTime(timeStamp: Long): Boolean {
        if (System.currentTimeMillis() > timeStamp) {
            ConfirmDialog(
                getString(R.string.notification),
                "You cannot set the time in the past, please try again!",
                getString(R.string.ok),
                confirmCallback = {

                }
            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            return false
        }
        return check30Limit(timeStamp)
    }

    private fun check30Limit(timeStamp: Long): Boolean {
        // TimeUnit.convert drops the remainder. A gap of 30 days and 23 hours gives 30 and passes,
        // while 31 days gives 31 and fails. A negative gap gives 0 or less and also passes here.
        val dayRange: Long = TimeUnit.DAYS.convert(
            timeStamp - System.currentTimeMillis(),
            TimeUnit.MILLISECONDS
        )
        if (dayRange > 30) {
            ConfirmDialog(
                getString(R.string.notification),
                "You can only schedule up to 30 days later.",
                getString(R.string.ok),
                confirmCallback = {

                }
            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            return false
        }
        return true
    }

    /**
     * Swaps between the selected and plain rounded backgrounds to mark which label's picker is
     * showing.
     */
    private fun selectView(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_selected_white_ebony_rounded_6_stroke_1
            )
        } else {
            view.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_ebony_rounded_6_stroke_1
            )
        }
    }
}
