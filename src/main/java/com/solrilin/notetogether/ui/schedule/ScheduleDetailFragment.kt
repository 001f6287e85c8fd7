/*
 * Shows one scheduled note taken from the fragment arguments: its image, its scheduled date and
 * time, and the users who will receive it. onCreate reads the note into scheduledNote, and
 * setupView builds the screen from that field. If the field is null, setupView wires nothing. The
 * delete icon and the time row each open a dialog whose callback asks the schedule view model to
 * delete or reschedule the note. setupDataObserver answers either response by logging a
 * ScheduledSend event and navigating back.
 */
package com.solrilin.notetogether.ui.schedule

import android.os.Bundle
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.entry.Schedule
import com.solrilin.notetogether.base_lib.management.ScheduledSend
import com.solrilin.notetogether.base_lib.utils.formatDate
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentScheduleDetailBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.viewnote.ViewNoteFriendAdapter
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleDetailFragment :
    BaseFragment<FragmentScheduleDetailBinding>(FragmentScheduleDetailBinding::class.java) {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so it is shared with other
     * fragments there; the base class receives it through viewModel.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Koin's viewModel scopes this instance to this fragment, so its delete and update responses
     * reach only the observers registered below.
     */
    private val scheduleViewModel: ScheduleViewModel by viewModel()

    override val viewModel: UserViewModel
        get() = userViewModel

    /**
     * Stays null when there are no arguments or nothing is stored under SCHEDULED_NOTE.
     */
    var scheduledNote: Schedule? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast lets a missing entry become null, but a stored value of another
            // type makes the cast throw.
            scheduledNote = it.getSerializable(SCHEDULED_NOTE) as Schedule?
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {

        viewbinding?.apply {

            // Every view below is filled and wired only when a note was passed; otherwise the
            // layout stays as inflated.
            scheduledNote?.let { note ->

                Glide.with(ivNote).load(note.content).into(ivNote)

                layoutToolbar.apply {

                    btnClose.apply {
                        show()
                        // The interstitial ad is requested on the activity first, then the
                        // fragment navigates back either way.
                        setOnSingleClickListener {
                            activity?.apply {
                                showInterstitialAd()
                            }
                            goBack()
                        }
                    }

                    layoutTime.apply {
                        show()
                    }

                    // scheduledTime is stored in seconds while formatDate takes milliseconds, so
                    // it is multiplied by 1000; e.g. 1700000000 becomes 1700000000000. "HH" is a
                    // 24-hour clock, so 09:30 and 21:30 read differently.
                    tvDate.text = formatDate(note.scheduledTime * 1000, "dd MMM yyyy")
                    tvTime.text = formatDate(note.scheduledTime * 1000, "HH:mm")


                    ivDelete.apply {
                        show()
                        setOnSingleClickListener {
                            // The trailing lambda runs the deletion, which identifies the note by
                            // createdTime and senderID rather than by scheduleID.
                            val dialog = ConfirmDialog(
                                getString(R.string.delete_scheduled_note_confirm),
                                message = "You can’t undo this action",
                                getString(R.string.ok),
                                "Cancel",
                                null,
                                true,
                                {
                                    // Reads the field again at callback time instead of reusing
                                    // the captured note.
                                    scheduledNote?.let {
                                        scheduleViewModel.deleteScheduledNote(it.createdTime, it.senderID)
                                    }
                                }
                            )
                            dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                        }
                    }

                    layoutTime.setOnSingleClickListener {
                        scheduledNote?.let { schedule ->
                            val dialog = SetScheduleDialog.newInstance(schedule.scheduledTime * 1000, true).apply {
                                this.onScheduleResponse = { _, time ->
                                    scheduleViewModel.updateScheduledNote(schedule.scheduleID, time / 1000)
                                }
                            }
                            // Rapid taps would otherwise stack several copies; the tag lookup lets
                            // only one dialog exist at a time.
                            if (childFragmentManager.findFragmentByTag("SetScheduleDialog") == null) {
                                dialog.show(childFragmentManager, "SetScheduleDialog")
                            }
                        }
                    }
                }

                rvUser.apply {
                    show()
                }

                viewbinding?.rvUser?.apply {
                    addItemDecoration(
                        VerticalSpaceItemDecoration(
                            resources.getDimension(R.dimen._10sdp).toInt()
                        )
                    )
                    // The receiver list scrolls vertically in normal order, with the item
                    // decoration adding a fixed vertical gap.
                    layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    // One row per entry in receivedUsers.
                    adapter = ViewNoteFriendAdapter(note.receivedUsers)
                }

            }

        }

    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; each
        // emitted delete result logs an event and leaves the screen.
        scheduleViewModel.deleteScheduledNoteResponse.observe(viewLifecycleOwner) {
            BaseEventTrackingManager.instance?.logEvent(
                ScheduledSend("delete")
            )
            goBack()
        }

        // The same pattern handles a completed reschedule, logged under a different event label.
        scheduleViewModel.updateScheduledNoteResponse.observe(viewLifecycleOwner) {
            BaseEventTrackingManager.instance?.logEvent(
                    ScheduledSend("edit time")
            )
            goBack()
        }


    }

    companion object {
        /**
         * Argument key under which the caller stores the Schedule that onCreate reads.
         */
        const val SCHEDULED_NOTE = "SCHEDULED_NOTE"
    }

}
