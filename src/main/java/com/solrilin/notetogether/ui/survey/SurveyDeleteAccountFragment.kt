/*
 * Runs the account-deletion survey screen, where the user enters an email, picks reasons and
 * confirms deletion. Reason choices and email validity live in the shared
 * SurveyDeleteAccountViewModel. setupView feeds clicks and text edits into it, and
 * setupDataObserver mirrors its LiveData back onto the reason markers and the Continue button.
 * Continue sends the delete request and marks the user deleted in UserViewModel. When
 * deletionAccount emits, the item is handed to the host activity and a success dialog opens;
 * retrieving from there leads to markRetrieveAccount, which shows a notice and leaves the screen.
 */
package com.solrilin.notetogether.ui.survey

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Patterns
import androidx.core.view.isVisible
import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.management.DeleteSurveyContinue
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountEvent
import com.solrilin.notetogether.base_lib.management.RetrieveMyAccountFrom
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.FragmentSurveyDeleteAccountBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.ui.dialog.RetrieveAccountDialog
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SurveyDeleteAccountFragment :
    BaseFragment<FragmentSurveyDeleteAccountBinding>(FragmentSurveyDeleteAccountBinding::class.java) {

    override val viewModel: UserViewModel by sharedViewModel()
    private val surveyViewModel: SurveyDeleteAccountViewModel by sharedViewModel()
    private val pref: IStorage by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            val timeDelete = getString(R.string.time_delete_account)
            // Splitting on the bold phrase gives the text before its first occurrence and after
            // its last; for "A X B" split on "X" the pieces are "A " and " B".
            val listStr = getString(R.string.content_survey_screen).split(timeDelete)
            // The deletion period is shown in bold inside the survey text
            val spannableText = SpannableStringBuilder()
                .append(listStr.firstOrNull().orEmpty())
                .apply {
                    // Kotlin evaluates arguments left to right, so start is the length before the
                    // phrase is appended and end the length after; with a 10-character prefix and
                    // a 7-character phrase the span covers 10..17.
                    this.setSpan(
                        StyleSpan(Typeface.BOLD),
                        this.length,
                        this.append(timeDelete).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.append(listStr.lastOrNull().orEmpty())
            txtContentSurvey.text = spannableText

            btnCancel.setOnSingleClickListener {
                goBack()
            }
            btnContinue.setOnSingleClickListener {
                // A null field yields an empty string, never null.
                val email = edtEmail.text?.trim()?.toString().orEmpty()
                // The user id comes from the stored "senderID" key, defaulting to an empty string.
                val userId = pref.getString("senderID", "")
                // The free-text reason is trimmed and may be null when the field has no text.
                val reasonList = surveyViewModel.fetchListReason(layoutReasonDeleteAccount.edtOtherReason.text?.trim()?.toString())

                BaseEventTrackingManager.getInstance()?.logEvent(DeleteSurveyContinue())
                surveyViewModel.deleteAccount(
                    userID = userId,
                    email = email,
                    reasons = reasonList
                )
                // The user is flagged as deleted right after the request is issued, before
                // deletionAccount reports a result.
                viewModel.updateDeleteAccount(userId = userId, isDeleted = true)
            }

            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Validity is rechecked on every edit; the flag sent to the view model drives
                    // the Continue button through the isValidEmail observer.
                    val isValidEmail = isValidEmail(s)
                    val resBg = if (isValidEmail) R.drawable.bg_edittext else R.drawable.bg_edittext_error
                    edtEmail.setBackgroundResource(resBg)
                    surveyViewModel.setValidEmail(isValidEmail)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Each reason button only calls its view-model setter; the matching observer in
            // setupDataObserver shows or hides the marker.
            layoutReasonDeleteAccount.btnReasonNotification.setOnSingleClickListener {
                surveyViewModel.setNotification()
            }
            layoutReasonDeleteAccount.btnReasonPrivacy.setOnSingleClickListener {
                surveyViewModel.setPrivacy()
            }
            layoutReasonDeleteAccount.btnReasonDeviceMemory.setOnSingleClickListener {
                surveyViewModel.setDevice()
            }
            layoutReasonDeleteAccount.btnReasonUseful.setOnSingleClickListener {
                surveyViewModel.setNotUseFull()
            }
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        surveyViewModel.isNotification.observe(viewLifecycleOwner) { isCheck ->
            viewbinding?.layoutReasonDeleteAccount?.cbReasonNotification?.vConnectionSelected?.isVisible =
                isCheck
        }
        surveyViewModel.isPrivacy.observe(viewLifecycleOwner) { isCheck ->
            viewbinding?.layoutReasonDeleteAccount?.cbReasonPrivacy?.vConnectionSelected?.isVisible =
                isCheck
        }
        surveyViewModel.isDevice.observe(viewLifecycleOwner) { isCheck ->
            viewbinding?.layoutReasonDeleteAccount?.cbReasonDeviceMemory?.vConnectionSelected?.isVisible =
                isCheck
        }
        surveyViewModel.isNotUseFull.observe(viewLifecycleOwner) { isCheck ->
            viewbinding?.layoutReasonDeleteAccount?.cbReasonUseful?.vConnectionSelected?.isVisible =
                isCheck
        }
        surveyViewModel.isValidEmail.observe(viewLifecycleOwner) { isTrue ->
            viewbinding?.apply {
                btnContinue.isEnabled = isTrue
                // A disabled Continue button is drawn at half opacity.
                btnContinue.alpha = if (isTrue) 1f else 0.5f
            }
        }
        surveyViewModel.deletionAccount.observe(viewLifecycleOwner) {
            // Null values are skipped, so only a real deletion item opens the dialog.
            it ?: return@observe
            (activity as? AccountDeletionBehavior)?.storedDeletionItem(it)
            showSuccessfulAccountDeletionFragmentDialog()
        }
        surveyViewModel.markRetrieveAccount.observe(viewLifecycleOwner) {
            it ?: return@observe
            (activity as? AccountDeletionBehavior)?.clearStoredDeletionItem()
            showRetrieveAccountDialog()
            // The notice goes through parentFragmentManager, not childFragmentManager, before this
            // fragment is popped.
            goBack()
        }
    }

    private fun showSuccessfulAccountDeletionFragmentDialog() {
        // LiveData redelivers its last value to a new observer, so a recreated view could emit
        // again; the tag lookup prevents a second copy.
        if (childFragmentManager.findFragmentByTag("SuccessfulAccountDeletionFragment") != null) return

        val fragment = SuccessfulAccountDeletionFragment.newInstance()
        fragment.setBehavior(object : SuccessfulAccountDeletionFragmentBehavior {
            override fun onRetrieveAccount() {
                BaseEventTrackingManager.getInstance()?.logEvent(RetrieveMyAccountEvent(RetrieveMyAccountFrom.LAST_SCREEN_PROCESS))
                // This is the item stored when deletionAccount emitted; it is null if the activity
                // lacks the behavior.
                val deletionItem = (activity as? AccountDeletionBehavior)?.fetchDeletionItem()
                surveyViewModel.retrieveAccount(deletionItem)
                // Clears the deleted flag set when Continue was pressed.
                viewModel.updateDeleteAccount(deletionItem?.userID, false)
            }

            override fun onCancel() {
                goBack()
            }
        })

        fragment.show(
            childFragmentManager,
            "SuccessfulAccountDeletionFragment"
        )
    }

    private fun showRetrieveAccountDialog() {
        RetrieveAccountDialog().show(parentFragmentManager, RetrieveAccountDialog.TAG)
    }

    companion object {
        /**
         * Null or empty input is invalid; otherwise the whole text must match the pattern, not
         * just contain an address.
         */
        fun isValidEmail(target: CharSequence?): Boolean {
            return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }
}
