/*
 * Runs the profile screen: it shows the user's code, name and avatar, a friend list and an
 * optional linked partner, and lets the user change the avatar, link or unlink people, and attach
 * an anonymous account to Google. setupView reads the stored user, sender ID and active-user list
 * from IStorage. setupLogic asks GroupViewModel for the partner, and the partner observer builds a
 * fresh FriendAdapter before it requests the friend list. The friend-list observer only acts once
 * that adapter exists, so the order partner first, then friends, must be kept. Observers and
 * handlers keep the "userInfo", "PARTNER_INFO", "ACTIVE_USER_LIST" and "WIDGET_MAP" entries in
 * storage in step with the screen, post RxBus events and refresh the home-screen widgets.
 */
package com.solrilin.notetogether.ui.profile

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.UpdateNoteRequest
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.EditProfileEvent
import com.solrilin.notetogether.base_lib.management.LinkPartnerEvent
import com.solrilin.notetogether.base_lib.management.LinkWithGoogleEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ShareCodeEvent
import com.solrilin.notetogether.base_lib.management.UnLinkDemoAccountEvent
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.base_lib.utils.createCopyAndReturnRealPath
import com.solrilin.notetogether.base_lib.utils.rotateImage
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentProfileBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.AlertPartnerDialog
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.dialog.ConfirmUnlinkPartnerDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.login.RC_SIGN_IN
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget
import com.solrilin.notetogether.widget.MissWidget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Collections

class ProfileFragment : BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::class.java) {
    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so other screens see the
     * same user update and relationship LiveData.
     */
    public override val viewModel: UserViewModel by sharedViewModel()
    internal val groupViewModel: GroupViewModel by sharedViewModel()
    internal val pref: IStorage by inject()
    private val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Stays null until the first partner response arrives, and a new instance replaces it on each
     * later one; every use goes through a null-safe call, so friend results that come earlier are
     * dropped.
     */
    internal var friendAdapter: FriendAdapter? = null
    /**
     * Cached copy of the "ACTIVE_USER_LIST" JSON in storage, holding the friends plus the partner;
     * every add or remove is written back as JSON.
     */
    private var activeUserList: ArrayList<UserInfo>? = null

    /**
     * lateinit: it is assigned in setupView, and any observer or handler that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var userInfo: UserInfo
    internal var userId = ""
    /**
     * The currently linked partner, or null; it is set from the partner response or when a friend
     * is promoted in handleOnLinkPartner.
     */
    private var partnerInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts in onCreate, before any view exists, keyed by the stored "senderID";
        // its result reaches the LiveData observers registered later.
        groupViewModel.getAllFriend(pref.getString("senderID"))
    }

    override fun setupView(savedInstanceState: Bundle?) {
        userId = pref.getString("senderID")
        // Parses the stored user JSON each time the view is set up, so edits saved by other
        // screens show up on return.
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // When the key is absent the default is null and Gson returns null, which leaves
        // activeUserList null until userListResponse fills it.
        activeUserList = Gson().fromJson(
            pref.getString("ACTIVE_USER_LIST", null),
            object : TypeToken<ArrayList<UserInfo>>() {}.type
        )

        viewbinding?.run {

            layoutPartnerInfo.ivUnlink.setOnSingleClickListener {
                // The dialog only opens while a partner is known; ConfirmPartnerUnlinkAction
                // receives this fragment and the partner and performs the confirmed unlink.
                partnerInfo?.let { info ->
                    ConfirmUnlinkPartnerDialog.newInstance().apply {
                        onConfirmClick = ConfirmPartnerUnlinkAction(this@ProfileFragment, info)
                    }.show(childFragmentManager, "ConfirmUnlinkPartnerDialog")
                }
            }

            btnEdit.setOnSingleClickListener {
                activity?.showInterstitialAd()
                BaseEventTrackingManager.getInstance()?.logEvent(EditProfileEvent())
                navigateTo(R.id.action_home_to_edit_profile)
            }

            btnShare.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(ShareCodeEvent())
                shareMessageToOtherApp(userId)
            }

            btnLink.setOnSingleClickListener {
                // The free friend limit comes from remote config. Example: with friendsLocked = 3,
                // two friends plus a partner give 3 >= 3, so a non-premium user is sent to the
                // store instead of the link screen.
                val featuresLimited = LockedFeatureConfig.getLockedFeaturesConfig(
                    RemoteConfigValues.FEATURES_LOCKED.second.toString()
                )
                // The partner counts toward the limit as one extra connection; with no adapter yet
                // the count is 0.
                val currentFriendLimited = friendAdapter?.let { adapter ->
                    adapter.itemCount + (if (partnerInfo != null) 1 else 0)
                } ?: 0
                if ((currentFriendLimited >= featuresLimited.friendsLocked)
                    && !pref.getBoolean("HAS_PREMIUM", false)
                ) {
                    startDirectStoreActivity(requireActivity(), "link_friend")
                } else {
                    activity?.showInterstitialAd()
                    val bundle = Bundle().apply {
                        // The friend flow sets IS_LINK_FRIEND to true, and the partner entry point
                        // (tvLink) below sets it to false. Both mark the group as already
                        // existing.
                        putBoolean("IS_LINK_FRIEND", true)
                        putBoolean("IS_EXISTED_GROUP", true)
                    }
                    navigateTo(R.id.action_home_to_link, bundle)
                }
            }

            tvLink.setOnSingleClickListener {
                activity?.showInterstitialAd()
                val bundle = Bundle().apply {
                    putBoolean("IS_LINK_FRIEND", false)
                    putBoolean("IS_EXISTED_GROUP", true)
                }
                navigateTo(R.id.action_home_to_link, bundle)
            }

            ivEditAvatar.setOnSingleClickListener {
                if (!requireContext().checkPermissions(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE
                    )
                ) {
                    // Storage permissions are requested only below Android Q. On Q and later the
                    // system picker is opened directly without them.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        requestMultiplePermissionLauncher.launch(
                            arrayOf(
                                WRITE_EXTERNAL_STORAGE,
                                READ_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        resultGalleryLauncher.launch("image/*")
                    }
                } else {
                    resultGalleryLauncher.launch("image/*")
                }
            }

            btnGoogleSync.setOnSingleClickListener {
                checkIfFragmentAttached {
                    // The loading indicator can be cancelled. The only place it is hidden is the
                    // sign-in completion path.
                    showLoading(it, isCancelable = true)
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_WEB_CLIENT_ID")
                            .requestEmail()
                            .build()
                    val client = GoogleSignIn.getClient(this, gso)
                    val intent = client.signInIntent
                    // RC_SIGN_IN is the request code that onActivityResult matches to handle the
                    // sign-in result.
                    startActivityForResult(intent, RC_SIGN_IN)
                }
            }

            // Spacing between rows is derived from the _10sdp dimension and truncated to whole
            // pixels.
            rvUser.addItemDecoration(
                VerticalSpaceItemDecoration(
                    resources.getDimension(R.dimen._10sdp).toInt()
                )
            )
            rvUser.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            edtYourCode.setText(userId)

            tvDisplayName.text = userInfo.displayName

            // Anonymous accounts cannot change their avatar or profile: the camera icons are
            // hidden, Edit is made unclickable and greyed, and the Google sync panel is shown.
            if (userInfo.isAnonymous) {
                ivEditAvatar.hide()
                ivDefaultCamera.hide()
                btnEdit.isClickable = false
                btnEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_40))
                layoutSyncData.show()
            }

            Glide.with(ivAvatar).load(userInfo.avatar)
                .error(R.drawable.ic_default_avatar)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The edit icon is hidden only when the failed model is an Int resource
                        // ID. A failed URL or a null avatar keeps it visible, and returning false
                        // lets Glide show the error drawable.
                        if (model is Int) {
                            ivEditAvatar.hide()
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(ivAvatar)
        }
    }

    override fun setupLogic() {
        // Starts the chain: the partner response builds the adapter and then requests the friend
        // list.
        groupViewModel.getPartner(userId)
    }

    override fun setupDataObserver() {
        // Runs after a profile update. Unlike the first load, any avatar failure here hides the
        // edit icon.
        viewModel.updateUserInfoResponse.observe(viewLifecycleOwner) {
            it?.let { userInfo ->
                viewbinding?.run {
                    tvDisplayName.text = userInfo.displayName
                    Glide.with(ivAvatar)
                        .load(userInfo.avatar)
                        .error(R.drawable.ic_default_avatar)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivEditAvatar.hide()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                        }).into(ivAvatar)
                }
            }
        }

        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            // A list already loaded from storage wins; the server list is used only when nothing
            // non-empty was cached.
            if (activeUserList.isNullOrEmpty()) {
                activeUserList = it
            }
        }

        groupViewModel.friendListResponse.observe(viewLifecycleOwner) {
            // Ignored until the partner observer has created the adapter. Each adapter is new, so
            // addItems here fills an empty list.
            friendAdapter?.let { adapter ->
                adapter.addItems(it)
                // The active list in prefs is overwritten with the friend list plus the current
                // partner, if any. Partner handling may add to or remove from it afterwards.
                pref.setString("ACTIVE_USER_LIST", Gson().toJson(partnerInfo?.let { p -> it.orEmpty() + p } ?: it))
                viewbinding?.run {
                    // An empty friend list collapses the RecyclerView entirely instead of leaving
                    // blank space.
                    if (adapter.itemCount == 0) {
                        rvUser.gone()
                    } else {
                        rvUser.show()
                    }
                    tvFriend.text = String.format(
                        getString(R.string.your_friend_count),
                        adapter.itemCount
                    )
                    // Linking stays enabled while friends plus partner total at most 9. Example: 9
                    // friends with no partner keeps it enabled and 10 disables it; with a partner
                    // the cut-off moves down to 8 friends.
                    if (partnerInfo == null) {
                        if (adapter.itemCount <= 9) {
                            btnLink.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_green_gradient_rounded_6
                            )
                            btnLink.isEnabled = true
                            tvLink.isEnabled = true
                        } else {
                            // The disabled state tints the background; the enabled branch resets
                            // the background drawable.
                            btnLink.backgroundTintList = ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.color_disable_continue
                            )
                            btnLink.isEnabled = false
                            tvLink.isEnabled = false
                        }
                    } else {
                        if (adapter.itemCount <= 8) {
                            btnLink.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_green_gradient_rounded_6
                            )
                            btnLink.isEnabled = true
                            tvLink.isEnabled = true
                        } else {
                            btnLink.backgroundTintList = ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.color_disable_continue
                            )
                            btnLink.isEnabled = false
                            tvLink.isEnabled = false
                        }
                    }
                }
            }
        }

        groupViewModel.partnerInfoResponse.observe(viewLifecycleOwner) {
            viewbinding?.run {
                // The partner is stored before the adapter is built so that the link handlers and
                // showPartnerInfo read the new value; a null partner is written as the JSON
                // "null".
                partnerInfo = it
                pref.setString("PARTNER_INFO", Gson().toJson(it))
                friendAdapter = FriendAdapter(
                    it != null,
                    { index, info ->
                        ConfirmUnlinkPartnerDialog.newInstance().apply {
                            onConfirmClick = UnlinkFriendAction(this@ProfileFragment, info, index)
                        }.show(childFragmentManager, "ConfirmUnlinkPartnerDialog")
                    },
                    { index, info ->
                        BaseEventTrackingManager.getInstance()?.logEvent(
                            LinkPartnerEvent(
                                "success", "connections partner", "add friend"
                            )
                        )
                        handleOnLinkPartner(info, index)
                    }
                )
                // The hadPartner flag of the stored user follows the server result, and the
                // partner is merged into the active list and the widgets.
                if (it != null) {
                    userInfo.hadPartner = true
                    pref.setString("userInfo", Gson().toJson(userInfo))
                    updateActiveList(it, isAdd = true)
                    updateWidget(it, isLink = true)
                } else {
                    userInfo.hadPartner = false
                    pref.setString("userInfo", Gson().toJson(userInfo))
                    // With no partner on the server, the first cached entry flagged hadPartner is
                    // taken to be the old partner and removed from the active list.
                    val partner = searchPartner()
                    activeUserList?.let { list ->
                        partner?.let { partnerInfo ->
                            list.remove(partnerInfo)
                            pref.setString("ACTIVE_USER_LIST", Gson().toJson(list))
                        }
                    }
                }
                showPartnerInfo(it != null)
                // The new adapter is attached before the friend request so that the friend
                // response has somewhere to add its items.
                rvUser.adapter = friendAdapter
                groupViewModel.getFriendList(userId)
            }
        }

        groupViewModel.partnerGroupId.observe(viewLifecycleOwner) {
            // The non-null assertion throws if a null group ID is ever posted.
            pref.setString("groupID", it!!)
        }

        groupViewModel.updateGroupResponse.observe(viewLifecycleOwner) { handler ->
            if (handler == null) return@observe
            if (handler is ResponseHandler.Success) {
                // After a successful group update, a non-premium user's premium status is checked
                // again.
                if (!userInfo.isPremium) {
                    viewModel.checkPremiumUser(false, false)
                }
            }
            groupViewModel.updateGroupResponse.postValue(null)
        }

        groupViewModel.updateRelationshipResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseHandler.Success -> {
                    hideLoading()
                    // Only partner links produce the notification and dialog; other successful
                    // relationship updates just hide loading.
                    if (it.data.isPartner) {
                        BaseEventTrackingManager.getInstance()?.logEvent(
                            LinkPartnerEvent(
                                "success",
                                "connections partner",
                                it.data.linkUserMode
                            )
                        )
                        partnerInfo?.let { info ->
                            viewModel.pushNotificationToFriend(
                                title = getString(R.string.connection_notification_title),
                                body = String.format(
                                    getString(R.string.partner_link_notification_message),
                                    userInfo.displayName
                                ),
                                listFriend = ArrayList(Collections.nCopies(1, info.userID)),
                                senderID = userId,
                                isReceivedPushNoti = false,
                                notificationType = NotificationType.LINK
                            )
                            userInfo.hadPartner = true
                            pref.setString("userInfo", Gson().toJson(userInfo))
                            activity?.let { activity ->
                                AlertPartnerDialog.show(
                                    activity as AppCompatActivity,
                                    info
                                ).setOnCallBack {
                                    BaseEventTrackingManager.getInstance()?.logEvent(
                                        LinkPartnerEvent(
                                            "success",
                                            "pair partner",
                                            "confirm"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                is ResponseHandler.Failure -> {
                    // A failure is only logged as a failed link event.
                    BaseEventTrackingManager.getInstance()?.logEvent(
                        LinkPartnerEvent(
                            "fail",
                            "connections partner",
                            "link"
                        )
                    )
                }
                else -> hideLoading()
            }
        }
    }

    /**
     * Both branches read partnerInfo, so callers set that field before passing true.
     */
    internal fun showPartnerInfo(isShow: Boolean) {
        viewbinding?.run {
            if (isShow) {
                tvLink.gone()
                layoutPartnerInfo.root.show()
                // Hides tvLink while the partner card is shown, so the partner entry point is
                // unavailable until unlinking.
                layoutPartnerInfo.tvUserName.text = partnerInfo?.displayName
                layoutPartnerInfo.ivHeart.gone()
                showAvatar(layoutPartnerInfo.ivAvatar, partnerInfo)
            } else {
                tvLink.show()
                layoutPartnerInfo.root.gone()
            }
        }
    }

    /**
     * Promotes a friend row to partner: the row is removed from the adapter by index, the adapter
     * is reloaded in partner mode and the friend count is refreshed. Storage, the active list and
     * the server relationship are then updated, and UpdateNoteRequest(true) is posted on RxBus.
     * The server call is skipped when the friend has no groupId.
     */
    internal fun handleOnLinkPartner(info: UserInfo, index: Int) {
        partnerInfo = info
        pref.setString("PARTNER_INFO", Gson().toJson(partnerInfo))
        showPartnerInfo(true)
        friendAdapter?.apply {
            removeItem(index)
            reload(true)
        }
        viewbinding?.tvFriend?.text =
            String.format(getString(R.string.your_friend_count), friendAdapter?.itemCount)
        pref.setBoolean("HAD_PARTNER", true)
        updateActiveList(info, isAdd = true)
        info.groupId?.let {
            groupViewModel.updateRelationshipStatus(it, true, "link")
        }
        RxBus.post(UpdateNoteRequest(true))
    }

    /**
     * Every step depends on a non-null groupId. With none, nothing changes: no server call, no
     * events and no UI update.
     */
    internal fun handleOnUnlink(info: UserInfo) {
        info.groupId?.let {
            groupViewModel.updateGroupStatus(it, false)
            RxBus.post(UpdateNoteRequest(true))
            RxBus.post(UpdateSentNoteRequest(false))
            updateActiveList(info, isAdd = false)
            updateWidget(info, isLink = false)
            viewbinding?.run {
                tvFriend.text = String.format(
                    getString(R.string.your_friend_count),
                    friendAdapter?.itemCount
                )
                // After an unlink the link controls are always re-enabled, without re-checking the
                // friend count limits used in the friend observer.
                btnLink.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_green_gradient_rounded_6
                )
                btnLink.isEnabled = true
                tvLink.isEnabled = true
            }
        }
    }

    /**
     * Entries are matched by userID, not by object equality. Adding an ID that is already present
     * and removing one that is absent both leave the list as it is, but the list is always
     * rewritten to storage.
     */
    private fun updateActiveList(info: UserInfo, isAdd: Boolean) {
        activeUserList?.let {
            val searchInfo = searchInfoInList(info)
            if (searchInfo == null) {
                if (isAdd) {
                    it.add(info)
                }
            } else {
                if (!isAdd) {
                    it.remove(searchInfo)
                }
            }
            pref.setString("ACTIVE_USER_LIST", Gson().toJson(it))
        }
        // This runs even when activeUserList is null. The as? cast makes it do nothing if the
        // activity does not implement ActiveGroupListener.
        if (activeUserList.isNullOrEmpty()) {
            (activity as? ActiveGroupListener)?.unlinkAllFriends()
        }
    }

    private fun searchInfoInList(info: UserInfo): UserInfo? {
        return activeUserList?.find {
            it.userID == info.userID
        }
    }

    /**
     * Returns the first cached entry with hadPartner set, or null when there is none or no list.
     */
    private fun searchPartner(): UserInfo? {
        return activeUserList?.find {
            it.hadPartner
        }
    }

    private fun updateWidget(partnerInfo: UserInfo, isLink: Boolean = false) {
        // WIDGET_MAP maps widget IDs to group IDs and defaults to an empty map. Gson turns the
        // JSON string keys back into Int through the TypeToken.
        val map = Gson().fromJson<HashMap<Int, String>>(
            pref.getString("WIDGET_MAP", Gson().toJson(HashMap<Int, String>())),
            object : TypeToken<HashMap<Int, String>>() {}.type
        )
        // key ends up as the widget whose group matches, or otherwise the last ID iterated.
        // Example: an empty map leaves key 0, and entries {5:"g1", 7:"g2"} with groupId "g2" give
        // 7.
        var key = 0
        for ((k, v) in map) {
            key = k
            if (partnerInfo.groupId != v) {
                continue
            }
            if (map.containsKey(k)) {
                // On unlink the matched widget's group is cleared to ""; on link the same value is
                // written back.
                map[k] = if (isLink) {
                    v
                } else {
                    ""
                }
            }
            break
        }
        pref.setString("WIDGET_MAP", Gson().toJson(map))
        // Refreshes the LoveItWidget chosen above, sets an OK result carrying that widget ID on
        // the activity, then broadcasts an update to every MissWidget instance.
        activity?.apply {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            LoveItWidget.updateAppWidget(this, appWidgetManager, key)
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, key)
            setResult(Activity.RESULT_OK, resultValue)

            val intent = Intent(this, MissWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(ComponentName(this, MissWidget::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(intent)
        }
    }

    private fun showAvatar(view: ImageView, data: UserInfo?) {
        if (userInfo.displayName == "Deleted Account") {
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            view.let {
                Glide.with(view)
                    .load(R.drawable.ic_deleted_account)
                    .centerInside()
                    .into(view)
            }
        } else {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide targets the image view passed in. The scale type switches to CENTER_INSIDE on
            // failure so the small default avatar is not cropped.
            view.let {
                Glide.with(view)
                    .load(data?.avatar)
                    .error(R.drawable.ic_small_default_avatar)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(view)
            }
        }
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment is created.
     */
    private val requestMultiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var isGranted = true
            for (entry in permissions.entries) {
                isGranted = isGranted && entry.value
            }
            if (isGranted) {
                resultGalleryLauncher.launch("image/*")
            }
        }

    private var resultGalleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                // The content is copied to a real file path. If that returns null, the avatar
                // stays unchanged.
                val path = requireContext().createCopyAndReturnRealPath(it)
                path?.let { filePath ->
                    var bitmap = BitmapFactory.decodeFile(filePath)
                    // Only the three pure rotations are corrected; an undefined, normal or
                    // mirrored orientation leaves the bitmap as decoded.
                    val ei = ExifInterface(path)
                    val orientation: Int = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                    bitmap = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90.0f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180.0f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270.0f)
                        else -> bitmap
                    }
                    // The rotated preview is shown at once, while the upload uses the unrotated
                    // file at filePath.
                    viewbinding?.ivAvatar?.setImageBitmap(bitmap)
                    viewModel.updateAvatar(userId, filePath) { success ->
                        // do nothing
                    }
                }
            }
        }

    internal fun unlinkDemoAccount(userId: String) {
        // Logs UnLinkDemoAccountEvent only when the given ID equals this one fixed account ID; any
        // other ID does nothing.
        if (userId == "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
            BaseEventTrackingManager.getInstance()?.logEvent(UnLinkDemoAccountEvent())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RC_SIGN_IN: result of the Google sign-in started from btnGoogleSync
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch turns that into a toast.
                val account = task.getResult(ApiException::class.java)
                handleOnGoogleSync(account!!)
            } catch (e: ApiException) {
                showShortToast("Google sign in failed + ${e.message}")
            }
        }
    }

    private fun handleOnGoogleSync(googleSignInAccount: GoogleSignInAccount) {
        googleSignInAccount.idToken?.let { idToken ->
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            val currentUser = auth.currentUser
            // Links the Google credential to the existing Firebase user, so the account ID stays
            // the same and only gains a Google sign-in.
            currentUser?.linkWithCredential(credential)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    BaseEventTrackingManager.getInstance()
                        ?.logEvent(LinkWithGoogleEvent("success"))
                    userInfo.apply {
                        isAnonymous = false
                        // With no Google display name, the first six characters of userId are
                        // used; substring throws if userId is shorter than six characters.
                        displayName = googleSignInAccount.displayName ?: userId.substring(0, 6)
                        avatar = googleSignInAccount.photoUrl?.toString()
                    }

                    // Undoes the anonymous-only restrictions applied in setupView and shows the
                    // Google photo.
                    viewbinding?.run {
                        layoutSyncData.gone()
                        tvDisplayName.text = userInfo.displayName
                        ivEditAvatar.show()
                        ivDefaultCamera.show()
                        btnEdit.isClickable = true
                        btnEdit.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color
                            )
                        )
                        showAvatar(ivAvatar, userInfo)
                    }

                    // The local copy is saved before the server update is requested, so the next
                    // setupView reads the synced profile even if that request is still running.
                    pref.setString("userInfo", Gson().toJson(userInfo))
                    viewModel.updateUserInfo(
                        userId,
                        userInfo.avatar,
                        userInfo.displayName,
                        null,
                        null
                    )
                    ConfirmDialog(
                        title = getString(R.string.notification),
                        content = getString(R.string.str_sync_successfully),
                        confirm = getString(R.string.ok),
                        onClickOk = {
                        }
                    ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                } else {
                    BaseEventTrackingManager.getInstance()
                        ?.logEvent(LinkWithGoogleEvent("fail"))
                    ConfirmDialog(
                        title = getString(R.string.notification),
                        content = task.exception?.toString()?.substringAfter(':'),
                        confirm = getString(R.string.ok),
                        onClickOk = {
                        }
                    ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                }
            }
        }
    }

}
