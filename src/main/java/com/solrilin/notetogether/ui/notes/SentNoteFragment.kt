/*
 * Lists the notes the current user has sent, with locked entries, ads, sharing and an
 * account-retrieval banner. onCreate reads the sender id, the stored user info and the remote
 * feature and ad settings into fields that the setup methods use afterwards. setupLogic asks
 * MessageViewModel for the sent notes and for reaction changes. setupView builds the
 * SentNotesAdapter, whose callback either opens the store, shares a note as an image, or opens it
 * for viewing. setupDataObserver feeds the list into the adapter and refetches after reaction,
 * account and premium events. Sharing zeroes an image's corners and border for the snapshot, and
 * onResume restores them.
 */
package com.solrilin.notetogether.ui.notes

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.MultiAdsManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.NoteAction
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountEvent
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountFrom
import com.solrilin.notetogether.base_lib.management.ShareNoteEvent
import com.solrilin.notetogether.base_lib.management.ShareSentNoteEvent
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentSentNotesBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.RetrieveAccountLayoutListener
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.custom_view.WrapContentLinearLayoutManager
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog
import com.solrilin.notetogether.ui.dialog.RetrieveAccountDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.survey.AccountDeletionBehavior
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SentNoteFragment : BaseFragment<FragmentSentNotesBinding>(FragmentSentNotesBinding::class.java) {

    private val userViewModel: UserViewModel by sharedViewModel()
    private val messageViewModel: MessageViewModel by sharedViewModel()
    private val surveyViewModel: SurveyDeleteAccountViewModel by sharedViewModel()
    private val databaseViewModel: DatabaseViewModel by viewModel()
    private val pref by inject<IStorage>()

    override val viewModel: UserViewModel get() = userViewModel

    /**
     * These lateinit fields are set only in onCreate, so any setup method that runs before it
     * would throw on first access.
     */
    private lateinit var userId: String
    private lateinit var userInfo: UserInfo
    /**
     * Set when an account-retrieval event arrives while the fragment is hidden, and consumed in
     * setMenuVisibility once it becomes visible again.
     */
    private var isReloadData: Boolean = false

    private lateinit var noteLimitConfig: LockedFeatureConfig
    private var sentNoteAdapter: SentNotesAdapter? = null
    private var adsType: MultiAdsManager.AdsType = MultiAdsManager.AdsType.ADMOB
    /**
     * Lets the reaction observer skip its first emission, because setupLogic has already started a
     * fetch of the sent notes.
     */
    private var isFirstLoad = true

    private var nativeAdsId: String = ""
    private var hasNewNote = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID")
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        noteLimitConfig =
            LockedFeatureConfig.getLockedFeaturesConfig(RemoteConfigValues.FEATURES_LOCKED.second.toString())
        adsType = RemoteConfigValues.adsType
        nativeAdsId = RemoteConfigValues.ADS_NATIVE_ID.second.convert()
    }

    override fun setupLogic() {
        super.setupLogic()
        // The list arrives later through sentMessages, where the loading frame shown in setupView
        // is hidden.
        messageViewModel.fetchSentNotes(userId)
        // The nullable type lets an absent stored list come through as null, and that null is
        // passed to checkReactionChange unchanged.
        val partnerList = Gson().fromJson<ArrayList<UserInfo>?>(
            pref.getString("ACTIVE_USER_LIST", null),
            object :
                TypeToken<ArrayList<UserInfo>>() {}.type
        )
        messageViewModel.checkReactionChange(userId, partnerList)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {

            // region Empty note view
            viewEmptyNote.setOnSingleClickListener {
                // Any exception while reading drafts falls back to opening the new-note screen
                // directly, and in that case no interstitial is shown.
                try {
                    val notes = databaseViewModel.getNotes()
                    // If saved drafts exist, the user chooses between resuming one and starting
                    // fresh. Otherwise an interstitial is shown before the editor opens.
                    if (!notes.isNullOrEmpty()) {
                        showResumeNoteConfirmDialog()
                    } else {
                        activity?.showInterstitialAd()
                        navigateTo(R.id.action_home_to_new_note)
                    }
                } catch (
                    e: Exception,
                ) {
                    navigateTo(R.id.action_home_to_new_note)
                }
            }
            // endregion Empty note view

            frLoading.show()
            // The callback gets a null message for a locked entry, which sends the user to the
            // store tagged "sent_note_list". A real message shows an interstitial first, then
            // shares or views the note depending on the action.
            sentNoteAdapter = SentNotesAdapter(
                userId,
                userInfo.isPremium,
                adsType,
                noteLimitConfig.sentMessagesLocked,
                nativeAdsId
            ) { message: Message?, action, rivCopy ->
                if (message == null) {
                    requireActivity().startDirectStoreActivity("sent_note_list")
                } else {
                    activity?.showInterstitialAd()
                    if (action == NoteAction.SHARE) {
                        // The original corner radius and border width are kept in fields before
                        // both are set to zero, so the snapshot taken in shareNote has square
                        // edges and no border. onResume puts the kept values back.
                        ivNote = rivCopy.findViewById<RoundedImageView>(R.id.ivNote)
                        ivNote?.apply {
                            cornerNoteView = cornerRadius
                            borderWidthNoteView = borderWidth
                            borderWidth = 0F
                            cornerRadius = 0F
                        }
                        shareNote(rivCopy)
                    } else {
                        messageViewModel.selectedNote = message
                        navigateTo(R.id.action_home_to_view_note)
                    }
                }
            }
        }
        // setupView can run again for a new view, and this check stops the spacing decoration from
        // being added twice.
        if (viewbinding?.rvNotes?.itemDecorationCount == 0) {
            viewbinding?.rvNotes?.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt()))
        }

        viewbinding?.rvNotes?.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        buildAdapter()
        // scroll to the first item when there is a new note
        if (hasNewNote) {
            viewbinding?.rvNotes?.smoothScrollToPosition(0)
        }
    }

    /**
     * These hold the shared image view and its original styling between shareNote and the next
     * onResume.
     */
    private var borderWidthNoteView: Float = 0F
    private var cornerNoteView: Float = 0F
    private var ivNote: RoundedImageView? = null

    override fun setupDataObserver() {
        super.setupDataObserver()
        // An empty list hides the RecyclerView and shows the empty-note view, which starts a new
        // note when tapped. Nothing changes while the adapter is still null.
        messageViewModel.sentMessages.observe(viewLifecycleOwner) {
            viewbinding?.apply {
                frLoading.gone()
                sentNoteAdapter?.let { noteAdapter ->
                    noteAdapter.setItems(it)
                    if (noteAdapter.itemCount > 0) {
                        viewEmptyNote.gone()
                        rvNotes.show()
                    } else {
                        viewEmptyNote.show()
                        rvNotes.gone()
                    }
                }
            }
        }
        // isFirstLoad is a fragment field, so after view recreation it stays false and every true
        // emission triggers a refetch.
        messageViewModel.reactionChangeEvent.observe(viewLifecycleOwner) {
            if (!isFirstLoad) {
                if (it) messageViewModel.fetchSentNotes(userId)
            }
            isFirstLoad = false
        }

        // For a premium user the adapter is always marked premium. Otherwise only a true value
        // unlocks it: a partner's false never locks it again.
        viewModel.isPartnerHasPremiumEvent.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            sentNoteAdapter?.let { sentNoteAdapter ->
                if (userInfo.isPremium) {
                    sentNoteAdapter.hasPremium = true
                    sentNoteAdapter.notifyDataSetChanged()
                } else {
                    if (it) {
                        sentNoteAdapter.hasPremium = it
                        sentNoteAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // A null value marks the event as already handled. It is posted back as null at the end so
        // the same retrieval is not processed twice.
        surveyViewModel.markRetrieveAccount.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // While hidden, the work is deferred through isReloadData. The deferred path rebuilds
            // and refetches but does not show the retrieve dialog.
            if (!isVisible) {
                isReloadData = true
                return@observe
            }
            (activity as? AccountDeletionBehavior)?.clearStoredDeletionItem()
            buildAdapter()
            messageViewModel.fetchSentNotes(userId)
            showRetrieveAccountDialog()
            surveyViewModel.markRetrieveAccount.postValue(null)
        }

        surveyViewModel.fetchUserInfo.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            messageViewModel.fetchSentNotes(userId)
            buildAdapter()
        }
    }

    /**
     * The scroll-to-top in setupView applies only until the fragment is next stopped.
     */
    override fun onStop() {
        super.onStop()
        hasNewNote = false
    }

    private fun isAccountDeletion(): Boolean {
        // This is false when the activity does not implement AccountDeletionBehavior.
        return (activity as? AccountDeletionBehavior)?.isAccountDeletion() ?: false
    }

    private fun showRetrieveAccountDialog() {
        RetrieveAccountDialog().show(parentFragmentManager, RetrieveAccountDialog.TAG)
    }

    /**
     * The adapter is reattached and the retrieve-account banner is shown or hidden according to
     * the activity's current deletion state.
     */
    private fun buildAdapter() {
        viewbinding?.rvNotes?.adapter = sentNoteAdapter
        // handle layout deletion account
        viewbinding?.apply {
            if (isAccountDeletion()) {
                layoutRetrieveAccount.show()
                layoutItemRetrieveAccount.rootView.setListener(
                    object : RetrieveAccountLayoutListener {
                        // Retrieving logs the event from the sent tab, restores the account
                        // through the survey view model and clears the delete flag for that user
                        // id.
                        override fun onRetrieve(deletionItem: DeletionItem) {
                            BaseEventTrackingManager.getInstance()
                                ?.logEvent(RetrieveMyAccountEvent(RetrieveMyAccountFrom.TAB_SENT))
                            surveyViewModel.retrieveAccount(deletionItem)
                            viewModel.updateDeleteAccount(deletionItem.userID, false)
                        }
                    },
                    (activity as? AccountDeletionBehavior)?.fetchDeletionItem()
                )
            } else {
                layoutRetrieveAccount.gone()
            }
        }
    }

    /**
     * A pending reload from a hidden retrieval event is run once, and the flag is cleared first so
     * later visibility changes do not repeat it.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if (isReloadData) {
                isReloadData = false
                buildAdapter()
                messageViewModel.fetchSentNotes(userId)
            }
        }
    }

    private fun shareNote(view: View) {
        val observable: Single<Uri> = Single.create { emitter: SingleEmitter<Uri> ->
            try {
                // The same cache file is replaced on every share, so only the latest snapshot is
                // kept.
                val cachePath = File(requireActivity().getExternalCacheDir(), "tempImage.jpg")
                if (cachePath.exists())
                    cachePath.delete()
                cachePath.createNewFile()
                val stream = FileOutputStream(cachePath)
                // The one-second delay runs on the view's UI thread before the view is drawn. The
                // output stream is already open while it waits.
                view.postDelayed({
                    try {
                        val bitmap = view.drawToBitmap()
                        // For PNG output the quality argument has no effect, because the format is
                        // lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        bitmap.recycle()
                        stream.flush()
                        stream.close()
                        // The cache file is exposed through the FileProvider authority from
                        // resources, so the receiving app can read it through a content URI.
                        val uri: Uri = FileProvider.getUriForFile(
                            requireActivity(), getString(R.string.freshchat_file_provider_authority),
                            cachePath
                        )
                        emitter.onSuccess(uri)
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }, 1000)
            } catch (e: IOException) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }

        observable.runOnNewThread()
            .subscribeBy(
                onError = {},
                onSuccess = { uri ->
                    BaseEventTrackingManager.getInstance()?.logEvent(ShareNoteEvent())
                    BaseEventTrackingManager.getInstance()?.logEvent(ShareSentNoteEvent())
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(Intent.createChooser(shareIntent, "Share Note"))
                })
    }

    private fun showResumeNoteConfirmDialog() {
        val dialog = ResumeUnfinishedNoteDialog.newInstance()
        // Resuming passes isLoadDraft=true to the editor, while starting a new note navigates
        // without arguments. Both navigations are started from the dialog.
        dialog.onResume = {
            val bundle = Bundle()
            bundle.putBoolean("isLoadDraft", true)
            dialog.navigateTo(R.id.action_home_to_new_note, bundle)
        }
        dialog.onNewNote = {
            dialog.navigateTo(R.id.action_home_to_new_note)
        }

        dialog.show(requireActivity().supportFragmentManager, ResumeUnfinishedNoteDialog.TAG)
    }

    override fun onResume() {
        super.onResume()
        // On return from sharing, the saved corner and border values go back on the image, and the
        // reference is dropped so this happens only once.
        ivNote?.apply {
            cornerRadius = cornerNoteView
            borderWidth = borderWidthNoteView
        }
        ivNote = null
    }
}
