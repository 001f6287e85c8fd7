/*
 * Shows a horizontal carousel of actions that snaps to the centre item. It also shows the chosen
 * action's view, or a lock view when the user may not use it. When an action finishes, it plays a
 * result animation and sends the action to the selected receiver. Arguments seed
 * actionViewModel.updateActionState. Each actionState emission scrolls the carousel and schedules
 * a delayed rebuild of frameContent through handleSelectionAction. Premium status comes from local
 * prefs, the partner's premium event and the store result, and it decides between lock and action
 * view. The fields centerPosition, currentActionState and isWatchedAds carry state between the
 * scroll, rebuild and unlock callbacks.
 */
package com.solrilin.notetogether.ui.action

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.isHide
import co.solvaza.library.managers.BaseEventTrackingManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.Actions
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.SendNewActionEvent
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentActionBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.service.HapticService
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.dialog.TypeLockEnum
import com.solrilin.notetogether.viewmodel.ActionViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar

class ActionFragment : BaseFragment<FragmentActionBinding>(FragmentActionBinding::class.java) {
    override val viewModel: UserViewModel by viewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val actionViewModel: ActionViewModel by viewModel()
    private val pref: IStorage by inject()

    /**
     * getItem maps adapter positions onto this list with modulo, so a position past its end wraps
     * around; with 10 items, position 23 reads index 3.
     */
    private val allActionItem: List<ActionItem> = GroupActionHelper.allActionItem()
    /**
     * -1 means no scroll has reported a centre item yet, and runnableScrolling does nothing until
     * one has.
     */
    private var centerPosition = -1
    private var adapter: LinearActionAdapter? = null
    /**
     * Posted 250 ms after each scroll callback, with earlier posts removed first, so it runs only
     * once scrolling settles. It reports the settled item as not tapped.
     */
    private val runnableScrolling = Runnable {
        if (centerPosition == -1) return@Runnable

        val item = getItem(centerPosition)
        GroupActionHelper.findActionType(item?.type?.name)?.let { action ->
            actionViewModel.updateNewPosition(centerPosition, isItemTapped = false, action = action)
        }
    }
    /**
     * Registered as a field so it exists before the fragment starts, as registerForActivityResult
     * requires. A completed purchase marks the account premium, which unlocks actions through the
     * isPremiumAccount observer.
     */
    val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                actionViewModel.setPremiumAccount(true)
            }
        }

    override fun setupView(savedInstanceState: Bundle?) {
        // A missing or non-Actions bundle entry gives an empty list.
        val list = readListActionItem(arguments)?.actions ?: emptyList()
        // Stored before setupDataObserver's user list arrives, which uses it to choose the
        // receiver.
        this.receiverID = readReceiverId(arguments)

        // With an empty list or an unknown first type, the method returns here, before any buttons
        // or the carousel are set up.
        val action = list.firstOrNull() ?: return
        val actionType = GroupActionHelper.findActionType(action.type) ?: return
        // The starting carousel position is derived from the type of the first passed action.
        actionViewModel.updateActionState(
            list,
            action = actionType,
            positionView = getPositionCenterItem(action),
        )

        viewbinding?.run {
            btnClose.show()
            btnClose.setOnClickListener {
                // An interstitial is requested before leaving the screen.
                activity?.showInterstitialAd()
                goBack()
            }

            btnGuide.show()
            btnGuide.setOnClickListener {
                // isForce = true shows the guide on demand; the automatic path in onResume passes
                // false.
                ActionGuideDialogHelper.show(
                    childFragmentManager,
                    pref,
                    actionViewModel.premiumAccount(),
                    isForce = true,
                )
            }

            txtViewAll.setOnClickListener {
                actionViewModel.fetchCurrentActionItem {
                    showListActionDialog(it)
                }
            }

            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recyclerViewAction)
            recyclerViewAction.layoutManager = layoutManager
            recyclerViewAction.onFlingListener = snapHelper
            // Each scroll event records the centre position and restarts the 250 ms settle timer.
            recyclerViewAction.addOnScrollListener(CustomScrollListener {
                centerPosition = it
                recyclerViewAction.removeCallbacks(runnableScrolling)
                recyclerViewAction.postDelayed(runnableScrolling, 250L)
            })

            // No item is selected initially. A tap reports its position with isItemTapped = true,
            // unlike the scroll-settle path.
            adapter = LinearActionAdapter(allActionItem, positionItemSelected = -1, onItemClicked = { _, _, position ->
                val item = getItem(position)
                GroupActionHelper.findActionType(item?.type?.name)?.let { action ->
                    actionViewModel.updateNewPosition(position, isItemTapped = true, action = action)
                }
            })
            recyclerViewAction.adapter = adapter
        }
    }

    override fun setupLogic() {
        super.setupLogic()
        // The loading indicator is hidden when userListResponse is delivered.
        showLoading()
        // The stored user JSON gives the sender, whose userID drives both the friend fetch and the
        // partner premium listener.
        val currentUserInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        actionViewModel.setCurrentSender(currentUserInfo)

        // The starting premium state comes from the local flag only. The partner event can later
        // raise it.
        actionViewModel.setPremiumAccount(hasPremium())
        groupViewModel.getAllFriend(currentUserInfo.userID)
        viewModel.listenPremiumPartnerChange(currentUserInfo.userID)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        groupViewModel.userListResponse.observe(viewLifecycleOwner) { listUnregisteredUser ->
            hideLoading()

            // Users whose accounts are being deleted are never offered as receivers.
            val listUser = listUnregisteredUser.filter { !it.isDeletingAccount() }

            // With a receiver id, only that exact user is chosen, and nothing is shown if they are
            // absent. With no id (null or the "" written by makeBundle), the first remaining user
            // is used.
            val targetUser = if (!receiverID.isNullOrEmpty()) {
                listUser.firstOrNull { it.userID == receiverID }
            } else {
                listUser.firstOrNull()
            }

            targetUser?.let {
                displayReceiverUser(it)
            }
        }
        actionViewModel.actionState.observe(viewLifecycleOwner) {
            // The carousel is moved and highlighted before the state is saved, so the delayed
            // rebuild reads this newest state.
            displayItemAction(it.positionView, it.isScroll)
            currentActionState = it

            // update view after init default
            handleSelectionAction()
        }

        viewModel.isPartnerHasPremiumEvent.observe(viewLifecycleOwner) {
            // A null event is ignored. Otherwise premium is true if either the partner or this
            // user has it.
            val isPartnerPremium = it ?: return@observe
            val isPremium = isPartnerPremium || hasPremium()
            actionViewModel.setPremiumAccount(isPremium)
        }

        // Premium changes refresh the adapter's item rendering and rebuild the content so the lock
        // appears or disappears.
        actionViewModel.isPremiumAccount.observe(viewLifecycleOwner) { isPremium ->
            adapter?.updatePremiumAccount(isPremium)
            handleSelectionAction()
        }

        actionViewModel.newAction.observe(viewLifecycleOwner) { response ->
            if (response is ResponseHandler.Success) {
                viewModel.pushNotificationV3(
                    PushNotificationAction.makeNotificationPost(
                        resources,
                        response.data
                    )
                )
                val eventName = response.data.actionItem.type.event
                // The flag defaults to true and is cleared on the first successful send, so only
                // that send logs isFirstTime = true.
                val isFirstTime = pref.getBoolean("BOOL_FIST_TIME_SEND_ACTION", true)
                if (isFirstTime) {
                    pref.setBoolean("BOOL_FIST_TIME_SEND_ACTION", false)
                }
                BaseEventTrackingManager.instance?.logEvent(SendNewActionEvent(eventName, isFirstTime))
            }
        }
    }

    private var receiverID: String? = null
    /**
     * The receiver is set in the view model even when null. A null user hides the interaction view
     * and clears its name.
     */
    private fun displayReceiverUser(user: UserInfo?) {
        actionViewModel.setCurrentReceiver(user)
        viewbinding?.viewInteraction?.let {
            it.isHide(user == null)
            it.findViewById<TextView>(R.id.tvUserName)?.setText(user?.displayName ?: "")
            // Glide load errors are logged rather than allowed to stop the rest of the binding.
            try {
                it.findViewById<ImageView>(R.id.ivAvatar)?.run {
                    Glide.with(it.context)
                        .load(user?.avatar)
                        .placeholder(R.drawable.ic_default_avatar)
                        .into(this)
                }
            } catch (
                e: Exception
            ) {
                Timber.e(e)
            }

            it.setOnClickListener {
                showUserSelectionActionDialog()
            }
        }
    }

    private fun showUserSelectionActionDialog() {
        // The tag check keeps repeated taps from opening a second copy of the dialog.
        if (childFragmentManager.findFragmentByTag("UserSelectionForActionDialog") != null) {
            return
        }

        UserSelectionForActionDialog.newInstance().apply {
            setDialogBehavior(object : UserSelectionForActionDialogBehavior {
                // The picked user replaces the receiver through the same path used for the initial
                // choice.
                override fun onSelectedUser(receiver: UserInfo) {
                    displayReceiverUser(receiver)
                }
            })
        }.show(childFragmentManager, "UserSelectionForActionDialog")
    }

    private fun showListActionDialog(item: ActionItem?) {
        if (item == null) return
        // Like the user dialog, only one instance is shown at a time.
        if (childFragmentManager.findFragmentByTag("ListActionFragment") != null) {
            return
        }

        ListActionFragment.newInstance(item).apply {
            setBehavior(object : ListActionFragmentBehavior {
                override fun onSelected(actionItem: ActionItem) {
                    // The picked item is converted to its carousel position and treated as a tap.
                    GroupActionHelper.findActionType(actionItem.type.name)?.let { action ->
                        actionViewModel.updateNewPosition(
                            getPositionCenterItem(actionItem),
                            isItemTapped = true,
                            action = action
                        )
                    }
                }
            })
        }.show(childFragmentManager, "ListActionFragment")
    }

    private fun displayItemAction(position: Int, isScroll: Boolean) {
        // -1 marks no valid position, and nothing is selected or scrolled.
        if (position == -1) return

        adapter?.updateSelectedItem(position)
        if (isScroll) {
            viewbinding?.apply {
                this.recyclerViewAction?.let {
                    // A direct jump brings the item into layout at once. The smooth scroll 250 ms
                    // later then centres it through CenterSmoothScroller.
                    it.scrollToPosition(position)
                    it.postDelayed({
                        val smoothScroller = CenterSmoothScroller(requireContext())
                        smoothScroller.targetPosition = position
                        it.layoutManager?.startSmoothScroll(smoothScroller)
                    }, 250L)
                }
            }
        }
    }

    /**
     * Resolves the action's type string to its ActionItem; a null action looks up "" instead. The
     * adapter then gives that item's carousel position.
     */
    private fun getPositionCenterItem(actionItem: Action?): Int {
        val type = actionItem?.type ?: ""
        return getPositionCenterItem(GroupActionHelper.findActionItem(type))
    }

    private fun getPositionCenterItem(actionItem: ActionItem?): Int {
        return LinearActionAdapter.getPositionCenterItem(actionItem)
    }

    private fun getItem(position: Int) = allActionItem.getOrNull(position % allActionItem.size)

    /**
     * Rebuilds frameContent for the current item. When its view reports finished, the result
     * screen shows after 250 ms, and that screen's animation end calls this method again. This
     * makes a loop of action view, result, action view.
     */
    private fun displayActionView(actionState: ActionState, actionItem: ActionItem) {
        viewbinding?.frameContent?.let { frameLayout ->
            frameLayout.removeAllViewsInLayout()

            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: return
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            val actionView = ActionItemViewFactory.build(
                actionItem.type,
                inflater,
                object : ActionItemViewBehavior {
                    override fun onActionItemFinished(actionType: ActionType) {
                        actionState.onDisplay {
                            frameLayout.postDelayed({
                                actionItemFinished(actionState, actionItem)
                            }, 250L)
                        }
                    }
                }
            )
            // Free actions are matched by the enum name of the item's type against the
            // remote-config list.
            val isFreeAction = feeActions?.contains(actionItem.type.name) == true

            // The lock shows only for a non-premium user, a non-free action and no pending ad
            // reward. isWatchedAds is cleared when the action view is shown, so one watched ad
            // unlocks one display. Non-premium users reach the lock again on the next rebuild.
            if (!actionViewModel.premiumAccount() && !isFreeAction && !isWatchedAds) {
                actionLock(inflater, actionItem)?.let { lock -> frameLayout.addView(lock, layoutParams) }
            } else {
                isWatchedAds = false
                actionView?.let { act -> frameLayout.addView(act, layoutParams) }
            }
        }
    }

    /**
     * Replaces the action view with the result layout. The animation listener sends the action and
     * starts haptics when the animation starts, then stops haptics and restores the action view
     * when it ends.
     */
    private fun actionItemFinished(actionState: ActionState, actionItem: ActionItem) {
        viewbinding?.frameContent?.let { frameLayout ->
            frameLayout.removeAllViewsInLayout()

            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: return
            val resultView = inflater.inflate(R.layout.layout_action_result, null)
            val lavActionView = resultView.findViewById<LottieAnimationView>(R.id.lavActionView)
            actionState.onDisplay {
                // Listeners are cleared first so a reused animation view never holds two listeners
                // that would send the action twice.
                lavActionView.removeAllAnimatorListeners()
                lavActionView.addAnimatorListener(object: Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        HapticService.vibrate(requireContext(), actionItem)
                        // Sends the item that actionState.onDisplay supplies, to the receiver held
                        // by actionViewModel.
                        actionViewModel.sendNewAction(it)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        HapticService.cancel(requireContext())
                        displayActionView(actionState, actionItem)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            lavActionView.setAnimation(actionItem.animation)

            val txtSenderName = resultView.findViewById<TextView>(R.id.txtSenderName)
            val txtActionDescription = resultView.findViewById<TextView>(R.id.txtActionDescription)

            val stringBuilder = SpannableStringBuilder()
            // The prefix and the uppercased action description get separate foreground colours,
            // and each span covers the whole piece.
            SpannableString("${resources.getString(R.string.you_do_action)} ").run {
                val whiteSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_color))
                setSpan(whiteSpan, 0, length, 0)
                stringBuilder.append(this)
            }
            SpannableString(resources.getString(actionItem.actionDescription).uppercase()).run {
                val blue = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.press_action_item_view))
                setSpan(blue, 0, length, 0)
                stringBuilder.append(this)
            }
            txtActionDescription.setText(stringBuilder, TextView.BufferType.SPANNABLE)

            // The receiver's name is filled in through a callback, with "" when it has no display
            // name.
            actionViewModel.getCurrentReceiver {
                txtSenderName.text = it.displayName ?: ""
            }

            frameLayout.addView(resultView)
        }
    }

    /**
     * Reads currentActionState when it runs, not when it is posted, so the newest state is always
     * the one drawn.
     */
    private val runnableViewAction = Runnable {
        val actionState = this.currentActionState ?: return@Runnable

        actionState.onDisplay {
            displayActionView(actionState, it)
        }
    }
    /**
     * Reset view with action current
     */
    private fun handleSelectionAction() {
        viewbinding?.contentView?.run {
            removeCallbacks(runnableViewAction)
            postDelayed(runnableViewAction, 300L)
        }
    }

    private var currentActionState: ActionState? = null
    private var isWatchedAds = false
    /**
     * Read once when the fragment is constructed; a later remote-config change is not seen by this
     * instance.
     */
    private val feeActions = RemoteConfigValues.freeActions()
    /**
     * Builds the lock view. Its unlock button either offers a rewarded ad, while today's count is
     * below the remote-config maximum, or opens the direct store.
     */
    private fun actionLock(inflater: LayoutInflater, actionItem: ActionItem): View? {
        val resultView = inflater.inflate(R.layout.layout_action_locked, null)
        resultView.findViewById<LottieAnimationView>(R.id.lavActionView)?.setAnimation(actionItem.animation)

        resultView.findViewById<View>(R.id.btnUnlock)?.setOnClickListener {
            val maxNumberRewardedAds =
                RemoteConfigValues.NUMBER_OF_REWARDED_ADS.second.convert<Number>().toInt()
            // On the first click, no time is stored, so the default (now) is today: the count
            // resets and tomorrow's time is stored. Later that day, the stored time is tomorrow,
            // so the count is kept. The next day, the stored time is today, so it resets again and
            // stores the day after.
            if (DateUtils.isToday(pref.getLong("REWARDED_ADS_INITIAL_TIME", System.currentTimeMillis()))) {
                pref.setInt("ACTION_REWARDED_ADS_CLICK_COUNT", 0)

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                pref.setLong("REWARDED_ADS_INITIAL_TIME", calendar.timeInMillis)
            }

            var currentNumberRewardedAds = pref.getInt("ACTION_REWARDED_ADS_CLICK_COUNT", 0)
            // With a maximum of 3, clicks with counts 0, 1 and 2 offer an ad, and the fourth goes
            // to the store.
            if (currentNumberRewardedAds < maxNumberRewardedAds) {
                checkIfFragmentAttached {
                    RewardAdsDialog.newInstance(TypeLockEnum.ACTION_LOCK.value, actionItem.animation)
                        .apply {
                            // A watched ad sets the one-time unlock, counts the view and rebuilds
                            // the content so the action view replaces the lock.
                            onWatchedAds = {
                                isWatchedAds = true
                                currentNumberRewardedAds++
                                pref.setInt("ACTION_REWARDED_ADS_CLICK_COUNT", currentNumberRewardedAds)
                                handleSelectionAction()
                            }

                            // The dialog's tracking map is tagged with the reward-ad page before
                            // the store opens. Its result returns through
                            // resultDirectStoreLauncher.
                            onShowDs = { param ->
                                param["page_name"] = "dsfrom_reward_ad"
                                startDirectStoreActivity(
                                    requireActivity(),
                                    "reward_ad",
                                    param,
                                    launcher = resultDirectStoreLauncher,
                                    type = DS_FROM_TRACKING
                                )
                            }
                        }
                        .show(childFragmentManager, "RewardAdsDialog")
                }
            } else {
                // Once today's ad limit is reached, the store opens with the action page tag.
                val param = hashMapOf(
                    "page_name" to "dsfrom_action"
                )
                startDirectStoreActivity(
                    requireActivity(),
                    "action",
                    param,
                    launcher = resultDirectStoreLauncher,
                    type = DS_FROM_TRACKING
                )
            }
        }

        return resultView
    }

    private fun hasPremium(): Boolean {
        // This is only the locally stored flag; the combined premium state lives in
        // actionViewModel.
        return pref.getBoolean("HAS_PREMIUM", false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. ActionGuideDialogHelper decides with isForce = false whether the
        // guide is actually shown.
        showActionGuideIfNeeded()
    }

    private fun showActionGuideIfNeeded() {
        view?.postDelayed(1_000L) {
            // Guards against the fragment being detached during the 1 s delay, when
            // childFragmentManager could not be used.
            if (!isAdded) return@postDelayed
            ActionGuideDialogHelper.show(
                childFragmentManager,
                pref,
                actionViewModel.premiumAccount(),
                isForce = false,
            )
        }
    }

    companion object {
        private const val DS_FROM_TRACKING = "action"
        private const val ARG_BUNDLE_LIST_ACTION = "ARG_BUNDLE_LIST_UNREAD_ACTION"
        private const val ARG_BUNDLE_RECEIVER_USER_ID = "ARG_BUNDLE_RECEIVER_USER_ID"

        /**
         * A null receiver is stored as "". readReceiverId then returns "", and the user-list
         * observer treats that as no preference.
         */
        fun makeBundle(
            listAction: ArrayList<Action>,
            receiverID: String? = null
        ) = Bundle().apply {
            putSerializable(ARG_BUNDLE_LIST_ACTION, Actions(listAction))
            putString(ARG_BUNDLE_RECEIVER_USER_ID, receiverID ?: "")
        }

        /**
         * The safe cast returns null when the entry is missing or has another type, and setupView
         * then uses an empty list.
         */
        fun readListActionItem(bundle: Bundle?): Actions? = bundle?.getSerializable(ARG_BUNDLE_LIST_ACTION) as? Actions

        fun readReceiverId(bundle: Bundle?) = bundle?.getString(ARG_BUNDLE_RECEIVER_USER_ID)
    }
}
