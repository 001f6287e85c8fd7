/*
 * Builds the settings screen and wires each button to an action: navigation, web links, sharing,
 * mail, the store rating page, customer chat or the in-app store. Unlinking reads the stored group
 * id and asks GroupViewModel to set that group's status to false. The result comes back through
 * updateGroupResponse, which setupDataObserver watches: success moves to the link screen and
 * failure shows a toast. Logout calls the activity-scoped UserViewModel and then goes straight to
 * the login screen.
 */
package com.solrilin.notetogether.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import co.solvaza.library.managers.ChatManager
import co.solvaza.library.managers.QuotaManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentSettingBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.openWebLink
import com.solrilin.notetogether.extension.shareMessageToOtherApp
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.ui.directstore.DirectStoreActivity
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment :
    BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::class.java) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * get the same instance; groupViewModel below is scoped to this fragment alone.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val pref: IStorage by inject()
    private val quotaManager: QuotaManager by inject()
    private val chatManager: ChatManager by inject()
    override fun setupDataObserver() {
        super.setupDataObserver()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // coming back from the back stack does not stack up duplicate observers.
        groupViewModel.updateGroupResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseHandler.Success -> {
                    navigateTo(R.id.action_setting_to_link)
                }

                is ResponseHandler.Failure -> {
                    // A Failure whose extra is null shows an empty toast.
                    showShortToast(it.extra.orEmpty())
                }

                else -> {

                }
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Reports an event keyed by the first component of INTERSTITIAL_ADS_THRESHOLD each time
        // the view is set up.
        quotaManager.onEvent(RemoteConfigValues.INTERSTITIAL_ADS_THRESHOLD.first)
        viewbinding?.apply {
            // The toolbar binding is nullable; when it is null, the title and close button are
            // left untouched.
            layoutToolbar?.apply {
                tvTitle.show()
                tvTitle.text = getString(R.string.setting)
                btnClose.show()
                btnClose.setOnSingleClickListener { goBack() }
            }

            btnUnlink.setOnSingleClickListener {
                // "" is the default when nothing is stored under "groupID"; in that case no
                // request is sent and the click has no effect.
                val id = pref.getString("groupID", "")
                if (id.isNotEmpty()) groupViewModel.updateGroupStatus(groupId = id, status = false)
            }

            btnLogout.setOnSingleClickListener {
                // Navigation does not wait for any logout result; it runs as soon as logout is
                // called.
                viewModel.logout()
                navigateTo(R.id.action_setting_to_login)
            }

            btnRestore.setOnSingleClickListener {

            }

            btnManageSub.setOnSingleClickListener {

            }

            btnFAQs.setOnSingleClickListener {
                val htmlString =
                    getString(R.string.faq_url)
                openWebLink(htmlString)
            }

            btnOurOtherProduct.setOnSingleClickListener {
                val htmlString = getString(R.string.other_product_url)
                openWebLink(htmlString)
            }

            btnContactEmailUs.setOnSingleClickListener {
                sendMail()
            }

            btnShare.setOnSingleClickListener {
                shareMessageToOtherApp(getString(R.string.app_url))
            }

            btnPrivatePolicy.setOnSingleClickListener {
                openWebLink(getString(R.string.policy_url))
            }

            btnRate.setOnSingleClickListener {
                openRatingApp()
            }


            btnCustomerService.setOnSingleClickListener {
                val tags = arrayListOf<String>()
                tags.add("note_it")
                val name = getAppName()
                val message = "I need support it " + name + "_32_" + Build.VERSION.SDK_INT
                chatManager.apply {
                    // The profile is set first, then the message is sent under the "note_it"
                    // channel, and only then does the conversation list open with the same tag.
                    updateProfile(Build.MODEL,"Android-" + Build.VERSION.RELEASE)
                    sendMessage("note_it",message)
                    showConversations(name, tags)
                }
            }

            btnStore.setOnSingleClickListener {
                startActivity(Intent(requireContext(), DirectStoreActivity::class.java))
            }
        }

    }
    /**
     * Opens this package's store page through the market: scheme; the flags keep the store out of
     * this app's history and open it as a separate task.
     */
    private fun openRatingApp() {
        val packageName = requireActivity().application.packageName
        val uri: Uri =
            Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        // If no app handles market: links, the same page is opened over http in whatever app
        // handles web URLs.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web page
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    /**
     * Builds a mailto: intent with a subject extra and shows it through a chooser; an
     * ActivityNotFoundException becomes an error toast.
     */
    private fun sendMail() {
        val recipients = getString(R.string.email_support)
        val subject = getString(R.string.email_subject)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("mailto:" + recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (e: ActivityNotFoundException) {
           showShortToast(getString(R.string.send_mail_error))
        }
    }

    /**
     * When labelRes is 0, the label was set as a literal, so nonLocalizedLabel is returned;
     * otherwise, the label resource is resolved for the current locale.
     */
    private fun getAppName(): String {
        var applicationContext = requireContext()
        val applicationInfo = applicationContext.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else applicationContext.getString(
            stringId
        )
    }
}
