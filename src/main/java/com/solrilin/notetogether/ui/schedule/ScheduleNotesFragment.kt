/*
 * Shows the current user's scheduled notes and lets the user start a note from the empty state.
 * onCreate reads the user id from storage before setupLogic passes it to ScheduleViewModel's
 * fetch. The observer on scheduledNotesResponse feeds the adapter built in setupView and switches
 * between the list and the empty view. Tapping the empty view either opens the resume dialog, when
 * DatabaseViewModel has stored notes, or goes straight to the new-note screen.
 */
package com.solrilin.notetogether.ui.schedule

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Schedule
import com.solrilin.notetogether.base_lib.management.TapScheduledNotes
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentScheduleNotesBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.custom_view.WrapContentLinearLayoutManager
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleNotesFragment :
    BaseFragment<FragmentScheduleNotesBinding>(FragmentScheduleNotesBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()
    private val scheduleViewModel: ScheduleViewModel by viewModel()
    private val databaseViewModel: DatabaseViewModel by viewModel()
    private var scheduleAdapter: ScheduleAdapter? = null
    private val pref: IStorage by inject()
    /**
     * Stays "" if storage has no "senderID" entry, and that value is passed to the fetch
     * unchanged.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID", "")
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            viewEmptyNote.setOnSingleClickListener {
                // If anything here throws, the fallback opens the new-note screen with no ad and
                // no dialog.
                try {
                    // Offer to resume an unfinished draft before starting a new note
                    val notes = databaseViewModel.getNotes()
                    if (notes != null && notes.isNotEmpty()) {
                        showResumeNoteConfirmDialog()
                    } else {
                        activity?.showInterstitialAd()
                        navigateTo(R.id.action_home_to_new_note)
                    }
                } catch (e: Exception) {
                    navigateTo(R.id.action_home_to_new_note)
                }
            }
            // A new adapter is made each time setupView runs. The tapped Schedule is passed to the
            // detail screen as a Serializable under "SCHEDULED_NOTE", after an ad and a tap event.
            scheduleAdapter = ScheduleAdapter(onItemClick = { scheduleNotes ->
                activity?.showInterstitialAd()
                BaseEventTrackingManager.instance?.logEvent(TapScheduledNotes())
                val bundle = Bundle().apply {
                    putSerializable("SCHEDULED_NOTE", scheduleNotes)
                }
                navigateTo(R.id.action_home_to_schedule_detail, bundle)
            })
            // Stops repeated setupView calls from stacking spacing decorations, which would add
            // another gap each time.
            if (rvScheduledNotes.itemDecorationCount == 0) {
                rvScheduledNotes.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt()))
            }
            rvScheduledNotes.layoutManager =
                WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvScheduledNotes.adapter = scheduleAdapter
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        scheduleViewModel.fetchDetailScheduleNotes(userId)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. If
        // the adapter is null the whole update is skipped and the loading view stays visible.
        scheduleViewModel.scheduledNotesResponse.observe(viewLifecycleOwner) { notes ->
            viewbinding?.run {
                scheduleAdapter?.let { adapter ->
                    frLoading.gone()
                    // The cast assumes the emitted list is an ArrayList. An empty list hides the
                    // RecyclerView and shows the empty-note view.
                    adapter.setItems(notes as ArrayList<Schedule>)
                    if (notes.isNotEmpty()) {
                        rvScheduledNotes.show()
                        viewEmptyNote.gone()
                    } else {
                        rvScheduledNotes.gone()
                        viewEmptyNote.show()
                    }
                }
            }
        }
    }

    private fun showResumeNoteConfirmDialog() {
        val dialog = ResumeUnfinishedNoteDialog
            .newInstance()
        // Resuming opens the new-note screen with "isLoadDraft" set to true and shows no ad. The
        // onNewNote path below shows an ad and passes no flag.
        dialog.onResume = {
            val bundle = Bundle().apply {
                putBoolean("isLoadDraft", true)
            }
            dialog.navigateTo(R.id.action_home_to_new_note, bundle)
        }
        dialog.onNewNote = {
            dialog.activity?.showInterstitialAd()
            dialog.navigateTo(R.id.action_home_to_new_note)
        }
        // The dialog is added to the activity's fragment manager, not this fragment's child
        // manager.
        dialog.show(
            requireActivity().supportFragmentManager,
            ResumeUnfinishedNoteDialog.TAG
        )
    }
}
