/*
 * Shows a dialog with a styled message built from five string resources. One part is bold, and one
 * is a tappable, underlined link that asks the hosting activity to open the Play Store account
 * page. Two outcomes, retrieving the account or cancelling, go to an optional behavior that the
 * caller sets. The dialog dismisses itself either way, and a null behavior just drops the
 * callback.
 */
package com.solrilin.notetogether.ui.survey

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.FragmentSuccessfulAccountDeletionBinding
import com.solrilin.notetogether.ui.setting.ManageSubscriptionsBehavior
import com.solrilin.notetogether.viewmodel.UserViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuccessfulAccountDeletionFragment :
    BaseDialogFragment<FragmentSuccessfulAccountDeletionBinding>(
        FragmentSuccessfulAccountDeletionBinding::class.java
    ) {

    companion object {
        const val TAG = "SuccessfulAccountDeletionFragment"
        fun newInstance(): SuccessfulAccountDeletionFragment {
            val fragment = SuccessfulAccountDeletionFragment()
            // Starts with an empty arguments bundle; nothing is read from it.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Koin's sharedViewModel returns the activity-scoped UserViewModel, so this dialog shares it
     * with the host activity.
     */
    override val viewModel by sharedViewModel<UserViewModel>()
    /**
     * A plain field, not saved in arguments, so it is null again if the fragment is recreated.
     */
    private var behavior: SuccessfulAccountDeletionFragmentBehavior? = null

    fun setBehavior(newBehavior: SuccessfulAccountDeletionFragmentBehavior?) {
        behavior = newBehavior
    }

    /**
     * Safe cast: if the activity does not implement ManageSubscriptionsBehavior, tapping the link
     * does nothing.
     */
    private fun openPlayStoreAccount() {
        (activity as? ManageSubscriptionsBehavior)?.openPlayStoreAccount(null)
    }

    private fun getSpannable(text: Int): SpannableString {
        // Each part gets its own SpannableString, so a span set on it covers only that part's
        // text.
        return SpannableString(SpannableString(getString(text)))
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            val spannableStringBuilder = SpannableStringBuilder().apply {
                append(getSpannable(R.string.canceling_premium_subscription_1_normal))

                append(" ")
                val boldText = getSpannable(R.string.canceling_premium_subscription_2_bold)
                // Exclusive-exclusive bounds over the whole part mean the text appended later does
                // not inherit the bold.
                boldText.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(boldText)

                append(" ")
                append(getSpannable(R.string.canceling_premium_subscription_3_normal))

                append(" ")
                val clickableText = getSpannable(R.string.canceling_premium_subscription_4_clickable)
                clickableText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPlayStoreAccount()
                    }
                    // Only the underline is set; the default link colour from the superclass is
                    // not applied.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }, 0, clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(clickableText)

                // No space is added before this last part, so it follows the link text directly.
                append(getSpannable(R.string.canceling_premium_subscription_5_normal))
            }
            txtContentSurveyScreen.text = spannableStringBuilder
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            txtContentSurveyScreen.movementMethod = LinkMovementMethod.getInstance()
            btnRetrieveMyAccount.setOnSingleClickListener {
                // Here the behavior is notified before dismissing, while the close paths below
                // dismiss first.
                behavior?.onRetrieveAccount()
                dismissAllowingStateLoss()
            }

            btnClosed.setOnSingleClickListener {
                dismissAllowingStateLoss()
                behavior?.onCancel()
            }

            // Tapping the empty area around the content acts the same as the close button.
            emptyView.setOnSingleClickListener {
                dismissAllowingStateLoss()
                behavior?.onCancel()
            }
        }
    }
}
