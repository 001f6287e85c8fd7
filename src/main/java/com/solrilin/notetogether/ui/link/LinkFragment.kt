/*
 * Runs the partner-linking screen for a user without a group: it shows the user's uid as their
 * code, lets them share or copy it, share the app link, log out, or enter a partner's code.
 * Entering a code calls linkUser, which checks it locally, asks UserViewModel whether that partner
 * exists, and then asks GroupViewModel to add both users to a group. Results arrive through the
 * currentGroup and addUserToGroupResponse observers, which save "groupID" in preferences, start
 * the group status listener and navigate home. The loading indicator shown before the existence
 * check is hidden by the dialog, success, failure and fallback branches.
 */
package com.solrilin.notetogether.ui.link

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.QuotaManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.management.CopyCodeEvent
import com.solrilin.notetogether.base_lib.management.LinkPartnerEvent
import com.solrilin.notetogether.base_lib.management.LogOutEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ShareAppEvent
import com.solrilin.notetogether.base_lib.management.ShareCodeEvent
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentLinkBinding
import com.solrilin.notetogether.extension.copyCodeToClipboard
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.model.AddGroupHandler
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LinkFragment :
    BaseFragment<FragmentLinkBinding>(FragmentLinkBinding::class.java) {
    /**
     * Obtained through sharedViewModel, so this fragment uses the activity-scoped UserViewModel
     * instance and the uid it holds rather than a private copy.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by sharedViewModel()
    private val pref: IStorage by inject()
    private val quotaManager: QuotaManager by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        // Ask the home screen widgets to refresh their content
        if (pref.getBoolean("widgetEnable", false)) {
            // An explicit intent aimed at the LoveItWidget provider, so only that provider
            // receives this update broadcast.
            val intent = Intent(requireActivity(), LoveItWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
            // Collects the ids of every placed LoveItWidget instance; if none are placed the array
            // is empty.
            val ids = AppWidgetManager.getInstance(requireContext().applicationContext)
                .getAppWidgetIds(
                    ComponentName(
                        requireContext().applicationContext,
                        LoveItWidget::class.java
                    )
                )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            requireActivity().sendBroadcast(intent)
        }
        // Reports the first component of INTER_ADS_THRESHOLD to the quota manager each time this
        // view is set up.
        quotaManager.onEvent(RemoteConfigValues.INTER_ADS_THRESHOLD.first)
        val uid = viewModel.uid
        // With a null uid the listener is registered for an empty string.
        groupViewModel.addGroupDataListener(uid.orEmpty())
        pref.setBoolean("isActived", false)
        // viewbinding is nullable; if it is null, none of the fields or click handlers below are
        // set.
        viewbinding?.apply {
            edtYourCode.setText(viewModel.uid)
            layoutToolbar.tvTitle.show()
            layoutToolbar.tvTitle.text = getString(R.string.link_your_partner_to_start)
            btnLogout.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(LogOutEvent())
                // Logs out before navigating, so the login screen opens after the view model has
                // been told to log out.
                viewModel.logout()
                navigateTo(R.id.action_link_to_login)
            }

            btnLink.setOnSingleClickListener {
                val partnerId = edtPartnerCode.text.toString()
                // Reads uid again at click time instead of reusing the value read during setup.
                val uid = viewModel.uid
                linkUser(uid.orEmpty(), partnerId)
            }
            ivShareYourCode.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(ShareCodeEvent())
                val uid = viewModel.uid
                shareMessageToOtherApp(uid.orEmpty())
            }

            btnShareApp.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(ShareAppEvent())
                val url = getString(R.string.app_url)
                shareMessageToOtherApp(url)
            }

            btnCopyCode.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(CopyCodeEvent())
                val uid = viewModel.uid
                copyCodeToClipboard(uid.orEmpty(), "code")
            }
        }
    }

    /**
     * Picks one of three paths: an empty partnerId, such as "", shows the empty-code dialog; a
     * partnerId equal to uid, such as "abc" entered by user "abc", shows the self-link dialog;
     * anything else starts the remote existence check. The code is compared untrimmed, so " abc"
     * is not treated as equal to "abc".
     */
    fun linkUser(uid: String, partnerId: String) {
        if (partnerId.isEmpty()) {
            ConfirmDialog(
                title = getString(R.string.notification),
                content = getString(R.string.empty_code_msg),
                okButtonText = getString(R.string.ok),
                onOkClick = {
                }
            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
        } else if (partnerId == uid) {
            ConfirmDialog(
                title = getString(R.string.notification),
                content = getString(R.string.you_cant_link_to_yourself),
                okButtonText = getString(R.string.ok),
                onOkClick = {
                }
            ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
        } else {
            showLoading()
            // When the partner exists, loading is left on; it is hidden later by one of the
            // observers in setupDataObserver.
            viewModel.checkUserExist(partnerId, { isExist ->
                if (isExist) {
                    groupViewModel.addUserToGroup(uid, partnerId)
                } else {
                    // The attempt ends here, so loading is hidden before the error dialog appears.
                    hideLoading()
                    ConfirmDialog(
                        title = getString(R.string.notification),
                        content = getString(R.string.partner_does_not_exist),
                        okButtonText = getString(R.string.ok),
                        onOkClick = {
                        }
                    ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                }
            })
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Observed with viewLifecycleOwner, so updates stop when this fragment's view is
        // destroyed.
        groupViewModel.currentGroup.observe(viewLifecycleOwner) {
            // A null group is ignored and leaves the loading state unchanged.
            if (it != null) {
                // The id is stored and listened to only when present, but loading is hidden and
                // navigation to home happens either way.
                it.groupID?.let { groupID ->
                    pref.setString("groupID", groupID)
                    groupViewModel.addGroupStatusListener(groupID)
                }
                hideLoading()
                navigateTo(R.id.action_link_to_home)
            }
        }

        groupViewModel.addUserToGroupResponse.observe(viewLifecycleOwner) {
            when (it) {
                is AddGroupHandler.Success<*> -> {
                    BaseEventTrackingManager.getInstance()?.logEvent(LinkPartnerEvent("success"))
                    hideLoading()
                    // Expects data to be the group id as a String; the cast throws if it is
                    // anything else.
                    pref.setString("groupID", it.data as String)
                    navigateTo(R.id.action_link_to_home)
                    // Starts the status listener after navigation has been requested, using the
                    // same id just saved.
                    groupViewModel.addGroupStatusListener(it.data as String)
                }

                is AddGroupHandler.UserAlreadyLinked -> {
                    hideLoading()
                    BaseEventTrackingManager.getInstance()?.logEvent(LinkPartnerEvent("fail"))
                    ConfirmDialog(
                        title = getString(R.string.notification),
                        content = getString(R.string.partner_paired_err),
                        okButtonText = getString(R.string.ok),
                        onOkClick = {
                        }
                    ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                }

                is AddGroupHandler.Failure -> {
                    hideLoading()
                    BaseEventTrackingManager.getInstance()?.logEvent(LinkPartnerEvent("fail"))
                    // A failure without extra text hides loading and logs the event but shows no
                    // message.
                    it.extra?.let { extra ->
                        showShortToast(extra)
                    }
                }
                is AddGroupHandler.Loading<*> -> {}
                else -> {
                    // Any other result type hides loading without navigating or showing a message.
                    hideLoading()
                }
            }
        }
    }
}
