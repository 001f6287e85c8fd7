/*
 * Hosts the home note pager, a TabLayout and ViewPager2 whose tabs and pages are both built in the
 * order of the remote homeScreen key list, or from a fixed four-tab set when that list is empty.
 * onCreate loads the stored user data and the remote tab config, refreshes the home-screen widget,
 * may post a new-version notification and starts fetching unread actions. setupView must run after
 * onCreate because it reads tabConfig. Tab and page selection keep each other in step through two
 * listeners. setupDataObserver places a dot over the action tab while unread actions exist and
 * toggles the premium crown button.
 */
package com.solrilin.notetogether.ui.notes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import co.solvaza.library.extension.isHide
import co.solvaza.library.managers.BaseEventTrackingManager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.IndexFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.VersionAppConfig
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.TapViewSchedule
import com.solrilin.notetogether.databinding.FragmentNotesBinding
import com.solrilin.notetogether.ui.action.ListUnreadActionFragment
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.ui.schedule.ScheduleNotesFragment
import com.solrilin.notetogether.viewmodel.ActionViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keys that tabConfig.homeScreen may contain; addFragmentByKey recognises the same four strings.
 */
const val ACTION = "action"
const val SENT = "sent"
const val RECEIVED = "received"
const val SCHEDULED = "scheduled"

class NotesFragment : BaseFragment<FragmentNotesBinding>(FragmentNotesBinding::class.java) {

    private val messageViewModel: MessageViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the three activity-shared view models, so its unread-action
     * list lives only as long as this fragment.
     */
    private val actionViewModel: ActionViewModel by viewModel()
    private val userViewModel by sharedViewModel<UserViewModel>()
    private val groupViewModel by sharedViewModel<GroupViewModel>()
    private val pref: IStorage by inject()

    private var userUid: String? = null
    /**
     * Both lateinit fields are assigned in onCreate, and setupView and the observers read them, so
     * neither may run before onCreate.
     */
    private lateinit var userInfo: UserInfo

    /**
     * Holds the tab chosen most recently; as a field it outlives view recreation, and setupView
     * checks it before forcing the first page.
     */
    private var lastSelectedTab = 0
    private var preSelectedTab = 0
    private var onTabListener: OnTabListener? = null
    /**
     * True until the first setupView finishes; onTabSelected reads it.
     */
    private var isFirstLaunch = true
    private lateinit var tabConfig: IndexFeatureConfig

    /**
     * Hands the shared MessageViewModel to BaseFragment as this screen's main view model.
     */
    override val viewModel: MessageViewModel get() = messageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the notification is posted each time the fragment is
        // created while the remote version condition holds.
        showNewVersionNotification()
        // Broadcasting APPWIDGET_UPDATE with the ids of every placed LoveItWidget asks that widget
        // provider to redraw all of its instances.
        val intent = Intent(requireContext(), LoveItWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids: IntArray = AppWidgetManager.getInstance(requireContext())
            .getAppWidgetIds(ComponentName(requireContext(), LoveItWidget::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        requireActivity().sendBroadcast(intent)
        // Records the first-creation time only once; later creations see a non-zero value and keep
        // it.
        if (pref.getLong("REMINDER_TIME_STAMP", 0L) == 0L) {
            pref.setLong("REMINDER_TIME_STAMP", System.currentTimeMillis())
        }
        userUid = pref.getString("senderID", "")
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // Parsed from the remote-config string; its homeScreen list decides the order of tabs and
        // pages.
        tabConfig = IndexFeatureConfig.getConfig(RemoteConfigValues.INDEXED_FEATURES.second.toString())
        // The result arrives through listUnreadAction, which setupDataObserver observes.
        actionViewModel.fetchUnreadActions(userInfo)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            this@NotesFragment.apply {
                tabLayout.apply {

                    // The order of these default tabs matches the default fragments added to the
                    // adapter below, so tab i shows page i.
                    if (tabConfig.homeScreen.isEmpty()){
                        addTab(newTab().setText("received".uppercase(Locale.ROOT)))
                        addTab(newTab().setText("action".uppercase(Locale.ROOT)))
                        addTab(newTab().setText("sent".uppercase(Locale.ROOT)))
                        addTab(newTab().setText("scheduled".uppercase(Locale.ROOT)))
                    }else {
                        // This loop and the adapter loop below walk the same homeScreen list, so
                        // for the four recognised keys each tab lines up with the page added for
                        // it.
                        for (tabKey in tabConfig.homeScreen) {
                            addTabByKey(this, tabKey)
                        }
                    }
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.also {
                                preSelectedTab = lastSelectedTab
                                lastSelectedTab = it.position
                                if (isFirstLaunch.not() && preSelectedTab != lastSelectedTab) {
                                    preSelectedTab = lastSelectedTab
                                }
                                // Tab-to-page half of the sync; the page callback below does
                                // page-to-tab, and the loop ends because moving to the page or tab
                                // that is already current fires no new selection.
                                viewPager.setCurrentItem(it.position,true)
                                onTabListener?.onTabSelected(it.position)
                                // The label is compared in upper case because every tab label is
                                // set through uppercase(Locale.ROOT).
                                tab.text?.also { title ->
                                    if (title == "scheduled".uppercase(Locale.ROOT)) {
                                        BaseEventTrackingManager.getInstance()?.logEvent(TapViewSchedule())
                                    }
                                }
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }
                    })

                    // childFragmentManager and the view lifecycle tie the pages to this fragment's
                    // view, so they are saved and restored along with it.
                    val adapter = NoteViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                        if (tabConfig.homeScreen.isEmpty()){
                            addFragment(ReceivedNoteFragment())
                            addFragment(ListUnreadActionFragment())
                            addFragment(SentNoteFragment())
                            addFragment(ScheduleNotesFragment())
                        }else {
                            for (tabKey in tabConfig.homeScreen) {
                                addFragmentByKey(this, tabKey)
                            }
                        }
                    }
                    viewPager.adapter = adapter

                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            viewbinding?.tabLayout?.selectTab(viewbinding?.tabLayout?.getTabAt(position))
                        }
                    })
                    // The pager starts on page 0, so setting 0 alone would fire no onPageSelected;
                    // hopping to page 1 and back makes the callback select tab 0.
                    if (lastSelectedTab == 0) {
                        viewPager.setCurrentItem(1)
                        viewPager.setCurrentItem(0)
                    }
                    isFirstLaunch = false
                }
                // Resets this stored counter to zero every time the view is built.
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                ivHome.apply {
                    // Hidden for users stored as premium; the observer in setupDataObserver can
                    // later hide or show it again.
                    isHide(pref.getBoolean("HAS_PREMIUM", false))
                    setOnClickListener {
                        requireActivity().startDirectStoreActivity("crown")
                    }
                }
            }
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        groupViewModel.userListResponse.observe(viewLifecycleOwner) {
            // Caches every emitted user list in storage as JSON.
            pref.setString("ACTIVE_USER_LIST", Gson().toJson(it))
        }
        userViewModel.isPartnerHasPremiumEvent.observe(viewLifecycleOwner) {
            // Hidden when the partner is premium, the stored user is premium or MainActivity
            // reports an active purchase; otherwise shown, overriding the stored-flag choice made
            // in setupView.
            viewbinding?.ivHome?.visibility = if (it == true || userInfo.isPremium || (activity as? MainActivity)?.isPurchaseActive() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        actionViewModel.listUnreadAction.observe(viewLifecycleOwner) {
            // Falls back to the third tab when no "action" key is configured
            var position = 2
            // Finds the configured index of the action tab; for homeScreen [received, sent,
            // action] the position becomes 2, and for [action, sent] it becomes 0.
            for (i in tabConfig.homeScreen.indices){
                if (tabConfig.homeScreen[i] == "action"){
                    position = i
                    break
                }
            }
            val emptyAction = it.isEmpty()
            // Stops without drawing when there is no tab at that index or the dot view is missing.
            val tabActionView = viewbinding?.tabLayout?.getTabAt(position)?.view ?: return@observe
            val dotView = viewbinding?.dotView ?: return@observe
            displayDotAction(tabActionView, dotView, emptyAction)
        }
    }

    private fun showNewVersionNotification() {
        val versionConfig = VersionAppConfig.getVersionAppConfig(RemoteConfigValues.NEW_VERSION_APP.second.toString())
        if (versionConfig.versionCode > 442 &&
            versionConfig.versionName != "5.1.9") {
            // activity?.also skips posting when the fragment has no activity.
            activity?.also { context ->
                val packageName = context.application.packageName
                // Opens the store page for this app's own package name.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${packageName}"))
                // Android 12 and later require an explicit mutability flag on a PendingIntent, so
                // those versions get FLAG_IMMUTABLE and older ones FLAG_ONE_SHOT.
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)
                val channelId = getString(R.string.channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.new_version_notification_title))
                    .setContentText(String.format(getString(R.string.new_version_notification_body), versionConfig.versionName))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

                val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.priority = NotificationManager.IMPORTANCE_HIGH
                    val channel = NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // Creating a channel whose id already exists only updates that channel, so
                    // repeating this on each call is allowed.
                    notificationManager.createNotificationChannel(channel)
                }
                // With the fixed id 0, a later post replaces the earlier notification instead of
                // stacking a second one.
                notificationManager.notify(0, notificationBuilder.build())
            }
        }
    }

    private fun displayDotAction(tabActionView: TabLayout.TabView, dotView: View, emptyAction: Boolean) {
        // Shows or hides the dot first, so an empty list only hides it and skips the positioning
        // below.
        dotView.isHide(emptyAction)
        if (emptyAction) {
            return
        }

        val tabLocation = IntArray(2)
        tabActionView.getLocationOnScreen(tabLocation)

        val corX = tabLocation.first()
        val tabWidth = tabActionView.width
        val tabHeight = tabActionView.height
        val dotSize = resources.getDimension(R.dimen.dot_notification_size)

        // Centres the dot over the tab: a tab at x 300 with width 200 and a 12-pixel dot gives 300
        // + (200 - 12) / 2 = 394; a tab 96 high gives y 48 + 24 = 72.
        val xPosition = corX + (tabWidth - dotSize) / 2f
        val yPosition = tabHeight / 2f + dotSize * 2f


        // A zero-duration animation moves the dot at once.
        dotView.animate()
            .x(xPosition)
            .y(yPosition)
            .setDuration(0L)
            .start()

    }

    /**
     * Keys other than the four listed add no page.
     */
    private fun addFragmentByKey(pagerAdapter: NoteViewPagerAdapter, key: String) {
        when(key){
            "received" -> {
                pagerAdapter.addFragment(ReceivedNoteFragment())
            }
            "action" -> {
                pagerAdapter.addFragment(ListUnreadActionFragment())
            }
            "sent" -> {
                pagerAdapter.addFragment(SentNoteFragment())
            }
            "scheduled" -> {
                pagerAdapter.addFragment(ScheduleNotesFragment())
            }
        }
    }

    private fun addTabByKey(tabLayout: TabLayout, key: String) {
        // Locale.ROOT keeps the upper-casing independent of the device language, so labels match
        // the comparison in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(key.uppercase(Locale.ROOT)))
    }

    /**
     * Returns the fragment itself so the call can be chained onto construction.
     */
    fun setOnTabListener(listener: OnTabListener): NotesFragment {
        onTabListener = listener
        return this
    }

    fun setTabSelected(position: Int) {
        // lifecycleScope cancels the pending delay if the fragment is destroyed; if the binding is
        // null after the delay, the call does nothing.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                viewbinding?.viewPager?.setCurrentItem(position, true)
            }
        }
    }
}
