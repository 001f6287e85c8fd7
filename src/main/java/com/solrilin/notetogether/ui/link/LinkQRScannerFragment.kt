package com.solrilin.notetogether.ui.link

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.BaseEventTrackingManager
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ShareAppEvent
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentQrScannerLinkBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.service.QRMaker
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.editnote.ImageNoteFragment
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

class LinkQRScannerFragment :
    ImageNoteFragment<FragmentQrScannerLinkBinding>(FragmentQrScannerLinkBinding::class.java) {

    private val userViewModel by sharedViewModel<UserViewModel>()
    private val groupViewModel by sharedViewModel<GroupViewModel>()

    override val viewModel: UserViewModel get() = userViewModel

    private val pref by inject<IStorage>()

    private var activeUserList: ArrayList<UserInfo>? = null

    private var isFromProfileScreen: Boolean = false

    private var partnerInfo: UserInfo? = null

    private var userId: String = ""

    private var isLinkFriend = false

    private var linkUserMode: String = "link"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty stored id skips the group and friend requests. linkUser still runs with uid =
        // "", so only the self-link check is affected.
        userId = pref.getString("senderID", "")

        if (userId.isNotEmpty()) {
            groupViewModel.checkUserAlreadyHasAGroup(userId)
            groupViewModel.getAllFriend(userId)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        arguments?.let {
            isLinkFriend = it.getBoolean("IS_LINK_FRIEND", false)
            isFromProfileScreen = it.getBoolean("IS_EXISTED_GROUP", false)
        }

        viewbinding?.apply {
            layoutToolbar?.apply {
                tvTitle.show()
                tvTitle.setText(if (isLinkFriend)
                    R.string.str_add_friend
                else
                    R.string.str_add_partner)

                btnBack.show()
                btnBack.setOnSingleClickListener {
                    goBack()
                }

                btnShare.show()
                btnShare.setOnSingleClickListener {
                    BaseEventTrackingManager.getInstance()?.logEvent(ShareAppEvent())
                    shareMessageToOtherApp(getString(R.string.app_url))
                }
            }

            btnLink.setOnSingleClickListener {
                // trim() leaves surrounding spaces out of the code. Inner spaces pass the
                // character check in linkUser.
                val code = edtPartnerCode.text?.trim().toString()

                checkIfFragmentAttached {
                    linkUserMode = "link"
                    linkUser(this@LinkQRScannerFragment.userId, code)
                }
            }

            btnLinkQR.setOnClickListener {
                goBack()
            }

            btnRescanQR.setOnClickListener {
                // startPreview may throw, for example while resources are released or the camera
                // is unavailable. runCatching swallows that so a tap cannot crash the screen.
                runCatching { codeScanner?.startPreview() }
            }

            btnScanQRFromPhoto.setOnClickListener {
                scanQRFromPhoto()
            }

            activity?.apply {
                codeScanner =
                    CodeScanner(this, viewbinding!!.scannerView).apply {
                        // The decoder callback runs off the main thread. Dialogs and navigation in
                        // linkUser need the UI thread, and the attached check stops work after the
                        // fragment has been detached.
                        decodeCallback = DecodeCallback {
                            runOnUiThread {
                                checkIfFragmentAttached {
                                    linkUserMode = "qrcode"
                                    linkUser(this@LinkQRScannerFragment.userId, it.text)
                                }
                            }
                        }
                    }
            }
            scannerView.setOnClickListener {
                runCatching { codeScanner?.startPreview() }
            }
        }
    }

    private lateinit var resultGalleryLauncher: ActivityResultLauncher<String>

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * built in init rather than in setupView.
     */
    init {
        resultGalleryLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri == null) {
                    return@registerForActivityResult
                }
                onCropQRCodeFromGallery(uri)
            }
    }

    private fun scanQRFromPhoto() {
        resultGalleryLauncher.launch("image/*")
    }

    private var codeScanner: CodeScanner? = null


    override fun onResume() {
        super.onResume()
        runCatching { codeScanner?.startPreview() }
    }

    override fun onPause() {
        // Releasing the camera before super.onPause frees it while this fragment leaves the
        // foreground. onResume restarts the preview on the same scanner.
        runCatching { codeScanner?.releaseResources() }
        super.onPause()
    }

    private fun loadPhotoFromUri(uri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), uri).subscribeBy(
            onSuccess = { destBitmapResult ->
                val result = destBitmapResult
                createSingleReadQR(result).subscribeBy(
                    onSuccess = { qrStringResult ->
                        hideLoading()
                        readQRBitmapSafe(qrStringResult)
                    },
                    onError = {
                        hideLoading()
                        readQRBitmapSafe("")
                    }
                )
            },
            onError = {
                hideLoading()
            }
        )
    }

    private fun createSingleReadQR(bitmap: Bitmap): Single<String> {
        // A null result from the QR reader becomes "", which readQRBitmapSafe treats as "no QR
        // found". A thrown exception and the failure callback both end in onError, which
        // loadPhotoFromUri also maps to "".
        return Single.create<String> { emitter ->
            try {
                QRMaker.readQRBitmapSafeCallback(bitmap, { result ->
                    emitter.onSuccess(result ?: "")
                }) {
                    emitter.onError(Exception("Failed scan QR cocde"))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.runOnNewThread()
    }

    /**
     * Gallery scans reach here without setting linkUserMode. linkRelationship therefore sends
     * whatever mode the previous attempt left, and the initial value is "link".
     */
    private fun readQRBitmapSafe(result: String) {
        if (result.isEmpty()) {
            ConfirmDialog(
                title = getString(R.string.notification),
                message = getString(R.string.no_qr_try_again),
                confirmText = getString(R.string.ok),
                onConfirm = {}
            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            return
        }

        checkIfFragmentAttached {
            linkUser(this@LinkQRScannerFragment.userId, result)
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        groupViewModel.apply {
            userListResponse.observe(viewLifecycleOwner) {
                activeUserList = it
            }

            currentGroup.observe(viewLifecycleOwner) {
                if (it == null) return@observe

                // When opened from the profile screen with an existing group, a group result must
                // not send the user home, so only the reset below runs.
                if (!isFromProfileScreen && !it.groupID.isNullOrEmpty()) {
                    groupViewModel.addGroupStatusListener(it.groupID!!)

                    hideLoading()
                    navigateTo(R.id.action_link_scan_qr_to_home)
                }
                // Reset after handling so that a re-delivered value, for example when returning to
                // this screen, does not navigate home a second time. The null check above ignores
                // this reset emission.
                currentGroup.value = null
            }

            friendsOfPartnerResponse.observe(viewLifecycleOwner) {
                hideLoading()
                // A negative count is treated as no usable answer, and nothing happens.
                // partnerInfo is set in linkUser before getFriendListOfPartner is requested, so a
                // non-null value here belongs to the latest lookup.
                if (it >= 0 && partnerInfo != null) {
                    checkIfFragmentAttached {
                        val lockedFeaturesConfig = LockedFeatureConfig.getLockedFeaturesConfig(
                            RemoteConfigValues.FEATURES_LOCKED.second.toString()
                        )
                        val isNotExcludedUser =
                            partnerInfo?.userID != "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52"
                        // The limit comes from the remote config value FEATURES_LOCKED. With
                        // friendsLocked = 5, a partner who already has 5 friends is refused, and
                        // one with 4 proceeds to linkRelationship.
                        if (it >= lockedFeaturesConfig.friendsLocked && isNotExcludedUser) {
                            ConfirmDialog(
                                title = getString(R.string.notification),
                                message = getString(R.string.maximum_friends),
                                confirmText = getString(R.string.ok),
                                onConfirm = {}
                            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                        } else {
                            linkRelationship()
                        }
                    }
                }
            }

            photoViewModel.apply {
                qrCodeUri.observe(viewLifecycleOwner) {
                    if (it != null) {
                        loadPhotoFromUri(it)
                    }
                }
            }
        }
    }

    private fun linkRelationship() {
        val bundle = Bundle()
        bundle.putSerializable("userInfo", partnerInfo)

        bundle.putBoolean("IS_EXISTED_GROUP", isFromProfileScreen)
        // Tells the relationship screen whether the code was typed ("link") or scanned from the
        // camera ("qrcode").
        bundle.putString("STRING_LINK_USER_MODE", linkUserMode)
        bundle.putBoolean("BOOL_FROM_SCAN_QR_CODE", true)

        navigateTo(R.id.action_link_scan_qr_to_relationship, bundle)
    }

    private fun linkUser(uid: String, partnerId: String) {
        // Partner codes may only contain letters, digits and spaces
        val p: Pattern = Pattern.compile(
            "[^a-z0-9 ]",
            Pattern.CASE_INSENSITIVE
        )
        val m: Matcher = p.matcher(partnerId)
        val isInvalidUser: Boolean = m.find()

        when {
            partnerId.isEmpty() -> {
                ConfirmDialog(
                    title = getString(R.string.notification),
                    message = getString(R.string.empty_code_msg),
                    confirmText = getString(R.string.ok),
                    onConfirm = {}
                ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            }
            partnerId == uid -> {
                ConfirmDialog(
                    title = getString(R.string.notification),
                    message = getString(R.string.you_cant_link_to_yourself),
                    confirmText = getString(R.string.ok),
                    onConfirm = {}
                ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            }
            isInvalidUser -> {
                ConfirmDialog(
                    title = getString(R.string.notification),
                    message = "User is invalid",
                    confirmText = getString(R.string.ok),
                    onConfirm = {}
                ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            }
            else -> {
                showLoading()
                userViewModel.checkUserExist(
                    partnerId,
                    success = {
                        hideLoading()
                        if (it != null) {
                            // Compares with the friend list from getAllFriend, which is only
                            // requested in onCreate when userId is non-empty. Until that list
                            // arrives, activeUserList is null and no user counts as already
                            // linked.
                            if (checkListContainedUser(it)) {
                                ConfirmDialog(
                                    title = getString(R.string.notification),
                                    message = getString(R.string.user_linked),
                                    confirmText = getString(R.string.ok),
                                    onConfirm = {}
                                ).show(childFragmentManager, "CONFIRM_DIALOG_TAG")
                            } else {
                                if (it.isDeleted) {
                                    requireContext().showToast(getString(R.string.toast_message_linked_delete_account))
                                } else {
                                    partnerInfo = it
                                    // The looked-up record may lack its own id. In that case the
                                    // scanned or typed code is used, so later steps and
                                    // linkRelationship always carry an id.
                                    if (partnerInfo?.userID.isNullOrEmpty()) {
                                        partnerInfo?.userID = partnerId
                                    }
                                    // This account is linked without checking the friend limit
                                    if (partnerId == "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
                                        linkRelationship()
                                    } else {
                                        showLoading()
                                        groupViewModel.getFriendListOfPartner(partnerId)
                                    }
                                }
                            }
                        } else {
                            ConfirmDialog(
                                title = getString(R.string.notification),
                                message = getString(R.string.partner_does_not_exist),
                                confirmText = getString(R.string.ok),
                                onConfirm = {}
                            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                        }
                    },
                    failed = {
                        hideLoading()
                        if (it != null) {
                            ConfirmDialog(
                                title = getString(R.string.notification),
                                message = it,
                                confirmText = getString(R.string.ok),
                                onConfirm = {}
                            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                        }
                    })
            }
        }
    }

    /**
     * Matches on userID only. The whole list is walked even after a match.
     */
    private fun checkListContainedUser(userInfo: UserInfo): Boolean {
        var isLinked = false
        activeUserList?.forEach {
            if (it.userID == userInfo.userID) {
                isLinked = true
            }
        }

        return isLinked
    }
}
