/*
 * Lets the current user confirm a link with another user, passed in through the arguments, as
 * either a partner or a friend. onCreate reads the current user's id and stored profile from
 * IStorage and the link options from the arguments. setupLogic asks GroupViewModel about the other
 * user's group status and may grey out the partner choice or the Continue button. Continue calls
 * linkToAnotherUser, and the updateRelationshipResponse observer handles the result: it stores
 * local data, notifies the linked user, logs an event and navigates. isSelectedPartner is shared
 * state: the two selection methods write it, and the link call and failure logging read it.
 */
package com.solrilin.notetogether.ui.relationship

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.UpdateNoteRequest
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.LinkPartnerEvent
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentRelationshipBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.model.AddGroupHandler
import com.solrilin.notetogether.ui.dialog.AlertPartnerDialog
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RelationshipFragment :
    BaseFragment<FragmentRelationshipBinding>(FragmentRelationshipBinding::class.java) {

    /**
     * The user being linked to, read from the "userInfo" argument; the current user is stored
     * under the same key name in pref, so the two must not be mixed up.
     */
    private var partnerInfo: UserInfo? = null
    private var userInfo: UserInfo? = null

    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by sharedViewModel()
    private val pref: IStorage by inject()
    /**
     * Current user's id from the "senderID" preference; while it is empty, handleClickContinue
     * returns before any link request.
     */
    private var userId = ""

    /**
     * Written only by selectPartnerView and selectFriendView; passed to linkToAnotherUser and used
     * to pick the failure event label.
     */
    private var isSelectedPartner = false
    /**
     * Chooses how the screen ends after a successful link: goBack calls when true, navigation to
     * home when false. It also picks the "connections" or "launch" event label.
     */
    var isExistedGroup = false
    private var isFromScanQRCode = false
    /**
     * Forwarded unchanged to linkToAnotherUser and to every LinkPartnerEvent logged here.
     */
    var linkUserMode = "link"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID", "")
        // Gson returns null for a null JSON string, so userInfo can be null; the later
        // userInfo?.let blocks then do nothing.
        userInfo = Gson().fromJson(
            pref.getString("userInfo"),
            UserInfo::class.java,
        )

        // Without arguments the defaults stay: partnerInfo stays null, so setupLogic skips the
        // status check and Continue returns early.
        arguments?.let { bundle ->
            partnerInfo = bundle.getSerializable("userInfo") as UserInfo?
            isExistedGroup = bundle.getBoolean("IS_EXISTED_GROUP", false)
            linkUserMode =
                bundle.getString("STRING_LINK_USER_MODE", "link")
            isFromScanQRCode = bundle.getBoolean("BOOL_FROM_SCAN_QR_CODE", false)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            layoutToolbar.run {
                btnClose.show()
                tvTitle.show()
                tvTitle.text = getString(R.string.you_are_link_with)
                // The interstitial is requested before goBack, so closing both shows the ad and
                // leaves the screen.
                btnClose.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    goBack()
                }
            }

            tvUserName.text = partnerInfo?.displayName
            Glide.with(ivAvatar)
                .load(partnerInfo?.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .into(ivAvatar)

            btnContinue.setOnSingleClickListener {
                handleClickContinue()
            }

            // Both selection calls write isSelectedPartner; because selectFriendView runs last
            // with the opposite flag, the result is still true here and false in the friend
            // handler. Either tap enables Continue.
            viewPartner.setOnSingleClickListener {
                selectPartnerView(true)
                selectFriendView(false)
                visibleContinueButton(true)
            }

            viewFriend.setOnSingleClickListener {
                selectPartnerView(false)
                selectFriendView(true)
                visibleContinueButton(true)
            }
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        val partnerId = partnerInfo?.userID
        // The status check needs the other user's id, so it is skipped entirely when partnerInfo
        // or its userID is null.
        partnerId?.let { partnerIDNotNull ->
            groupViewModel.checkPartnerUserGroupStatus(
                partnerIDNotNull,
                userId,
                {
                    // First outcome: the partner card is greyed and disabled, the friend card is
                    // preselected (isSelectedPartner becomes false), and Continue is enabled.
                    visiblePartnerView(false)
                    selectFriendView(true)
                    visibleContinueButton(true)
                },
                {
                    // If the current user already has a partner, the partner option is locked as
                    // in the first outcome. Otherwise Continue is disabled until the user taps one
                    // of the cards.
                    userInfo?.let {
                        if (it.hadPartner) {
                            visiblePartnerView(false)
                            selectFriendView(true)
                            visibleContinueButton(true)
                        } else {
                            visibleContinueButton(false)
                        }
                    }
                },
                {
                    // Same handling as the previous outcome; the fourth outcome below changes
                    // nothing.
                    userInfo?.let {
                        if (it.hadPartner) {
                            visiblePartnerView(false)
                            selectFriendView(true)
                            visibleContinueButton(true)
                        } else {
                            visibleContinueButton(false)
                        }
                    }
                },
                {}
            )
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Tied to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered here.
        groupViewModel.updateRelationshipResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseHandler.Success -> {
                    hideLoading()
                    // Add the newly linked user to the locally stored list of active users
                    this.partnerInfo?.let { partner ->
                        val gson = Gson()

                        // A missing key gives null from Gson, and an empty list is also replaced,
                        // so the partner is always appended to a fresh list. Existing entries are
                        // not checked, so linking the same user twice stores them twice.
                        val activeUsersJson = pref.getString("ACTIVE_USER_LIST", null)
                        // The TypeToken keeps the generic element type, so Gson builds UserInfo
                        // objects instead of maps.
                        val type = object : TypeToken<ArrayList<UserInfo?>?>() {}.type
                        var activeUserList =
                            gson.fromJson<ArrayList<UserInfo>>(activeUsersJson, type)
                        if (activeUserList.isNullOrEmpty()) {
                            activeUserList = ArrayList<UserInfo>()
                        }
                        activeUserList.add(partner)
                        val newActiveUserListInJson = Gson().toJson(activeUserList)
                        pref.setString("ACTIVE_USER_LIST", newActiveUserListInJson)
                    }

                    // The branch follows the server's isPartner flag in the response, not the
                    // local isSelectedPartner choice.
                    if (it.data.isPartner) {
                        // Saving hadPartner makes later setupLogic runs lock the partner option
                        // for this user.
                        userInfo?.hadPartner = true
                        pref.setString("userInfo", Gson().toJson(userInfo))

                        pref.setString("groupID", it.data.groupId)
                        RxBus.post(UpdateNoteRequest(true))
                        // The notification goes to the linked user's id, or to an empty id if it
                        // is missing. The message is filled with the current user's display name.
                        viewModel.pushNotificationToFriend(
                            getString(R.string.connection_notification_title),
                            getString(
                                R.string.partner_link_notification_message
                            ).format(userInfo?.displayName),
                            arrayListOf(partnerInfo?.userID ?: ""),
                            userId,
                            isReceivedPushNoti = false,
                            notificationType = NotificationType.LINK
                        )

                        // In the partner branch, navigation waits for the dialog callback; the
                        // friend branch below navigates at once. If partnerInfo is null, no dialog
                        // appears and the screen stays.
                        partnerInfo?.let { partner ->
                            AlertPartnerDialog.show(
                                requireActivity() as AppCompatActivity,
                                partner
                            )
                                .setOnCallBack(object :
                                    AlertPartnerDialog.OnCallBack {
                                    override fun onCallBack() {
                                        if (isExistedGroup) {
                                            BaseEventTrackingManager.getInstance()?.logEvent(
                                                LinkPartnerEvent(
                                                    "success",
                                                    "connections partner",
                                                    linkUserMode
                                                )
                                            )
                                            RxBus.post(UpdateNoteRequest(true))
                                            RxBus.post(UpdateSentNoteRequest(false))
                                            // goBack is called twice, and a third time when the
                                            // flow started from a QR scan, so the number of calls
                                            // must match the screens pushed before this one.
                                            goBack()
                                            goBack()

                                            if (isFromScanQRCode) {
                                                goBack()
                                            }
                                        } else {
                                            BaseEventTrackingManager.getInstance()?.logEvent(
                                                LinkPartnerEvent(
                                                    "success",
                                                    "launch partner",
                                                    linkUserMode
                                                )
                                            )
                                            // A first link, with no existing group, goes home
                                            // through the navigation action instead of popping
                                            // screens.
                                            navigateTo(R.id.action_relationship_to_home)
                                        }
                                    }
                                })
                        }
                    } else {
                        viewModel.pushNotificationToFriend(
                            getString(R.string.connection_notification_title),
                            getString(
                                R.string.friend_link_notification_message
                            ).format(userInfo?.displayName),
                            arrayListOf(partnerInfo?.userID ?: ""),
                            userId,
                            isReceivedPushNoti = false,
                            notificationType = NotificationType.LINK
                        )

                        // Mirrors the partner branch's exit, with "friend" event labels and no
                        // dialog.
                        if (isExistedGroup) {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "success",
                                    "connections friend",
                                    linkUserMode
                                )
                            )
                            RxBus.post(UpdateNoteRequest(true))
                            RxBus.post(UpdateSentNoteRequest(false))
                            goBack()
                            goBack()

                            if (isFromScanQRCode) {
                                goBack()
                            }
                        } else {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "success",
                                    "launch friend",
                                    linkUserMode
                                )
                            )
                            navigateTo(R.id.action_relationship_to_home)
                        }
                    }
                }
                is ResponseHandler.Failure -> {
                    hideLoading()
                    // The two flags pick one of four labels; for example, isSelectedPartner true
                    // and isExistedGroup false logs "fail" with "launch partner".
                    if (isSelectedPartner) {
                        if (isExistedGroup) {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "fail",
                                    "connections partner",
                                    linkUserMode
                                )
                            )
                        } else {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "fail",
                                    "launch partner",
                                    linkUserMode
                                )
                            )
                        }
                    } else {
                        if (isExistedGroup) {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "fail",
                                    "connections friend",
                                    linkUserMode
                                )
                            )
                        } else {
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                LinkPartnerEvent(
                                    "fail",
                                    "launch friend",
                                    linkUserMode
                                )
                            )
                        }
                    }
                }
                else -> {
                    // Any other response state only hides the loading indicator.
                    hideLoading()
                }
            }
        }

        // A success here changes nothing on screen; a failure shows its extra message only when
        // one is present.
        groupViewModel.addUserToGroupResponse.observe(viewLifecycleOwner) {
            when (it) {
                is AddGroupHandler.Success -> {
                }
                is AddGroupHandler.Failure -> {
                    it.extra?.let { errorMessage -> showShortToast(errorMessage) }
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Loading is shown first, and the link result arrives later through
     * updateRelationshipResponse; onError only shows the message and hides loading.
     */
    private fun handleClickContinue() {
        showLoading()
        val linkUserId = partnerInfo?.userID
        // Both ids must be non-empty; for example, a partner with userID "" returns before the
        // request.
        if (linkUserId.isNullOrEmpty() || userId.isEmpty()) return
        groupViewModel.linkToAnotherUser(
            userId,
            linkUserId,
            isSelectedPartner,
            linkUserMode,
            onError = { msgError ->
                msgError?.let { showShortToast(it) }
                hideLoading()
            }
        )
    }

    /**
     * Highlights or resets the partner card and sets isSelectedPartner to the given flag; it is
     * always called paired with selectFriendView taking the opposite value.
     */
    private fun selectPartnerView(isPartner: Boolean) {
        this.isSelectedPartner = isPartner
        val drawable = if (isPartner) {
            R.drawable.bg_white_eerie_round_6_stroke_nero_white_1
        } else {
            R.drawable.bg_both_white_rounded_6_stroke_1
        }
        viewbinding?.viewPartner?.background = ContextCompat.getDrawable(requireContext(), drawable)
    }

    private fun selectFriendView(isFriend: Boolean) {
        // Stores the inverse, so a friend selection means not partner and the pair of calls agrees
        // on one value.
        isSelectedPartner = !isFriend
        val drawable = if (isFriend) {
            R.drawable.bg_white_eerie_round_6_stroke_nero_white_1
        } else {
            R.drawable.bg_both_white_rounded_6_stroke_1
        }
        viewbinding?.viewFriend?.background = ContextCompat.getDrawable(requireContext(), drawable)
    }

    /**
     * The partner text is replaced with R.string.your_partner_linked whether or not isShow is set;
     * only the colour and the enabled state depend on it.
     */
    private fun visiblePartnerView(isShow: Boolean) {
        viewbinding?.run {
            tvPartnerContent.text = resources.getString(R.string.your_partner_linked)
            val color = if (isShow) R.color.text_color else R.color.color_disable_partner
            tvPartnerContent.setTextColor(ContextCompat.getColor(requireContext(), color))
            tvPartnerTitle.setTextColor(ContextCompat.getColor(requireContext(), color))
            viewPartner.isEnabled = isShow
        }
    }

    private fun visibleContinueButton(isShow: Boolean) {
        viewbinding?.run {
            // Half alpha marks the disabled state, since the disabled button otherwise looks the
            // same.
            btnContinue.alpha = if (isShow) 1f else 0.5f
            btnContinue.isEnabled = isShow
        }
    }
}
