/*
 * Shows the notes the current user has received in a list and routes each note action (share,
 * reply, react, open) to navigation, the message view model or a screenshot share. onCreate reads
 * the cached sender ID, user info and remote-config values, and setupView then builds the adapter
 * from them. setupLogic requests notes for that ID, and the observers in setupDataObserver push
 * results, partner-premium changes and reaction responses back into the adapter. The row index
 * saved by the click callback is shared state that the reaction observer reads later. Each call to
 * buildAdapter shows or hides an account-retrieval banner, and a deferred reload flag handles
 * retrieval events that arrive while the fragment is hidden.
 */
package com.solrilin.notetogether.ui.notes

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.MultiAdsManager
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.NoteAction
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ReplyNoteEvent
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountEvent
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountFrom
import com.solrilin.notetogether.base_lib.management.ShareNoteEvent
import com.solrilin.notetogether.base_lib.management.ShareReceivedNoteEvent
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentReceivedNotesBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.RetrieveAccountLayoutListener
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.custom_view.WrapContentLinearLayoutManager
import com.solrilin.notetogether.ui.dialog.RetrieveAccountDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.survey.AccountDeletionBehavior
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReceivedNoteFragment : BaseFragment<FragmentReceivedNotesBinding>(FragmentReceivedNotesBinding::class.java) {

    override val viewModel by sharedViewModel<UserViewModel>()
    private val messageViewModel by sharedViewModel<MessageViewModel>()
    private val surveyViewModel by sharedViewModel<SurveyDeleteAccountViewModel>()
    private val pref by inject<IStorage>()

    private var noteAdapter: ReceivedNoteAdapter? = null
    private lateinit var userId: String
    private lateinit var userInfo: UserInfo
    /**
     * Row index of the last clicked note, -1 until the first click. The reaction observer reads it
     * when the response arrives, so a later click on another row before that moves the update to
     * the new row.
     */
    private var selectedIndex = -1
    /**
     * The clicked note's reaction object, kept so the reaction observer can write the
     * server-returned ID into it and reattach it to the item.
     */
    private var selectedReaction: Reaction? = null
    private var adsType = MultiAdsManager.AdsType.ADMOB
    private var nativeAdsId: String = ""

    private lateinit var noteLimitConfig: LockedFeatureConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit properties must be set here, because setupView and the observers use them
        // without checks.
        userId = pref.getString("senderID")
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // The parsed config supplies receivedMessagesLocked, which is handed to the adapter.
        noteLimitConfig = LockedFeatureConfig.getLockedFeaturesConfig(RemoteConfigValues.FEATURES_LOCKED.second.toString())

        adsType = RemoteConfigValues.adsType

        nativeAdsId = RemoteConfigValues.ADS_NATIVE_ID.second.convert()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
            // The premium flag is read from storage once, when the adapter is built. The click
            // callback reports the row index, the note, the action, the chosen reaction, the
            // premium state and the row's view.
            noteAdapter = ReceivedNoteAdapter(
                userId,
                hasPremium,
                adsType,
                noteLimitConfig.receivedMessagesLocked,
                nativeAdsId
            ) { index, message, action, reactEnum, isPremium, view ->
                if (activity != null) {
                    // An interstitial ad is requested before every action, reactions included.
                    activity?.showInterstitialAd()
                }

                // Stored before the branch so the reaction observer can find the row again.
                selectedIndex = index
                when (action) {
                    NoteAction.SHARE -> {
                        // Corners and border are removed from the row's image before capture, and
                        // the old values are saved in fields. onResume puts them back when the
                        // user returns from the share chooser.
                        ivNote = view.findViewById(R.id.ivNote)
                        ivNote?.let {
                            cornerNoteView = it.cornerRadius
                            borderWidthNoteView = it.borderWidth
                            it.borderWidth = 0f
                            it.cornerRadius = 0f
                        }
                        // The whole row view is captured, not only the image.
                        shareNote(view)
                    }

                    NoteAction.REPLY -> {
                        BaseEventTrackingManager.instance?.logEvent(ReplyNoteEvent())
                        navigateTo(
                            R.id.action_home_to_new_note,
                            Bundle().apply {
                                putBoolean("isFromHome", true)
                                // The reply screen receives the note's content under the key
                                // "url".
                                putString("url", message?.content)
                            },
                        )
                    }

                    NoteAction.REACTION -> {
                        // A null reactEnum means the reaction was cleared, so the stored
                        // reaction's ID is sent for removal, and nothing is sent if that ID is
                        // null. Otherwise the reaction object is sent with the premium state. If
                        // the note has no reaction object, neither call happens.
                        selectedReaction = message?.reaction
                        selectedReaction?.let {
                            if (reactEnum == null) {
                                it.reactionID?.let { id ->
                                    messageViewModel.removeReaction(id)
                                }
                            } else {
                                messageViewModel.reactNote(it, isPremium)
                            }
                        }
                    }

                    NoteAction.DETAIL -> {
                        // A DETAIL action without a note opens the store screen with the source
                        // "received_note_list" instead of the note viewer.
                        if (message == null) {
                            requireActivity().startDirectStoreActivity("received_note_list")
                        } else {
                            // Set before navigating so the view-note screen can read it from the
                            // shared view model.
                            messageViewModel.selectedNote = message
                            navigateTo(R.id.action_home_to_view_note)
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            // Adding the spacing only when no decoration exists keeps it from stacking if this
            // runs again on the same list.
            if (rvNotes.itemDecorationCount == 0) {
                rvNotes.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt()))
            }
            rvNotes.layoutManager = WrapContentLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            buildAdapter()
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        // Results come back through the receivedMessage observer, not through this call.
        messageViewModel.getReceivedNotes(userId)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        messageViewModel.receivedMessage.observe(
            viewLifecycleOwner,
            Observer {
                // If the adapter is null the whole update is skipped and the loading overlay stays
                // visible. Otherwise the overlay is hidden, and an empty list shows the empty-note
                // view instead of the list.
                noteAdapter?.run {
                    setItems(it)
                    viewbinding?.frLoading?.gone()
                    if (this.getItems().size > 0) {
                        viewbinding?.rvNotes?.show()
                        viewbinding?.viewEmptyNote?.gone()
                    } else {
                        viewbinding?.rvNotes?.gone()
                        viewbinding?.viewEmptyNote?.show()
                    }
                    this.notifyDataSetChanged()
                }
            },
        )
        // Null values are ignored. If the current user is premium, hasPremium is forced to true
        // whatever the partner value is. Otherwise only a true value is applied, so a false event
        // never turns premium off here.
        viewModel.isPartnerHasPremiumEvent.observe(
            viewLifecycleOwner,
        ) { isPremium: Boolean? ->
            isPremium ?: return@observe
            noteAdapter?.run {
                if (!userInfo.isPremium) {
                    if (isPremium) {
                        hasPremium = isPremium
                        notifyDataSetChanged()
                    }
                } else {
                    hasPremium = true
                    notifyDataSetChanged()
                }
            }
        }
        messageViewModel.reactionEvent.observe(viewLifecycleOwner) { res ->
            if (res is ResponseHandler.Success) {
                // Looked up by selectedIndex when the response arrives, not when the click
                // happened.
                val item = noteAdapter?.getItem(selectedIndex)
                // An "add" response with a non-empty ID stores that ID on selectedReaction,
                // attaches it to the item, refreshes the row and notifies the note's sender. An
                // "add" response without an ID changes nothing. Any other type clears the item's
                // reaction.
                if (res.data.type == "add") {
                    if (res.data.reactionID.isNullOrEmpty().not()) {
                        selectedReaction?.reactionID = res.data.reactionID
                        item?.reaction = selectedReaction
                        item?.let {
                            noteAdapter?.updateItem(selectedIndex, true)
                            val notificationTitle = getString(R.string.reaction_notification_title)
                            val notificationBody = getString(R.string.reaction_notification_body)
                            // The body string is formatted with the current user's display name
                            // and sent only to this note's sender.
                            viewModel.pushNotificationToFriend(
                                notificationTitle,
                                notificationBody.format(userInfo.displayName),
                                listOf(it.senderID!!),
                                userId,
                                it.messageID.orEmpty(),
                                true,
                                NotificationType.REACTION,
                            )
                        }
                    }
                } else {
                    item?.reaction = null
                    noteAdapter?.updateItem(selectedIndex, true)
                }
            }
        }
        // While the fragment is hidden, the event only sets isReloadData and leaves the value in
        // place, and setMenuVisibility reloads later. When visible, the stored deletion item is
        // cleared, the list is rebuilt and reloaded, and the dialog is shown. The value is then
        // reset to null so the same event is not handled twice.
        surveyViewModel.markRetrieveAccount.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (isVisible.not()) {
                isReloadData = true
                return@observe
            }
            (activity as? AccountDeletionBehavior)?.clearStoredDeletionItem()
            buildAdapter()
            messageViewModel.getReceivedNotes(userId)
            showRetrieveAccountDialog()
            surveyViewModel.markRetrieveAccount.postValue(null)
        }

        // Unlike markRetrieveAccount, this value is not reset after handling.
        surveyViewModel.fetchUserInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            buildAdapter()
            messageViewModel.getReceivedNotes(userId)
        }
    }

    private fun showRetrieveAccountDialog() {
        RetrieveAccountDialog().show(parentFragmentManager, RetrieveAccountDialog.TAG)
    }

    /**
     * False when the host activity does not implement AccountDeletionBehavior.
     */
    private fun isAccountDeletion() = (activity as? AccountDeletionBehavior)?.isAccountDeletion() ?: false

    /**
     * Reattaches the adapter and shows the retrieval banner only while the account is marked for
     * deletion. Retrieving logs the event, asks the survey view model to restore the account and
     * marks the user as not deleted.
     */
    private fun buildAdapter() {
        viewbinding?.run {
            rvNotes.adapter = noteAdapter
            if (isAccountDeletion()) {
                layoutRetrieveAccount.show()
                layoutItemRetrieveAccount.rootView.run {
                    setListener(object : RetrieveAccountLayoutListener {
                        override fun onRetrieve(deletionItem: DeletionItem) {
                            BaseEventTrackingManager.instance?.logEvent(RetrieveMyAccountEvent(RetrieveMyAccountFrom.TAB_RECEIVED))
                            surveyViewModel.retrieveAccount(deletionItem)
                            viewModel.updateDeleteAccount(deletionItem.userID, false)
                        }
                    }, (activity as? AccountDeletionBehavior)?.fetchDeletionItem())
                }
            } else {
                layoutRetrieveAccount.gone()
            }
        }
    }

    /**
     * Set when a retrieval event arrives while the fragment is not visible; setMenuVisibility
     * consumes it.
     */
    private var isReloadData = false

    /**
     * The flag is cleared before reloading, so each pending reload runs once when the page becomes
     * visible.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && isReloadData) {
            isReloadData = false
            buildAdapter()
            messageViewModel.getReceivedNotes(userId)
        }
    }

    /**
     * Original border and corner of the image stripped for sharing; onResume restores them.
     */
    private var borderWidthNoteView = 0f
    private var cornerNoteView = 0f
    private var ivNote: RoundedImageView? = null
    private fun shareNote(view: View) {
        // The temp file is deleted and recreated on each share, so the stream starts from an empty
        // file.
        val single = Single.create<Uri> { emitter ->
            try {
                // Temporary image file in the external cache directory
                val path = File(requireActivity().externalCacheDir, "tempImage.jpg")
                if (path.exists()) {
                    path.delete()
                }
                path.createNewFile()
                // Open an output stream to the file
                val outputStream = FileOutputStream(path)
                // The capture runs on the view's message queue 1000 ms after posting, so it
                // follows the border and corner changes made in the click callback.
                view.postDelayed(
                    {
                        try {
                            // Create a bitmap of the view
                            val bitmap = view.drawToBitmap()
                            // Compress the bitmap
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            // Release the bitmap, then flush and close the stream
                            bitmap.recycle()
                            outputStream.flush()
                            outputStream.close()
                            // The FileProvider URI lets the receiving app read the file from the
                            // cache directory.
                            emitter.onSuccess(
                                FileProvider.getUriForFile(
                                    requireActivity(),
                                    getString(R.string.freshchat_file_provider_authority),
                                    path,
                                ),
                            )
                        } catch (e: java.lang.Exception) {
                            emitter.onError(e)
                        }
                    },
                    1000,
                )
            } catch (e: IOException) {
                // Failing to create the file or open the stream fails the Single before any
                // capture is posted.
                emitter.onError(e)
                e.printStackTrace()
            }
        }
        // Errors are swallowed. On success two share events are logged and a send chooser opens
        // with the file's content URI as an image stream.
        single.runOnNewThread()
            .subscribeBy(
                onError = {},
                onSuccess = {
                    BaseEventTrackingManager.instance?.logEvent(ShareNoteEvent())
                    BaseEventTrackingManager.instance?.logEvent(ShareReceivedNoteEvent())
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, it)
                    startActivity(Intent.createChooser(intent, "Share Note"))
                },
            )
    }

    /**
     * Restores the styling changed for sharing and drops the reference, so the restore happens
     * only once per share.
     */
    override fun onResume() {
        super.onResume()
        ivNote?.run {
            cornerRadius = cornerNoteView
            borderWidth = borderWidthNoteView
        }
        ivNote = null
    }
}
