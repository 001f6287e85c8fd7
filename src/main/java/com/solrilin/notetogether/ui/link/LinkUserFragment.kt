/*
 * Lets the signed-in user link with a partner or friend by typing their code, scanning a QR code,
 * or choosing the demo account, and shows the user's own code as text and as a QR image. onCreate
 * reads the stored user id and asks GroupViewModel for the current group and friend list.
 * setupView wires the buttons, and setupDataObserver reacts to the LiveData results. A typed code
 * goes through linkUser, which validates it locally, checks that the user exists through
 * UserViewModel, then either links the demo account at once or fetches the partner's friend count,
 * whose observer chooses between a limit dialog and the relationship screen. Screen brightness is
 * raised while the view exists, and camera permission denials are counted in preferences to decide
 * when to send the user to app settings.
 */
package com.solrilin.notetogether.ui.link

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.management.CopyCodeEvent
import com.solrilin.notetogether.base_lib.management.LinkDemoAccountEvent
import com.solrilin.notetogether.base_lib.management.LinkPartnerEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ShareAppEvent
import com.solrilin.notetogether.base_lib.management.ShareCodeEvent
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentLinkBinding
import com.solrilin.notetogether.extension.copyCodeToClipboard
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.model.PermissionHelper
import com.solrilin.notetogether.service.QRMaker
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget
import java.io.Serializable
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment holding the link screen; its state fields are internal so that code in the same module
 * can read and drive them.
 */
class LinkUserFragment : BaseFragment<FragmentLinkBinding>(FragmentLinkBinding::class.java) {

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments under the same
     * activity observe the same UserViewModel.
     */
    override val viewModel: UserViewModel by sharedViewModel<UserViewModel>()

    /**
     * Also activity-scoped; its LiveData carries the group, friend list, partner friend count and
     * relationship results handled in setupDataObserver.
     */
    internal val groupViewModel: GroupViewModel by sharedViewModel<GroupViewModel>()
    /**
     * Filled from the "senderID" preference in onCreate; if that preference is absent no group or
     * friend requests are made.
     */
    internal var userId = ""
    /**
     * Set in linkUser once the partner lookup succeeds, then read by the friend-count observer and
     * packed into the bundle by linkRelationship.
     */
    internal var partnerInfo: UserInfo? = null
    /**
     * Starts from the fragment argument, is overwritten by the friend-list observer, and decides
     * the back/skip buttons, whether currentGroup navigates home, and onBackPress.
     */
    internal var isExistedGroup = false
    /**
     * Latest friend list from userListResponse; null until the first response, which
     * checkListContainedUser treats as no match.
     */
    private var activeUserList: ArrayList<UserInfo>? = null
    private var isLinkFriend = false

    private val pref: IStorage by inject()

    /**
     * Requests start here, before the view exists; the observers registered later on
     * viewLifecycleOwner still receive the latest LiveData value once they start observing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID", "")

        if (userId.isNotEmpty()) {
            groupViewModel.checkUserAlreadyHasAGroup(userId)

            // get friend list
            groupViewModel.getAllFriend(userId)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // When the widget is enabled, an update broadcast carrying every LoveItWidget instance id
        // makes the home-screen widgets refresh.
        val isEnableWidget = pref.getBoolean("widgetEnable", false)
        if (isEnableWidget) {
            val intent = Intent(requireActivity(), LoveItWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(requireContext().applicationContext)
                .getAppWidgetIds(
                    ComponentName(
                        requireContext().applicationContext, LoveItWidget::class.java
                    )
                )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            requireActivity().sendBroadcast(intent)
        }

        // With no arguments both flags keep their false defaults, which means the add-partner
        // title and the skip button.
        arguments?.let {
            isLinkFriend = it.getBoolean("IS_LINK_FRIEND", false)
            isExistedGroup = it.getBoolean("IS_EXISTED_GROUP", false)
        }

        viewbinding?.run {
            edtYourCode.setText(userId)
            tvTitle.setText(
                if (isLinkFriend) {
                    R.string.str_add_friend
                } else {
                    R.string.str_add_partner
                }
            )

            // A user already in a group gets a back button; otherwise the skip button shows and
            // btnShare loses its end constraint and is pinned to the parent's start, moving it to
            // the leading side of the toolbar.
            if (isExistedGroup) {
                btnBack.show()
            } else {
                btnSkip.show()
                val constraintSet = ConstraintSet()
                constraintSet.clone(layoutToolbar)
                constraintSet.clear(R.id.btnShare, ConstraintSet.END)
                constraintSet.connect(R.id.btnShare, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.applyTo(layoutToolbar)
            }

            btnBack.setOnSingleClickListener {
                // An interstitial ad is requested before leaving the screen.
                activity?.let {
                    it.showInterstitialAd()
                }

                goBack()
            }

            btnShare.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(ShareAppEvent())

                val link = getString(R.string.app_url)
                shareMessageToOtherApp(link)
            }

            // The confirmed dialog sends the fixed demo account id through the same linkUser path
            // as a typed code.
            btnSkip.setOnSingleClickListener {
                // offer linking with the demo account instead
                val dialog = ConfirmDialog(
                    title = getString(R.string.title_add_loveit_bot_dialog),
                    message = getString(R.string.description_add_loveit_bot_dialog),
                    positiveBtn = getString(R.string.ok),
                    onConfirmed = {
                        BaseEventTrackingManager.getInstance()?.logEvent(LinkDemoAccountEvent())
                        linkUser(userId, "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52")
                    }
                )

                dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
            }

            btnLink.setOnSingleClickListener {
                // Surrounding whitespace is trimmed before validation, so " abc " is checked as
                // "abc".
                val partnerId = edtPartnerCode.text?.trim().toString()
                checkIfFragmentAttached {
                    linkUser(this@LinkUserFragment.userId, partnerId)
                }
            }

            // Shares the user's own code as a plain message, while btnShare shares the app link.
            ivShareYourCode.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(ShareCodeEvent())

                shareMessageToOtherApp(userId)
            }

            ivCopyCode.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(CopyCodeEvent())

                copyCodeToClipboard(userId, "code")
            }

            // runCatching absorbs any failure from QR generation or Glide, so the screen still
            // opens without an image.
            runCatching {
                Glide.with(imgQrCode.context)
                    .load(QRMaker.makeQRBitmapSafe(userId))
                    .into(imgQrCode)
            }

            btnScanQR.setOnSingleClickListener {
                checkCameraPermission()
            }

            // Brightness goes to full while this view exists; onDestroyView puts back the stored
            // value.
            maxScreenBrightness()
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        // A non-empty friend list means the user already has a group, e.g. two friends gives back
        // shown and skip gone; an empty list repeats the skip layout from setupView.
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            activeUserList = it
            checkIfFragmentAttached {
                isExistedGroup = it.isNotEmpty()
                viewbinding?.run {
                    if (isExistedGroup) {
                        btnBack.show()
                        btnSkip.gone()
                    } else {
                        btnSkip.show()
                        btnBack.hide()

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(layoutToolbar)
                        constraintSet.clear(R.id.btnShare, ConstraintSet.END)
                        constraintSet.connect(
                            R.id.btnShare,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.applyTo(layoutToolbar)
                    }
                }
            }
        }

        // Acts as a one-shot event: a null value is ignored, and a group with an id only navigates
        // home when the user had no group before.
        groupViewModel.currentGroup.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (!isExistedGroup) {
                val groupID = it.groupID
                if (!groupID.isNullOrEmpty()) {
                    // The status listener is attached before navigating so the home screen gets
                    // group updates.
                    groupViewModel.addGroupStatusListener(groupID)
                    hideLoading()
                    navigateTo(R.id.action_link_to_home)
                }
            }

            // Clearing the value stops the same group from being handled again when the observer
            // re-attaches, because the replayed null returns early.
            groupViewModel.currentGroup.value = null
        }

        // Receives the partner's friend count; a negative value, or no partnerInfo, only hides the
        // loading indicator.
        groupViewModel.friendsOfPartnerResponse.observe(viewLifecycleOwner) {
            hideLoading()
            if (it >= 0 && partnerInfo != null) {
                checkIfFragmentAttached {
                    // The second element of FEATURES_LOCKED, as a string, is parsed into the
                    // limits config.
                    val lockedConfig =
                        LockedFeatureConfig.getLockedFeaturesConfig(RemoteConfigValues.FEATURES_LOCKED.second.toString())

                    // Example: with friendsLocked 3, a partner with 3 friends gets the
                    // maximum-friends dialog and one with 2 proceeds to linkRelationship; the demo
                    // account id is exempt from the limit.
                    if (it >= lockedConfig.friendsLocked && partnerInfo?.userID != "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
                        val dialog = ConfirmDialog(
                            title = getString(R.string.notification),
                            message = getString(R.string.maximum_friends),
                            positiveBtn = getString(R.string.ok),
                            onConfirmed = { }
                        )

                        dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                    } else {
                        linkRelationship()
                    }
                }
            }
        }

        // Any relationship update result is logged as a successful link and ends the loading
        // state; its payload is not inspected.
        groupViewModel.updateRelationshipResponse.observe(viewLifecycleOwner) {
            BaseEventTrackingManager.getInstance()
                ?.logEvent(LinkPartnerEvent("success", "launch friend", "link"))

            hideLoading()
        }
    }

    /**
     * Stores the current window brightness before forcing 1f; the window default of -1, meaning no
     * override, is stored and later restored as is.
     */
    private fun maxScreenBrightness() {
        runCatching {
            // runCatching is inline, so this return leaves maxScreenBrightness itself when there
            // is no activity or window.
            val attributes = activity?.window?.attributes ?: return

            val brightness = attributes.screenBrightness
            pref.setFloat("FLOAT_SCREEN_BRIGHTNESS", brightness)
            attributes.screenBrightness = 1f
            activity?.window?.attributes = attributes
        }
    }

    /**
     * 0f is the read default, so a stored 0 counts as nothing to restore and the brightness is
     * left unchanged.
     */
    private fun resetScreenBrightness() {
        val preBrightness = pref.getFloat("FLOAT_SCREEN_BRIGHTNESS", 0f)
        if (preBrightness == 0f) return
        runCatching {
            val attributes = activity?.window?.attributes ?: return

            attributes.screenBrightness = preBrightness
            activity?.window?.attributes = attributes
        }
    }

    override fun onDestroyView() {
        // Brightness is restored before super tears the view down, while the activity window is
        // still reachable.
        resetScreenBrightness()
        super.onDestroyView()
    }

    /**
     * Passes the found partner and the group flag to the relationship screen; the scan flag is
     * false and the mode is "link" because this path starts from a code entered on this screen.
     */
    internal fun linkRelationship() {
        val bundle = Bundle().apply {
            putSerializable("userInfo", partnerInfo as Serializable?)
            putBoolean("IS_EXISTED_GROUP", isExistedGroup)
            putBoolean("BOOL_FROM_SCAN_QR_CODE", false)
            putString("STRING_LINK_USER_MODE", "link")
        }
        navigateTo(
            destination = R.id.action_link_to_relationship,
            bundle = bundle
        )
    }


    /**
     * Checks run in order: empty code, own code, then characters other than ASCII letters, digits
     * and spaces. For example, "ab-12" fails on '-', and "ab 12" passes. Only then does a remote
     * existence check run.
     */
    internal fun linkUser(uid: String, partnerId: String) {
        // CASE_INSENSITIVE lets the a-z class also cover upper-case letters, so only punctuation,
        // symbols and non-ASCII characters count as invalid.
        val pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(partnerId)
        val hasInvalidChar = matcher.find()

        if (partnerId.isEmpty()) {
            val dialog = ConfirmDialog(
                title = getString(R.string.notification),
                message = getString(R.string.empty_code_msg),
                positiveBtn = getString(R.string.ok),
                onConfirmed = {
                }
            )

            dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
        } else if (partnerId == uid) {
            val dialog = ConfirmDialog(
                title = getString(R.string.notification),
                message = getString(R.string.you_cant_link_to_yourself),
                positiveBtn = getString(R.string.ok),
                onConfirmed = {
                }
            )

            dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
        } else if (hasInvalidChar) {
            val dialog = ConfirmDialog(
                title = getString(R.string.notification),
                message = "User is invalid",
                positiveBtn = getString(R.string.ok),
                onConfirmed = {
                }
            )

            dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
        } else {
            checkIfFragmentAttached {
                showLoading()
                // The response decides the next step: already a friend, deleted account, demo
                // account, or a normal partner whose friend count is fetched next.
                viewModel.checkUserExist(
                    userId = partnerId,
                    onResponse = { userInfo: UserInfo? ->
                        if (userInfo != null) {
                            // A partner already in activeUserList is refused; this dialog uses
                            // childFragmentManager while the other dialogs use
                            // parentFragmentManager.
                            if (checkListContainedUser(userInfo)) {
                                hideLoading()
                                val dialog = ConfirmDialog(
                                    title = getString(R.string.notification),
                                    message = getString(R.string.user_linked),
                                    positiveBtn = getString(R.string.ok),
                                    onConfirmed = {
                                    }
                                )
                                dialog.show(childFragmentManager, "CONFIRM_DIALOG_TAG")
                            } else if (userInfo.isDeleted) {
                                hideLoading()
                                val message =
                                    getString(R.string.toast_message_linked_delete_account)
                                showShortToast(message)
                            } else {
                                partnerInfo = userInfo
                                // If the returned record has no userID, the typed code is written
                                // into it so that the relationship screen receives an id.
                                if (partnerInfo?.userID.isNullOrEmpty()) {
                                    hideLoading()
                                    partnerInfo?.userID = partnerId
                                }

                                // The demo account skips the friend-limit check and is linked
                                // directly; a non-null callback message is shown as a toast.
                                if (partnerId == "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
                                    groupViewModel.linkToAnotherUser(this@LinkUserFragment.userId, partnerId,
                                        false, "link", {
                                            if (it != null) {
                                                showShortToast(it)
                                            }
                                            hideLoading()
                                        }
                                    )
                                } else {
                                    // The result arrives through friendsOfPartnerResponse, whose
                                    // observer hides the loading indicator and decides what
                                    // follows.
                                    showLoading()
                                    groupViewModel.getFriendListOfPartner(partnerId)
                                }
                            }
                        } else {
                            hideLoading()
                            val dialog = ConfirmDialog(
                                title = getString(R.string.notification),
                                message = getString(R.string.partner_does_not_exist),
                                positiveBtn = getString(R.string.ok),
                                onConfirmed = {
                                }
                            )

                            dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                        }
                    },
                    onError = {
                        hideLoading()
                        it?.let { message -> showShortToast(message) }
                    })
            }
        }
    }

    /**
     * Linear scan matching by userID only; it returns false when the list is null or empty.
     */
    internal fun checkListContainedUser(userInfo: UserInfo): Boolean {
        activeUserList?.let {
            it.forEach {
                if (it.userID == userInfo.userID) {
                    return true
                }
            }

        }

        return false
    }

    /**
     * Set when the system would show a rationale; nothing in this class sets it back to false.
     */
    private var isFirstDenied = false

    /**
     * Registered at field initialisation, since the Activity Result API needs launchers registered
     * before the fragment is started.
     */
    private val requestCameraStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result counts as granted only when every requested permission was granted.
            var isGranted = true
            it.forEach { (_, granted) ->
                if (!granted) isGranted = false
            }

            // The denial count persists in preferences across sessions and is reset to 0 only when
            // scanning starts.
            val deniedCount: Int = pref.getInt("DENIED_PERMISSION_COUNT", 0)

            if (isGranted) {
                scanQRCode()
            } else {
                activity?.let { activity ->
                    val permissionDenied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        when {
                            // A rationale means the user can still be asked again, so the method
                            // returns without counting the denial or opening settings.
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.CAMERA
                            ) -> {
                                isFirstDenied = true
                                return@registerForActivityResult
                            }
                            else -> {
                                pref.setInt("DENIED_PERMISSION_COUNT", deniedCount + 1)

                                deniedCount + 1
                            }
                        }
                    } else {
                        when {
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.CAMERA
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                PermissionHelper.readMediaImage()
                            ) -> {
                                isFirstDenied = true
                                return@registerForActivityResult
                            }
                            else -> {
                                pref.setInt("DENIED_PERMISSION_COUNT", deniedCount + 1)

                                deniedCount + 1
                            }
                        }
                    }

                    // && binds tighter than ||, so settings open when (no rationale has been seen
                    // and the count is below 2) or the count is 2 or more. Example: a
                    // rationale-flagged user denied once more has count 1 and stays here; the next
                    // denial makes it 2 and opens settings.
                    if (!isFirstDenied && permissionDenied < 2 || permissionDenied >= 2) openSettingScreen()
                }
            }
        }

    private fun checkCameraPermission() {
        requireContext().run {
            // Only the camera permission is checked here, so scanning starts directly even before
            // Q when storage access was never granted.
            if (checkPermission(Manifest.permission.CAMERA)) {
                scanQRCode()
            } else {
                // Before Q the request adds the read-image permissions from PermissionHelper to
                // the camera permission.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                    ) + PermissionHelper.arrayOfReadExternalImage()
                }

                requestCameraStoragePermissionLauncher.launch(
                    permission
                )
            }
        }
    }

    /**
     * Reaching the scanner clears the denial counter, so later denials start counting from zero
     * again.
     */
    private fun scanQRCode() {
        activity?.let {
            it.showInterstitialAd()
        }
        pref.setInt("DENIED_PERMISSION_COUNT", 0)
        // The scan screen receives the same friend and group flags this screen was opened with.
        navigateTo(
            destination = R.id.action_link_to_link_scan_qr,
            bundle = bundleOf(
                "IS_LINK_FRIEND" to isLinkFriend,
                "IS_EXISTED_GROUP" to isExistedGroup
            )
        )
    }

    /**
     * Coming back from the settings screen re-runs the permission check, which either scans or
     * requests again.
     */
    private val resultOpenSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkCameraPermission()
        }

    /**
     * The positive button opens the app's own details page in system settings, addressed by a
     * package URI built from this app's package name.
     */
    private fun openSettingScreen() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.str_instructions_to_turn_on_permissions)
            .setPositiveButton(getString(R.string.settings),
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    resultOpenSettingLauncher.launch(intent)
                })
            .setNegativeButton(
                getString(R.string.str_not_now), null
            )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Without a group, back closes the whole activity and reports the event as handled; with a
     * group it returns false so the caller's default back handling runs.
     */
    override fun onBackPress(): Boolean {
        if (!isExistedGroup) {
            activity?.finish()
            return true
        }

        return false
    }
}
