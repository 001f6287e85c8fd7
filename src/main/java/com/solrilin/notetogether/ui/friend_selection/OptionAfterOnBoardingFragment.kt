/*
 * Shows a pager of options after onboarding, with swiping turned off, and acts on the option the
 * user picks: it moves to the second page, opens the link screen, or links the stored user to a
 * fixed partner account. Linking first asks UserViewModel whether the partner exists, then asks
 * GroupViewModel to create the link. Navigation to home happens only through the
 * relationship-update response observed in setupDataObserver, not in linkUser itself. Loading
 * starts in linkUser, and each callback path shown hides it again.
 */
package com.solrilin.notetogether.ui.friend_selection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.LinkDemoAccountEvent
import com.solrilin.notetogether.databinding.FragmentOptionAfterOnboardingBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.ui.dialog.ConfirmDialog
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OptionAfterOnBoardingFragment :
    BaseFragment<FragmentOptionAfterOnboardingBinding>(FragmentOptionAfterOnboardingBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel by sharedViewModel<GroupViewModel>()

    internal val pref: IStorage by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            val optionAdapter =
                OptionAdapter { type ->
                    checkIfFragmentAttached {
                        // Type 0 moves the pager to its second page, 1 navigates to the link
                        // screen, and 2 logs an event and links. Any other value does nothing.
                        when (type) {
                            0 -> viewPager.currentItem = 1

                            1 -> {
                                navigateTo(R.id.action_option_to_link)
                            }

                            2 -> {
                                BaseEventTrackingManager.instance?.logEvent(LinkDemoAccountEvent())
                                // Uses the ID stored under "senderID" as the user to be linked.
                                linkUser(pref.getString("senderID", ""))
                            }
                        }
                    }
                }

            viewPager.adapter = optionAdapter
            // Pages change only through the option callback, because swiping is disabled here.
            viewPager.isUserInputEnabled = false
            // ViewPager2 holds its pages in an inner RecyclerView at child 0. This cast throws if
            // that child is anything else. The next line turns off the overscroll effect on it.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        // On success, a status listener is registered for the new group before navigating home. On
        // failure, the extra message is shown if there is one.
        groupViewModel.updateRelationshipResponse.observe(viewLifecycleOwner) { res ->
            hideLoading()
            when (res) {
                is ResponseHandler.Success -> {
                    groupViewModel.addGroupStatusListener(res.data.groupId)
                    navigateTo(R.id.action_option_to_home)
                }

                is ResponseHandler.Failure -> {
                    res.extra?.run(::showShortToast)
                }

                else -> {}
            }
        }
    }

    /**
     * Pairs with the observer above: this starts the request, and the observer handles the success
     * navigation.
     */
    internal fun linkUser(userId: String) {
        showLoading()
        // The demo partner account must exist before the user can be linked to it
        viewModel.checkUserExist(
            "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52",
            { userInfo ->
                if (userInfo != null) {
                    // The callback gets an error message or null and hides loading in both cases.
                    // Moving to home is left to updateRelationshipResponse.
                    groupViewModel.linkToAnotherUser(userId, "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52", true, "link") { err ->
                        err?.run(::showShortToast)
                        hideLoading()
                    }
                } else {
                    hideLoading()
                    // When the partner is not found, only an informational dialog appears, and its
                    // OK button does nothing.
                    ConfirmDialog(
                        confirmMessageTxt = getString(R.string.partner_does_not_exist),
                        confirmButtonTxt = getString(R.string.ok),
                        confirmCallBack = {},
                        confirmDialogTitle = getString(R.string.notification),
                    ).show(parentFragmentManager, "CONFIRM_DIALOG_TAG")
                }
            },
            { err ->
                hideLoading()
                err?.run(::showShortToast)
            },
        )
    }
}
