/*
 * Drives the settings screen: setupView wires each row to navigation, web links, sharing, mail,
 * chat support, the store, ad privacy options and account deletion. onCreate registers a local
 * broadcast receiver and onDestroy unregisters it. The delete-account row switches between delete
 * and retrieve modes through displayDeletionAccountSetting, which asks the host activity through
 * AccountDeletionBehavior. A retrieve mark posted on the shared SurveyDeleteAccountViewModel is
 * handled at once when the fragment is visible, or flagged in isReloadData and replayed from
 * setMenuVisibility. Host behaviors are reached by safe casts, so an activity lacking an interface
 * turns those actions into no-ops.
 */
package com.solrilin.notetogether.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.management.DeleteAccountEvent
import com.solrilin.notetogether.base_lib.management.DeletePopupContinue
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountEvent
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountFrom
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentStoreSettingBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.openWebLink
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.ui.dialog.RetrieveAccountDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.survey.AccountDeletionBehavior
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import co.solvaza.library.extension.getApplicationName
import co.solvaza.library.extension.showToast
import co.solvaza.library.extension.startMailSupport
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ChatManager
import co.solvaza.library.managers.MultiAdsManager
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.objects.initSupportData
import co.solvaza.library.views.BaseApplication
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.applovin.sdk.AppLovinSdk
import java.util.Calendar
import java.util.Date

class StoreSettingFragment :
    BaseFragment<FragmentStoreSettingBinding>(FragmentStoreSettingBinding::class.java) {

    /**
     * Set only when a retrieve mark arrives while the fragment is hidden; setMenuVisibility clears
     * it when the menu becomes visible again.
     */
    private var isReloadData = false
    override val viewModel: UserViewModel by sharedViewModel()
    /**
     * Obtained with sharedViewModel, so the survey flow and this screen see the same
     * markRetrieveAccount value.
     */
    private val surveyViewModel: SurveyDeleteAccountViewModel by sharedViewModel()
    private var userInfo: UserInfo? = null

    private val pref: IStorage by inject()
    private val chatManager: ChatManager by inject()
    private val multiAdsManager: MultiAdsManager by inject()
    private val billingClientManager: BillingClientManager by inject()

    private val sentFirstMessageReceiver = MessageReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver is registered on the application context's LocalBroadcastManager, and
        // onDestroy unregisters it from that same instance, so the two calls must stay paired
        // across the fragment's life.
        val filter = IntentFilter()
        filter.addAction("com.freshchat.consumer.sdk.FreshchatEvents")
        LocalBroadcastManager
            .getInstance(requireContext().applicationContext)
            .registerReceiver(sentFirstMessageReceiver, filter)

        // Gson returns null when the stored string is null, so userInfo may stay null.
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)

    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.tvTitle.show()
            layoutToolbar.tvTitle.text = getString(R.string.settings)

            btnNotifications.setOnSingleClickListener {
                // The interstitial request is made before navigating, so any ad is shown over the
                // notification settings screen.
                activity?.showInterstitialAd()
                navigateTo(R.id.action_home_to_notification_setting)
            }

            btnFAQs.setOnSingleClickListener {
                checkIfFragmentAttached {
                    val url = getString(R.string.faq_url)
                    openWebLink(url)
                }

            }

            btnOurOtherProduct.setOnSingleClickListener {
                checkIfFragmentAttached {
                    val url = getString(R.string.other_product_url)
                    openWebLink(url)
                }
            }

            btnContactEmailUs.setOnSingleClickListener {
                sendMail()
            }

            btnShareApp.setOnSingleClickListener {
                shareMessageToOtherApp(getString(R.string.app_url))
            }

            btnPrivatePolicy.setOnSingleClickListener {
                checkIfFragmentAttached {
                    val url = getString(R.string.policy_url)
                    openWebLink(url)
                }
            }

            btnRate.setOnSingleClickListener {
                openRatingApp()
            }
            btnCustomerService.setOnSingleClickListener {
                // The "note_it" tag matches the channel that sendAutoMessage posts to.
                val tags = ArrayList<String>().apply {
                    add("note_it")
                }
                val ctx = requireContext()
                val appName = ctx.getApplicationName()
                // The automatic support message goes out only once the stored flag says a first
                // message was already sent; the conversation screen opens either way.
                if (pref.getBoolean("ALREADY_SENT_FIRST_MESSAGE", false)) {
                    sendAutoMessage(appName)
                }
                chatManager.showConversations(appName, tags)
            }
            btnStore.setOnSingleClickListener {
                requireActivity().startDirectStoreActivity("store")
            }
            // Sets the delete-account row's initial icon, text and click mode; later state changes
            // need another call because the listener captures the mode.
            displayDeletionAccountSetting()



            // Does nothing unless the host activity implements ManageSubscriptionsBehavior.
            btnManageSubscriptions.setOnSingleClickListener {
                (activity as? ManageSubscriptionsBehavior)?.openPlayStoreAccount()
            }

            // The consent row is shown only when the ads manager reports that privacy options are
            // required.
            btnGDPRConsent.isVisible = multiAdsManager.isPrivacyOptionsRequired()
            btnGDPRConsent.setOnSingleClickListener {
                multiAdsManager.showPrivacyOptionsForm(requireActivity())
            }

            btnLogout.setOnSingleClickListener {

                // The product_flavors string selects the action: in the production flavor this
                // logs out through the host's LogoutListener, otherwise it opens the AppLovin
                // mediation debugger once ads are fetched.
                if (TextUtils.equals(
                        "production",
                        getString(R.string.product_flavors)
                    )
                ) {
                    (activity as? LogoutListener)?.logout()
                } else {
                    // Only the second callback acts; it shows a toast and then the debugger, and
                    // skips both if the fragment has no context.
                    multiAdsManager.fetchCurrentAds({ }, { _ ->
                        context?.let {
                            it.showToast("AdsType.ADMAX")
                            AppLovinSdk.getInstance(it).showMediationDebugger()
                        }
                    })
                }
            }
        }

    }

    private fun sendAutoMessage(appName: String) {
        val planInfo =
            "I need Support in ${appName}_App version 5.1.9_System version ${Build.VERSION.SDK_INT}"
        val c: Calendar = Calendar.getInstance()
        c.time = Date()

        // With no stored time stamp the default is the current time, which counts as today, so the
        // first call always sends.
        val lastSentFirstMessageTime: Long = pref.getLong("SUPPORT_TIME_STAMP", c.timeInMillis)

        // Example: a send at 10:00 stores 10:00 tomorrow; a later call today sees a future,
        // non-today stamp and skips; tomorrow the stamp is today, so it sends and moves the stamp
        // one more day.
        if (DateUtils.isToday(lastSentFirstMessageTime) || lastSentFirstMessageTime < c.timeInMillis) {
            // send the auto message at most once a day: the stored time stamp moves to the next day
            c.add(Calendar.DAY_OF_MONTH, 1)
            pref.setLong("SUPPORT_TIME_STAMP", c.timeInMillis)
            chatManager.sendMessage("note_it", planInfo)
        }


    }

    private fun openRatingApp() {
        val packageName = requireActivity().application.packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it in its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun sendMail() {
        activity?.apply {
            // The support data is built from the billing manager and whether remote config loaded
            // successfully.
            val supportSection =
                initSupportData(
                    billingClientManager,
                    null,
                    BaseApplication.instance.liveDataRemoteConfig.value == RemoteConfigStatus.LOAD_SUCCESS
                )
            val isSuccessful = startMailSupport(
                getString(R.string.email_support),
                supportData = supportSection
            )
            // startMailSupport reports false when no mail client can take the intent, and the user
            // then gets a toast.
            if (!isSuccessful) {
                "There are no email clients installed.".showToast(false)
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager
            .getInstance(requireActivity().applicationContext)
            .unregisterReceiver(sentFirstMessageReceiver)
        super.onDestroy()
    }

    private fun showConfirmDeleteAccount() {

        // Only the Continue action does anything: it logs DeletePopupContinue and moves on to the
        // deletion survey.
        val dialog = ConfirmDialog(
            title = getString(R.string.title_dialog_confirm_delete_account),
            desc = getString(R.string.description_dialog_confirm_delete_account),
            txtNo = getString(R.string.cancel),
            txtYes = getString(R.string.string_continue),
            isCancelOutside = true,
            onConfirm = {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(DeletePopupContinue())
                navigateTo(R.id.action_home_to_survey_delete_account)
            },
        )
        dialog.show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
    }

    private fun showRetrieveAccountDialog() {
        RetrieveAccountDialog().show(parentFragmentManager, RetrieveAccountDialog.TAG)
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Null marks are skipped, which includes the null that handleRetrieveAccount posts to
        // reset the value.
        surveyViewModel.markRetrieveAccount.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            // While the fragment is hidden, the retrieve event is not handled now. The flag defers
            // the handling to setMenuVisibility, and the value is left in place.
            if (isVisible.not()) {
                isReloadData = true
                return@observe
            }
            handleRetrieveAccount()
        }
    }

    /**
     * The stored deletion item is cleared before the row is redrawn, so the redraw reads the host
     * state after clearing.
     */
    private fun handleRetrieveAccount() {
        (activity as? AccountDeletionBehavior)?.clearStoredDeletionItem()
        displayDeletionAccountSetting()
        showRetrieveAccountDialog()
        // Resetting the mark to null keeps the observer and setMenuVisibility from handling the
        // same retrieval twice.
        surveyViewModel.markRetrieveAccount.postValue(null)
    }

    private fun displayDeletionAccountSetting() {
        // A missing AccountDeletionBehavior host counts as no pending deletion, so the row then
        // offers deletion.
        val isPendingDeleteAccount =
            (activity as? AccountDeletionBehavior)?.isAccountDeletion() == true
        val iconRes =
            if (isPendingDeleteAccount) R.drawable.ic_ghost else R.drawable.ic_delete_account
        val titleRes =
            if (isPendingDeleteAccount) R.string.retrieve_my_account else R.string.delete_account

        viewbinding?.iconDeleteAccount?.setImageResource(iconRes)
        viewbinding?.textDeleteAccount?.setText(titleRes)
        // The listener captures isPendingDeleteAccount at the time of this call, so the row must
        // be rebuilt whenever the deletion state changes.
        viewbinding?.btnDeleteAccount?.setOnSingleClickListener {
            if (isPendingDeleteAccount) {
                BaseEventTrackingManager.getInstance()?.logEvent(
                    RetrieveMyAccountEvent(RetrieveMyAccountFrom.SETTING_MENU)
                )
                val item =
                    (activity as? AccountDeletionBehavior)?.fetchDeletionItem()
                // The same deletion item, possibly null, goes to both view models, and its userID
                // marks the account as no longer deleted.
                surveyViewModel.retrieveAccount(item)
                viewModel.updateDeleteAccount(item?.userID, isDeleted = false)
            } else {
                BaseEventTrackingManager.getInstance()?.logEvent(DeleteAccountEvent())
                showConfirmDeleteAccount()
            }
        }
    }

    /**
     * Replays a retrieve mark deferred while the fragment was hidden, but only when it becomes
     * visible with isReloadData set.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && isReloadData) {
            isReloadData = false
            // If the mark is still present the full retrieval runs; if it was already reset, only
            // the row is refreshed.
            if (surveyViewModel.markRetrieveAccount.value != null) {
                handleRetrieveAccount()
            } else {
                displayDeletionAccountSetting()
            }
        }
    }
}
