/*
 * Inflates the retrieve-account banner into itself and fills its fixed texts. setListener shows
 * the days left from the item's deleteTime and wires the button to pass that item to the listener.
 */
package com.solrilin.notetogether.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.LayoutRetrieveAccountBinding
import java.util.concurrent.TimeUnit

interface RetrieveAccountLayoutListener {
    fun onRetrieve(deletionItem: DeletionItem)
}

/**
 * The banner of an account waiting for deletion: the days left before it is deleted and a button
 * that asks the listener to retrieve it.
 */
class RetrieveAccountLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = LayoutRetrieveAccountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.txtRetrieveAccountMessage.setText(R.string.retrieve_account_message)
        binding.btnRetrieveMyAccount.setText(R.string.retrieve_my_account)
        binding.txtLabelDays.gone()
    }

    fun setListener(listener: RetrieveAccountLayoutListener?, deletionItem: DeletionItem?) {
        // deleteTime is in seconds; the account goes DELETION_DAYS days after it.
        val deleteTime = deletionItem?.deleteTime ?: (System.currentTimeMillis() / 1000)
        // toDays truncates, so 47 hours gone counts as 1 day and shows 29.
        val daysGone = TimeUnit.SECONDS.toDays(System.currentTimeMillis() / 1000 - deleteTime)
        // Clamped so a deleteTime more than 30 days past shows 0 rather than a negative count.
        val daysLeft = (DELETION_DAYS - daysGone).coerceAtLeast(0)
        binding.txtTime.text = resources.getString(R.string.str_days, daysLeft.toString())
        binding.btnRetrieveMyAccount.setOnSingleClickListener {
            // With a null item the click does nothing.
            if (deletionItem != null) listener?.onRetrieve(deletionItem)
        }
    }

    companion object {
        private const val DELETION_DAYS = 30L
    }
}
