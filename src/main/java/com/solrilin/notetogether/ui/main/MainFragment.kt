/*
 * Runs the app's main screen: a bottom navigation bar swaps child fragments into a container, the
 * add button opens an animated row of create buttons, and two promo overlays (a bottom card and a
 * countdown gift box) show or hide depending on which child is on screen. onCreate reads the
 * cached user from storage, schedules two periodic reminder jobs and refreshes the push token
 * list. setupView wires the clicks and loads the first tab, and setupDataObserver reacts to
 * partner premium changes and caches the friend list. The navigation listener and loadFragment
 * share currentTab, previousTab, isAddButtonClick and currentFragment. isProcessing blocks a
 * second open or close of the create row until its animation chain ends.
 */
package com.solrilin.notetogether.ui.main

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import co.solvaza.library.extension.convert
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.solrilin.notetogether.App
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.DeviceToken
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.IndexFeatureConfig
import com.solrilin.notetogether.base_lib.management.AddActionEvent
import com.solrilin.notetogether.base_lib.management.AddNoteEvent
import com.solrilin.notetogether.base_lib.management.AddPhotoEvent
import com.solrilin.notetogether.base_lib.management.AddQuoteEvent
import com.solrilin.notetogether.base_lib.management.BottomCardClose
import com.solrilin.notetogether.base_lib.management.BottomCardImp
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentMainBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.service.NoteReminderWorker
import com.solrilin.notetogether.service.TrialReminderWorker
import com.solrilin.notetogether.ui.action.ActionFragment
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.home.HomeFragment
import com.solrilin.notetogether.ui.home.OnHomeListener
import com.solrilin.notetogether.ui.notes.NotesFragment
import com.solrilin.notetogether.ui.notes.OnTabListener
import com.solrilin.notetogether.ui.profile.ProfileFragment
import com.solrilin.notetogether.ui.setting.StoreSettingFragment
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.WidgetType
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Keys for the creation buttons; addButtons matches these same strings as literals against the
 * remote creation list.
 */
const val SEND_NOTE = "sendNote"

const val SEND_QUOTE = "sendQuote"

const val SEND_CAMERA = "sendCamera"

const val SEND_ACTION = "sendAction"

class MainFragment : BaseFragment<FragmentMainBinding>(FragmentMainBinding::class.java) {
    private var userInfo: UserInfo? = null
    /**
     * Last tab reported by NotesFragment's listener; it is passed to setTabSelected each time a
     * new NotesFragment is loaded, so the notes sub-tab is kept across tab switches.
     */
    private var notesTabSelected = 0
    /**
     * Read from the "senderID" storage key in onCreate and empty when absent; it is passed as-is
     * to the premium listener, the friend fetch and the token update.
     */
    private var userId = ""

    /**
     * These hold bottom navigation item ids once a selection happens. currentTab 0 means no tab
     * chosen yet, and previousTab -1 never equals a real id, so the first loadFragment always
     * commits.
     */
    internal var previousTab = -1
    internal var currentTab = 0
    /**
     * Lets loadFragment replace the child even when previousTab equals currentTab; it is set when
     * the add item is tapped and cleared at the end of every loadFragment call.
     */
    private var isAddButtonClick: Boolean = false

    /**
     * Parsed from remote config in onCreate; when it is null or its creation list is empty,
     * addButtons leaves the create rows as inflated.
     */
    private var buttonConfig: IndexFeatureConfig? = null
    override val viewModel: UserViewModel by sharedViewModel()
    private val databaseViewModel: DatabaseViewModel by viewModel()
    private val groupViewModel: GroupViewModel by sharedViewModel()
    internal val pref: IStorage by inject()

    /**
     * Set when the system says a permission rationale should be shown; the refusal check in
     * requestMultiplePermissionLauncher reads it. It is an in-memory field, so it starts false
     * again whenever the fragment is recreated, while the refusal count persists in storage.
     */
    private var isFirstDenied: Boolean = false
    private var currentFragment: Fragment? = null

    /**
     * True from the moment a show or hide of the create row starts until the last callback of its
     * animation chain; flAdd and the add navigation item ignore toggles while it is set.
     */
    internal var isProcessing: Boolean = false
    /**
     * While true, handleOnTimeLeft neither starts the gift box nor clears homeShowGiftBox; tapping
     * the gift box's close icon resets it to false.
     */
    internal var isShowedGiftBox: Boolean = false
    /**
     * Runs on return from the app details settings screen. It rechecks both permissions, counting
     * storage as granted on Android 10 and later, and only when both hold does it reset the
     * refusal counter, log the photo event and open capture; otherwise nothing happens.
     */
    private var resultOpenSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            val isCheckGranted = requireContext().checkPermission(WRITE_EXTERNAL_STORAGE) ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            val isCheckCameraGranted = requireContext().checkPermission(CAMERA)
            if (isCheckGranted && isCheckCameraGranted) {
                pref.setInt("DENIED_PERMISSION_COUNT", 0)
                BaseEventTrackingManager.instance?.logEvent(
                    AddPhotoEvent("add_button")
                )
                navigateTo(R.id.action_home_to_capture)
            }
        }

    private val requestMultiplePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGrantMap ->
            var isAllGranted = true
            // Any false value in the result map marks the whole request as refused.
            isGrantMap.entries.forEach {
                if (!it.value) {
                    isAllGranted = false
                }
            }
            // Read before any update, so deniedPermissionCount + 1 below is the count that
            // includes this refusal.
            val deniedPermissionCount =
                pref.getInt("DENIED_PERMISSION_COUNT", 0)
            if (isAllGranted) {
                pref.setInt("DENIED_PERMISSION_COUNT", 0)
                BaseEventTrackingManager.instance?.logEvent(
                    AddPhotoEvent("add button")
                )
                navigateTo(R.id.action_home_to_capture)
            } else {
                val isCameraPermissionRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        CAMERA
                    )
                // On Android 10 and later only CAMERA is requested (see ivCapture), so the storage
                // rationale is treated as false.
                val isStoragePermissionRationale: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    false
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        WRITE_EXTERNAL_STORAGE
                    )
                }
                // When the system would still show its own prompt, this refusal is neither counted
                // nor answered with the settings dialog; isFirstDenied records that such a refusal
                // happened.
                if (isCameraPermissionRationale || isStoragePermissionRationale) {
                    isFirstDenied = true
                    return@registerForActivityResult
                }
                pref.setInt("DENIED_PERMISSION_COUNT", deniedPermissionCount + 1)
                // With n as the stored count: from the second counted refusal (n + 1 >= 2) the
                // dialog always shows. On the first (n = 0) it shows only if isFirstDenied is
                // false. Example: a refusal with rationale sets isFirstDenied, so the next refusal
                // (count 0 to 1) shows no dialog, and the one after (count 2) does.
                if (!isFirstDenied && deniedPermissionCount + 1 < 2 || deniedPermissionCount + 1 >= 2) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(R.string.str_instructions_to_turn_on_permissions)
                        .setPositiveButton(getString(R.string.settings)) { _, _ ->
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // The package URI points the settings intent at this app's own
                                    // details page.
                                    data = Uri.fromParts("package", requireActivity().packageName, null)
                                }
                            // Launched through resultOpenSettingLauncher so that coming back
                            // re-checks the permissions.
                            resultOpenSettingLauncher.launch(intent)
                        }
                        .setNegativeButton(getString(R.string.str_not_now), null)
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }

    /**
     * Clears the App flag that the gift icon set before launching. On RESULT_OK it starts a
     * restart task for the hosting activity's component, which rebuilds the UI from scratch.
     */
    private var resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (App.instance as App).showGiftBoxDs = false
            if (it.resultCode == Activity.RESULT_OK) {
                startActivity(Intent.makeRestartActivityTask(activity?.intent?.component))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userInfo stays nullable. updateTokenDevice reads and rewrites it through ?., so without
        // a cached user it only skips the local save.
        userId = pref.getString("senderID", "")
        userInfo = Gson().fromJson(
            pref.getString("userInfo"),
            UserInfo::class.java
        )
        buttonConfig =
            IndexFeatureConfig.getConfig(RemoteConfigValues.INDEXED_FEATURES.second.toString())
        viewModel.showRating("daily")
        createWorkRequest()
        createTrialReminderWorkRequest()
        // Must follow the userInfo load above, because the token update merges into
        // userInfo.tokens.
        updateTokenDevice()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            tvDsDescription.text = RemoteConfigValues.DS_BOTTOM_DESCRIPTION.second.convert<String>()
            layoutDsBottom.setClickWithDebounce {
                val params =
                    mutableMapOf<String, String>().apply {
                        this["page_name"] = "dsfrom_bottomcard"
                    }
                // The bottom card opens the store without a launcher, so its result is not handled
                // here, unlike the gift icon below.
                startDirectStoreActivity(requireActivity(), "bottomcard", params)
            }
            ivClose.setClickWithDebounce {
                BaseEventTrackingManager.instance?.logEvent(BottomCardClose())
                // Clearing the flag keeps the card hidden on later hideShowDsBottom calls and tab
                // reloads.
                homeShowDsBottom = false
                layoutDsBottom.gone()
            }
            ivGift.setClickWithDebounce {
                (App.instance as App).showGiftBoxDs = true
                val params =
                    mutableMapOf<String, String>().apply {
                        this["page_name"] = "dsfrom_giftbox"
                    }
                startDirectStoreActivity(
                    requireActivity(),
                    "giftbox",
                    params,
                    launcher = resultDirectStoreLauncher,
                    type = "gift_box"
                )
            }
            ivCloseGift.setClickWithDebounce {
                // The timer stops here, but the time left that onTick already saved stays in
                // storage.
                removeCountDownTimer()
                isShowedGiftBox = false
                homeShowGiftBox = false
                layoutGift.gone()
            }
            // previousTab and currentTab are updated before loadFragment runs, because
            // loadFragment compares them to decide whether to commit.
            navigationView.setOnNavigationItemSelectedListener {
                previousTab = currentTab
                currentTab = it.itemId
                // An interstitial is requested on every item selection, including the add item.
                activity?.apply { showInterstitialAd() }
                when (it.itemId) {
                    R.id.navigation_home -> {
                        loadFragment(createHomeFragment())
                    }
                    R.id.navigation_notes -> {
                        loadFragment(createNotesFragment())
                    }
                    R.id.navigation_add_note -> {
                        // The add item is not a real destination. Returning true below makes the
                        // bar check it, so after 100 ms the check mark is moved back to
                        // previousTab on the main thread; currentTab keeps the add item's id.
                        isAddButtonClick = true
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(100)
                            withContext(Dispatchers.Main) {
                                navigationView.menu.findItem(previousTab)?.isChecked = true
                            }
                        }
                        // Same guarded toggle as the flAdd click below.
                        if (!isProcessing) {
                            isProcessing = true
                            if (layoutSend.visibility == View.INVISIBLE) {
                                showEventButton()
                            } else {
                                hideEventButton()
                            }
                        }
                    }
                    R.id.navigation_profile -> {
                        loadFragment(ProfileFragment())
                    }
                    R.id.navigation_setting -> {
                        loadFragment(StoreSettingFragment())
                    }
                }
                return@setOnNavigationItemSelectedListener true
            }

            setImageResource(ivGift, R.drawable.ic_present)
            // On first setup, home is loaded directly and currentTab takes the bar's default
            // selected id. On a recreated view, setting the saved id makes the listener handle the
            // reload.
            if (currentTab == 0) {
                loadFragment(createHomeFragment())
                currentTab = navigationView.selectedItemId
            } else {
                navigationView.selectedItemId = currentTab
            }
            // isDelay false applies the stored flags at once and ignores the isShow argument; the
            // flags are fragment fields, so they survive view recreation.
            hideShowGiftBox(homeShowGiftBox, false)
            hideShowDsBottom(homeShowDsBottom, false)
            // Rebuilds the rows from remote config before the button images are set below.
            addButtons()
            mapOf(
                R.drawable.ic_drawing to ivDrawing,
                R.drawable.ic_capture to ivCapture,
                R.drawable.ic_action to ivAction,
                R.drawable.ic_quote to ivQuote
            ).forEach {
                it.value.setImageResource(it.key)
            }

            flAdd.setClickWithDebounce {
                if (isProcessing) {
                    return@setClickWithDebounce
                }
                isProcessing = true
                // INVISIBLE means collapsed: hideEventButton ends by setting it, and
                // showEventButton calls show().
                if (layoutSend.visibility == View.INVISIBLE) {
                    showEventButton()
                } else {
                    hideEventButton()
                }
            }

            ivDrawing.setClickWithDebounce {
                activity?.apply { showInterstitialAd() }
                BaseEventTrackingManager.instance?.logEvent(AddNoteEvent("add button"))
                openNewNote()
                // openNewNote either navigates or shows the resume dialog, then the row collapses.
                hideEventButton()
            }

            ivAction.setClickWithDebounce {
                activity?.apply { showInterstitialAd() }
                BaseEventTrackingManager.instance?.logEvent(
                    AddActionEvent("add button")
                )
                // Opens the action detail with a one-item list holding an Action of type "kiss".
                navigateTo(R.id.action_home_to_action_detail, ActionFragment.makeBundle(arrayListOf(Action(type = "kiss")), null))
                hideEventButton()
            }

            ivCapture.setClickWithDebounce {
                // On Android 10 and later the storage check always passes.
                val isCheckGranted = requireContext().checkPermission(WRITE_EXTERNAL_STORAGE) ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                val isCheckCameraGranted = requireContext().checkPermission(CAMERA)
                if (isCheckGranted && isCheckCameraGranted) {
                    pref.setInt("DENIED_PERMISSION_COUNT", 0)
                    BaseEventTrackingManager.instance?.logEvent(
                        AddPhotoEvent("add button")
                    )
                    activity?.apply { showInterstitialAd() }
                    navigateTo(R.id.action_home_to_capture)
                    hideEventButton()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later only the camera permission is requested; the row
                    // collapses whatever the outcome.
                    requestMultiplePermissionLauncher.launch(arrayOf(CAMERA))
                    hideEventButton()
                } else {
                    requestMultiplePermissionLauncher.launch(
                        arrayOf(
                            WRITE_EXTERNAL_STORAGE,
                            CAMERA
                        )
                    )
                    hideEventButton()
                }
            }

            ivQuote.setClickWithDebounce {
                activity?.apply { showInterstitialAd() }
                BaseEventTrackingManager.instance?.logEvent(
                    AddQuoteEvent("add button")
                )
                navigateTo(R.id.action_home_to_motivation)
                hideEventButton()
            }
            if (RemoteConfigValues.CHRISTMAS_EVENT.second.convert<Boolean>()) {
                ivAdd.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_dark_pastel_green), PorterDuff.Mode.SRC_IN)
            } else {
                ivAdd.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        viewModel.listenPremiumPartnerChange(userId)
        groupViewModel.getAllFriend(userId)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // A null value is skipped, and each handled value is replaced by null afterwards, so
        // LiveData's redelivery to a new observer does not repeat it. If the user has purchased,
        // the check uses true with false; otherwise it uses the partner's value with true.
        viewModel.isPartnerHasPremiumEvent.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (!pref.getBoolean("USER_PURCHASED", false)) {
                viewModel.checkPremiumUser(it, true)
            } else {
                viewModel.checkPremiumUser(true, false)
            }
            viewModel.isPartnerHasPremiumEvent.postValue(null)
        }
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            // The friend list is stored as JSON under ACTIVE_USER_LIST on every emission.
            pref.setString("ACTIVE_USER_LIST", Gson().toJson(it))
        }
    }

    /**
     * Each call builds a new NotesFragment whose tab changes are recorded in notesTabSelected.
     */
    private fun createNotesFragment() =
        NotesFragment().setOnTabListener(object : OnTabListener {
            override fun onTabSelected(tabPosition: Int) {
                notesTabSelected = tabPosition
            }
        })

    /**
     * onNavigation sets the bar's selected item, which runs the bar's listener and loads that tab;
     * a miss tap opens the create row.
     */
    private fun createHomeFragment() =
        HomeFragment().setOnHomeListener(object :
            OnHomeListener {
            override fun onNavigation(itemId: Int) {
                viewbinding?.navigationView?.selectedItemId = itemId
            }

            override fun onInteractFromMissTap() {
                showEventButton()
            }
        })

    /**
     * Only NOTE widget content navigates, with its id under "NOTE_ID". The field is cleared either
     * way, so one widget launch leads to at most one navigation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.contentFromWidget?.apply {
            if (type == WidgetType.NOTE.value) {
                val bundle = Bundle()
                bundle.putString("NOTE_ID", id)
                navigateTo(R.id.action_home_to_view_note, bundle)
            }
        }
        viewModel.contentFromWidget = null
    }

    /**
     * Loads the resource as a bitmap through Glide, bound to this fragment; any exception is
     * logged and the image is left as it was.
     */
    private fun setImageResource(imageView: ImageView?, res: Int) {
        imageView?.apply {
            try {
                Glide.with(this@MainFragment)
                    .asBitmap()
                    .load(res)
                    .into(this)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Whether the bottom card is wanted. Its actual visibility also depends on the current child
     * and, on home, on the gift box flag.
     */
    private var homeShowDsBottom: Boolean = false
    /**
     * The delayed path waits 1200 ms, stores isShow, applies it and logs an impression when shown;
     * it does nothing if the binding is gone. The immediate path ignores isShow and reapplies the
     * stored flag.
     */
    fun hideShowDsBottom(isShow: Boolean, isDelay: Boolean = true) {
        if (isDelay) {
            viewbinding?.navigationView?.postDelayed({
                homeShowDsBottom = isShow
                hideShowDsBottom()
                if (isShow) {
                    BaseEventTrackingManager.instance?.logEvent(
                        BottomCardImp()
                    )
                }
            }, 1200)
        } else {
            hideShowDsBottom()
        }
    }

    internal var homeShowGiftBox: Boolean = false
    /**
     * On home the card shows only when it is wanted and the gift box is not, so the two overlays
     * never both show there. On notes the card flag alone decides, and every other child hides it.
     */
    internal fun hideShowDsBottom() {
        when (currentFragment) {
            is HomeFragment -> viewbinding?.layoutDsBottom?.apply {
                visibility = if (homeShowDsBottom && !homeShowGiftBox) View.VISIBLE else View.GONE
            }

            is NotesFragment -> viewbinding?.layoutDsBottom?.apply {
                visibility = if (homeShowDsBottom) View.VISIBLE else View.GONE
            }

            else -> viewbinding?.layoutDsBottom?.gone()
        }
    }

    /**
     * After 1000 ms the flag becomes true only if it was requested, the countdown config is
     * non-zero, and the stored time left is unset (-1) or positive. Example: a stored 0 from a
     * finished countdown keeps it false. The immediate path ignores isShow.
     */
    fun hideShowGiftBox(isShow: Boolean, isDelay: Boolean = true) {
        if (isDelay) {
            viewbinding?.navigationView?.postDelayed({
                homeShowGiftBox = isShow && pref.getLong("GIFT_BOX_TIME_LEFT", -1).let {
                    RemoteConfigValues.GIFT_BOX_COUNTDOWN.second.convert<Int>() != 0 &&
                        (it == -1L || it > 0)
                }
                hideShowGiftBox()
            }, 1000)
        } else {
            hideShowGiftBox()
        }
    }

    private var giftBoxCountDownTimer: CountDownTimer? = null
    /**
     * Only home runs the countdown logic, after which the card is re-applied because its home
     * visibility depends on the gift box flag.
     */
    private fun hideShowGiftBox() {
        if (currentFragment is HomeFragment) {
            handleOnTimeLeft()
            hideShowDsBottom()
        } else {
            viewbinding?.layoutGift?.gone()
        }
    }

    /**
     * -1 means the countdown never started, so the full time is taken from config hours; for
     * example 24 becomes 24 × 60 × 60 × 1000 = 86,400,000 ms. After that the saved value is used,
     * so a new timer resumes where the last one stopped.
     */
    private fun handleOnTimeLeft() {
        var timeLeft = pref.getLong("GIFT_BOX_TIME_LEFT", -1)
        if (timeLeft == -1L) {
            timeLeft = RemoteConfigValues.GIFT_BOX_COUNTDOWN.second.convert<Int>().toLong() * 60 * 60 * 1000
        }
        if (!isShowedGiftBox && homeShowGiftBox && timeLeft > 0) {
            viewbinding?.layoutGift?.show()
            // Ticks every second and saves the remaining milliseconds on each tick.
            giftBoxCountDownTimer = object : CountDownTimer(timeLeft, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeft = millisUntilFinished
                    pref.setLong("GIFT_BOX_TIME_LEFT", timeLeft)
                }

                override fun onFinish() {
                    // Storing 0 makes both the flag check in hideShowGiftBox and the timeLeft > 0
                    // test here keep the box hidden from then on.
                    pref.setLong("GIFT_BOX_TIME_LEFT", 0L)
                    homeShowGiftBox = false
                    viewbinding?.layoutGift?.gone()
                    hideShowDsBottom()
                    removeCountDownTimer()
                }
            }
            giftBoxCountDownTimer?.start()
        } else {
            // When isShowedGiftBox is true, homeShowGiftBox is left as it is and only the layout
            // is hidden.
            if (!isShowedGiftBox)
                homeShowGiftBox = false
            viewbinding?.layoutGift?.gone()
        }
    }

    /**
     * Commits only when the tab changed or the add item was tapped. The transaction is added to
     * the back stack and committed with commitAllowingStateLoss, so a commit after state saving
     * does not throw; any exception is swallowed.
     */
    private fun loadFragment(fragment: Fragment) {
        try {
            if (previousTab != currentTab || isAddButtonClick) {
                currentFragment = fragment
                childFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
                // Switching tabs collapses an open create row.
                if (previousTab != currentTab) {
                    previousTab = currentTab
                    viewbinding?.layoutSend?.apply {
                        if (visibility == View.VISIBLE) {
                            hideEventButton()
                        }
                    }
                }
                // These overlay rules match hideShowDsBottom, with the gift box shown only on
                // home.
                when (currentFragment) {
                    is NotesFragment -> {
                        viewbinding?.layoutGift?.gone()
                        viewbinding?.layoutDsBottom?.apply {
                            visibility = if (homeShowDsBottom) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        (currentFragment as NotesFragment).setTabSelected(
                            notesTabSelected
                        )
                    }

                    is HomeFragment -> {
                        viewbinding?.layoutGift?.apply {
                            visibility =
                                if (homeShowGiftBox) View.VISIBLE else View.GONE
                        }
                        viewbinding?.layoutDsBottom?.apply {
                            visibility =
                                if (homeShowDsBottom && !homeShowGiftBox) View.VISIBLE else View.GONE
                        }
                    }

                    else -> {
                        viewbinding?.layoutGift?.gone()
                        viewbinding?.layoutDsBottom?.gone()
                    }
                }
            }
            // Cleared whether or not a transaction ran.
            isAddButtonClick = false
        } catch (e: Exception) {
            // Transaction errors are ignored
        }
    }

    /**
     * Collapse chain, posted so that widths are measured first: shrink the row from full width to
     * flAdd's width, then hide the shadow and make the row INVISIBLE, rotate the icon back, slide
     * the shadow up, and finally clear the tint and release isProcessing.
     */
    private fun hideEventButton() {
        checkIfFragmentAttached {
            viewbinding?.apply {
                layoutSendFixed.post {
                    scaleViewAnimation(
                        flAdd.width,
                        layoutSendFixed.width,
                        layoutSend,
                        false,
                        {
                            shadowLayoutSend.gone()
                            layoutSend.visibility = View.INVISIBLE
                            rotateViewAnimation(flAdd, ivAdd, 180F, 0F, false)
                            translateViewAnimation(
                                shadowLayoutSend,
                                layoutSendFixed,
                                false
                            ) {
                                layoutSend.background.setColorFilter(null)
                                isProcessing = false
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Reverse of hideEventButton: tint and show the row, slide the shadow to the fixed row's y,
     * expand the width, then rotate the icon to 180 degrees and release isProcessing.
     */
    fun showEventButton() {
        checkIfFragmentAttached {
            viewbinding?.apply {
                layoutSend.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.backgroundAllActionItem),
                    BlendModeCompat.SRC_ATOP
                )
                layoutSend.show()
                shadowLayoutSend.show()
                translateViewAnimation(shadowLayoutSend, layoutSendFixed, true) {
                    scaleViewAnimation(
                        flAdd.width,
                        layoutSendFixed.width,
                        layoutSend,
                        true,
                        {
                            rotateViewAnimation(flAdd, ivAdd, 0F, 180F, true)
                            isProcessing = false
                        }
                    )
                }
            }
        }
    }

    /**
     * Visible moves the view to destView.y, hidden moves it to destView.y minus destView.width;
     * for example y 1200 and width 600 give 600. The end action snaps y exactly, then runs the
     * callback.
     */
    internal fun translateViewAnimation(
        view: View,
        destView: View,
        isVisible: Boolean,
        onCallback: () -> Unit
    ) {
        val toY =
            if (isVisible) destView.y else destView.y - destView.width
        view.animate()
            .y(toY)
            .setDuration(100)
            .withEndAction {
                view.y = toY
                onCallback()
            }
            .start()
    }

    /**
     * Animates appliedView's width as a fraction of destWidth. For example, flAdd at 150 and the
     * fixed row at 600 give 0.25, so expanding grows the width from 150 to 600.
     */
    internal fun scaleViewAnimation(
        startWidth: Int,
        destWidth: Int,
        appliedView: View,
        isExpand: Boolean,
        onCallback: () -> Unit
    ) {
        // Ratio rounded to three decimals
        val normalizedValue = (startWidth.toFloat() / destWidth * 1000).roundToInt() / 1000F
        val valueAnimator = if (isExpand) {
            ValueAnimator.ofFloat(normalizedValue, 1F)
        } else {
            // The end value sits just under normalizedValue so that the collapse test below is
            // true on the final frame.
            ValueAnimator.ofFloat(1F, normalizedValue - 1E-07F)
        }
        valueAnimator.apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                appliedView.layoutParams.width = (destWidth * value).toInt()
                appliedView.requestLayout()
                val currentValue = value * 1_000_000 / 1_000_000
                // Fires the callback when the width reaches full size on expand, or the start
                // ratio on collapse.
                if (isExpand && currentValue >= 1F || !isExpand && currentValue <= normalizedValue) {
                    onCallback()
                }
            }
            start()
        }
    }

    /**
     * Rotates child through from to to over 100 ms, only while the fragment is attached.
     */
    internal fun rotateViewAnimation(
        parent: View,
        child: AppCompatImageView,
        from: Float,
        to: Float,
        isShow: Boolean
    ) {
        checkIfFragmentAttached {
            ObjectAnimator.ofFloat(
                child,
                "rotation",
                from,
                to
            ).apply {
                duration = 100L
                start()
            }
        }
    }

    private fun createWorkRequest() {
        // 16 minutes sits just above the 15-minute minimum period WorkManager allows. The request
        // is unique by name, so later calls keep the one already scheduled.
        val builder = PeriodicWorkRequest.Builder(
            NoteReminderWorker::class.java,
            16,
            TimeUnit.MINUTES
        )
        // The "title" and "message" input keys carry strings resolved now from resources, in the
        // language active at scheduling time.
        val data = Data.Builder()
        listOf(
            Pair(
                "title",
                getString(R.string.reminder_notification_title)
            ),
            Pair(
                "message",
                getString(R.string.reminder_notification_body)
            )
        ).forEach {
            data.put(it.first, it.second)
        }
        val workRequest = builder.setInputData(data.build()).build()
        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
            NoteReminderWorker::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Uses the same 16-minute period and title/message input keys as createWorkRequest, with the
     * trial reminder strings.
     */
    private fun createTrialReminderWorkRequest() {
        val builder = PeriodicWorkRequest.Builder(
            TrialReminderWorker::class.java,
            16,
            TimeUnit.MINUTES
        )
        val data = Data.Builder()
        listOf(
            Pair(
                "title",
                getString(R.string.str_trial_reminder_notification_title)
            ),
            Pair(
                "message",
                getString(R.string.str_trial_reminder_notification_body)
            )
        ).forEach {
            data.put(it.first, it.second)
        }
        val workRequest = builder.setInputData(data.build()).build()
        WorkManager.getInstance(requireContext()).enqueue(workRequest)
    }

    /**
     * Tries up to three fetches: each failure recurses with one less (3, 2, 1), and 0 stops. A new
     * token is put first with a seconds timestamp, and the list is cut to two. Example: two saved
     * tokens plus the new one give three, and subList(0, 2) keeps the new one and the newest old
     * one. A token already in the list changes nothing.
     */
    private fun updateTokenDevice(retryCount: Int = 3) {
        if (retryCount <= 0) {
            return
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                updateTokenDevice(retryCount - 1)
                return@addOnCompleteListener
            }
            // The fetched token is stored locally before the empty check, so an empty result also
            // overwrites DEVICE_TOKEN.
            val deviceToken = task.result ?: ""
            pref.setString("DEVICE_TOKEN", deviceToken)

            val tokenList = (userInfo?.tokens ?: arrayListOf()).sortedByDescending { it.createdTime }
            if (deviceToken.isEmpty()) {
                return@addOnCompleteListener
            }
            val currentToken = tokenList.firstOrNull { it.token == deviceToken }
            if (currentToken == null) {
                var newListToken = tokenList.toMutableList().apply {
                    add(0, DeviceToken(createdTime = System.currentTimeMillis() / 1_000, token = deviceToken))
                }
                if (newListToken.size >= 3) {
                    newListToken = newListToken.subList(0, 2)
                }
                userInfo?.tokens = newListToken
                userInfo?.apply {
                    pref.setString("userInfo", Gson().toJson(userInfo))
                }
                // Sent to the server even when userInfo is null.
                viewModel.updateDeviceToken(userId, newListToken)
            }
        }
    }

    /**
     * The dialog is shown on the activity's supportFragmentManager under its TAG, with both
     * callbacks built around the dialog instance.
     */
    private fun showResumeNoteConfirmDialog() {
        ResumeUnfinishedNoteDialog.newInstance().apply {
            onResume = ConfirmResumeNoteDraftAction(this)
            onNewNote = ConfirmResumeNoteAction(this)
        }.also {
            it.show(requireActivity().supportFragmentManager, ResumeUnfinishedNoteDialog.TAG)
        }
    }

    /**
     * Clears both rows and re-adds buttons in remote order, skipping unknown keys; buttons not
     * listed are not shown. A repeated key would add the same view twice, which ViewGroup.addView
     * rejects with IllegalStateException. The spacing comes from ivDrawing's inflated margin, or
     * 0.
     */
    private fun addButtons() {
        viewbinding?.apply {
            if (buttonConfig != null && buttonConfig!!.creation.isNotEmpty()) {
                layoutSend.removeAllViews()
                layoutSendFixed.removeAllViews()
                val marginEnd = (ivDrawing.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } ?: 0
                for (i in 0 until buttonConfig!!.creation.size) {
                    val buttonType = buttonConfig!!.creation[i]
                    when (buttonType) {
                        "sendNote" -> {
                            addView(ivDrawing, ivDrawingFixed, marginEnd)
                        }
                        "sendAction" -> {
                            addView(ivAction, ivActionFixed, marginEnd)
                        }
                        "sendCamera" -> {
                            addView(ivCapture, ivCaptureFixed, marginEnd)
                        }
                        "sendQuote" -> {
                            addView(ivQuote, ivQuoteFixed, marginEnd)
                        }
                    }
                }

                // Both rows get children in pairs, so the fixed row has a last child whenever this
                // one does; zeroing its margin removes the trailing gap.
                if (layoutSend.childCount > 0) {
                    val itemAtButtonLayout = layoutSend.getChildAt(layoutSend.childCount - 1)
                    val itemAtFixedButtonLayout = layoutSendFixed.getChildAt(layoutSendFixed.childCount - 1)
                    (itemAtButtonLayout.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    (itemAtFixedButtonLayout.layoutParams as LinearLayout.LayoutParams)
                        .setMargins(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Adds an animated button and its fixed twin together, so both rows keep the same order and
     * spacing.
     */
    private fun addView(
        view: ShapeableImageView,
        fixView: View,
        marginEnd: Int
    ) {
        viewbinding?.apply {
            layoutSend.addView(view)
            addMargin(view, marginEnd)
            layoutSendFixed.addView(fixView)
            addMargin(fixView, marginEnd)
        }
    }

    /**
     * Sets only the right margin; the layout params must be LinearLayout params.
     */
    private fun addMargin(view: View, value: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, value, 0)
        view.layoutParams = params
    }

    /**
     * Back always finishes the hosting activity and returns true; the child back stack that
     * loadFragment builds is not popped here.
     */
    override fun onBackPress(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Example: 3725 seconds gives 1 hour and 125 / 60 = 2 minutes, so "01:02"; seconds are
     * dropped.
     */
    internal fun convertTotalSecondsToHourMinute(totalSecs: Long): String {
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        return String.format("%02d:%02d", hours, minutes)
    }

    /**
     * Calling it when no timer exists does nothing.
     */
    internal fun removeCountDownTimer() {
        giftBoxCountDownTimer?.cancel()
        giftBoxCountDownTimer = null
    }

    /**
     * Cancelling the timer stops it from writing to storage after the fragment is destroyed.
     */
    override fun onDestroy() {
        removeCountDownTimer()
        super.onDestroy()
    }

    /**
     * A non-empty result from getNotes offers the resume dialog. Null, an empty list, or any
     * exception goes straight to a new note.
     */
    fun openNewNote() {
        try {
            if (databaseViewModel.getNotes()?.isNotEmpty() == true) {
                showResumeNoteConfirmDialog()
            } else {
                navigateTo(R.id.action_home_to_new_note)
            }
        } catch (e: Exception) {
            navigateTo(R.id.action_home_to_new_note)
        }
    }
}
