/*
 * Home screen fragment that shows a header image, decides what the add-miss button does, and
 * streams paged messages for the user's group. When attached, it observes the user's group. Each
 * group it receives resets the message state, removes the previous group's message observer and
 * subscribes to the new group's messages. Each page is sent to messageViewModel, and any stored
 * miss draft is handled. onStart caches the friend list in userViewModel, and the add-miss click
 * reads that cache to choose between a dialog and the compose screen. Inner function classes act
 * as dialog callbacks that change fragment state such as currentMissQuantity or call
 * onHomeListener.
 */
package com.solrilin.notetogether.ui.home

import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.readBitmap
import com.solrilin.notetogether.databinding.FragmentHomeBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.misses.AddPartnerRequirementDialog
import com.solrilin.notetogether.ui.misses.ReachedLimitationMissDialog
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.MissViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Koin's sharedViewModel scopes the user and miss view models to the host activity, while
     * viewModel scopes the message and group view models to this fragment.
     */
    private val userViewModel by sharedViewModel<UserViewModel>()
    private val missViewModel by sharedViewModel<MissViewModel>()
    private val messageViewModel by viewModel<MessageViewModel>()
    private val groupViewModel by viewModel<GroupViewModel>()

    private val pref: IStorage by inject()

    /**
     * Latest page from the messages stream; set back to null whenever a new group arrives, so
     * draft handling never reads a page from an earlier group.
     */
    private var pagination: Pagination? = null

    /**
     * Kept so the previous group's observer can be removed before the next group is observed;
     * otherwise old streams would keep submitting pages.
     */
    private var messagesLiveData: LiveData<*>? = null

    private var currentMissQuantity = 0

    private var onHomeListener: OnHomeListener? = null

    override fun getViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        viewbinding?.apply {
            ivAddMiss.setOnClickListener {
                showAddPartnerRequirementDialog()
            }
            // Reading the saved header file is a suspend call, so it runs in a coroutine tied to
            // the fragment's lifecycle.
            lifecycleScope.launch {
                loadHeaderImage(this@apply)
            }
        }
    }

    // Falls back to the bundled header drawable when no saved header image exists
    private suspend fun loadHeaderImage(binding: FragmentHomeBinding) {
        val bitmap = requireContext().readBitmap("header_image.jpeg")
        // Glide requests are issued on the main dispatcher whichever image source is chosen.
        withContext(Dispatchers.Main) {
            if (bitmap == null) {
                Glide.with(binding.ivHeader).load(R.drawable.bg_home_header).into(binding.ivHeader)
            } else {
                Glide.with(binding.ivHeader).load(bitmap).into(binding.ivHeader)
            }
        }
    }

    override fun initData() {
    }

    private fun showAddPartnerRequirementDialog() {
        val missCount = missViewModel.getMissesSent().size
        // cachedFriends is refreshed by the observer set in onStart, so the choice depends on the
        // friend list having been delivered by then.
        if (userViewModel.cachedFriends.isEmpty()) {
            context?.run {
                val addPartnerDialog = AddPartnerRequirementDialog.newInstance(
                    title = R.string.title_add_partner_requirement_dialog,
                    description = when {
                        // When the sent-miss count reaches MAX_MISS_REACHED_NUM, the dialog shows
                        // the out-of-credit text and gets a dismiss action. Below that count there
                        // is no dismiss action.
                        missCount >= MAX_MISS_REACHED_NUM -> {
                            R.string.str_no_miss_credit_left_order_new_key
                        }
                        else -> {
                            R.string.description_add_partner_requirement_dialog
                        }
                    },
                    quantity = MAX_FRIEND_LIMITATION
                ).apply {
                    onAddFriends = AddPartnerRequirementAction(this)
                    onDismiss = when {
                        missCount >= MAX_MISS_REACHED_NUM -> {
                            AddPartnerRequirementDismissAction()
                        }
                        else -> null
                    }
                }
                addPartnerDialog.show(childFragmentManager, AddPartnerRequirementDialog::class.simpleName)
            }
        } else {
            navigateTo(R.id.action_home_to_compose_miss)
        }
    }

    /**
     * Resets the miss counter to zero and runs translateAnim on the sending layout with false when
     * the out-of-credit dialog is dismissed.
     */
    private inner class AddPartnerRequirementDismissAction() :
        Function0<Unit> {
        override fun invoke() {
            currentMissQuantity = 0
            translateAnim(viewbinding?.layoutSending, false)
        }
    }

    private inner class AddPartnerRequirementAction(
        private val dialog: AddPartnerRequirementDialog
    ) : Function0<Unit> {
        override fun invoke() {
            // The friend limit comes from remote config, and premium users skip it. Example: with
            // friendsLocked 3, two friends open the link screen, while three friends without
            // premium switch to the profile tab.
            val lockedFeatureConfig = LockedFeatureConfig.getLockedFeaturesConfig(
                RemoteConfigValues.FEATURES_LOCKED.second.toString()
            )
            val friendLockedNumber = lockedFeatureConfig.friendsLocked
            val friendListSize = friendList.size
            val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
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

    override fun onStart() {
        super.onStart()
        context?.run {
            // Runs on every start, not only the first, and the friend-list observer is registered
            // again each time.
            groupViewModel.autoCreateGroup()

            userViewModel.getFriendList().observe(this@HomeFragment) {
                // A null list is stored as an empty list, which makes the add-miss click show the
                // partner dialog.
                userViewModel.cachedFriends = it ?: listOf()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cleared on every attach, before the group observer is registered.
        groupViewModel.cachedGroup = null
        groupViewModel.getMyGroup().observe(this@HomeFragment) { group ->
            pagination = null
            // The order matters: reset the message state, detach the old stream, then fetch the
            // stream for the new group.
            messageViewModel.reset()
            messagesLiveData?.removeObservers(this@HomeFragment)
            val messages = messageViewModel.getMessages(group)
            messagesLiveData = messages
            messages?.observe(this@HomeFragment) { paging ->
                pagination = paging
                lifecycleScope.launch {
                    // The badge is cleared before the new page is submitted.
                    messageViewModel.badgeData.value = null

                    messageViewModel.submitData(paging)

                    // Draft handling only runs until the first-miss-sent flag is set. With no sent
                    // misses, if the draft can't be laid out, the total is reported one lower (4
                    // becomes 3). Once misses exist, the draft is deleted and the full total is
                    // reported.
                    if (!FirstMissSentPref.getFirstMissSentPrefValue(requireContext())) {
                        pagination?.getMissDraft()?.let {
                            if (missViewModel.getMissesSent().isEmpty()) {
                                if (!initLayoutDraftNotes(it)) {
                                    pagination?.getTotalDraft()
                                        ?.let { totalDraft -> onTotalDraft?.onTotalDraft(totalDraft - 1) }
                                }
                            } else {
                                deleteMissDraft(it)
                                pagination?.getTotalDraft()?.let { totalDraft ->
                                    onTotalDraft?.onTotalDraft(
                                        totalDraft
                                    )
                                }
                            }
                        }
                    }

                    shouldShowAddWidget()

                }
            }
        }
    }

    /**
     * Opens the direct store with origin "miss" and a "value" of "home", and its result goes to
     * resultDirectStoreLauncher.
     */
    private inner class StartLimitationMissDirectStore(private val dialog: ReachedLimitationMissDialog) :
        () -> Unit {
        override fun invoke() {
            val extraParams = HashMap<String, String>().apply { put("value", "home") }
            dialog.requireActivity().startDirectStoreActivity(
                origin = "miss",
                extraParams = extraParams,
                resultDirectStoreLauncher = resultDirectStoreLauncher
            )
        }
    }

    /**
     * Only the end of the animation triggers anything, and a null callback makes the listener do
     * nothing.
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
}
