/*
 * Shows a dialog for editing a couple's "together" emoji and label, the "first link" emoji and
 * anniversary date, and whether the "miss" widget is on. newInstance packs the anniversary time in
 * seconds, the group id and the received-miss count into arguments, and onCreate unpacks them
 * before setupView builds the UI from those values and stored preferences. On Done, the icons and
 * label are saved to IStorage. If the picked date differs from the original, the group is updated
 * through GroupViewModel, and the Success branch in setupObserver reports back through onDone and
 * closes the dialog. Otherwise onDone fires at once. Sections open and close with height-and-fade
 * animations.
 */
package com.solrilin.notetogether.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.utils.formatDate
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.DialogEditLinkDateBinding
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.vanniktech.emoji.EmojiPopup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

class EditLinkDateDialog :
    BaseDialogFragment<DialogEditLinkDateBinding>(DialogEditLinkDateBinding::class.java) {
    companion object {

        const val TAG = "EditLinkDateDialog"
        private const val ANNIVERSARY_TIME = "anniversaryTime"
        private const val GROUP_ID = "GROUP_ID"
        private const val RECEIVED_MISS = "RECEIVED_MISS"

        /**
         * Builds the dialog with its inputs stored as fragment arguments, so onCreate can read
         * them again after the fragment is recreated; anniversaryTime is expected in seconds.
         */
        fun newInstance(
            anniversaryTime: Long,
            groupId: String,
            receivedMiss: Int
        ): EditLinkDateDialog {
            val dialog = EditLinkDateDialog()
            val args = Bundle()
            args.putLong(ANNIVERSARY_TIME, anniversaryTime)
            args.putString(GROUP_ID, groupId)
            args.putInt(RECEIVED_MISS, receivedMiss)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Receives the together icon, the together label, the first-link icon and the miss-checkbox
     * state; any string may be empty when its field was left blank.
     */
    var onDone: ((String, String, String, Boolean) -> Unit)? = null
    private var receivedMiss: Int = 0

    private var anniversaryTime: Long = 0
    /**
     * Picked date in milliseconds. It starts equal to anniversaryTime * 1000, so Done can tell
     * whether the user changed the date by comparing the two.
     */
    private var updatedAnniversaryTime: Long = 0

    override val viewModel: UserViewModel by sharedViewModel()

    private val groupViewModel: GroupViewModel by viewModel()

    private val pref: IStorage by inject()

    private var groupId: String = ""
    private var userId: String = ""

    /**
     * Called with true when the store screen returns RESULT_OK; the dialog then dismisses itself.
     */
    var onPurchased: ((Boolean) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            btnClose.setClickWithDebounce {
                dismissAllowingStateLoss()
            }
            ivDone.setClickWithDebounce {
                val icon = etTogetherEditIcon.text.toString()
                val label = etTogetherEditLabel.text.toString()
                val iconFirstLink = etFirstLinkEditIcon.text.toString()
                // Empty fields leave the stored value as it is, so blank input never clears a
                // saved icon or label.
                if (icon.isNotEmpty()) {
                    pref.setString("TOGETHER_ICON", icon)
                }
                if (label.isNotEmpty()) {
                    pref.setString("TOGETHER_LABEL", label)

                }
                if (iconFirstLink.isNotEmpty()) {
                    pref.setString("FIRST_LINK_ICON", iconFirstLink)
                }
                // anniversaryTime is in seconds and updatedAnniversaryTime in milliseconds, so the
                // original is scaled before comparing. The update is sent back in seconds; integer
                // division drops the leftover milliseconds, e.g. 1700000000123 becomes 1700000000.
                if (updatedAnniversaryTime != anniversaryTime * 1000) {
                    groupViewModel.updateAnniversaryTime(groupId, updatedAnniversaryTime / 1000)
                } else {
                    onDone?.invoke(icon, label, iconFirstLink, checkbox.isChecked)
                    dismissAllowingStateLoss()
                }
            }
            ivTogetherEdit.setClickWithDebounce {
                if (layoutTogetherBelow.visibility == View.VISIBLE) {
                    collapse(layoutTogetherBelow)
                } else {
                    expand(layoutTogetherBelow)
                }
            }
            ivMissEdit.setClickWithDebounce {
                if (layoutMissBelow.visibility == View.VISIBLE) {
                    collapse(layoutMissBelow)
                } else {
                    expand(layoutMissBelow)
                }
            }
            ivFirstLinkEdit.setClickWithDebounce {
                if (layoutFirstLinkEdit.visibility == View.VISIBLE) {
                    collapse(layoutFirstLinkEdit)
                } else {
                    expand(layoutFirstLinkEdit)
                }
            }
            // The divider's visibility serves as the open/closed flag for the date picker, so the
            // two views must always be shown and hidden together.
            tvFirstLinkDate.setClickWithDebounce {
                if (vCalendarLine.visibility == View.VISIBLE) {
                    vCalendarLine.gone()
                    collapse(dpAnniversary)
                } else {
                    vCalendarLine.show()
                    expand(dpAnniversary)
                }
            }
            layoutMissBelow.setClickWithDebounce {
                // The crown is visible only for non-premium users, so a tap here sends them to the
                // store instead of toggling the widget checkbox.
                if (ivMissCrown.isVisible) {
                    val param = HashMap<String, String>().apply {
                        put("value", "widget")
                    }
                    requireActivity().startDirectStoreActivity(
                        "miss",
                        param,
                        resultDirectStoreLauncher
                    )
                } else {
                    checkbox.isChecked = !checkbox.isChecked
                }
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                vMissSelected.selectedView(isChecked)
            }
            // Assigned after the listener is attached, so a change to checked here also shows
            // vMissSelected. The box starts checked only when the user is premium and the widget
            // was allowed before.
            checkbox.isChecked =
                pref.getBoolean("HAS_PREMIUM", false) && pref.getBoolean("ALLOW_MISS_WIDGET", false)
            // Each popup is tied to its own edit field, and tapping the spacer next to the field
            // opens or closes the emoji keyboard for that field.
            EmojiPopup.Builder.fromRootView(rootView).build(etTogetherEditIcon).apply {
                vSpaceIcon.setClickWithDebounce {
                    toggle()
                }
            }
            EmojiPopup.Builder.fromRootView(rootView).build(etFirstLinkEditIcon).apply {
                vSpaceIconLink.setClickWithDebounce {
                    toggle()
                }
            }

            etTogetherEditIcon.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence, start: Int, p2: Int, p3: Int) {
                    // Any text hides the placeholder images. If the field is cleared while a
                    // stored icon exists, the stored icon is put back, so the user cannot leave
                    // the icon blank once one is saved.
                    if (p0.isNotEmpty()) {
                        imgIcon.hide()
                        img.hide()
                    } else if (pref.getString("TOGETHER_ICON", "").isNotEmpty()) {
                        imgIcon.hide()
                        img.hide()
                        etTogetherEditIcon.setText(
                            pref.getString("TOGETHER_ICON")
                        )
                        etTogetherEditIcon.setSelection(etTogetherEditIcon.length())
                    } else {
                        imgIcon.show()
                        img.show()
                    }

                    // Keep only the newly typed part so the field holds a single emoji
                    if (start > 0) {
                        // The listener is removed while the text is rewritten, because setText
                        // would otherwise call onTextChanged again from inside itself. For
                        // example, if the field holds one emoji and a second is typed after it,
                        // start equals the first one's length and only the second is kept.
                        etTogetherEditIcon.removeTextChangedListener(this)
                        val newText =
                            p0.toString().substring(start, p0.length)
                        etTogetherEditIcon.setText(newText)
                        etTogetherEditIcon.setSelection(etTogetherEditIcon.length())
                        etTogetherEditIcon.addTextChangedListener(this)
                    }
                    // Mirrors the final field content into the preview, after any trimming above.
                    tvTogetherEmoji.text = etTogetherEditIcon.text.toString()
                }

                override fun afterTextChanged(p0: Editable) {
                }
            })

            // Same single-emoji handling as the together icon, applied to the first-link icon, its
            // placeholder images and its preview.
            etFirstLinkEditIcon.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence, start: Int, p2: Int, p3: Int) {
                    if (p0.isNotEmpty()) {
                        imgFirstLink.hide()
                        imgLinkIcon.hide()
                    } else if (pref.getString("FIRST_LINK_ICON", "").isNotEmpty()) {
                        imgFirstLink.hide()
                        imgLinkIcon.hide()
                        etFirstLinkEditIcon.setText(
                            pref.getString("FIRST_LINK_ICON")
                        )
                        etFirstLinkEditIcon.setSelection(etFirstLinkEditIcon.length())
                    } else {
                        imgFirstLink.show()
                        imgLinkIcon.show()
                    }

                    if (start > 0) {
                        etFirstLinkEditIcon.removeTextChangedListener(this)
                        val newText =
                            p0.toString().substring(start, p0.length)
                        etFirstLinkEditIcon.setText(newText)
                        etFirstLinkEditIcon.setSelection(etFirstLinkEditIcon.length())
                        etFirstLinkEditIcon.addTextChangedListener(this)
                    }
                    tvFirstLinkEmoji.text = etFirstLinkEditIcon.text.toString()
                }

                override fun afterTextChanged(p0: Editable) {
                }
            })

            etTogetherEditLabel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Live preview of the label as it is typed.
                    tvDescription.text = p0.toString()
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

            val calendar: Calendar =
                Calendar.getInstance()
            // The picker starts on the original anniversary date, converted from seconds to
            // milliseconds.
            calendar.timeInMillis = anniversaryTime * 1000
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
            dpAnniversary.init(year, month, dayOfMonth) { datePicker, i, i1, i2 ->
                val calendar: Calendar =
                    Calendar.getInstance()
                // Starts from the current moment, so seconds and milliseconds carry over from now.
                // Only the hour and minute fields are overwritten before the picked year, month
                // and day are applied.
                calendar.set(Calendar.HOUR, 0)
                calendar.set(Calendar.MINUTE, 1)
                calendar.set(Calendar.YEAR, i)
                calendar.set(Calendar.MONTH, i1)
                calendar.set(Calendar.DAY_OF_MONTH, i2)
                // Every date label is refreshed on each change, but nothing is saved until Done is
                // tapped.
                updatedAnniversaryTime = calendar.timeInMillis
                tvFirstLinkDate.text = updatedAnniversaryTime.formatDate("dd MMM yyyy")
                tvDate.text = updatedAnniversaryTime.formatDate("dd MMM yyyy")
                tvFirstLinkTime.text = updatedAnniversaryTime.formatDate("MM-dd-yyyy")
                tvTime.text = distanceBetweenDates(updatedAnniversaryTime)
            }
            // Dates after the current moment cannot be picked.
            dpAnniversary.maxDate = System.currentTimeMillis()
            tvTime.text = distanceBetweenDates(anniversaryTime * 1000)
            tvFirstLinkDate.text = (anniversaryTime * 1000).formatDate("dd MMM yyyy")
            tvDate.text = (anniversaryTime * 1000).formatDate("dd MMM yyyy")
            tvFirstLinkTime.text = (anniversaryTime * 1000).formatDate("MM-dd-yyyy")
            // Stored icons and labels take priority over the placeholders. Setting the field text
            // here also runs the watchers added above, which update the previews.
            if (pref.getString("TOGETHER_ICON", "").isNotEmpty()) {
                img.hide()
                imgIcon.hide()
                tvTogetherEmoji.text = pref.getString("TOGETHER_ICON")
                etTogetherEditIcon.setText(pref.getString("TOGETHER_ICON"))
                etTogetherEditIcon.setSelection(etTogetherEditIcon.text.toString().length)
            }
            if (pref.getString("TOGETHER_LABEL", "").isNotEmpty()) {
                etTogetherEditLabel.setText(pref.getString("TOGETHER_LABEL"))
                tvDescription.text = pref.getString("TOGETHER_LABEL")
            }
            tvMissTime.text = receivedMiss.toString()
            // Premium users get no crown, so tapping the miss row toggles the checkbox instead of
            // opening the store.
            if (pref.getBoolean("HAS_PREMIUM", false)) {
                ivMissCrown.gone()
            } else {
                ivMissCrown.show()
            }
            if (pref.getString("FIRST_LINK_ICON", "").isNotEmpty()) {
                imgFirstLink.hide()
                imgLinkIcon.hide()
                tvFirstLinkEmoji.show()
                tvFirstLinkEmoji.text = pref.getString("FIRST_LINK_ICON")
                etFirstLinkEditIcon.setText(pref.getString("FIRST_LINK_ICON"))
                etFirstLinkEditIcon.setSelection(etFirstLinkEditIcon.text.toString().length)
            }
            val params = containerLayout.layoutParams
            // The container is sized to 80% of the screen height, e.g. a 2400 px screen gives 1920
            // px.
            val height = Resources.getSystem().displayMetrics.heightPixels * 4 / 5
            params.height = height
            containerLayout.layoutParams = params
            // Called only after the views are bound, since the Success branch reads the edit
            // fields and checkbox.
            setupObserver()
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        // Loading shows the progress UI, and any result other than Success just hides it and
        // leaves the dialog open.
        groupViewModel.updateGroupResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseHandler.Loading -> {
                    showLoading()
                }
                is ResponseHandler.Success -> {
                    hideLoading()
                    viewbinding?.apply {
                        // Field values are read when the update succeeds, so edits made while it
                        // was loading are included.
                        val icon = etTogetherEditIcon.text.toString()
                        val label = etTogetherEditLabel.text.toString()
                        val iconFirstLink = etFirstLinkEditIcon.text.toString()
                        onDone?.invoke(icon, label, iconFirstLink, checkbox.isChecked)
                        dismissAllowingStateLoss()
                    }
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires. A cancelled or failed purchase leaves the
     * dialog open.
     */
    internal val resultDirectStoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            onPurchased?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Arguments are read here, before setupView, so the date, group id and miss count are in place
     * when the views are filled in. updatedAnniversaryTime is reset to match the original date.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anniversaryTime = it.getLong(ANNIVERSARY_TIME, 0L)
            groupId = it.getString(GROUP_ID, "")
            receivedMiss = it.getInt(RECEIVED_MISS, 0)
            updatedAnniversaryTime = anniversaryTime * 1000
        }
        // userId comes from the stored sender id and is empty if none is saved.
        userId = pref.getString("senderID", "")
    }

    private fun View.selectedView(isSelect: Boolean) {
        if (isSelect) {
            show()
        } else {
            gone()
        }
    }

    /**
     * Counts whole days from the timestamp to now and adds one, so the starting day itself counts.
     * A date 36 hours ago gives 1 + 1 = 2, and a time earlier today gives 1.
     */
    private fun distanceBetweenDates(timeStamp: Long): String {
        var day = TimeUnit.DAYS.convert(
            System.currentTimeMillis() - timeStamp,
            TimeUnit.MILLISECONDS
        ).plus(1)
        // TimeUnit truncates toward zero, so a timestamp between one and two days in the future
        // yields -1 + 1 = 0, which is raised to 1.
        if (day == 0L) {
            day = 1
        }
        return resources.getString(R.string.str_days).format(day.toString())
    }

    /**
     * Measures the view at its parent's width with unbounded height to find its natural height. It
     * then grows the height from 1 px to that value while fading in. Views that are already
     * visible are left alone.
     */
    internal fun expand(v: View) {
        if (v.visibility == View.VISIBLE) {
            return
        }
        val matchParentMeasureSpec: Int =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec: Int =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight: Int = v.measuredHeight

        // Starting at 1 px instead of the natural height keeps the view from appearing at full
        // size for a frame before the animation begins.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        // Duration is the height converted to dp, so 300 px at density 3 takes 100 ms.
        val duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()

        v.alpha = 0F
        v.visibility = View.VISIBLE
        v.animate()
            .alpha(1F)
            .setDuration(duration)
            .setListener(null)
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        animation.duration = duration
        v.startAnimation(animation)
    }

    /**
     * Shrinks the view from its last measured height to zero while fading out, then marks it GONE.
     * Views that are already gone are left alone.
     */
    internal fun collapse(v: View) {
        if (v.visibility == View.GONE) {
            return
        }
        val initialHeight: Int = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // GONE is set both here and in the fade listener below, so the view ends
                    // hidden whichever animation finishes first.
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Uses the same px-to-dp rule as expand, so opening and closing a section take the same
        // time.
        val duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()

        v.alpha = 1F
        v.animate()
            .alpha(0F)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    v.visibility = View.GONE
                    // Alpha is reset after hiding, so the view is opaque if it is made visible by
                    // any path other than expand.
                    v.alpha = 1F
                }
            })

        // Collapse speed of 1dp/ms
        animation.duration = duration
        v.startAnimation(animation)
    }
}
