/*
 * Shows one note image with its reaction, sharing and deletion controls. The note is either handed
 * over through the activity-scoped view model's selectedNote at creation, or fetched by the id in
 * the arguments and delivered through noteDetailEvent to showNote. The sender sees the recipient
 * list and the delete button. For everyone else, reactions are set in place on currentNote by
 * handleSelectReaction, sent with reactNote, and a successful "add" result pushes a notification
 * to the sender. Deleting replaces each receiving group's image through updateImageNote, counts
 * StorageNoteRequest events from RxBus, and deletes the note once the count reaches the number of
 * receiving groups. Sharing draws the note layout into a cached file and passes its content URI to
 * the system chooser.
 */
package com.solrilin.notetogether.ui.viewnote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.ReactEnum
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.model.StorageNoteRequest
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.ReplyNoteEvent
import com.solrilin.notetogether.base_lib.management.ShareNoteEvent
import com.solrilin.notetogether.base_lib.management.ShareReceivedNoteEvent
import com.solrilin.notetogether.base_lib.management.ShareSentNoteEvent
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentViewNoteBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.extension.showToastDebug
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.custom_view.reaction_view.ReactionPopup
import com.solrilin.notetogether.ui.custom_view.reaction_view.reactionConfig
import com.solrilin.notetogether.ui.custom_view.reaction_view.reactions
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class ViewNoteFragment :
    BaseFragment<FragmentViewNoteBinding>(FragmentViewNoteBinding::class.java) {

    /**
     * sharedViewModel scopes this instance to the activity, so a selectedNote set by the previous
     * screen is still present here.
     */
    override val viewModel: MessageViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by viewModel()

    companion object {
        const val NOTE_ID = "NOTE_ID"
    }

    private val pref: IStorage by inject()

    /**
     * Stays "" when the note was handed over directly, and setupLogic then makes no fetch.
     */
    private var noteId: String = ""
    /**
     * Set only once Glide has delivered the image; the share button does nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Together with noteBorderWidth, this holds the image's original styling so onResume can
     * restore it after sharing zeroes both.
     */
    private var noteRadius: Float = 0.0f
    private var noteBorderWidth: Float = 0.0f
    /**
     * Reaction handlers change this object in place, for example assigning reaction or its
     * reactionID, instead of replacing it.
     */
    private var currentNote: Message? = null

    private lateinit var userUid: String
    private lateinit var userInfo: UserInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation stores 0 under REMINDER_TIME_STAMP and true under IS_SHOW_REMIND_FIRST.
        pref.setLong("REMINDER_TIME_STAMP", 0)
        pref.setBoolean("IS_SHOW_REMIND_FIRST", true)
        userUid = pref.getString("senderID")
        // Parsed from the JSON string stored under "userInfo"; its displayName fills the reaction
        // notification body.
        userInfo =
            Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)

        // The handed-over note is taken and then cleared, so a later opening without a hand-over
        // falls back to the id in the arguments.
        if (viewModel.selectedNote != null) {
            currentNote = viewModel.selectedNote
            viewModel.selectedNote = null
        } else {
            arguments?.let {
                noteId = it.getString(NOTE_ID, "")
            }
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        // Only the id path fetches; the result arrives through noteDetailEvent.
        if (noteId.isNotEmpty()) {
            viewModel.getNoteDetail(noteId)
        }
    }

    /**
     * Keys are the strings stored in Reaction.reaction, and "default" is the look for no reaction.
     * A string missing from the map gives null, which bindReactIem ignores, so the old display
     * stays.
     */
    private val reactItemMap = linkedMapOf(
        "default" to ReactItem(R.drawable.ic_love_message, R.color.text_color, "Love"),
        "love" to ReactItem(R.drawable.ic_love_reaction, R.color.color_pink_react, "Loveit"),
        "haha" to ReactItem(R.drawable.ic_smile_reaction, R.color.color_yellow_react, "LOL"),
        "wow" to ReactItem(R.drawable.ic_suprise_reaction, R.color.color_yellow_react, "Wow"),
        "kiss" to ReactItem(R.drawable.ic_kiss_reaction, R.color.color_yellow_react, "Kiss"),
        "hug" to ReactItem(R.drawable.ic_hug_reaction, R.color.color_yellow_react, "Hug"),
        "sad" to ReactItem(R.drawable.ic_sad_reaction, R.color.color_blue_react, "Sad"),
        "angry" to ReactItem(R.drawable.ic_angry_reaction, R.color.color_red_react, "Angry"),
    )

    /**
     * imageDrawable and textColor are resource ids, resolved in bindReactIem.
     */
    data class ReactItem(val imageDrawable: Int, val textColor: Int, val label: String)

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.apply {
                tvShare.show()
                tvShare.setOnSingleClickListener {
                    bitmap?.let {
                        // Border and corners are cleared so the snapshot has neither; onResume
                        // puts the saved values back.
                        ivNote.borderWidth = 0F
                        ivNote.cornerRadius = 0F
                        shareNote(layoutNote)
                    }
                }
                btnClose.show()
                btnClose.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    goBack()
                }
            }
            tvReplyMessage.setOnSingleClickListener {
                activity?.showInterstitialAd()
                BaseEventTrackingManager.getInstance()?.logEvent(ReplyNoteEvent())
                val bundle = Bundle().apply {
                    putBoolean("isFromHome", false)
                    // The reply screen receives the note's content, the same value Glide loads as
                    // the image, under "url".
                    putString("url", currentNote?.content)
                }
                navigateTo(
                    R.id.action_view_note_to_new_node,
                    bundle
                )
            }

            layoutToolbar.imgDeleteNote.setOnSingleClickListener {
                // With no note loaded the tap does nothing.
                val message = currentNote ?: return@setOnSingleClickListener
                confirmDeleteNote {
                    showLoading()
                    // Loading is hidden here only on failure; on success it is hidden by the
                    // deleteMessageResult observer before leaving.
                    updateImageNote(
                        message = message,
                        onFailed = {
                            hideLoading()
                        }
                    )
                }
            }


            // Read before any share can zero them, so these are the layout's own values.
            noteRadius = ivNote.cornerRadius
            noteBorderWidth = ivNote.borderWidth


            // Returns early on the id path because currentNote is still null; it runs again when
            // noteDetailEvent delivers the note.
            showNote()
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        // Failures are ignored, and only results of type "add" cause any change.
        viewModel.reactionEvent.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseHandler.Failure -> {}
                is ResponseHandler.Success -> {
                    when (it.data.type) {
                        "add" -> {
                            // Without a server id the local reaction keeps a null reactionID, so a
                            // later tap cannot remove it through removeReaction.
                            if (it.data.reactionID.isNullOrEmpty())
                                return@observe
                            // Storing the server id lets a later tap on the reaction area remove
                            // it.
                            currentNote?.reaction?.reactionID = it.data.reactionID
                            showReaction()

                            currentNote?.let { message ->
                                if (!message.senderID.isNullOrEmpty()) {
                                    // The notification goes only to the note's sender and names
                                    // the reacting user by displayName.
                                    userViewModel.pushNotificationToFriend(
                                        title = getString(R.string.reaction_notification_title),
                                        body = String.format(
                                            getString(R.string.reaction_notification_body),
                                            userInfo.displayName
                                        ),
                                        listFriend = arrayListOf(message.senderID ?: ""),
                                        senderID = userUid,
                                        messageID = message.messageID.orEmpty(),
                                        isReceivedPushNoti = true,
                                        notificationType = NotificationType.REACTION
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

        // Null emissions are skipped, leaving any note already shown.
        viewModel.noteDetailEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                currentNote = it
                showNote()
            }

        }

        // Any emission ends the loading state and closes the screen, whatever its value.
        viewModel.deleteMessageResult.observe(viewLifecycleOwner) {
            hideLoading()
            goBack()
        }


        // Once every receiving group's image has been replaced, delete the note itself
        if (RxBus.tracking[viewUUID] == null) {
            // One CompositeDisposable per viewUUID, reused if one already exists for this view.
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        "Rxbus, New event listener: $viewUUID".showLog()
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(StorageNoteRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { request ->
                    context?.showToastDebug("StorageNoteRequest ${request.result}")
                    // Every StorageNoteRequest counts, whatever its result and whichever upload it
                    // belongs to.
                    val count = deleteMessageCount.incrementAndGet()
                    val listGroupId =
                        (currentNote?.receivedUsers ?: arrayListOf()).filter { userInfo -> (userInfo.groupId.orEmpty()).isNotEmpty() }
                            .map { uf -> uf.groupId.orEmpty() }
                    // With receivedUsers in groups "g1", "g2" and "g3", the third event gives
                    // count 3 >= 3 and triggers the delete.
                    if (count >= listGroupId.size) {
                        // The delete uses the note's createdTime, or 0 when no note is loaded.
                        viewModel.deleteNoteDetail(listGroupId, currentNote?.createdTime ?: 0L)
                    }
                }
        )
    }

    /**
     * Shared by all events of the RxBus subscription above and only ever incremented there.
     */
    private val deleteMessageCount = AtomicInteger(0)

    private fun showReaction() {
        viewbinding ?: return
        currentNote ?: return
        // When the user has no own reaction but received reactions exist, the first received one
        // is adopted, so a sender sees the first recipient's reaction, for example "haha" in
        // yellow with "LOL".
        if (currentNote?.reaction == null && currentNote?.receivedReactions?.isNotEmpty() == true) {
            currentNote?.reaction = currentNote?.receivedReactions?.get(0)
        }

        // No reaction at all shows the neutral "Love" look.
        if (currentNote?.reaction == null) {
            bindReactIem(reactItemMap["default"])
            return
        }

        currentNote?.reaction?.reaction?.let {
            bindReactIem(reactItemMap[it])
        }
    }

    @SuppressLint("CheckResult")
    private fun shareNote(view: View) {
        // The file is deleted and recreated, so each share overwrites the same tempImage.jpg in
        // the external cache.
        Single.create<Uri> {
            try {
                val cachePath = File(requireActivity().externalCacheDir, "tempImage.jpg")
                if (cachePath.exists()) {
                    cachePath.delete()
                }
                cachePath.createNewFile()
                val stream = FileOutputStream(cachePath)

                // The snapshot runs on the view's UI thread 1000 ms later, after the zeroed border
                // and corners set just before the call have had time to be drawn.
                view.postDelayed({
                    try {
                        val bmp = view.drawToBitmap()
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        bmp.recycle()
                        stream.flush()
                        stream.close()
                        // The authority comes from a string resource and must match a FileProvider
                        // declared for this app, or getUriForFile throws and the Single fails.
                        val uri = FileProvider.getUriForFile(
                            requireActivity(),
                            getString(R.string.freshchat_file_provider_authority),
                            cachePath
                        )
                        // The onError handler below is empty, so a failed share ends with no
                        // message.
                        it.onSuccess(uri)
                    } catch (ex: Exception) {
                        it.onError(ex)
                    }
                }, 1000)
            } catch (e: IOException) {
                it.onError(e)
                e.printStackTrace()
            }
        }
            .runOnNewThread()
            .subscribeBy(
                onError = {},
                onSuccess = {
                    BaseEventTrackingManager.getInstance()?.logEvent(ShareNoteEvent())
                    currentNote?.let {
                        // Besides the general share event, a second event tells whether the shared
                        // note was sent or received by this user.
                        if (it.senderID == userUid) {
                            BaseEventTrackingManager.getInstance()?.logEvent(ShareSentNoteEvent())
                        } else {
                            BaseEventTrackingManager.getInstance()
                                ?.logEvent(ShareReceivedNoteEvent())
                        }
                    }

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, it)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "Share Note"
                        )
                    )
                }
            )
    }

    private fun showNote() {
        viewbinding ?: return
        currentNote ?: return
        viewbinding?.apply {

            // Only the sender can delete the note.
            layoutToolbar.imgDeleteNote.isVisible = currentNote?.senderID == userUid

            // createdTime is in seconds and is multiplied to milliseconds, so 120 seconds ago
            // shows as "2 minutes ago". A null createdTime throws here.
            layoutToolbar.tvTitle.text = DateUtils.getRelativeTimeSpanString(
                (currentNote?.createdTime!! * 1000),
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )

            Glide.with(ivNote).asBitmap()
                .load(currentNote?.content)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, p1: Transition<in Bitmap>?) {
                        bitmap = resource
                        bitmap?.let {
                            // The watermark is shown unless the HAS_PREMIUM flag is true.
                            if (pref.getBoolean("HAS_PREMIUM", false).not()) {
                                ivWatermark.show()
                            } else {
                                ivWatermark.gone()
                            }
                            ivNote.setImageBitmap(it)
                        }
                    }

                    // Nothing is released here, so the bitmap field keeps the last loaded image.
                    override fun onLoadCleared(p0: Drawable?) {

                    }
                })

            // The sender gets the list of recipients with their reactions in place of the reply
            // and reaction controls.
            if (currentNote?.senderID == userUid) {
                tvReplyMessage.gone()
                layoutReaction.gone()
                rvUser.show()
                val divider =
                    resources.getDimension(R.dimen._10sdp).toInt()
                rvUser.addItemDecoration(VerticalSpaceItemDecoration(divider))
                rvUser.layoutManager = LinearLayoutManager(requireActivity())
                rvUser.adapter = ViewNoteFriendAdapter(
                    currentNote?.receivedUsers ?: arrayListOf(),
                    currentNote?.receivedReactions ?: arrayListOf()
                )
            }

            showReaction()

            layoutReaction.setOnTouchListener(
                ReactionPopup(
                    context = root.context,
                    config = root.context.reactionConfig {
                        // The index given to onReactionListener is used directly as a ReactEnum
                        // position, so this list and ReactEnum must keep the same order for an
                        // animation to map to the right reaction.
                        reactions {
                            resId { R.raw.love }
                            resId { R.raw.lol }
                            resId { R.raw.wow }
                            resId { R.raw.kiss }
                            resId { R.raw.hug }
                            resId { R.raw.sad }
                            resId { R.raw.angry }
                        }
                    },
                    onReactionListener = {
                        if (it < 0 || it >= ReactEnum.values().size)
                            return@ReactionPopup true
                        val type = ReactEnum.values()[it]
                        var isUpdate = when (type) {
                            ReactEnum.LOVE -> handleSelectReaction("love")
                            ReactEnum.HAHA -> handleSelectReaction("haha")
                            ReactEnum.WOW -> handleSelectReaction("wow")
                            ReactEnum.KISS -> handleSelectReaction("kiss")
                            ReactEnum.HUG -> handleSelectReaction("hug")
                            ReactEnum.SAD -> handleSelectReaction("sad")
                            ReactEnum.ANGRY -> handleSelectReaction("angry")
                            else -> false
                        }
                        currentNote?.reaction?.let { it1 ->
                            viewModel.reactNote(it1, isUpdate)
                        }
                        true
                    },
                    onClickListener = {
                        currentNote?.let {
                            // A tap with no reaction adds "love" as a new reaction. A tap on an
                            // existing one removes it only if the server id has arrived, and then
                            // resets the display to the default look.
                            if (it.reaction == null) {
                                it.reaction = Reaction(
                                    "love",
                                    userUid,
                                    it.messageID
                                )
                                it.reaction?.let { it1 -> viewModel.reactNote(it1, false) }
                            } else {
                                it.reaction?.let { it2 -> it2.reactionID?.let { it1 ->
                                    viewModel.removeReaction(it1)
                                    it.reaction = null
                                    bindReactIem(reactItemMap["default"]) }
                                }
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Restores the styling cleared before a share, when the fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()
        viewbinding?.apply {
            ivNote.borderWidth = noteBorderWidth
            ivNote.cornerRadius = noteRadius
        }
    }

    /**
     * A null item, coming from a key not in reactItemMap, leaves the current display unchanged.
     */
    private fun bindReactIem(reactItem: ReactItem?) {
        reactItem ?: return
        viewbinding?.apply {
            ivReaction.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    reactItem.imageDrawable
                )
            )
            tvReact.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    reactItem.textColor
                )
            )
            tvReact.text = reactItem.label
        }
    }

    /**
     * Returns false when a new Reaction is created and true when an existing one only changes
     * type. For example, choosing "sad" over a stored "love" edits it in place and returns true,
     * which reactNote receives as an update.
     */
    private fun handleSelectReaction(reaction: String): Boolean {
        var isUpdate = false
        currentNote?.let {
            if (it.reaction == null) {
                it.reaction = Reaction(
                    reaction,
                    userUid,
                    it.messageID
                )
            } else {
                it.reaction?.reaction = reaction
                isUpdate = true
            }
        }
        return isUpdate
    }

    override fun onPause() {
        super.onPause()
        Timber.d("On Paused")
    }

    /**
     * onConfirmClick runs only when the user confirms; cancelling leaves the note unchanged.
     */
    private fun confirmDeleteNote(onConfirmClick: (() -> Unit)? = null) {
        val confirmDialog = ConfirmDialog(
            title = getString(R.string.notification),
            message = getString(R.string.msg_confirm_delete_note),
            okText = getString(R.string.sure),
            cancelText = getString(R.string.cancel),
            onConfirmClick = onConfirmClick,
            isImportant = true
        )
        confirmDialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
    }

    /**
     * Replaces the note image seen by each receiving group with the bundled note_deleted.jpg, and
     * calls onFailed without uploading when there is no context, no groupID, or no recipient with
     * a group id. The RxBus subscription counts StorageNoteRequest events against this same group
     * filter to decide when to delete the note.
     */
    fun updateImageNote(message: Message, onFailed: () -> Unit) {
        Timber.v(
            """updateImageNote
            ${message.messageID} 
            ${userUid}
            ${message.receivedUsers.map { it.groupId }}
        """.trimIndent()
        )

        // A detached fragment has no context for the asset, so the delete is abandoned.
        val context = this.context ?: run { onFailed(); return }

        val groupId = message.groupID.orEmpty()
        if (groupId.isEmpty()) {
            onFailed()
            return
        }

        val listReceiveUser =
            message.receivedUsers.takeIf { it.isNotEmpty() } ?: run { onFailed(); return }

        // Recipients without a group id are skipped here, and the RxBus subscription skips them
        // too, so both count the same number of groups.
        val receiveGroupId =
            listReceiveUser.filter { info -> info.groupId.orEmpty().isNotEmpty() }
                .takeIf { it.isNotEmpty() } ?: run { onFailed(); return }

        // A fresh asset stream is opened for every updateStorageNote call, so each upload reads
        // its own copy.
        receiveGroupId.forEach { user ->
            val stream = context.assets.open("note_deleted.jpg")
            val userGroupId = user.groupId.orEmpty()
            // One key per recipient group, for example "u1_g7.jpeg" for user "u1" and group "g7",
            // all stored under the note's own groupID.
            val resourceKey = "${userUid}_${userGroupId}.jpeg"
            viewModel.updateStorageNote(groupId, stream, resourceKey)
        }
    }
}
