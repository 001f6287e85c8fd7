/*
 * Shows a captured note (a large image with a smaller inset image), lets the user pick friends,
 * and sends or shares the note as a rendered picture. Sending draws the note layout into bitmaps,
 * writes them under the cache folder "loveit", and hands each file path to
 * messageViewModel.sendNote. SendNoteRequest events from RxBus then trigger sendMessage, and each
 * sendMessage result triggers a push notification. The fields sentCount and createdTime tie these
 * steps together. When sentCount reaches the number of selected friends, the screen logs an event,
 * clears the images, hides the progress dialog and goes back twice.
 */
package com.solrilin.notetogether.ui.capture

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.SendNotePhotoEvent
import com.solrilin.notetogether.base_lib.utils.ScreenSizeUtils
import com.solrilin.notetogether.base_lib.utils.getResizedBitmap
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCaptureDetailBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSendNoteDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.main.FriendSelectionAdapter
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Expects arguments "large" and "small" holding image paths. Reads the stored "userInfo" JSON and
 * the "HAS_PREMIUM" flag from IStorage.
 */
class CaptureDetailFragment :
    BaseFragment<FragmentCaptureDetailBinding>(FragmentCaptureDetailBinding::class.java) {

    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel by viewModel<GroupViewModel>()
    private val messageViewModel by viewModel<MessageViewModel>()

    private val pref: IStorage by inject()

    /**
     * Send time in whole seconds, set by sendImage. Example: 5_000_999 ms becomes 5000. The same
     * value names the saved copy of each image and picks out the RxBus events that belong to the
     * current send.
     */
    private var createdTime: Long = 0
    /**
     * The same Dialog is reused across shows until hideSendingDialog clears it.
     */
    private var dialog: Dialog? = null

    private lateinit var userInfo: UserInfo
    private lateinit var friendAdapter: FriendSelectionAdapter

    /**
     * Hold the note view's original corner radius and border width. Capture sets both to zero, and
     * onResume puts these values back.
     */
    private var noteRadius: Float = 0f
    private var noteBorderWidth: Float = 0f
    private var largePath = ""
    private var smallPath = ""

    /**
     * Counts SendNoteRequest events for the current send. It is compared with the number of
     * selected friends to decide when sending is finished.
     */
    private val sentCount = AtomicInteger(0)

    /**
     * Registered when the fragment is built, so it is ready before the store screen starts. A
     * RESULT_OK return sends the note at premium size without asking again.
     */
    val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewbinding?.let { binding -> sendImage(binding.layoutNote, true) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if "userInfo" is missing or is not valid UserInfo JSON, so the stored user must
        // exist before this screen opens.
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // The cast throws ClassCastException unless this fragment implements RxBusListener. Its
        // UUID keys this fragment's subscriptions in RxBus.tracking.
        val thisRef = this as RxBusListener
        // Creates the CompositeDisposable only once per UUID, so recreating the fragment adds to
        // the existing container.
        if (RxBus.tracking[thisRef.getViewUUID()] == null) {
            RxBus.tracking[thisRef.getViewUUID()] = CompositeDisposable()
        }
        "Rxbus, New event listener: ${thisRef.getViewUUID()}".showLog()
        RxBus.tracking[thisRef.getViewUUID()]?.add(
            RxBus.publisher
                .ofType(SendNoteRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty url still counts toward completion, so a failed upload does not
                    // leave the count short.
                    if (it.url.isEmpty()) {
                        sentCount.getAndIncrement()
                    } else {
                        // Only the copy whose name carries createdTime becomes a message, so each
                        // friend gets one message even though two files are uploaded per friend.
                        if (it.url.contains(createdTime.toString()) && it.type == NoteType.NORMAL) {
                            sentCount.getAndIncrement()
                            messageViewModel.sendMessage(
                                userInfo.userID,
                                it.url,
                                it.groupId,
                                createdTime
                            )
                        }
                    }
                }
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key falls back to "", which Glide is then asked to load.
            largePath = it.getString("large", "")
            smallPath = it.getString("small", "")
        }
        viewbinding?.apply {
            layoutToolbar.apply {
                tvShare.show()
                btnBack.show()
                btnBack.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    goBack()
                }
                tvShare.setOnSingleClickListener {
                    // Removes the rounded border before drawing so the captured bitmap has square
                    // edges. onResume restores it.
                    ivNote.setBorderWidth(0f)
                    ivNote.cornerRadius = 0f
                    shareNote(layoutNote)
                }
            }

            // Sizing waits for layout, so it finishes after the rest of setupView.
            formatViewHeight()

            Glide.with(ivNote).load(largePath).into(ivNote)
            Glide.with(ivSwap).load(smallPath).into(ivSwap)
            // Non-premium users see a watermark. It stays in shared pictures but is hidden just
            // before sending.
            if (!pref.getBoolean("HAS_PREMIUM", false)) {
                ivWatermark.show()
            } else {
                ivWatermark.gone()
            }

            noteRadius = ivNote.cornerRadius
            noteBorderWidth = ivNote.borderWidth

            // The send button starts disabled because nothing is selected yet.
            visibleConfirmButton(false, btnSendNote)

            friendAdapter =
                FriendSelectionAdapter(true, R.drawable.bg_alice_blue_ebony_rounded_6_stroke_1) {
                    // Runs after every selection change. The label reads "unselect all" only when
                    // every friend is selected. With an empty friend list, 0 == 0, so it shows
                    // "unselect all".
                    tvAllSelection.text =
                        if (friendAdapter.selectedList.size == friendAdapter.friendList.size) {
                            getString(R.string.str_unselect_all)
                        } else {
                            getString(R.string.str_select_all)
                        }
                    // Enabled only while at least one friend is selected.
                    visibleConfirmButton(friendAdapter.selectedList.size > 0, btnSendNote)
                }
            rvUserSelection.addItemDecoration(
                VerticalSpaceItemDecoration(
                    resources.getDimension(R.dimen._5sdp).toInt()
                )
            )
            rvUserSelection.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            rvUserSelection.adapter = friendAdapter

            btnSendNote.setOnSingleClickListener {
                ivNote.setBorderWidth(0f)
                ivNote.cornerRadius = 0f

                ivWatermark.gone()
                showSendConfirmDialog(layoutNote)
            }

            layoutNote.setOnSingleClickListener {
                activity?.showInterstitialAd()

                val bundle = bundleOf("large" to largePath, "small" to smallPath)
                navigateTo(
                    R.id.action_capture_detail_to_image_preview,
                    bundle
                )
            }

            tvAllSelection.setOnSingleClickListener {
                // Toggles between selecting all and clearing all, keeping the label and the send
                // button in step with the adapter.
                if (friendAdapter.selectedList.size != friendAdapter.friendList.size) {
                    tvAllSelection.text = getString(R.string.str_unselect_all)
                    friendAdapter.selectAll()
                    visibleConfirmButton(true, btnSendNote)
                } else {
                    tvAllSelection.text = getString(R.string.str_select_all)
                    friendAdapter.unselectAll()
                    visibleConfirmButton(false, btnSendNote)
                }
            }

            // Empty click handler on the background
            root.setOnSingleClickListener { }
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        // The response arrives through userListResponse, observed in setupDataObserver.
        groupViewModel.getAllFriend(userInfo.userID)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        groupViewModel.userListResponse.observe(viewLifecycleOwner) { users ->
            friendAdapter.friendList.clear()
            friendAdapter.friendList.addAll(users)
            friendAdapter.notifyDataSetChanged()
        }

        messageViewModel.isSendMessageSuccessfully.observe(viewLifecycleOwner) {
            if (it != null) {
                // Limits the push to selected friends in the group that this message was sent to.
                val listFriendSuccess = friendAdapter.selectedList
                    .filter { friendInfo -> it.groupId == friendInfo.groupId }
                    .map { friendInfo -> friendInfo.userID }
                viewModel.pushNotificationToFriend(
                    "From ${userInfo.displayName ?: userInfo.userID.subSequence(0, 6)}",
                    resources.getString(R.string.received_note_notification_message),
                    listFriendSuccess,
                    messageID = it.messageId,
                    isReceivedPushNoti = true,
                    notificationType = NotificationType.NEW_NOTE
                )
                // Finishes only once enough RxBus events have arrived. Two goBack calls leave both
                // this screen and the one before it.
                if (sentCount.get() >= friendAdapter.selectedList.size) {
                    BaseEventTrackingManager.getInstance()?.logEvent(SendNotePhotoEvent())
                    deleteImages()
                    hideSendingDialog()

                    goBack()
                    goBack()
                }
            } else {
                // On a null result, the progress dialog is closed once the count is reached, and
                // the user stays on this screen.
                if (sentCount.get() >= friendAdapter.selectedList.size) {
                    hideSendingDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after share or send have zeroed the border, and also after returning from preview
        // or the store.
        viewbinding?.ivNote?.apply {
            setBorderWidth(noteBorderWidth)
            cornerRadius = noteRadius
        }
    }

    private fun visibleConfirmButton(isVisible: Boolean, view: View) {
        // Shows a disabled button at half opacity rather than hiding it.
        if (isVisible.not()) {
            view.isEnabled = false
            view.alpha = 0.5f
        } else {
            view.isEnabled = true
            view.alpha = 1f
        }
    }

    /**
     * Sizes the note card from the screen height left after the toolbar. Example: screen
     * 1080x2000, toolbar 200, margins 20, ad view 100. Then maxCardHeight = 1800 and contentHeight
     * = 1800*5/8 - 40 = 1085. Without premium it becomes 985, which is below 1080 and kept. With
     * premium, 1085 >= 1080, so it becomes 1080 - 40 = 1040.
     */
    private fun formatViewHeight() {
        viewbinding?.also { binding ->
            val screenSize = ScreenSizeUtils.getScreenSize(requireContext())
            val height = screenSize[1]
            val width = screenSize[0]
            var maxCardHeight = 0
            // Nested posts wait until the root and the toolbar have been laid out, so the toolbar
            // height is measured and not zero.
            binding.root.post {
                binding.layoutToolbar.root.post {
                    maxCardHeight = height - binding.layoutToolbar.root.height
                    val cardParams = binding.layoutNote.layoutParams
                    val contentHeight =
                        maxCardHeight * 5 / 8 -
                                ((binding.layoutNote.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                    ?: 0) * 2
                    val isHavePremium = pref.getBoolean("HAS_PREMIUM", false)
                    var realHeight: Int = if (isHavePremium) {
                        contentHeight
                    } else {
                        // The cast throws unless the host activity is MainActivity. The ad view
                        // height comes out of the card only for non-premium users.
                        contentHeight - (activity as MainActivity).adsViewHeight
                    }
                    if (realHeight >= width) {
                        realHeight = width - ((binding.layoutNote.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) * 2
                    }
                    // Only the width is set, using the computed height value.
                    cardParams.width = realHeight
                    binding.layoutNote.layoutParams = cardParams
                    binding.layoutNote.requestLayout()

                    binding.ivSwap.post {
                        val params = binding.ivSwap.layoutParams
                        // The inset image is a square one third of the card size. Example: 985 / 3
                        // = 328.
                        params.height = realHeight / 3
                        params.width = realHeight / 3
                        binding.ivSwap.layoutParams = params
                        binding.ivSwap.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * For each selected friend with a groupId, renders two files. Example: user "u1", group "g7",
     * time 5000 gives "u1_g7.jpeg" and "u1_g7_5000.jpeg". Friends with a null groupId are skipped.
     * Changing createdTime after this point would break the size choice in createImage and the
     * event filter in onCreate.
     */
    fun sendImage(view: View, hasPremium: Boolean) {
        showSendingDialog()
        createdTime = System.currentTimeMillis() / 1000
        friendAdapter.selectedList.forEach { friendInfo ->
            val fileNameToSend = "${userInfo.userID}_${friendInfo.groupId}.jpeg"
            val fileNameToSave = "${userInfo.userID}_${friendInfo.groupId}_$createdTime.jpeg"
            friendInfo.groupId?.let { groupId ->
                createImage(
                    view,
                    fileNameToSend,
                    groupId,
                    hasPremium,
                )
                createImage(
                    view,
                    fileNameToSave,
                    groupId,
                    hasPremium,
                )
            }
        }
    }

    private fun createImage(
        view: View,
        fileName: String,
        groupId: String,
        hasPremium: Boolean,
    ) {
        // The Single creates the file and opens the stream. The drawing itself happens in a
        // callback posted to the view one second later, and that callback completes the emitter.
        Single.create<String> { emitter ->
            try {
                val path = requireActivity().externalCacheDir?.absolutePath
                // The same "loveit" folder is cleared by deleteImages.
                val outputFile = path + "/loveit/"
                val file = File(outputFile)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val filePath = outputFile + fileName
                val file1 = File(filePath)
                // An existing file with the same name is replaced, so repeated sends to a group
                // reuse the name without the timestamp.
                if (file1.exists()) {
                    file1.delete()
                }
                file1.createNewFile()
                val fOut = FileOutputStream(file1)
                // The one-second delay gives the view time to redraw without its border and
                // watermark before drawToBitmap. drawToBitmap throws if the view is not laid out,
                // which the catch reports as an error.
                view.postDelayed({
                    try {
                        val bitmap = view.drawToBitmap()
                        var quality = 75
                        // The copy named with createdTime gets the smaller limit. Standard sizes
                        // are 350 and 500, and premium raises them to 700 and 1200 with quality
                        // 100.
                        var maxSize = if (filePath.contains(createdTime.toString())) {
                            350
                        } else {
                            500
                        }
                        if (hasPremium) {
                            quality = 100
                            maxSize = if (filePath.contains(createdTime.toString())) {
                                700
                            } else {
                                1200
                            }
                        }
                        // getResizedBitmap is given a square bound of maxSize on each side.
                        val resized = bitmap.getResizedBitmap(maxSize, maxSize, true)
                        resized.compress(Bitmap.CompressFormat.PNG, quality, fOut)
                        resized.recycle()
                        fOut.flush()
                        fOut.close()
                        // Emits the path that sendNote uploads.
                        emitter.onSuccess(filePath)
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }, 1000)
            } catch (e: IOException) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }.runOnNewThread().subscribeBy(
            onError = {},
            onSuccess = { path ->
                messageViewModel.sendNote(NoteType.NORMAL, groupId, path)
            }
        )
    }

    /**
     * Draws the view into "tempImage.jpg" in the cache root, replacing any earlier one. It then
     * opens the system chooser with a FileProvider URI for that file.
     */
    fun shareNote(view: View) {
        Single.create<Uri> { emitter ->
            try {
                val file =
                    File(requireActivity().externalCacheDir, "tempImage.jpg")
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                val fOut = FileOutputStream(file)
                // As in createImage, the bitmap is drawn one second later on the view's thread,
                // after the border has been removed.
                view.postDelayed({
                    try {
                        val image = view.drawToBitmap()
                        image.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                        image.recycle()
                        fOut.flush()
                        fOut.close()
                        emitter.onSuccess(
                            FileProvider.getUriForFile(
                                requireActivity(),
                                getString(R.string.freshchat_file_provider_authority),
                                file
                            )
                        )
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }, 1000)
            } catch (e: IOException) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }.runOnNewThread().subscribeBy(
            onError = {},
            onSuccess = { uri ->
                val shareIntent = Intent(Intent.ACTION_SEND).also {
                    it.type = "image/*"
                    it.putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(shareIntent, "Share Note"))
            }
        )
    }

    /**
     * Called after a finished send and in onDestroyView. It targets the "loveit" folder, not
     * "tempImage.jpg".
     */
    private fun deleteImages() {
        val path = requireActivity().externalCacheDir?.absolutePath + "/loveit/"
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun showSendingDialog() {
        // A fresh view is inflated on every call, while the Dialog itself is reused if it already
        // exists.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_sending_note, null, true)
        if (dialog == null) {
            dialog = Dialog(requireContext())
        }
        dialog?.run {
            setContentView(view)
            // The dialog cannot be dismissed by the user, so it stays up until hideSendingDialog
            // runs.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog fills the screen on a transparent background.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.show()
    }

    private fun hideSendingDialog() {
        dialog?.dismiss()
        // Clearing the field makes the next show build a new Dialog.
        dialog = null
    }

    /**
     * Chooses how sending is confirmed. Premium users get the send dialog at premium size. Others
     * get the HD offer if the remote flag is true, or the send dialog at standard size otherwise.
     */
    fun showSendConfirmDialog(view: View) {
        checkIfFragmentAttached {
            if (pref.getBoolean("HAS_PREMIUM", false)) {
                val bottomSheetFragment = ConfirmSendNoteDialog.newInstance()
                bottomSheetFragment.onSend = {
                    sendImage(view, true)
                }
                bottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    ConfirmSendNoteDialog.TAG
                )
            } else {
                val shouldPresenterHdPhotoPopup =
                    RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP.second.convert<Boolean>()
                if (shouldPresenterHdPhotoPopup) {
                    val bottomSheetFragment = ConfirmHdPhotoDialog.newInstance()
                    // Opens the store through resultDirectStoreLauncher, so a successful purchase
                    // sends at premium size from that launcher callback.
                    bottomSheetFragment.onSendHD = {
                        val param = hashMapOf(
                            "type" to "photo",
                            "page_name" to "dsfrom_hdbutton",
                        )
                        startDirectStoreActivity(
                            bottomSheetFragment.requireActivity(),
                            "hdbutton",
                            param,
                            launcher = resultDirectStoreLauncher
                        )
                    }
                    // Sends at standard size without a purchase.
                    bottomSheetFragment.onKeep = {
                        sendImage(view, false)
                    }
                    bottomSheetFragment.show(
                        requireActivity().supportFragmentManager,
                        ConfirmHdPhotoDialog.TAG
                    )
                } else {
                    val bottomSheetFragment = ConfirmSendNoteDialog.newInstance()
                    bottomSheetFragment.onSend = {
                        sendImage(view, false)
                    }
                    bottomSheetFragment.show(
                        requireActivity().supportFragmentManager,
                        ConfirmSendNoteDialog.TAG
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears files and the dialog while the view and activity can still be reached, before the
        // base class tears down the view.
        deleteImages()
        hideSendingDialog()
        super.onDestroyView()
    }
}
