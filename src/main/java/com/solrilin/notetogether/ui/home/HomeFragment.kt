/*
 * Drives the home screen. It reads the user from prefs and asks the view models for the partner,
 * friends and received notes. These are rendered into a looping partner carousel, a recent-notes
 * strip and a header picture. Taps or a long hold on the heart count misses, and a 3-second
 * countdown sends them through MissViewModel. The send response resets the counters and shows a
 * result dialog. Photo actions share permission launchers whose outcome depends on the action
 * field and a stored denial count. Auto-scroll, hold and countdown callbacks are posted and
 * removed across resume, pause, stop and destroy.
 */
package com.solrilin.notetogether.ui.home

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.HomePartnerInfo
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.MissTapConfig
import com.solrilin.notetogether.base_lib.data.model.PartnerInfoType
import com.solrilin.notetogether.base_lib.management.AddActionEvent
import com.solrilin.notetogether.base_lib.management.AddNoteEvent
import com.solrilin.notetogether.base_lib.management.AddPhotoEvent
import com.solrilin.notetogether.base_lib.management.AddQuoteEvent
import com.solrilin.notetogether.base_lib.management.MissSendEvent
import com.solrilin.notetogether.base_lib.management.MissTapEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.base_lib.utils.smoothSnapToPosition
import com.solrilin.notetogether.databinding.FragmentHomeBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.action.ActionFragment
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.custom_view.overscrollview.OverScrollListener
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.editnote.ImageNoteFragment
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.ui.main.MainFragment
import com.solrilin.notetogether.ui.misses.AddPartnerRequirementDialog
import com.solrilin.notetogether.ui.misses.ReachedLimitationMissDialog
import com.solrilin.notetogether.ui.misses.SentMissesDialog
import com.solrilin.notetogether.ui.motivation.StartSnapHelper
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.MissViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.MissWidget
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * File name inside the app's private files directory where the chosen header picture is written
 * and read back on the next view setup.
 */
const val HEADER_IMAGE_NAME = "header_image.jpeg"

class HomeFragment : ImageNoteFragment<FragmentHomeBinding>(FragmentHomeBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()
    private val messageViewModel: MessageViewModel by viewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val missViewModel: MissViewModel by sharedViewModel()

    /**
     * Null until the partner observer fires, and whenever the user has no partner. A null partner
     * sends heart releases to the add-partner dialog, and countdowns then send nothing.
     */
    private var partnerInfo: UserInfo? = null
    private var userInfo: UserInfo? = null

    /**
     * Set once the carousel has been filled and its loading overlay hidden.
     */
    private var isPartnerInfoLoaded = false
    /**
     * Loop flag of the hold-counting thread. ACTION_UP and ACTION_CANCEL clear it to stop the
     * count.
     */
    private var isRunning = false
    /**
     * True once the press has lasted HOLD_DURATION. ACTION_UP uses it to tell a hold from a single
     * tap.
     */
    private var isHold = false

    internal var partnerInfoAdapter: PartnerInfoAdapter? = null
    /**
     * Sum of the received miss values. It is shown on the MISS card and passed to the link date
     * dialog.
     */
    internal var receivedMiss = 0
    /**
     * Misses queued for the next send. Each tap adds one, and a hold ramps it up to the tier
     * threshold. It returns to 0 after a non-zero send response or when a dialog discards it.
     */
    internal var currentMissQuantity = 0
    /**
     * Read from prefs in onCreate, before setupLogic uses it for every repository request.
     */
    private var userId = ""
    private val pref: IStorage by inject()
    /**
     * Remembers which photo action started a permission request, so the return from app settings
     * resumes that same action.
     */
    internal var action = ActionHomeClickEnum.MOMENT
    private var onHomeListener: OnHomeListener? = null
    /**
     * Latest friend list. Its size is compared with the remote friendsLocked limit to decide
     * whether more friends may be linked.
     */
    internal var friendList: ArrayList<UserInfo> = arrayListOf()
    /**
     * Adapter position of the carousel's current card. The auto-scroll runnable advances it, and
     * every idle scroll state overwrites it.
     */
    private var currentIndex = -1

    /**
     * Prefs and remote config are read before any view exists, so missTapConfig and the daily tap
     * counter are ready when the heart is first touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID")
        userInfo = Gson().fromJson(
            pref.getString("userInfo"),
            UserInfo::class.java
        )
        // Parsed from the remote config string. Its freeThreshold, premiumThreshold and freeUsage
        // set the heart's caps and the free daily limit below.
        missTapConfig = MissTapConfig.getConfig(
            RemoteConfigValues.MISS_TAP_CONFIGS.second.toString()
        )
        resetMissTapConfig()
        // Each creation of the fragment sends an update broadcast to any placed miss widgets.
        updateMissWidget()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            tvAddFriend.setOnSingleClickListener {
                handleOnLinkFriend()
            }
            ivPartnerAvatar.setOnSingleClickListener {
                val lockedFeatureConfig = LockedFeatureConfig.getLockedFeaturesConfig(
                    RemoteConfigValues.FEATURES_LOCKED.second.toString()
                )
                // A free user at or over the friend limit goes to the profile tab instead of the
                // link screen. For example, with friendsLocked 3 and three friends, the tap opens
                // the profile tab; premium users always reach the link screen.
                if (friendList.size >= lockedFeatureConfig.friendsLocked && pref.getBoolean(
                        "HAS_PREMIUM",
                        false
                    ).not()
                ) {
                    onHomeListener?.onNavigation(R.id.navigation_profile)
                } else {
                    activity?.let { it.showInterstitialAd() }
                    val b = Bundle()
                    // Here IS_LINK_FRIEND is false, unlike the Add Friend button, which passes
                    // true for the same destination.
                    b.putBoolean("IS_LINK_FRIEND", false)
                    b.putBoolean("IS_EXISTED_GROUP", true)
                    navigateTo(R.id.action_home_to_link, b)
                }
            }
            ivHeader.setOnSingleClickListener {
                checkIfFragmentAttached(headerFragmentCheck(this@HomeFragment))
            }
            ivHeart.setOnSingleClickListener(heartClickListener(this, this@HomeFragment))
            // Starts the idle heartbeat, an endless pulse between scale 1.0 and 1.2. The touch
            // handling clears it on each press and starts it again afterwards.
            scaleAnim(layoutHeartAnim, 1.0f, 1.2f, false)
            // Drawables are loaded through Glide instead of being set directly; see
            // setImageResource.
            setImageResource(ivHeartSend, R.drawable.ic_heart_send)
            setImageResource(ivHeartAnim, R.drawable.ic_heart_connection)
            setImageResource(ivHeart, R.drawable.ic_heart_connection)
            setImageResource(ivEmpty, R.drawable.ic_empty_note)
            setImageResource(ivMissNumber, R.drawable.bg_miss_number)
            setImageResource(ivChristmasHeader, R.drawable.bg_christmas_header)
            ivHeartAnim.setOnTouchListener(heartTouchEvent)
            // The remote Christmas flag decides whether both seasonal images are shown or removed
            // from the layout.
            val isChristmasEvent = RemoteConfigValues.CHRISTMAS_EVENT.second.convert<Boolean>()
            if (isChristmasEvent) {
                ivChristmasBanner.show()
                ivChristmasHeader.show()
            } else {
                ivChristmasBanner.gone()
                ivChristmasHeader.gone()
            }
            nestedScrollView.overScroll.setOnOverScrollListener(object : OverScrollListener {
                override fun onScroll(parent: ViewGroup, scrollX: Int, scrollY: Int) {
                    val heightUserAvatarThreshold =
                        resources.getDimensionPixelSize(R.dimen._179sdp)
                    // The ratio is doubled and clamped to 0..1, so avatars keep full size until
                    // scrollY passes half of the _179sdp threshold T. At scrollY 0.6T the ratio is
                    // (0.4 × 2) = 0.8, so the size is 0.8 × _59sdp. The size is then clamped
                    // between _38sdp and _59sdp.
                    var scaleRatio =
                        getFloat((heightUserAvatarThreshold - scrollY) / heightUserAvatarThreshold.toFloat() * 2, 0f, 1f)
                    scaleRatio = getFloat(
                        scaleRatio * resources.getDimensionPixelSize(R.dimen._59sdp),
                        resources.getDimensionPixelSize(R.dimen._38sdp)
                            .toFloat(),
                        resources.getDimensionPixelSize(R.dimen._59sdp).toFloat()
                    )
                    val size = scaleRatio.toInt()
                    val userAvatarParam = ivUserAvatar.layoutParams
                    userAvatarParam.width = size
                    userAvatarParam.height = size
                    ivUserAvatar.layoutParams = userAvatarParam
                    val partnerAvatarParam = ivPartnerAvatar.layoutParams
                    partnerAvatarParam.width = size
                    partnerAvatarParam.height = size
                    ivPartnerAvatar.layoutParams = partnerAvatarParam
                    // The spacer between the avatars takes the same height, so it keeps pace with
                    // their size.
                    val rectWidthParam = vSpaceAvatar.layoutParams
                    rectWidthParam.height = size
                    vSpaceAvatar.layoutParams = rectWidthParam
                    // For the first _120sdp of scroll the header slides up with the content. After
                    // that it stays at that offset and switches from transparent to an opaque
                    // background colour.
                    if (scrollY <= resources.getDimensionPixelSize(R.dimen._120sdp)) {
                        layoutHeader.translationY = -scrollY.toFloat()
                        layoutHeader.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        layoutHeader.translationY =
                            -resources.getDimensionPixelSize(R.dimen._120sdp).toFloat()
                        layoutHeader.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.layout_background_color_ver_3
                            )
                        )
                    }
                }

                override fun onOverScroll(
                    parent: ViewGroup,
                    overscrollX: Int,
                    overscrollY: Int
                ) {
                    // An overscroll at the edge puts the header back at its resting offset.
                    layoutHeader.translationY = 0f
                }

                override fun onOverScrollCancel(parent: ViewGroup) {
                }

                override fun onOverScrollStart(parent: ViewGroup) {
                }
            })

            // The user's own avatar comes from the userInfo parsed in onCreate. A null url falls
            // through to the error drawable set in loadImage.
            ivUserAvatar.loadImage(userInfo?.avatar)
            initFeatureAdapter()
            // The header file is decoded in lifecycleScope, so the disk read runs on the IO
            // dispatcher and stops with the fragment's lifecycle.
            checkIfFragmentAttached {
                lifecycleScope.launch {
                    attachedLaunchBlock(this@HomeFragment, this@apply)
                }
            }
            // One second after setup the scroll view is sent back to the top. Heart touches are
            // only acted on at the top.
            Handler(Looper.getMainLooper()).postDelayed({
                nestedScrollView.scrollTo(0, 0)
            }, 1000)
        }
    }

    /**
     * Clamps value into minValue..maxValue. For example, getFloat(1.6f, 0f, 1f) returns 1f and
     * getFloat(-0.2f, 0f, 1f) returns 0f.
     */
    private fun getFloat(value: Float, minValue: Float, maxValue: Float): Float {
        return min(maxValue, max(minValue, value))
    }

    /**
     * Requests the partner, friends and received notes for userId. The results arrive through the
     * observers registered in setupDataObserver.
     */
    override fun setupLogic() {
        super.setupLogic()
        groupViewModel.getPartner(userId)
        groupViewModel.getAllFriend(userId)
        messageViewModel.getReceivedNotes(userId)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Each partner update is cached as JSON in prefs. With no partner, the stored labels and
        // icons are cleared, so the rebuilt carousel shows its default label and drawables. With a
        // partner, the last received misses are fetched for the MISS card.
        groupViewModel.partnerInfoResponse.observe(viewLifecycleOwner) {
            this.partnerInfo = it
            pref.setString("PARTNER_INFO", Gson().toJson(it))
            if (it != null) {
                missViewModel.fetchLastReceivedMiss(userId, it.userID)
            } else {
                pref.setString("TOGETHER_LABEL", "")
                pref.setString("TOGETHER_ICON", "")
                pref.setString("FIRST_LINK_ICON", "")
            }
            handleOnPartnerInfo(it)
        }
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            this.friendList = it
        }
        messageViewModel.receivedMessage.observe(viewLifecycleOwner, {
            handleOnReceivedNotes(it)
        })

        // When the photo view model publishes a uri, the bitmap read from it is saved and shown as
        // the header by subscribeSuccessHandler. Read errors are only logged.
        photoViewModel.imageUri.observe(viewLifecycleOwner) { res ->
            res?.let { uri ->
                createSingleReadBitmap(requireContext(), uri)
                    .subscribeBy(
                        onError = subscribeErrorHandler,
                        onSuccess = subscribeSuccessHandler
                    )
            }
        }
        // A null or empty list is ignored, and the previous sum is kept. Otherwise the values are
        // summed, for example 2, 5 and 3 give 10. The sum is written into index 1 of the carousel
        // list, where initPartnerAdapter places the MISS card, and notifyDataSetChanged rebinds
        // every looping position.
        missViewModel.receivedMissesResponse.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            this.receivedMiss = 0
            it.forEach { misses ->
                this.receivedMiss += misses.value
            }
            partnerInfoAdapter?.let { adapter ->
                (adapter.itemList[1] as HomePartnerInfo).time =
                    receivedMiss.toLong()
                adapter.notifyDataSetChanged()
            }
        }
        // Every send response raises today's TAP_MISS_BUTTON_COUNT by one. heartTouchEvent
        // compares that count with freeUsage to block free users. The sending panel is then reset
        // whatever the quantity was.
        missViewModel.sendMissesResponse.observe(viewLifecycleOwner) {
            val countTapMiss = pref.getInt("TAP_MISS_BUTTON_COUNT", 0)
            pref.setInt("TAP_MISS_BUTTON_COUNT", countTapMiss + 1)
            viewbinding?.apply {
                translateAnim(layoutSending, false)
                tvSending.gone()
                tvNumber.text = "0"
                ivHeartSend.gone()
            }
            // The event and the dialog only follow a non-zero send. The tag lookup keeps a second
            // response from stacking another dialog.
            if (currentMissQuantity > 0) {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(MissSendEvent(currentMissQuantity.toString()))
                val dialog = SentMissesDialog.newInstance(
                    currentMissQuantity
                ).apply {
                    onInteract = sendDialogInteraction(this@HomeFragment)
                }
                if (childFragmentManager.findFragmentByTag("SentMissesDialog") == null) {
                    dialog.show(childFragmentManager, "SentMissesDialog")
                }
                startCountDownToHideMissButton()
                // The quantity and the wave are cleared only after the dialog has been built with
                // the amount that was sent.
                currentMissQuantity = 0
                viewbinding?.waveLoading?.setProgressValue(0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // do nothing
    }

    /**
     * Resets the daily tap counter once per day. The calendar is today at 00:00:01 local time, and
     * a stored TAP_MISS_TIME before that, including the default 0 on first run, belongs to an
     * earlier day. A stamp from yesterday 23:50 is older, so the count goes to 0 and now is
     * stored; a stamp from this morning is kept.
     */
    private fun resetMissTapConfig() {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }
        val timeResetMissButtonCount = pref.getLong("TAP_MISS_TIME", 0L)
        if (timeResetMissButtonCount < calendar.timeInMillis) {
            pref.setLong("TAP_MISS_TIME", System.currentTimeMillis())
            pref.setInt("TAP_MISS_BUTTON_COUNT", 0)
        }
    }

    /**
     * With no partner, the avatar shows the add-partner icon and stays clickable for linking. With
     * a partner, it shows their avatar with a _1sdp stroke and is disabled, so taps do nothing.
     * Both paths rebuild the carousel.
     */
    private fun handleOnPartnerInfo(data: UserInfo?) {
        viewbinding?.apply {
            if (data == null) {
                Glide.with(ivPartnerAvatar)
                    .load(R.drawable.ic_add_partner)
                    .into(ivPartnerAvatar)
                ivPartnerAvatar.strokeWidth = 0f
                ivPartnerAvatar.isEnabled = true
            } else {
                ivPartnerAvatar.loadImage(data.avatar)
                ivPartnerAvatar.strokeWidth =
                    resources.getDimensionPixelSize(R.dimen._1sdp).toFloat()
                ivPartnerAvatar.isEnabled = false
            }
            initPartnerAdapter(data)
        }
    }

    private fun handleOnReceivedNotes(data: ArrayList<Message>) {
        // The list is sorted in place, newest first, before the adapter gets it, so the caller's
        // list is reordered as well.
        data.sortWith { o1, o2 -> return@sortWith messageOrder(o1, o2) }
        viewbinding?.apply {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            if (data.isEmpty()) {
                // On a 1080 px wide screen the placeholder is 475 px tall (1080 × 0.44 = 475.2,
                // rounded). The note thumbnails below are 378 px (1080 × 0.35).
                val emptyNoteLayoutHeight = (screenWidth * 0.44).roundToInt()
                layoutEmptyNote.show()
                rvNotes.gone()
                layoutEmptyNote.layoutParams = layoutEmptyNote.layoutParams.apply {
                    height = emptyNoteLayoutHeight
                }
            } else {
                val imageSize = (screenWidth * 0.35).roundToInt()
                layoutEmptyNote.gone()
                rvNotes.show()
                rvNotes.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
                // This runs on every notes update. The layout manager and adapter are simply
                // replaced, and the count check keeps the spacing decoration from being added
                // twice.
                if (rvNotes.itemDecorationCount == 0) {
                    rvNotes.addItemDecoration(
                        VerticalSpaceItemDecoration(
                            resources.getDimension(R.dimen._4sdp)
                                .toInt(),
                            spaceLastItem = false,
                            spaceVertical = false
                        )
                    )
                }
                rvNotes.adapter = RecentNotesAdapter(data, imageSize) {
                    // A null item opens the notes tab. A note opens its detail screen, with its
                    // messageID passed as NOTE_ID.
                    if (it == null) {
                        onHomeListener?.onNavigation(R.id.navigation_notes)
                    } else {
                        activity?.let { fragmentActivity -> fragmentActivity.showInterstitialAd() }
                        val b = Bundle()
                        b.putString("NOTE_ID", it.messageID)
                        navigateTo(R.id.action_home_to_view_note, b)
                    }
                }
            }
        }
    }

    /**
     * Uses the same friend-limit rule as the partner avatar. A locked free user is sent to the
     * direct store with source link_friend. An allowed user reaches the link screen with
     * IS_LINK_FRIEND true.
     */
    private fun handleOnLinkFriend() {
        checkIfFragmentAttached {
            val lockedFeatureConfig = LockedFeatureConfig.getLockedFeaturesConfig(
                RemoteConfigValues.FEATURES_LOCKED.second.toString()
            )
            if (friendList.size >= lockedFeatureConfig.friendsLocked && pref.getBoolean(
                    "HAS_PREMIUM",
                    false
                ).not()
            ) {
                requireActivity().startDirectStoreActivity("link_friend")
            } else {
                activity?.let { it.showInterstitialAd() }
                val b = Bundle()
                b.putBoolean("IS_LINK_FRIEND", true)
                b.putBoolean("IS_EXISTED_GROUP", true)
                navigateTo(R.id.action_home_to_link, b)
            }
        }
    }

    /**
     * Builds four cards in a fixed order: TOGETHER, MISS, FIRST_LINK, OTHERS. The receivedMisses
     * observer relies on MISS staying at index 1. This runs after each partner update and after
     * the link date dialog, so it replaces the adapter, clears the fling listener and skips a
     * duplicate decoration.
     */
    private fun initPartnerAdapter(partnerInfo: UserInfo?) {
        viewbinding?.let { b ->
            val icon = R.drawable.ic_double_heart
            val togetherIcon = pref.getString("TOGETHER_ICON")
            // An empty stored label falls back to the default been-together string.
            val togetherLabel = pref.getString("TOGETHER_LABEL", "").length.let {
                if (it > 0) {
                    pref.getString("TOGETHER_LABEL")
                } else getString(R.string.str_been_together)
            }
            // A null partner gives the time-based cards a null time, which the adapter shows as an
            // add-partner prompt. The MISS card starts at 0 until received misses arrive.
            val list = listOf(
                HomePartnerInfo(icon, togetherIcon, togetherLabel, partnerInfo?.anniversaryTime, type = PartnerInfoType.TOGETHER),
                HomePartnerInfo(
                    R.drawable.ic_heart_envelope, null,
                    getString(R.string.str_partner_miss_you),
                    0L,
                    type = PartnerInfoType.MISS
                ),
                HomePartnerInfo(
                    R.drawable.ic_first_link,
                    pref.getString("FIRST_LINK_ICON"),
                    getString(R.string.str_first_link),
                    partnerInfo?.anniversaryTime,
                    type = PartnerInfoType.FIRST_LINK
                ),
                HomePartnerInfo(
                    R.drawable.ic_first_link, null,
                    getString(R.string.str_memory),
                    partnerInfo?.anniversaryTime,
                    type = PartnerInfoType.OTHERS
                )
            )
            b.rvPartnerInfo.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            if (b.rvPartnerInfo.itemDecorationCount == 0) {
                b.rvPartnerInfo.addItemDecoration(
                    VerticalSpaceItemDecoration(
                        resources.getDimension(R.dimen._6sdp)
                            .toInt(),
                        spaceLastItem = false,
                        spaceVertical = false
                    )
                )
            }
            // The carousel's own size does not depend on its contents, so adapter changes need not
            // resize it.
            b.rvPartnerInfo.setHasFixedSize(true)
            // The click handler captures this partnerInfo, so a new partner takes effect only
            // through another rebuild.
            partnerInfoAdapter = PartnerInfoAdapter(list, partnerInfoChangeHandler(partnerInfo, this))
            b.rvPartnerInfo.adapter = partnerInfoAdapter
            // A SnapHelper refuses to attach while another fling listener is set. The one left by
            // an earlier call is therefore removed first.
            b.rvPartnerInfo.onFlingListener = null
            StartSnapHelper().attachToRecyclerView(b.rvPartnerInfo)
            b.rvPartnerInfo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // On idle the carousel decides how to keep looping. With 1000 positions, a
                    // last fully visible position of 999 means the end was reached, and after 2 s
                    // it snaps back to 1. A first visible position of 0 means the start was
                    // reached, and after 2 s it snaps to 999 and restarts auto-scroll. Any other
                    // stop just restarts the 3 s auto-scroll timer.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        currentIndex = firstVisibleItemPosition
                        if (lastVisibleItemPosition > 0 && lastVisibleItemPosition % (layoutManager.itemCount - 1) == 0) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                recyclerView.smoothSnapToPosition(1)
                            }, 2000L)
                        } else if (firstVisibleItemPosition == 0) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                recyclerView.smoothSnapToPosition(layoutManager.itemCount - 1)
                                mHandler.removeCallbacks(scrollingRunnable)
                                mHandler.postDelayed(scrollingRunnable, INTERVAL)
                            }, 2000L)
                        } else {
                            mHandler.removeCallbacks(scrollingRunnable)
                            mHandler.postDelayed(scrollingRunnable, INTERVAL)
                        }
                    }
                }
            })
            // The carousel starts in the middle so both directions can be swiped. Counting down
            // from 1000 / 2 = 500, the first position divisible by 4 is 500 itself, and 500 % 4 =
            // 0 shows the TOGETHER card. Only then is the loading overlay hidden.
            partnerInfoAdapter?.itemCount?.let { count ->
                if (count > 1) {
                    for (i in count / 2 downTo 0) {
                        if (i % list.size == 0) {
                            currentIndex = i
                            break
                        }
                    }
                    b.rvPartnerInfo.layoutManager?.scrollToPosition(currentIndex)
                    // The first auto-advance comes INTERVAL after the starting position is set.
                    mHandler.postDelayed(scrollingRunnable, INTERVAL)
                    b.frLoading.gone()
                    isPartnerInfoLoaded = true
                }
            }
        }
    }

    /**
     * Wires the four shortcut tiles. The action and quote tiles always show an interstitial and
     * log an event before navigating. The moment tile does this only once its permissions are
     * held. The draw tile goes through the parent MainFragment and does nothing when the parent is
     * of another type.
     */
    internal fun initFeatureAdapter() {
        viewbinding?.apply {
            itemDraw.setOnClickListener {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(AddNoteEvent("home screen"))
                (parentFragment as? MainFragment)?.openNewNote()
            }
            itemMoment.setOnClickListener {
                // Moment needs the camera and, below Android 10 (Q), write access to external
                // storage. From Q on, the storage part counts as satisfied.
                val hasPermissions =
                    (requireContext().checkPermission(WRITE_EXTERNAL_STORAGE) || SDK_INT >= Build.VERSION_CODES.Q) &&
                            requireContext().checkPermission(CAMERA)
                if (hasPermissions) {
                    activity?.let { fragmentActivity -> fragmentActivity.showInterstitialAd() }
                    // A success clears the stored denial count used by handleOnPermissionResponse.
                    pref.setInt("DENIED_PERMISSION_COUNT", 0)
                    BaseEventTrackingManager.getInstance()
                        ?.logEvent(AddPhotoEvent("home screen"))
                    navigateTo(R.id.action_home_to_capture)
                } else {
                    // Stored so that a return from app settings resumes the moment flow.
                    action = ActionHomeClickEnum.MOMENT
                    if (SDK_INT >= Build.VERSION_CODES.Q) {
                        requestMomentPermissionLauncher.launch(
                            arrayOf(
                                CAMERA
                            )
                        )
                    } else {
                        requestMomentPermissionLauncher.launch(
                            arrayOf(
                                WRITE_EXTERNAL_STORAGE,
                                CAMERA
                            )
                        )
                    }
                }
            }
            // Opens the action screen preloaded with a single kiss action and no second argument.
            itemAction.setOnClickListener {
                activity?.let { fragmentActivity -> fragmentActivity.showInterstitialAd() }
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(AddActionEvent("home screen"))
                navigateTo(
                    R.id.action_home_to_action_detail,
                    ActionFragment.makeBundle(arrayListOf(Action(type = "kiss")), null)
                )
            }
            itemQuote.setOnClickListener {
                activity?.let { fragmentActivity -> fragmentActivity.showInterstitialAd() }
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(AddQuoteEvent("home screen"))
                navigateTo(R.id.action_home_to_motivation)
            }
        }
    }

    /**
     * Loads the url with the default avatar shown on error. avatarLoadListener picks the scale
     * type: crop for a loaded picture, centre-inside for the fallback.
     */
    private fun ShapeableImageView.loadImage(url: String?) {
        Glide.with(this)
            .load(url)
            .error(R.drawable.ic_default_avatar)
            .listener(
                avatarLoadListener(this)
            )
            .into(this)
    }

    /**
     * Plays scale 1.0 to 1.5 and back on both axes, together with a ±3° wobble, over 1800 ms. The
     * listener then restores scale 1 and rotation 0. A null target does nothing.
     */
    private fun attentionAnimation(target: View?) {
        if (target == null) return
        val animatorSet = AnimatorSet()
        val animatorSetX = ObjectAnimator.ofFloat(
            target,
            "scaleX",
            1.0f,
            1.1f,
            1.2f,
            1.3f,
            1.4f,
            1.5f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
        val animatorSetY = ObjectAnimator.ofFloat(
            target,
            "scaleY",
            1.0f,
            1.1f,
            1.2f,
            1.3f,
            1.4f,
            1.5f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
        val animatorRotate = ObjectAnimator.ofFloat(
            target,
            "rotation",
            0.0f,
            -3.0f,
            -3.0f,
            3.0f,
            -3.0f,
            3.0f,
            -3.0f,
            3.0f,
            -3.0f,
            0.0f
        )
        animatorSet.playTogether(
            animatorSetX,
            animatorSetY,
            animatorRotate
        )
        animatorSet.duration = 1800
        animatorSet.addListener(attentionAnimationListener(target))
        animatorSet.start()
    }

    /**
     * Handles the gallery storage permissions requested by the header picker. Any denied entry
     * makes the request count as denied, and an empty result map leaves isAllGranted true. A grant
     * opens the gallery picker.
     */
    internal val requestMultiplePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            var isAllGranted = true
            results.map {
                if (!it.value) isAllGranted = false
            }
            if (isAllGranted) {
                handleOnPermissionResponse(true)
            } else {
                handleOnPermissionResponse(false)
            }
        }
    /**
     * Handles the moment permissions. A full grant opens the capture screen through isShowMoment;
     * anything else takes the shared denial path.
     */
    private val requestMomentPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            var isAllGranted = true
            results.map {
                if (!it.value) isAllGranted = false
            }
            if (isAllGranted) {
                handleOnPermissionResponse(true, isShowMoment = true)
            } else {
                handleOnPermissionResponse(false)
            }
        }
    /**
     * Set when the system still offers a rationale, meaning the user refused without blocking
     * further prompts. It changes when handleOnPermissionResponse shows the settings dialog.
     */
    private var isFirstDenied = false

    /**
     * Runs when the user returns from the app-details settings screen. It re-checks the camera
     * and, below Q, write storage. Only if both are held does it resume the stored action: MOMENT
     * opens capture, GALLERY the picker, CAMERA takes a picture. If permission is still missing,
     * nothing happens.
     */
    private var resultOpenSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if ((requireContext().checkPermission(WRITE_EXTERNAL_STORAGE) || SDK_INT >= Build.VERSION_CODES.Q) &&
                requireContext().checkPermission(CAMERA)
            ) {
                pref.setInt("DENIED_PERMISSION_COUNT", 0)
                if (action == ActionHomeClickEnum.MOMENT) {
                    activity?.let { fragmentActivity -> fragmentActivity.showInterstitialAd() }
                    BaseEventTrackingManager.getInstance()
                        ?.logEvent(AddPhotoEvent("home screen"))
                    navigateTo(R.id.action_home_to_capture)
                } else if (action == ActionHomeClickEnum.GALLERY) {
                    resultGalleryLauncher.launch("image/*")
                } else {
                    dispatchTakePictureIntent()
                }
            }
        }

    /**
     * Scales about the view centre. A click pulse plays once for 400 ms. Otherwise each run lasts
     * 1200 ms and repeats without end (repeatCount -1) until clearAnimation.
     * CycleInterpolator(1.5) swings the scale out and back one and a half cycles, ending at the
     * start scale.
     */
    private fun scaleAnim(
        view: View?,
        startScale: Float,
        toScale: Float,
        isClick: Boolean = true,
        onEndAnimation: (() -> Unit)? = null
    ) {
        val animation = ScaleAnimation(
            startScale,
            toScale,
            startScale,
            toScale,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.apply {
            fillAfter = false
            if (isClick) {
                duration = 400
                repeatCount = 0
            } else {
                duration = 1200L
                repeatCount = -1
            }
            repeatMode = Animation.REVERSE
            interpolator = CycleInterpolator(1.5f)
            setAnimationListener(TranslateShakeAnimListener(onEndAnimation))
        }
        view?.startAnimation(animation)
    }

    /**
     * Moves the view vertically by absolute pixels, for example 0 to -_80sdp for the send heart. A
     * click plays once in 100 ms; otherwise it repeats every 400 ms without end. The view is made
     * visible as the animation starts.
     */
    private fun translateShakeAnim(
        view: View?,
        fromYDelta: Float,
        toYDelta: Float,
        isClick: Boolean = true,
        onEndAnimation: (() -> Unit)? = null
    ) {
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            fromYDelta,
            Animation.ABSOLUTE,
            toYDelta
        )
        animation.apply {
            fillAfter = false
            if (isClick) {
                duration = 100
                repeatCount = 0
            } else {
                duration = 400
                repeatCount = -1
            }
            interpolator = AccelerateInterpolator()
            setAnimationListener(TranslateShakeAnimListener(onEndAnimation))
        }
        view?.startAnimation(animation)
        view?.show()
    }

    /**
     * Slides the view up by _80sdp when shown and back to 0 when hidden, over 100 ms. Visibility
     * is set straight away, so a hide makes the view gone without the slide being seen.
     */
    internal fun translateAnim(view: View?, isShow: Boolean) {
        view?.animate()
            ?.translationY(
                if (isShow) -resources.getDimensionPixelSize(R.dimen._80sdp)
                    .toFloat() else 0f
            )
            ?.setInterpolator(AccelerateInterpolator())
            ?.duration = 100
        view?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Runs a 3000 ms countdown that fills cpbSendMisses one step per second. A tick at 2000 ms
     * left gives (3000 − 2000) / 1000 = 1. On finish, with a partner, the bar is set to its max of
     * 3, the sending label is shown and currentMissQuantity is sent. Without a partner nothing is
     * sent. Taps less than 3 s apart therefore go out as one batch.
     */
    private fun startCountDownToSendMisses() {
        sendMissesCountDownTimer = object : CountDownTimer(SEND_MISSES_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewbinding?.cpbSendMisses?.apply {
                    progress =
                        ((SEND_MISSES_DURATION - millisUntilFinished) / 1000).toFloat()
                }
            }

            override fun onFinish() {
                partnerInfo?.let { info ->
                    viewbinding?.cpbSendMisses?.progress = 3f
                    viewbinding?.tvSending?.show()
                    missViewModel.sendMisses(userId, info.userID, missQuantity = currentMissQuantity)
                }
            }
        }
        sendMissesCountDownTimer?.start()
    }

    /**
     * Cancels and forgets the hide timer; does nothing when none exists.
     */
    private fun resetHideMissButtonDownTimer() {
        hideMissButtonCountDownTimer?.cancel()
        hideMissButtonCountDownTimer = null
    }

    internal fun startCountDownToHideMissButton() {
    }

    /**
     * Returns the send countdown to its start, with the bar at 0 of 3 and the label hidden. It
     * cancels any running timer, so no send fires until a new countdown starts.
     */
    private fun resetSendMissCountDownTimer() {
        viewbinding?.tvSending?.gone()
        viewbinding?.cpbSendMisses?.apply {
            progress = 0f
            progressMax = 3f
        }
        sendMissesCountDownTimer?.cancel()
        sendMissesCountDownTimer = null
    }

    // region Add Partner Requirement

    private fun showAddPartnerRequirementDialog() {
        // Shown only while the activity is not finishing and no dialog with the same tag exists,
        // so repeated releases do not stack dialogs.
        checkIfFragmentAttached {
            if (!requireActivity().isFinishing) {
                val dialog = AddPartnerRequirementDialog.newInstance().apply {
                    addPartnerEvent = AddPartnerRequirementAction(this)
                    onClose = AddPartnerRequirementDismissAction()
                }
                if (childFragmentManager.findFragmentByTag(AddPartnerRequirementDialog.TAG) == null) {
                    dialog.show(childFragmentManager, AddPartnerRequirementDialog.TAG)
                }
            }
        }
    }

    // endregion

    // region Select Image
    internal var resultGalleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let { onCropImage(it) }
        }

    /**
     * The camera app has written the photo to bmpUri, so on RESULT_OK that uri is cropped. A
     * cancelled capture does nothing.
     */
    private var resultCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                bmpUri?.let {
                    onCropImage(it)
                }
            }
        }
    /**
     * Content uri of the temporary photo file. It is set just before the camera is launched and
     * read when the camera returns.
     */
    private var bmpUri: Uri? = null
    /**
     * Single camera permission for the header picture. A grant takes the picture at once.
     */
    internal val requestCameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handleOnPermissionResponse(isGranted, isCameraPermission = true)
        }

    /**
     * Launches only when some activity can handle ACTION_IMAGE_CAPTURE. tempImage.jpg in the
     * external cache is deleted and recreated, so each capture starts from an empty file. Its
     * FileProvider uri goes into EXTRA_OUTPUT, which makes the camera write the full picture
     * there. An IOException while creating the file skips the launch.
     */
    internal fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
            // Create the File where the photo should go
            var photoFile: File?
            try {
                photoFile = File(requireActivity().externalCacheDir, "tempImage.jpg")
                if (photoFile.exists()) {
                    photoFile.delete()
                }
                photoFile.createNewFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                photoFile = null
            }
            photoFile?.also {
                bmpUri = FileProvider.getUriForFile(
                    requireActivity(),
                    getString(R.string.freshchat_file_provider_authority),
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, bmpUri)
                resultCameraLauncher.launch(takePictureIntent)
            }
        }
    }

    /**
     * API 33 and above need READ_MEDIA_IMAGES, API 29 to 32 need READ_EXTERNAL_STORAGE, and older
     * versions need both write and read storage. The header picker requests the same sets.
     */
    internal fun checkStoragePermission(): Boolean = if (SDK_INT >= 33) {
        requireContext().checkPermission(READ_MEDIA_IMAGES)
    } else if (SDK_INT >= Build.VERSION_CODES.Q) {
        requireContext().checkPermission(READ_EXTERNAL_STORAGE)
    } else {
        requireContext().checkPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    /**
     * Shared result path for all permission launchers. On a grant it clears the denial count and
     * continues with moment capture, the camera or the gallery, in that priority. On a denial
     * where a rationale is still offered, it only marks isFirstDenied; otherwise it raises the
     * stored count and may offer settings.
     */
    private fun handleOnPermissionResponse(
        isGranted: Boolean,
        isCameraPermission: Boolean = false,
        isShowMoment: Boolean = false
    ) {
        var countDeniedPermission = pref.getInt("DENIED_PERMISSION_COUNT", 0)
        if (isGranted) {
            pref.setInt("DENIED_PERMISSION_COUNT", 0)
            if (isShowMoment) {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(AddPhotoEvent("home screen"))
                navigateTo(R.id.action_home_to_capture)
            } else if (isCameraPermission) {
                dispatchTakePictureIntent()
            } else {
                resultGalleryLauncher.launch("image/*")
            }
        } else {
            // The rationale check always looks at CAMERA. Below Q it also looks at write storage,
            // even when the denied request was a storage one.
            if (SDK_INT >= Build.VERSION_CODES.Q && ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), CAMERA
                )
            ) {
                isFirstDenied = true
            } else if (SDK_INT < Build.VERSION_CODES.Q && (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), CAMERA
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), WRITE_EXTERNAL_STORAGE
                ))
            ) {
                isFirstDenied = true
            } else {
                pref.setInt("DENIED_PERMISSION_COUNT", ++countDeniedPermission)
                // The dialog appears on the first counted denial when no rationale denial was seen
                // in this fragment, and on every denial from the second onward. Example: a
                // rationale denial followed by a blocked one gives count 1 with isFirstDenied
                // true, so no dialog. The next denial makes count 2, and the dialog appears.
                if (!isFirstDenied && countDeniedPermission < 2 || countDeniedPermission >= 2) {
                    val builder: AlertDialog.Builder? = AlertDialog.Builder(requireContext())
                    builder?.setMessage(R.string.str_instructions_to_turn_on_permissions)
                        ?.setPositiveButton(
                            getString(R.string.settings)
                        ) { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // Points the intent at this app's details page in system settings;
                            // resultOpenSettingLauncher handles the return.
                            val uri = Uri.fromParts(
                                "package",
                                requireActivity().packageName, null
                            )
                            intent.data = uri
                            resultOpenSettingLauncher.launch(intent)
                        }
                        ?.setNegativeButton(
                            getString(R.string.str_not_now), null
                        )
                        ?.create()?.show()
                }
            }
        }
    }
    // endregion

    // region Miss Tap Event
    private val mTouchHandler = Handler(Looper.getMainLooper())
    /**
     * Fires when the finger stays down for HOLD_DURATION. It marks the gesture as a hold, switches
     * to a larger endless pulse and a repeating rising send heart, and starts the counting thread
     * with the tier threshold as its cap.
     */
    private val holdMissRunnable = Runnable {
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        val totalMissTap = if (hasPremium) missTapConfig.premiumThreshold else missTapConfig.freeThreshold
        isHold = true
        scaleAnim(viewbinding?.layoutHeartAnim, 1f, 1.3f, false)
        translateShakeAnim(
            viewbinding?.ivHeartSend,
            0f,
            -resources.getDimensionPixelSize(R.dimen._80sdp).toFloat(),
            false
        )
        handleOnHoldMiss(totalMissTap, hasPremium)
    }
    private var missTapConfig = MissTapConfig()
    /**
     * Touch logic of the big heart. It returns true for every event so ACTION_UP is delivered
     * after ACTION_DOWN. Free users are blocked once today's TAP_MISS_BUTTON_COUNT reaches
     * freeUsage; premium users never are. When the page is scrolled, the event only scrolls back
     * to the top. DOWN and UP then do no heart work, apart from UP's tap event.
     */
    private val heartTouchEvent = View.OnTouchListener { _, event ->
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        val countTapMiss = pref.getInt("TAP_MISS_BUTTON_COUNT", 0)
        val totalMissTap = if (hasPremium) missTapConfig.premiumThreshold else missTapConfig.freeThreshold
        // For example, with freeUsage 3 and three sends today, a free user's press opens the
        // direct store instead of counting.
        val isTapAble = if (!hasPremium && countTapMiss >= missTapConfig.freeUsage) false else true
        // False while the binding is missing, because null is not equal to 0.
        val isOnTopScreen = viewbinding?.nestedScrollView?.scrollY == 0
        if (isOnTopScreen.not()) {
            viewbinding?.nestedScrollView?.smoothScrollTo(0, 0)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press first cancels any pending send and clears the idle pulse, so taps
                // keep adding to one batch.
                if (isOnTopScreen) {
                    resetSendMissCountDownTimer()
                    resetHideMissButtonDownTimer()
                    viewbinding?.layoutHeartAnim?.clearAnimation()
                    if (isTapAble) {
                        mTouchHandler.postDelayed(holdMissRunnable, HOLD_DURATION)
                    } else {
                        val eventMap = HashMap<String, String>()
                        eventMap["value"] = "home"
                        // The store opens with source miss and value home, the same parameters
                        // used from the limitation dialog.
                        requireActivity().startDirectStoreActivity("miss", eventMap)
                    }
                }
            }
            // A cancelled gesture stops any pending or running hold without counting a tap.
            MotionEvent.ACTION_CANCEL -> {
                isRunning = false
                mTouchHandler.removeCallbacks(holdMissRunnable)
                viewbinding?.layoutHeartAnim?.clearAnimation()
                viewbinding?.ivHeartSend?.clearAnimation()
                scaleAnim(viewbinding?.layoutHeartAnim, 1f, 1.2f, false)
                isHold = false
            }
            MotionEvent.ACTION_UP -> {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(MissTapEvent())
                if (isOnTopScreen) {
                    isRunning = false
                    // Removing the runnable on release stops a quick tap from turning into a hold.
                    mTouchHandler.removeCallbacks(holdMissRunnable)
                    viewbinding?.layoutHeartAnim?.clearAnimation()
                    viewbinding?.ivHeartSend?.clearAnimation()
                    if (isTapAble) {
                        if (partnerInfo == null) {
                            // Without a partner the release shows the add-partner dialog, and
                            // nothing is counted.
                            scaleAnim(viewbinding?.layoutHeartAnim, 1f, 1.2f, false)
                            showAddPartnerRequirementDialog()
                        } else if (isHold) {
                            scaleAnim(viewbinding?.layoutHeartAnim, 1f, 1.2f, false)
                            // After a hold, a count from 1 up to one below the cap starts the send
                            // countdown. A count at the cap is left to
                            // handleOnReachedMissLimitation, and 0 sends nothing. With cap 100,
                            // releasing at 42 counts down to send 42.
                            if (currentMissQuantity in 1 until totalMissTap) {
                                startCountDownToSendMisses()
                            }
                        } else {
                            handleOnUpTouchEvent(hasPremium, totalMissTap)
                        }
                        // Cleared on every allowed release, so the next press starts out as a tap.
                        isHold = false
                    } else {
                        // A blocked release only restores the idle pulse; the store was already
                        // opened on ACTION_DOWN.
                        scaleAnim(viewbinding?.layoutHeartAnim, 1f, 1.2f, false)
                        startCountDownToHideMissButton()
                    }
                }
            }
        }
        return@OnTouchListener true
    }

    /**
     * Counts misses up on a background thread while the heart is held. Each tick sleeps
     * UPDATE_INTERVAL and adds missMax / HOLD_SEND_MISS_MAX_DURATION * UPDATE_INTERVAL, so going
     * from 0 to missMax takes about 7000 ms. For example, with missMax 100 each 17 ms tick adds
     * about 0.243, which is roughly 412 ticks. The loop ends when ACTION_UP or ACTION_CANCEL clears isRunning or
     * when the cap is reached.
     */
    private fun handleOnHoldMiss(missMax: Int, isPremium: Boolean) {
        Thread {
            isRunning = true
            // Counting resumes from the current quantity, so a hold after several taps carries on
            // from that number.
            var missQuantity = currentMissQuantity.toDouble()
            while (isRunning && missQuantity < missMax) {
                try {
                    Thread.sleep(UPDATE_INTERVAL)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                missQuantity += missMax / HOLD_SEND_MISS_MAX_DURATION.toDouble() * UPDATE_INTERVAL
                // Rounding up means the first tick already shows 1. With cap 10, each tick adds
                // about 0.024, so ceil gives 1 at once, and the display reaches 10 after about 7
                // s.
                currentMissQuantity = if (ceil(missQuantity).toInt() >= missMax) {
                    missMax
                } else {
                    ceil(missQuantity).toInt()
                }
                // UI updates are posted to tvNumber because this loop runs off the main thread.
                viewbinding?.tvNumber?.post {
                    viewbinding?.tvNumber?.text = currentMissQuantity.toString()
                    startAnimOnTouchEvent(isClick = false)
                }
            }
            // Reached whenever the loop stops, whether by release or by the cap; the called method
            // acts only when the cap was hit.
            handleOnReachedMissLimitation(missMax, isPremium)
        }.start()
    }

    /**
     * Runs on the counting thread and posts its UI work. At the cap, premium users get the send
     * countdown at once. Free users get the wave reset and, when a partner exists, the limitation
     * dialog.
     */
    private fun handleOnReachedMissLimitation(missMax: Int, isPremium: Boolean) {
        if (currentMissQuantity >= missMax) {
            currentMissQuantity = missMax
            viewbinding?.tvNumber?.post {
                viewbinding?.tvNumber?.text = currentMissQuantity.toString()
                startAnimOnTouchEvent(isClick = false)
                viewbinding?.ivHeartSend?.clearAnimation()
                if (isPremium) {
                    startCountDownToSendMisses()
                } else {
                    viewbinding?.waveLoading?.setProgressValue(0)
                    if (partnerInfo != null) {
                        startReachedLimitationMissDialog()
                    }
                }
            }
        }
    }

    /**
     * Single-tap path: it adds one miss, animates and starts the countdown. A free user whose tap
     * brings the count to the cap, for example from 9 to a threshold of 10, gets the limitation
     * dialog instead. Premium users always count down, even when the count is already capped.
     */
    private fun handleOnUpTouchEvent(hasPremium: Boolean, missMax: Int) {
        updateMissCountUI(missMax)
        startAnimOnTouchEvent(isClick = true)
        if (hasPremium) {
            startCountDownToSendMisses()
        } else {
            if (currentMissQuantity < missMax) {
                startCountDownToSendMisses()
            } else if (currentMissQuantity == missMax) {
                viewbinding?.waveLoading?.setProgressValue(0)
                startReachedLimitationMissDialog()
            }
        }
    }

    /**
     * Adds one while below missMax, so a tap never pushes the count past it.
     */
    private fun updateMissCountUI(missMax: Int) {
        if (currentMissQuantity < missMax) {
            currentMissQuantity++
        }
        if (currentMissQuantity == missMax) {
            currentMissQuantity = missMax
        }
        viewbinding?.tvNumber?.text = currentMissQuantity.toString()
    }

    /**
     * Brings in the sending panel if it is hidden. The wave fill is a percentage of
     * premiumThreshold for every user: 30 misses with a threshold of 120 give 30 × 100 / 120 = 25,
     * and integer division truncates. The extra float and pulse play only for single taps.
     */
    private fun startAnimOnTouchEvent(isClick: Boolean) {
        if (viewbinding?.layoutSending?.isVisible == false) translateAnim(
            viewbinding?.layoutSending,
            true
        )
        val path = currentMissQuantity * 100 / missTapConfig.premiumThreshold
        viewbinding?.waveLoading?.setProgressValue(path)
        if (isClick) {
            translateShakeAnim(
                viewbinding?.ivHeartSend,
                0f,
                -resources.getDimensionPixelSize(R.dimen._80sdp).toFloat()
            )
            scaleAnim(viewbinding?.ivHeartAnim, 1f, 1.3f)
        }
    }
    // endregion

    // region Reached Limitation Dialog
    private fun startReachedLimitationMissDialog() {
        activity?.let {
            // The host must be MainActivity for this cast to succeed. The dialog is only committed
            // while that activity allows fragment commits.
            if ((activity as MainActivity).allowFragmentCommit()) {
                val dialog = ReachedLimitationMissDialog.newInstance(
                    currentMissQuantity
                ).apply {
                    onPremium = StartLimitationMissDirectStore(this)
                    // Send now keeps the capped count and starts the normal 3 s countdown. Close
                    // discards the count and hides the panel.
                    onSendNow = {
                        startCountDownToSendMisses()
                    }
                    onClose = {
                        currentMissQuantity = 0
                        startCountDownToHideMissButton()
                        translateAnim(this@HomeFragment.viewbinding?.layoutSending, false)
                    }
                }
                if (childFragmentManager.findFragmentByTag("ReachedLimitationMissDialog") == null) {
                    dialog.show(childFragmentManager, "ReachedLimitationMissDialog")
                }
            }
        }
    }
    // endregion

    // region Premium
    private var resultDirectStoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result of the store opened from the limitation dialog. A cancel discards the count and
        // hides the panel. Any other result sends currentMissQuantity at once, without the
        // countdown, or asks for a partner when none is set.
        when (it.resultCode) {
            Activity.RESULT_CANCELED -> {
                currentMissQuantity = 0
                viewbinding?.waveLoading?.setProgressValue(0)
                startCountDownToHideMissButton()
                translateAnim(viewbinding?.layoutSending, false)
            }
            else -> {
                if (partnerInfo == null) {
                    showAddPartnerRequirementDialog()
                } else {
                    viewbinding?.tvSending?.show()
                    missViewModel.sendMisses(userId, partnerInfo?.userID, missQuantity = currentMissQuantity)
                }
            }
        }
    }

    /**
     * Returns this, so the listener can be set in the same expression that creates the fragment.
     */
    fun setOnHomeListener(listener: OnHomeListener): HomeFragment {
        this.onHomeListener = listener
        return this
    }

    // endregion

    private fun setImageResource(imageView: ImageView?, res: Int) {
        // Loads a drawable resource as a bitmap through Glide. Any exception thrown while starting
        // the load is logged, and the view is left as it was. A null view does nothing.
        if (imageView == null) return
        try {
            Glide.with(this)
                .asBitmap()
                .load(res)
                .into(imageView)
        } catch (ex: java.lang.Exception) {
            Timber.e(ex)
        }
    }

    internal fun updateMissWidget() {
        // Broadcasts ACTION_APPWIDGET_UPDATE to MissWidget with the ids of every placed instance,
        // so each one redraws. With no widgets placed, the id array is empty.
        val intent = Intent(requireContext(), MissWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager = AppWidgetManager.getInstance(requireContext())
        val ids = widgetManager.getAppWidgetIds(
            ComponentName(
                requireContext(),
                MissWidget::class.java
            )
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        requireActivity().sendBroadcast(intent)
    }

    /**
     * All values are in milliseconds. INTERVAL is the carousel auto-scroll delay and
     * SEND_MISSES_DURATION the send countdown. HOLD_DURATION is the press time before a hold
     * starts, HOLD_SEND_MISS_MAX_DURATION the ramp time up to the cap, and UPDATE_INTERVAL the
     * counting tick, about 59 ticks a second.
     */
    companion object {
        private const val INTERVAL = 3000L
        private const val SEND_MISSES_DURATION = 3000L
        private const val HIDE_MISS_BUTTON_DURATION = 3000L
        private const val HOLD_DURATION = 800L
        private const val HOLD_SEND_MISS_MAX_DURATION = 7000L
        private const val UPDATE_INTERVAL = 17L
    }

    private var hideMissButtonCountDownTimer: CountDownTimer? = null
    private var sendMissesCountDownTimer: CountDownTimer? = null
    /**
     * Main-thread handler used only for carousel auto-scroll. Touch holds use a separate handler,
     * so removing one runnable never touches the other.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the carousel by one card. With currentIndex 500 it snaps to 501, the MISS card,
     * since 501 % 4 = 1. At 1000 it wraps to 1 and then advances to 2. With no adapter, the
     * comparison against -1 fails and nothing moves. The next run is posted by the idle scroll
     * listener, not by this runnable.
     */
    private val scrollingRunnable = Runnable {
        viewbinding?.let { b ->
            if (currentIndex == b.rvPartnerInfo.adapter?.itemCount) {
                currentIndex = 1
            }
            if (currentIndex < b.rvPartnerInfo.adapter?.itemCount ?: -1) {
                b.rvPartnerInfo.smoothSnapToPosition(++currentIndex)
            }
        }
    }

    /**
     * Auto-scroll is posted on each resume and removed at onStop. Pending holds are removed on
     * pause and the hide timer is cancelled on destroy.
     */
    override fun onResume() {
        super.onResume()
        mHandler.postDelayed(scrollingRunnable, INTERVAL)
    }

    override fun onPause() {
        mTouchHandler.removeCallbacks(holdMissRunnable)
        super.onPause()
    }

    override fun onStop() {
        mHandler.removeCallbacks(scrollingRunnable)
        super.onStop()
    }

    override fun onDestroy() {
        resetHideMissButtonDownTimer()
        super.onDestroy()
    }

    // region Handlers the code above passes by name
    /**
     * Header tap: pick a new header picture from the camera or the gallery, asking for the
     * permissions first.
     */
    private fun headerFragmentCheck(fragment: HomeFragment): Context.() -> Unit = {
        ChooseResourceDialog(
            onCamera = {
                action = ActionHomeClickEnum.CAMERA
                if (requireContext().checkPermission(CAMERA)) {
                    // action is set before the permission check, so a return from settings resumes
                    // the camera.
                    dispatchTakePictureIntent()
                } else {
                    requestCameraPermissionLauncher.launch(CAMERA)
                }
            },
            onGallery = {
                action = ActionHomeClickEnum.GALLERY
                if (checkStoragePermission()) {
                    resultGalleryLauncher.launch("image/*")
                } else {
                    // The requested set matches checkStoragePermission for each API level. action
                    // stays GALLERY, so a return from settings reopens the picker.
                    requestMultiplePermissionLauncher.launch(
                        when {
                            SDK_INT >= 33 -> arrayOf(READ_MEDIA_IMAGES)
                            SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(READ_EXTERNAL_STORAGE)
                            else -> arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                        }
                    )
                }
            }
        ).show(fragment.childFragmentManager, ChooseResourceDialog.TAG)
    }

    /**
     * A tap on the small heart points the user at the miss heart.
     */
    private fun heartClickListener(binding: FragmentHomeBinding, fragment: HomeFragment): (View) -> Unit = {
        fragment.attentionAnimation(binding.layoutHeartAnim)
    }

    /**
     * Shows the saved header picture, or the bundled one when none was saved.
     */
    private suspend fun attachedLaunchBlock(fragment: HomeFragment, binding: FragmentHomeBinding) {
        val headerFile = File(fragment.requireContext().filesDir, HEADER_IMAGE_NAME)
        // decodeFile returns null when the file is absent or not a picture, and the bundled header
        // drawable is shown instead.
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(headerFile.path) }
        Glide.with(binding.ivHeader).load(bitmap ?: R.drawable.bg_home_header).into(binding.ivHeader)
    }

    private val subscribeErrorHandler: (Throwable) -> Unit = { Timber.e(it) }

    /**
     * A cropped header picture is saved under HEADER_IMAGE_NAME and shown.
     */
    private val subscribeSuccessHandler: (Bitmap) -> Unit = { bitmap ->
        File(requireContext().filesDir, HEADER_IMAGE_NAME).outputStream().use {
            // Each new header overwrites the same file as JPEG at quality 90; attachedLaunchBlock
            // reads this file on the next setup.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        viewbinding?.ivHeader?.let { Glide.with(it).load(bitmap).into(it) }
    }

    /**
     * Passes an interaction reported by the sent-misses dialog on to the host.
     */
    private fun sendDialogInteraction(fragment: HomeFragment): () -> Unit = {
        fragment.onHomeListener?.onInteractFromMissTap()
    }

    /**
     * Newest note first.
     */
    private fun messageOrder(o1: Message, o2: Message): Int =
        (o2.createdTime ?: 0L).compareTo(o1.createdTime ?: 0L)

    /**
     * A partner card tap edits the link date, labels and miss widget; without a partner it asks
     * to add one.
     */
    private fun partnerInfoChangeHandler(partnerInfo: UserInfo?, fragment: HomeFragment): (Long?) -> Unit = { time ->
        if (time == null || partnerInfo == null) {
            // The adapter passes null when the first card has no time. Both a null time and a
            // missing partner lead to the add-partner prompt.
            showAddPartnerRequirementDialog()
        } else {
            // The dialog gets the current link time, the group id (an empty string when null) and
            // the received-miss total.
            val dialog = EditLinkDateDialog.newInstance(time, partnerInfo.groupId.orEmpty(), receivedMiss)
            // On done, the widget flag is saved, the widgets are refreshed and the carousel is
            // rebuilt. The rebuild re-reads TOGETHER_ICON, TOGETHER_LABEL and FIRST_LINK_ICON from
            // prefs.
            dialog.onDone = { _, _, _, isAllowMissWidget ->
                pref.setBoolean("ALLOW_MISS_WIDGET", isAllowMissWidget)
                updateMissWidget()
                initPartnerAdapter(partnerInfo)
            }
            dialog.show(fragment.childFragmentManager, EditLinkDateDialog.TAG)
        }
    }

    /**
     * Crops a loaded avatar and centres the default one.
     */
    private fun avatarLoadListener(view: ShapeableImageView) = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Returning false lets Glide still put the error drawable into the view.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Returning false lets Glide set the loaded drawable as usual.
            return false
        }
    }

    /**
     * Puts the view back to its resting size and angle when the animation ends.
     */
    private fun attentionAnimationListener(target: View) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            target.scaleX = 1f
            target.scaleY = 1f
            target.rotation = 0f
        }
    }

    private inner class AddPartnerRequirementDismissAction() :
        Function0<Unit> {
        /**
         * Closing the add-partner dialog discards the queued misses and hides the sending panel.
         */
        override fun invoke() {
            currentMissQuantity = 0
            translateAnim(viewbinding?.layoutSending, false)
        }
    }

    private inner class AddPartnerRequirementAction(
        private val dialog: AddPartnerRequirementDialog
    ) : Function0<Unit> {
        override fun invoke() {
            val lockedFeatureConfig = LockedFeatureConfig.getLockedFeaturesConfig(
                RemoteConfigValues.FEATURES_LOCKED.second.toString()
            )
            val friendLockedNumber = lockedFeatureConfig.friendsLocked
            val friendListSize = friendList.size
            val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
            // Uses the same limit as the partner avatar tap: linking is allowed below
            // friendsLocked or with premium, otherwise the profile tab opens. The ad and the
            // navigation go through the dialog's own activity and fragment.
            if (friendListSize < friendLockedNumber || hasPremium) {
                dialog.activity?.showInterstitialAd()
                val bundle = Bundle().apply {
                    putBoolean("IS_LINK_FRIEND", false)
                    putBoolean("IS_EXISTED_GROUP", true)
                }
                dialog.navigateTo(R.id.action_home_to_link, bundle)
            } else {
                onHomeListener?.onNavigation(R.id.navigation_profile)
            }
        }
    }

    private inner class StartLimitationMissDirectStore(private val dialog: ReachedLimitationMissDialog) :
        () -> Unit {
        /**
         * Opens the store from the dialog's activity but with this fragment's
         * resultDirectStoreLauncher, so the outcome returns to the send-or-discard handling.
         */
        override fun invoke() {
            val extraParams = HashMap<String, String>().apply { put("value", "home") }
            dialog.requireActivity().startDirectStoreActivity(
                screenType = "miss",
                params = extraParams,
                launcher = resultDirectStoreLauncher
            )
        }
    }

    /**
     * Adapts a nullable callback to AnimationListener and runs it only when an animation ends.
     * scaleAnim and translateShakeAnim both use it.
     */
    class TranslateShakeAnimListener(private val onEndAnimation: (() -> Unit)?) :
        Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEndAnimation?.invoke()
        }
    }
    // endregion
}
