/*
 * Shows the quotes of the chosen topic over a selectable background theme and sends the quote card
 * under the snap position as images. Topics come from a local database seeded from an asset on
 * first run; each quote is wrapped with the current theme id into MotivationAdapter, while a
 * bottom-sheet grid of themes, built from the theme asset list and lock rules, restyles every
 * card. Sending flattens the snapped card, renders it into a plain and a createdTime-stamped JPEG,
 * hands them to action classes for recipient copies, and counts finished sends in sentCount
 * against receivedList. Store results and the shared isPremiumAccount value decide whether a
 * locked theme applies or the earlier selection comes back.
 */
package com.solrilin.notetogether.ui.motivation

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.minimize.android.rxrecycleradapter.SimpleViewHolder
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.Motivation
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.QuoteThemeConfig
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import com.solrilin.notetogether.base_lib.data.model.ThemeItem
import com.solrilin.notetogether.base_lib.data.model.Topic
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.SendQuoteEvent
import com.solrilin.notetogether.base_lib.management.UpdateQuoteThemeEvent
import com.solrilin.notetogether.base_lib.management.UpdateQuoteTopicEvent
import com.solrilin.notetogether.base_lib.utils.getResizedBitmap
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentMotivationBinding
import com.solrilin.notetogether.databinding.ItemMotivationThemeBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.photoeditor.SaveSettings
import com.solrilin.notetogether.ui.custom_view.SpacingItemDecorator
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSendNoteDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.MotivationViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

const val DEFAULT_TOPIC = "General"

const val VALUE_PARAM = "value"

class MotivationFragment :
    BaseFragment<FragmentMotivationBinding>(FragmentMotivationBinding::class.java) {
    /**
     * Activity-scoped; used here for pushNotificationToFriend and showRating once a send
     * completes.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    /**
     * Activity-scoped, so it is the same instance MotivationTopicFragment calls selectTopic and
     * setPremiumAccount on.
     */
    private val motivationViewModel: MotivationViewModel by sharedViewModel()
    private val databaseViewModel: DatabaseViewModel by viewModel()
    val messageViewModel: MessageViewModel by viewModel()
    private val pref: IStorage by inject()

    /**
     * Sender id read in onCreate; while it is empty, incoming SendNoteRequest events are counted
     * as done without sending anything.
     */
    private var userId = ""
    private var userInfo: UserInfo? = null
    /**
     * Last topic logged with UpdateQuoteTopicEvent; starting at "General" means the first load of
     * that topic logs nothing.
     */
    private var currentTopic = "General"

    var motivationAdapter: MotivationAdapter? = null

    /**
     * The quote card captured on send: set to the snapped child when scrolling stops, or to the
     * list's first child if the user sends before any scroll has settled.
     */
    var selectedQuoteView: View? = null

    /**
     * Corner radius and border width of the captured card's image, saved before sendQuote flattens
     * them for the snapshot.
     */
    private var cornerNoteView = 0f
    private var borderWidthNoteView = 0f
    private var ivQuote: RoundedImageView? = null
    private var viewBackground: View? = null
    lateinit var rxThemeDataSource: RxDataSource<ItemMotivationThemeBinding, ThemeItem>
    /**
     * Theme grid items, filled once by loadThemeFromDatabase; the position fields index into this
     * list and the theme RxDataSource is bound to it.
     */
    var themeItems = ArrayList<ThemeItem>()
    /**
     * themeCurrentPosition is the selected theme index; themePreviousPosition holds the index from
     * before the last tap (-1 until then) and is what a refused purchase rolls back to.
     */
    var themeCurrentPosition = 0
    var themePreviousPosition = -1

    /**
     * Recipients of the send; its size is the number of counted sends to wait for, and their
     * groupId values pick who gets the push notification.
     */
    var receivedList = ArrayList<UserInfo>()
    /**
     * Counts finished or skipped per-recipient sends; compared with receivedList.size to decide
     * when sending is complete.
     */
    private var sentCount = AtomicInteger(0)
    /**
     * Last image URL handed to sendMessage, so a repeated SendNoteRequest for the same URL is not
     * sent twice.
     */
    private var currentSentPath = ""

    /**
     * Stamp in seconds for the current send; it is part of the stamped file names and tells which
     * reported URLs belong to this send.
     */
    var createdTime: Long = 0
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from local storage; userInfo is parsed from its stored JSON with Gson.
        userId = pref.getString("senderID")
        userInfo =
            Gson().fromJson(
                pref.getString("userInfo"),
                UserInfo::class.java
            )
    }

    override fun setupFirst() {
        super.setupFirst()
        // loadThemeFromDatabase returns early when themeItems already has entries, so calling this
        // again adds no duplicates.
        loadThemeFromDatabase()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            layoutToolbar.btnClose.show()
            layoutToolbar.btnSend.show()
            layoutToolbar.tvTitle.show()
            layoutToolbar.tvTitle.text = getString(R.string.str_motivation)
            layoutToolbar.btnClose.setOnSingleClickListener {
                activity?.showInterstitialAd()
                goBack()
            }
            layoutToolbar.btnSend.setOnSingleClickListener {
                // Before any scroll has settled there is no snapped view, so the first visible
                // card is used.
                if (selectedQuoteView == null) {
                    selectedQuoteView = rvMotivation.getChildAt(0)
                }
                // With no card at all, as on an empty list, the tap does nothing.
                selectedQuoteView?.let {
                    checkIfFragmentAttached {
                        fragmentSendQuote()
                    }
                }
            }
            // Bottom theme layout
            layoutBottom.rvTheme.layoutManager = GridLayoutManager(requireContext(), 3)
            // Spacing is added only when none is present, so running setup again does not stack
            // gaps.
            if (layoutBottom.rvTheme.itemDecorationCount == 0) {
                layoutBottom.rvTheme.addItemDecoration(
                    SpacingItemDecorator(
                        3,
                        resources.getDimension(R.dimen._6sdp).toInt(),
                        resources.getDimension(R.dimen._6sdp).toInt(),
                        false
                    )
                )
            }
            layoutBottom.rvTheme.setItemViewCacheSize(20)
            layoutBottom.rvTheme.setHasFixedSize(true)
            // The data source wraps themeItems; every row it binds is passed to bindingThemeView.
            rxThemeDataSource = RxDataSource(R.layout.item_motivation_theme, themeItems)
            rxThemeDataSource.bindRecyclerView(layoutBottom.rvTheme).subscribe {
                bindingThemeView(it)
            }
            tvChange.setOnSingleClickListener {
                activity?.showInterstitialAd()
                // Passes the current topic, or a General topic when none is chosen, under
                // SELECTED_TOPIC so the topic screen can mark it.
                val bundle = Bundle()
                bundle.putSerializable(
                    SELECTED_TOPIC,
                    motivationViewModel.selectTopicEvent.value
                        ?: Topic("General")
                )
                navigateTo(R.id.action_motivation_to_motivation_topic, bundle)
            }

            // Guide layout
            if (pref.getBoolean("QUOTE_GUIDE", false)) {
                layoutQuoteGuide.gone()
            }
            // Tapping Got it stores QUOTE_GUIDE, which hides the overlay on every later visit.
            tvGotIt.setOnSingleClickListener {
                pref.setBoolean("QUOTE_GUIDE", true)
                layoutQuoteGuide.gone()
            }
            // A click listener makes the overlay clickable, so taps on it are consumed instead of
            // reaching the quote list beneath.
            layoutQuoteGuide.setOnClickListener {
                Timber.d("Click")
            }

            // Quote layout
            val snapHelper = StartSnapHelper()
            rvMotivation.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            if (rvMotivation.itemDecorationCount == 0) {
                rvMotivation.addItemDecoration(
                    VerticalSpaceItemDecoration(
                        resources.getDimension(R.dimen._10sdp).toInt()
                    )
                )
            }
            rvMotivation.setHasFixedSize(true)
            snapHelper.attachToRecyclerView(rvMotivation)
            rvMotivation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, the card the snap helper settled on becomes the one
                    // that will be sent.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        selectedQuoteView = snapHelper.findSnapView(recyclerView.layoutManager)
                    }
                }
            })
            motivationAdapter = MotivationAdapter()
            rvMotivation.adapter = motivationAdapter
            // Init BottomSheet
            initThemeBottomSheet()
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        // Starts the topic chain: the last-topic result decides between seeding and reading
        // topics, and that in turn loads the quotes shown.
        databaseViewModel.getLastTopic()
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Quote topic handle
        databaseViewModel.getLastTopicEvent.observe(viewLifecycleOwner) {
            viewbinding?.frLoading?.show()
            if (it == null) {
                databaseViewModel.insertTopics(loadTopics())
            } else {
                databaseViewModel.getTopics()
            }
        }
        // No topics just ends loading; otherwise the quotes of the selected topic (General by
        // default) are requested and the title updated.
        databaseViewModel.getTopicsEvent.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                viewbinding?.frLoading?.gone()
            } else {
                val selectedTopic =
                    motivationViewModel.selectTopicEvent.value?.title ?: "General"
                handleChangeTopicEvent(selectedTopic)

                // A topic change is logged only when it differs from the last logged topic.
                if (currentTopic != selectedTopic) {
                    BaseEventTrackingManager.getInstance()?.logEvent(
                        UpdateQuoteTopicEvent(selectedTopic)
                    )
                    currentTopic = selectedTopic
                }
            }
        }
        // Builds the quote cards. While no theme has been chosen (position 0), the first unlocked
        // theme is used instead: with themes 0 and 1 locked and 2 free it becomes 2; if all are
        // locked it stays 0.
        databaseViewModel.getTopicsByNameEvent.observe(viewLifecycleOwner) {
            if (themeCurrentPosition == 0) {
                for (index in themeItems.indices) {
                    if (!themeItems[index].isLocked) {
                        themeCurrentPosition = index
                        break
                    }
                }
            }
            val motivationList = ArrayList<Motivation>()
            // Each topic row becomes one card carrying the current theme id.
            it?.forEach { topicEntity ->
                motivationList.add(
                    Motivation(themeItems[themeCurrentPosition].id, topicEntity)
                )
            }
            motivationAdapter?.setItems(motivationList)
            // Marks the theme in the grid, then refreshes the grid data so the border shows.
            themeItems[themeCurrentPosition].isSelected = true
            rxThemeDataSource.updateDataSet(themeItems)
            rxThemeDataSource.updateAdapter()
            viewbinding?.frLoading?.gone()
        }
        // Theme handle
        motivationViewModel.isPremiumAccount.observe(viewLifecycleOwner) {
            // Premium: apply the selected theme to every card, unlock the whole grid and collapse
            // the sheet.
            if (it) {
                BaseEventTrackingManager.getInstance()?.logEvent(
                    UpdateQuoteThemeEvent(
                        themeItems[themeCurrentPosition].id
                    )
                )
                motivationAdapter?.setTheme(themeItems[themeCurrentPosition].id)
                unlockThemes()
                viewbinding?.let { binding ->
                    BottomSheetBehavior.from(binding.layoutBottom.root).state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                // Not premium: undo the tap that led to the store. E.g. previous 2 and current 5
                // re-select 2, clear 5 and make 2 current; equal or out-of-range positions change
                // nothing.
                if (themePreviousPosition < themeItems.size && themePreviousPosition >= 0 &&
                    themeCurrentPosition < themeItems.size && themeCurrentPosition >= 0 &&
                    themeCurrentPosition != themePreviousPosition
                ) {
                    themeItems[themePreviousPosition].isSelected = true
                    themeItems[themeCurrentPosition].isSelected = false
                    themeCurrentPosition = themePreviousPosition
                    rxThemeDataSource.updateAdapter()
                }
            }
        }

        // Sends the message once the timestamped image of this quote is reported
        if (RxBus.tracking[viewUUID] == null) {
            // One CompositeDisposable per view id collects this screen's bus subscriptions,
            // created only when absent.
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        "Rxbus, New event listener: $viewUUID".showLog()
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(SendNoteRequest::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The URL must contain this send's createdTime, so only the stamped copy
                    // triggers a message and events from other sends are ignored; an event with no
                    // sender id or URL still counts toward completion.
                    if (userId.isNotEmpty() && it.url.isNotEmpty()) {
                        if (currentSentPath != it.url && it.url.contains("$createdTime")) {
                            currentSentPath = it.url
                            sentCount.getAndIncrement()
                            messageViewModel.sendMessage(userId, it.url, it.groupId, createdTime)
                        }
                    } else {
                        sentCount.getAndIncrement()
                    }
                }
        )
        // Send handler
        messageViewModel.isSendMessageSuccessfully.observe(viewLifecycleOwner) {
            // Each send result goes to sendQuoteResponse, which notifies recipients and decides
            // when to close.
            sendQuoteResponse(it)
        }
    }

    /**
     * Binds one theme cell: lock badge (never shown for premium), selection border, and a 400 px
     * center-cropped thumbnail from themes/<id>.jpg in assets; its click handles selection.
     */
    private fun bindingThemeView(viewHolder: SimpleViewHolder<ThemeItem, ItemMotivationThemeBinding>) {
        val binding = viewHolder.viewDataBinding
        val theme = viewHolder.item
        // Rows without a binding or item are left untouched.
        if (binding == null || theme == null) {
            return
        }
        if (pref.getBoolean("HAS_PREMIUM", false)) {
            binding.imgLocked.gone()
        } else {
            if (theme.isLocked) {
                binding.imgLocked.show()
            } else {
                binding.imgLocked.gone()
            }
        }
        if (theme.isSelected) {
            binding.img.borderWidth = binding.img.context.resources.getDimension(R.dimen._4sdp)
        } else {
            binding.img.borderWidth = 0f
        }

        Glide.with(binding.img)
            .load(Uri.parse("file:///android_asset/themes/${theme.id}.jpg"))
            .override(400)
            .centerCrop()
            .into(binding.img)

        binding.root.setOnSingleClickListener {
            // Records the tap: the old position becomes the previous one, so a refused purchase
            // can be rolled back.
            themePreviousPosition = themeCurrentPosition
            themeCurrentPosition = viewHolder.layoutPosition
            // Tapping the theme that is already selected, or a position outside the list, changes
            // nothing.
            if (themeCurrentPosition != themePreviousPosition &&
                themeCurrentPosition < themeItems.size && themeCurrentPosition >= 0
            ) {
                val isPremium = pref.getBoolean("HAS_PREMIUM", false)
                themeItems[themePreviousPosition].isSelected = false
                themeItems[themeCurrentPosition].isSelected = true
                rxThemeDataSource.updateAdapter()
                // Locked theme for a non-premium user: the store opens with the theme id as its
                // value, and its result is passed to setPremiumAccount through
                // resultThemeDirectStoreLauncher.
                if (!isPremium && theme.isLocked) {
                    val tag = HashMap<String, String>()
                    tag["value"] =
                        themeItems[themeCurrentPosition].id
                    startDirectStoreActivity(
                        requireActivity(),
                        "quote_theme",
                        tag,
                        launcher = resultThemeDirectStoreLauncher
                    )
                } else if (isPremium) {
                    // Premium: the theme is applied to every card at once and the sheet collapses.
                    BaseEventTrackingManager.getInstance()?.logEvent(
                        UpdateQuoteThemeEvent(
                            themeItems[themeCurrentPosition].id
                        )
                    )
                    motivationAdapter?.setTheme(themeItems[themeCurrentPosition].id)
                    viewbinding?.let { fragmentBinding ->
                        BottomSheetBehavior.from(fragmentBinding.layoutBottom.root).state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                } else {
                    // Free theme for a non-premium user: the cards are not restyled here; the tap
                    // is handed to ThemeDialogAttachAction.
                    checkIfFragmentAttached {
                        fragmentSendQuoteFree()
                    }
                }
            }
        }
    }

    /**
     * Requests the quotes of the topic in lowercase and shows its title with the first letter
     * uppercased, e.g. "life-lessons" becomes "Life-lessons", placed into str_topic.
     */
    private fun handleChangeTopicEvent(topic: String) {
        viewbinding?.run {
            databaseViewModel.getTopicsByName(topic.lowercase(Locale.ROOT))
            var title =
                "${topic[0].toString().uppercase(Locale.ROOT)}${topic.substring(1, topic.length)}"
            title = String.format(getString(R.string.str_topic), title)
            val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/sofia_sans_bold.ttf")
            val builder = SpannableStringBuilder(title)
            // The bundled bold font covers the formatted text from its first space to the end.
            builder.setSpan(
                CustomTypefaceSpan(typeface),
                title.indexOf(" "),
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTopic.text = builder
        }
    }

    /**
     * Builds themeItems from the bundled json/theme.json asset: each entry's id becomes a
     * ThemeItem, locked unless the user is premium or the id is in the remote free-theme list, and
     * flagged new when listed in a recent entry of NEW_THEME_MAP.
     */
    private fun loadThemeFromDatabase() {
        // Already filled: the existing items and their selection flags are kept.
        if (themeItems.isNotEmpty()) return
        val type = object : TypeToken<HashMap<String, Pair<Long, List<String>>>>() {}.type
        val newThemeMap = Gson().fromJson<HashMap<String, Pair<Long, List<String>>>>(
            pref.getString("NEW_THEME_MAP", Gson().toJson(hashMapOf<String, List<String>>())),
            type
        )
        // First run seeds NEW_THEME_1 with theme_1 to theme_6 and the current time and saves it,
        // so those six count as new for 90 days from then.
        if (!newThemeMap.containsKey("NEW_THEME_1")) {
            newThemeMap["NEW_THEME_1"] = Pair(
                System.currentTimeMillis(),
                listOf(
                    "theme_1",
                    "theme_2",
                    "theme_3",
                    "theme_4",
                    "theme_5",
                    "theme_6"
                )
            )
            pref.setString("NEW_THEME_MAP", Gson().toJson(newThemeMap))
        }
        val localConfig = QuoteThemeConfig.getFreeThemeConfig(
            RemoteConfigValues.QUOTE_THEME_CONFIG.second.toString()
        )
        val isPremium = pref.getBoolean("HAS_PREMIUM", false)
        // Reads the whole asset into one UTF-8 string; a read failure yields an empty string and
        // the method returns with no themes.
        val listTheme = try {
            val inputStream: InputStream = requireContext().assets.open("json/theme.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            String(buffer, charset = Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (listTheme.isEmpty()) return
        val json = JSONArray(listTheme)
        for (index in 0 until json.length()) {
            val item = json[index]
            val themeId = (item as JSONObject).getString("id")
            // E.g. not premium with a free list of theme_1 and theme_3: theme_3 is unlocked while
            // theme_2 stays locked.
            val isLocked = !isPremium && !localConfig.freeList.contains(themeId)
            val theme = ThemeItem(id = themeId, name = themeId, isLocked = isLocked)
            // Themes listed under an entry younger than 90 days are marked as new
            for (key in newThemeMap) {
                if (key.value != null) {
                    val timeElapsed = System.currentTimeMillis() - key.value.first
                    // Age is whole days since the entry's timestamp: 89 days and 23 hours converts
                    // to 89 and still counts as new, 90 days does not.
                    if (TimeUnit.DAYS.convert(timeElapsed, TimeUnit.MILLISECONDS) < 90L) {
                        key.value.second?.forEach {
                            if (it == themeId) {
                                theme.isNew = true
                            }
                        }
                    }
                }
            }
            themeItems.add(theme)
        }
    }

    /**
     * Clears every lock flag and rebinds the grid so the lock badges disappear.
     */
    private fun unlockThemes() {
        themeItems.forEach {
            it.isLocked = false
        }
        rxThemeDataSource.updateDataSet(themeItems)
        rxThemeDataSource.updateAdapter()
    }

    /**
     * Tracks the theme sheet: dragging sets isBottomSheetShowingEvent to true, collapsing and
     * expanding set it to false; collapsing also reapplies the current topic's title and quotes,
     * and expanding registers an observer that unlocks the grid when the account is premium.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    motivationViewModel.isBottomSheetShowingEvent.value = true
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    motivationViewModel.isBottomSheetShowingEvent.value = false
                    motivationViewModel.selectTopicEvent.value?.let {
                        handleChangeTopicEvent(it.title)
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    motivationViewModel.isBottomSheetShowingEvent.value = false
                    motivationViewModel.isPremiumAccount.observe(viewLifecycleOwner) {
                        if (it) {
                            unlockThemes()
                        }
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Attaches the sheet callback; onDestroyView removes it again.
     */
    private fun initThemeBottomSheet() {
        viewbinding?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it.layoutBottom.bottomSheet)
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * Notifies the receivers of a sent quote and closes the screen once every send is done
     */
    private fun sendQuoteResponse(sendNoteResponse: SendNoteResponse?) {
        sendNoteResponse?.let { response ->
            // Notify receivers
            val ids = receivedList.filter {
                response.groupId == it.groupId
            }.map { userInfo -> userInfo.userID }
            // The sender name falls back to the first six characters of the sender id.
            val nameSender = userInfo?.displayName ?: userId.subSequence(0, 6)
            viewModel.pushNotificationToFriend(
                "From $nameSender",
                resources.getString(R.string.received_note_notification_message),
                ids,
                messageID = response.messageId,
                isReceivedPushNoti = true,
                notificationType = NotificationType.NEW_NOTE
            )
            // Done once counted sends reach the receiver count, e.g. with 3 receivers on the third
            // counted send: rating, reminder reset, event log, bus update, dialog closed and
            // screen left.
            if (sentCount.get() >= receivedList.size) {
                viewModel.showRating("send_note")
                pref.setLong("REMINDER_TIME_STAMP", 0)
                pref.setBoolean("IS_SHOW_REMIND_FIRST", true)
                BaseEventTrackingManager.getInstance()?.logEvent(SendQuoteEvent())
                RxBus.post(UpdateSentNoteRequest(true))
                hideSendingDialog()
                goBack()
            }
        } ?: run {
            // A null result only closes the dialog once every send is counted; the screen stays
            // open.
            if (sentCount.get() >= receivedList.size) {
                hideSendingDialog()
            }
        }
    }

    /**
     * Prepares the selected card for a flat snapshot, stamps the send in seconds, shows the
     * sending dialog, creates two empty files (plain and stamped) and renders the card into both
     * before QuoteRecipientsAction gets the paths.
     */
    private fun sendQuote(isPremium: Boolean) {
        selectedQuoteView?.let { selectedQuote ->
            ivQuote = selectedQuote.findViewById(R.id.img)

            // Transparent style
            ivQuote?.let { image ->
                cornerNoteView = image.cornerRadius
                borderWidthNoteView = image.borderWidth
                image.borderWidth = 0f
                image.cornerRadius = 0f
            }
            viewBackground = selectedQuote.findViewById(R.id.vBlur)
            // The vBlur overlay loses its drawable background and gets the flat color_black_20
            // color instead.
            viewBackground?.let {
                it.background = null
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_black_20
                    )
                )
            }
        }
        // Seconds, not millis: e.g. 5500 ms gives 5.
        createdTime = System.currentTimeMillis() / 1000

        showSendingDialog()

        createFiles("$userId.jpeg", "${userId}_${createdTime}.jpeg") {
            createImages(it[0], it[1], isPremium, createdTime) { callback ->
                sendQuoteCallback(callback)
            }
        }
    }

    /**
     * Makes per-group copies of the two rendered images for one recipient and hands each copied
     * path to the matching send action.
     */
    fun sendQuoteTo(imagePaths: List<String>, user: UserInfo, timeStamp: Long) {
        // A null group id returns without counting; an empty one is counted as done so the
        // completion check can still be reached.
        val groupId = user.groupId ?: return
        if (groupId.isEmpty()) {
            sentCount.getAndIncrement()
            return
        }
        // File names add the group id, e.g. sender u1, group g2 and stamp 7 give u1_g2.jpeg and
        // u1_g2_7.jpeg.
        createFiles("${userId}_$groupId.jpeg", "${userId}_${groupId}_$timeStamp.jpeg") {
            // Index 0 is the plain image and index 1 the stamped one; each copy reports back only
            // if it succeeds.
            copyFile(imagePaths[0], it[0]) {
                copiedCallback(it, groupId, 0)
            }
            copyFile(imagePaths[1], it[1]) {
                copiedCallback(it, groupId, 1)
            }
        }
    }

    private fun fragmentSendQuote() = SelectUserDialogAction(this)(requireContext())

    private fun fragmentSendQuoteFree() = ThemeDialogAttachAction(this)(requireContext())

    private fun sendQuoteCallback(imagePaths: List<String>) = QuoteRecipientsAction(this)(imagePaths)

    /**
     * Routes a finished copy by index: 0 goes to SendFirstPathAction, any other index to
     * SendSecondPathAction.
     */
    private fun copiedCallback(copiedPaths: List<String>, groupId: String, index: Int) =
        if (index == 0) SendFirstPathAction(this, groupId, copiedPaths)()
        else SendSecondPathAction(this, groupId, copiedPaths)()

    /**
     * Create topics in the first time
     */
    private fun loadTopics(): List<TopicEntity> {
        // Reads topics/quotes.json whole; a read failure leaves null for Gson to parse.
        val jsonString: String? = try {
            val inputStream: InputStream = requireContext().assets.open("topics/quotes.json")
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
        val countryListType = object : TypeToken<List<TopicEntity>>() {}.type
        return Gson().fromJson(jsonString, countryListType)
    }

    /**
     * Picks the confirmation: premium users confirm and send at full quality; others get the HD
     * offer when remote config enables it, or a plain confirm that sends at standard quality.
     */
    fun confirmSendQuote() {
        if (pref.getBoolean("HAS_PREMIUM", false)) {
            ConfirmSendNoteDialog.newInstance().apply {
                onSend = {
                    sendQuote(true)
                }
            }.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
        } else {
            // The HD popup appears only for non-premium users, and only when remote config enables
            // it. Keep sends standard quality; Send HD opens the store, whose result sends HD.
            if (RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP.second as Boolean) {
                ConfirmHdPhotoDialog.newInstance().apply {
                    onSendHD = HdPhotoDirectStoreAction(this, this@MotivationFragment)
                    onKeep = {
                        sendQuote(false)
                    }
                }.show(requireActivity().supportFragmentManager, ConfirmHdPhotoDialog.TAG)
            } else {
                ConfirmSendNoteDialog.newInstance().apply {
                    onSend = {
                        sendQuote(false)
                    }
                }.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
            }
        }
    }

    val requestMultiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Goes on to confirmation only when every requested permission was granted; a single
            // denial stops it, and an empty result counts as all granted.
            var isAllGranted = true
            for (entry in it.entries) {
                if (!entry.value) {
                    isAllGranted = false
                }
            }
            if (isAllGranted) {
                confirmSendQuote()
            }
        }

    /**
     * Renders the card into both files and calls back once with both paths, after the second
     * render reports; paths are added in the order the renders finish.
     */
    private fun createImages(normalFilePath: String, latestFilePath: String, isPremium: Boolean, createdTime: Long, callBack: (List<String>) -> Unit) {
        val images = ArrayList<String>()

        createImage(normalFilePath, isPremium, createdTime) {
            images.add(it)
            if (images.size == 2) {
                callBack(images)
            }
        }
        createImage(latestFilePath, isPremium, createdTime) {
            images.add(it)
            if (images.size == 2) {
                callBack(images)
            }
        }
    }

    /**
     * Snapshots the selected card into filePath at a size and quality picked by premium state and
     * by whether the path contains createdTime.
     */
    private fun createImage(filePath: String, isPremium: Boolean, createdTime: Long, callBack: (String) -> Unit) {
        val builder = SaveSettings.Builder()
            .setClearViewsEnabled(false)
            .setTransparencyEnabled(false)
        // Premium renders 1200 px (700 px for the timestamped copy) at quality 100,
        // otherwise 500 px (350 px) at quality 80
        if (isPremium) {
            if (filePath.contains("$createdTime")) {
                builder.setTargetSize(700)
            } else {
                builder.setTargetSize(1200)
            }
            builder.setCompressQuality(100)
        } else {
            if (filePath.contains("$createdTime")) {
                builder.setTargetSize(350)
            } else {
                builder.setTargetSize(500)
            }
            builder.setCompressQuality(80)
        }

        val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Below Android Q without storage write permission it returns without ever calling back.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && !isAndroidQ
        ) {
            return
        }
        // With no selected card nothing is rendered or reported.
        selectedQuoteView?.let { selectedQuote ->
            Single.create<String> { emitter ->
                val out = FileOutputStream(filePath, false)
                try {
                    // The capture waits one second on the UI thread before drawing the view to a
                    // bitmap.
                    selectedQuote.postDelayed({
                        val originBitmap = selectedQuote.drawToBitmap()
                        // Scaled to the target size, e.g. 500 for a standard plain image, then
                        // compressed with the builder's format and quality.
                        val bitmap = originBitmap.getResizedBitmap(
                            newWidth = builder.targetSize,
                            newHeight = builder.targetSize,
                            isNecessary = true
                        )
                        bitmap.compress(builder.compressFormat, builder.compressQuality, out)
                        bitmap.recycle()
                        out.flush()
                        out.close()
                        emitter.onSuccess(filePath)
                    }, 1000)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }.runOnNewThread().subscribeBy(
                onError = {
                    hideSendingDialog()
                },
                onSuccess = { path ->
                    checkIfFragmentAttached { callBack(path) }
                }
            )
        }
    }

    /**
     * Returns the path of a fresh empty file in the loveit folder of the external cache, creating
     * the folder when needed and replacing any file of the same name.
     */
    private fun createFile(fileName: String): String {
        val path = requireActivity().externalCacheDir?.absolutePath + "/loveit/"
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val filePath = path + fileName
        val newFile = File(filePath)
        if (newFile.exists()) {
            newFile.delete()
        }
        newFile.createNewFile()
        val out = FileOutputStream(newFile)
        out.flush()
        out.close()
        return filePath
    }

    /**
     * Creates both files on the IO scheduler and passes the paths back on the main thread as
     * [plain, stamped].
     */
    private fun createFiles(normalFileName: String, latestFileName: String, callBack: (List<String>) -> Unit) {
        Observable.create<List<String>> { emitter ->
            emitter.onNext(listOf(createFile(normalFileName), createFile(latestFileName)))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callBack(it)
            }
    }

    /**
     * Copies the whole source into dst through file channels; the callback runs only after a
     * successful copy, and an IOException is printed and not passed on.
     */
    private fun copyFile(src: String, dst: String, callBack: () -> Unit) {
        try {
            val isIn = FileInputStream(File(src))
            val os = FileOutputStream(File(dst))
            val fcin = isIn.channel
            val fcout = os.channel
            fcin.transferTo(0, fcin.size(), fcout)
            isIn.close()
            os.close()
            callBack()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Store result for the HD offer: RESULT_OK sends at premium quality; any other result sends
     * nothing.
     */
    var resultDirectStoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            sendQuote(true)
        }
    }

    /**
     * Store result for a locked theme: RESULT_OK is reported as premium, anything else as not
     * premium.
     */
    var resultThemeDirectStoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val isPremium = result.resultCode == Activity.RESULT_OK
        motivationViewModel.setPremiumAccount(isPremium)
    }

    /**
     * Reuses the existing Dialog if there is one but inflates fresh content each time; it fills
     * the screen with a transparent window and cannot be dismissed by the user.
     */
    private fun showSendingDialog() {
        val inflater = LayoutInflater.from(requireContext())
        val contactView = inflater.inflate(R.layout.dialog_sending_note, null, true)
        if (dialog == null) {
            dialog = Dialog(requireContext())
        }
        dialog?.let {
            it.setContentView(contactView)
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.show()
    }

    /**
     * Clearing the field makes the next show build a new Dialog.
     */
    fun hideSendingDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Removes the sheet callback, closes the dialog and drops view references before the base
     * class tears down the view.
     */
    override fun onDestroyView() {
        viewbinding?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it.layoutBottom.bottomSheet)
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
            hideSendingDialog()
            selectedQuoteView = null
            ivQuote = null
        }
        super.onDestroyView()
    }
}
