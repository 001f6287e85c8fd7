/*
 * Shows a dialog where the user types a note label and styles it, then hands the finished
 * TextConfig to a listener. setupView loads the passed config into the edit field, fills in
 * defaults, and wires each control (color list, font list, alignment, background toggle, size
 * slider) to write into the one shared mTextConfig and update the field at the same time. Done
 * reflows the text, stores text and pixel size in the config and calls onDone, but only when the
 * tool is unlocked or the store screen returns RESULT_OK. Color picker and tool bar slide by
 * re-anchoring constraints; the font list slides up from the bottom.
 */
package com.solrilin.notetogether.ui.editnote

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import co.solvaza.library.extension.convert
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.model.NoteToolConfig
import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.KeyboardUtils
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentTextEditorBinding
import com.solrilin.notetogether.databinding.ItemFontBinding
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.roundToInt

class TextEditorFragment :
    BaseDialogFragment<FragmentTextEditorBinding>(FragmentTextEditorBinding::class.java) {

    override val viewModel: UserViewModel by sharedViewModel()

    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Set only through setOnTextEditorListener; when it is null, Done closes the dialog without
     * reporting anything.
     */
    private var mTextEditorListener: TextEditorListener? = null
    /**
     * Registered with KeyboardUtils in setupView and removed in onDestroy, so the two calls must
     * stay paired.
     */
    private lateinit var toggleListener: KeyboardUtils.SoftKeyboardToggleListener
    private val pref: IStorage by inject()
    private var isFocus = false
    private val fontItems = ArrayList<String>()
    private var curColorPickerIndex = 0
    private var isBold = false
    /**
     * The one config object that every control writes into; handleOnDoneClick passes this same
     * instance to onDone.
     */
    private var mTextConfig: TextConfig = TextConfig()

    /**
     * Returning from the store screen with RESULT_OK finishes the edit right away, without
     * checking the lock icon again.
     */
    private val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                handleOnDoneClick(viewbinding?.ivDone)
            }
        }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            arguments?.apply {
                // A missing argument falls back to a fresh TextConfig, so the rest of the setup
                // always has a config to read.
                mTextConfig = getParcelable(TEXT_CONFIG) ?: TextConfig()
                etAddText.setText(mTextConfig.text)
                etAddText.setSelection(etAddText.length())
                // A color of 0 counts as unset and becomes black, so text loaded without a color
                // stays visible.
                if (mTextConfig.textColor == 0) {
                    mTextConfig.textColor = ContextCompat.getColor(requireContext(), R.color.black)
                }
                etAddText.setTextColor(mTextConfig.textColor)
                if (mTextConfig.backgroundColor == 0) {
                    mTextConfig.backgroundColor = Color.TRANSPARENT
                }
                etAddText.setBackgroundColor(mTextConfig.backgroundColor)

                // The bundled sofia_sans_bold.ttf is the default face and is labelled "Default";
                // any other file is labelled with its name up to the first dot, e.g. "lobster.ttf"
                // shows "lobster".
                var font = "Default"
                var tf = Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/sofia_sans_bold.ttf"
                )
                if (mTextConfig.font != "sofia_sans_bold.ttf") {
                    font = mTextConfig.font.substring(0, mTextConfig.font.indexOf("."))
                    tf = Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/${mTextConfig.font}"
                    )
                }

                tvFont.text = font
                tvFont.typeface = tf
                etAddText.typeface = tf

                // Places the field inside its FrameLayout and picks the matching icon; an align
                // value other than START, CENTER or END leaves both unchanged.
                when(mTextConfig.align) {
                    Gravity.START -> {
                        ivAlign.setImageResource(R.drawable.ic_left_align)
                        val fl = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        fl.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        etAddText.layoutParams = fl
                    }
                    Gravity.CENTER -> {
                        ivAlign.setImageResource(R.drawable.ic_center_align)
                        val fl = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        fl.gravity = Gravity.CENTER
                        etAddText.layoutParams = fl
                    }
                    Gravity.END -> {
                        ivAlign.setImageResource(R.drawable.ic_right_align)
                        val fl = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        fl.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        etAddText.layoutParams = fl
                    }
                }
            }

            toggleListener = object : KeyboardUtils.SoftKeyboardToggleListener {
                override fun onToggleSoftKeyboard(isVisible: Boolean) {
                    // When the keyboard opens, the field is limited to the inner area of
                    // layoutEditText, e.g. a measured width of 1080 with 40 padding on each side
                    // gives 1000.
                    if (isVisible) {
                        etAddText.setSizeLimit(
                            layoutEditText.measuredWidth - layoutEditText.paddingLeft - layoutEditText.paddingRight,
                            layoutEditText.measuredHeight - layoutEditText.paddingTop - layoutEditText.paddingBottom
                        )
                    } else {
                        if (isFocus && isStateSaved.not()) isHidden
                    }
                }
            }

            activity?.let {
                KeyboardUtils.addKeyboardToggleListener(requireActivity(), toggleListener)
            }

            // The locked-tool list is parsed from the remote config value; the tool counts as
            // locked only when the user has no premium flag and ADD_TEXT_DONE is in that list.
            val noteToolConfig =
                NoteToolConfig.getNoteToolConfig(RemoteConfigValues.NOTE_TOOL_LOCKED.second.toString())
            val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
            val isLock = !hasPremium && noteToolConfig.lockedList.contains(Tool.ADD_TEXT_DONE.value)
            ivLock.isVisible = isLock

            ivDone.setClickWithDebounce {
                // Empty text makes Done do nothing, so no blank label is sent and no store screen
                // opens.
                if (TextUtils.isEmpty(etAddText.text.toString())) return@setClickWithDebounce
                // The lock icon's visibility is the check, so anything that hides ivLock also
                // unlocks Done.
                if (ivLock.isVisible) {
                    startDirectStoreActivity(
                        requireActivity(), "noteTool_" + Tool.ADD_TEXT_DONE.value,
                        launcher = resultDirectStoreLauncher
                    )
                } else {
                    handleOnDoneClick(ivDone)
                }
            }

            ivColorPicker.setClickWithDebounce {
                // A new adapter is built each time the picker opens, starting from the current
                // text color, so the list always reflects the latest choice.
                val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                rvColorPicker.layoutManager = layoutManager
                rvColorPicker.setHasFixedSize(true)

                val color = mTextConfig.textColor
                val colorPickerAdapter = ColorPickerAdapter(requireActivity(), color)
                colorPickerAdapter.setOnColorPickerClickListener(object: ColorPickerAdapter.OnColorPickerClickListener {
                    // Each pick updates the config and the field together, so what is shown always
                    // matches what onDone will send.
                    override fun onColorPickerClickListener(colorCode: Int, index: Int) {
                        curColorPickerIndex = index
                        mTextConfig.textColor = colorCode
                        etAddText.setTextColor(colorCode)
                    }
                })
                rvColorPicker.adapter = colorPickerAdapter

                // Opening the picker shows the close button, slides the color list in, pushes the
                // tool bar out and hides the font list if it was open.
                ivClose.show()
                showColorPicker(true) // show ColorPicker
                showView(vTool, false)
                showViewBottomToTop(rvFont, isVisible = false)
            }

            tvFont.setClickWithDebounce {
                showViewBottomToTop(rvFont, isVisible = true)
            }

            ivAlign.setClickWithDebounce {
                // Each tap moves through START, CENTER, END and back to START, setting config,
                // icon and text gravity together.
                when(mTextConfig.align) {
                    Gravity.CENTER -> {
                        mTextConfig.align = Gravity.END
                        ivAlign.setImageResource(R.drawable.ic_right_align)
                        etAddText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    Gravity.END -> {
                        mTextConfig.align = Gravity.START
                        ivAlign.setImageResource(R.drawable.ic_left_align)
                        etAddText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    Gravity.START -> {
                        mTextConfig.align = Gravity.CENTER
                        ivAlign.setImageResource(R.drawable.ic_center_align)
                        etAddText.gravity = Gravity.CENTER
                    }
                }
            }

            ivStyle.setClickWithDebounce {
                // Flips between a white text background and a transparent one; isBold always
                // starts false when the dialog opens.
                isBold = !isBold
                if (isBold) {
                    mTextConfig.backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                    ivStyle.setImageResource(R.drawable.ic_bold_text_background)
                    etAddText.setBackgroundColor(mTextConfig.backgroundColor)
                } else {
                    mTextConfig.backgroundColor = Color.TRANSPARENT
                    etAddText.setBackgroundColor(mTextConfig.backgroundColor)
                    ivStyle.setImageResource(R.drawable.ic_transparent_text_background)
                }
            }

            // Reverses the color-picker opening: hides the close button, slides the list away and
            // brings the tool bar back.
            ivClose.setClickWithDebounce {
                ivClose.gone()
                showColorPicker(false) // hide ColorPicker
                showView(vTool, true)
            }

            btnClose.setClickWithDebounce {
                dismissAllowingStateLoss()
            }

            // A tap anywhere on the root closes the font list.
            rootView.setClickWithDebounce {
                showViewBottomToTop(rvFont, isVisible = false)
            }

            // A size of 0 counts as unset and becomes MIN_TEXT_SIZE plus the slider's current
            // progress, e.g. progress 20 gives 120 px.
            if (mTextConfig.textSize == 0f) {
                mTextConfig.textSize = (MIN_TEXT_SIZE + seekBar.progress).toFloat()
            }
            etAddText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mTextConfig.textSize
            )
            // Maps the size back to a slider position, e.g. 120.4 px rounds to 120 and gives
            // progress 20; this runs before the listener is set, so it does not rewrite the stored
            // size.
            seekBar.progress = mTextConfig.textSize.roundToInt() - MIN_TEXT_SIZE
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Size is always MIN_TEXT_SIZE plus progress, in pixels, so the slider can
                    // never go below 100 px.
                    mTextConfig.textSize = (MIN_TEXT_SIZE + progress).toFloat()
                    etAddText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mTextConfig.textSize
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // Posted so it runs after layout, when tvFont has a measured width; the font list is
            // then made exactly as wide as the font label.
            tvFont.post {
                val lp = rvFont.layoutParams
                lp.width = tvFont.width
                rvFont.layoutParams = lp
            }

            initListItemFonts()
            rvFont.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvFont.setHasFixedSize(true)

            // Binds the asset font file names to rvFont; the subscriber below runs for each bound
            // row and sets up its label, divider and click.
            val dataSource = RxDataSource<ItemFontBinding, String>(R.layout.item_font, fontItems)
            dataSource.bindRecyclerView(rvFont)
                .subscribe({ viewHolder ->
                    viewHolder.viewDataBinding?.let { binding ->
                        viewHolder.item?.let { item ->
                            var font = "Default"
                            var tf = Typeface.createFromAsset(
                                requireContext().assets,
                                "fonts/sofia_sans_bold.ttf"
                            )
                            if (item != "sofia_sans_bold.ttf") {
                                font = item.substring(0, item.indexOf("."))
                                tf = Typeface.createFromAsset(
                                    requireContext().assets,
                                    "fonts/$item"
                                )
                            }
                            binding.tvFontItem.typeface = tf
                            binding.tvFontItem.text = font

                            // The divider is hidden only on the last row, so the list has no
                            // trailing line.
                            if (viewHolder.layoutPosition == fontItems.size - 1) {
                                binding.vLine.gone()
                            } else {
                                binding.vLine.show()
                            }

                            // Choosing a font sets the field face, the config font name and the
                            // label in one step, then closes the list.
                            binding.layoutFontItem.setOnSingleClickListener {
                                val tf = Typeface.createFromAsset(
                                    requireContext().assets,
                                    "fonts/$item"
                                )
                                etAddText.typeface = tf
                                mTextConfig.font = item

                                tvFont.typeface = Typeface.createFromAsset(
                                    requireContext().assets,
                                    "fonts/$item"
                                )

                                tvFont.text = if(item == "sofia_sans_bold.ttf") {
                                    "Default"
                                } else {
                                    item.substring(0, item.indexOf("."))
                                }

                                showViewBottomToTop(rvFont, isVisible = false)
                            }
                        }
                    }
                }, {
                    // Binding errors are caught here, so a failed row does not end the
                    // subscription with an unhandled error.
                    it.fillInStackTrace()
                })
            // Pushes fontItems into the adapter after the binding subscription exists, so every
            // row goes through the setup above.
            dataSource.updateAdapter()
        }
    }

    /**
     * Moves rvColorPicker by changing its start anchor: shown, it starts at ivClose's end; hidden,
     * its start sits at the parent's end with no end anchor, placing it past the right edge.
     */
    private fun showColorPicker(isVisible: Boolean) {
        viewbinding?.run {
            val constraintSet = ConstraintSet()
            // The current constraints are cloned first so that applying the set changes only the
            // anchors edited below.
            constraintSet.clone(rootView)

            val layoutId = rvColorPicker.id
            val addImageId = ivClose.id

            if (isVisible) {
                constraintSet.clear(layoutId, ConstraintSet.START)
                constraintSet.connect(
                    layoutId, ConstraintSet.START,
                    addImageId, ConstraintSet.END
                )
            } else {
                constraintSet.connect(
                    layoutId, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.clear(layoutId, ConstraintSet.END)
            }

            // 350 ms bounds change; the overshoot interpolator makes the slide pull back slightly
            // before moving and go past the end before settling.
            val changeBounds = ChangeBounds()
            changeBounds.duration = 350
            changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)

            // The transition must start before the new constraints are applied so the change is
            // animated rather than instant.
            TransitionManager.beginDelayedTransition(rootView, changeBounds)
            constraintSet.applyTo(rootView)
        }
    }

    /**
     * Slides the view in or out from the bottom over 400 ms; the Slide targets only this view, so
     * other layout changes are not animated by it.
     */
    private fun showViewBottomToTop(view: View, isVisible: Boolean) {
        viewbinding?.run {
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = 400
            slide.addTarget(view.id)
            TransitionManager.beginDelayedTransition(rootView, slide)
            view.isVisible = isVisible
        }
    }

    /**
     * Same anchor trick as showColorPicker for any child of rootView: visible pins both edges to
     * the parent, hidden moves its start to the parent's end and drops its end anchor.
     */
    private fun showView(view: View, isVisible: Boolean) {
        viewbinding?.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)

            val viewId = view.id

            if (isVisible) {
                constraintSet.clear(viewId, ConstraintSet.START)
                constraintSet.connect(
                    viewId, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                constraintSet.connect(
                    viewId, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
            } else {
                constraintSet.connect(
                    viewId, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                constraintSet.clear(viewId, ConstraintSet.END)
            }

            val changeBounds = ChangeBounds()
            changeBounds.duration = 350
            changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)

            TransitionManager.beginDelayedTransition(rootView, changeBounds)
            constraintSet.applyTo(rootView)
        }
    }

    /**
     * Rebuilds the text from its laid-out lines, saves text and size into the config, reports it
     * and closes the dialog.
     */
    private fun handleOnDoneClick(view: View?) {
        viewbinding?.run {
            mInputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)

            var result = ""
            val count = etAddText.lineCount
            for (i in 0 until count) {
                val first = etAddText.layout.getLineStart(i)
                val last = etAddText.layout.getLineEnd(i)

                // Each laid-out line loses its leading and trailing spaces and is wrapped in one
                // space on each side, e.g. wrapped lines "Hello " and "world" become " Hello
                // world "; a line break at a line's end stays, since only spaces are trimmed.
                result += " ${etAddText.text!!.subSequence(first, last).trim { it == ' ' }} "
            }

            etAddText.setText(result)

            val inputText = etAddText.text.toString()
            if (!TextUtils.isEmpty(inputText) && mTextEditorListener != null) {
                mTextConfig.text = inputText
                // Takes the size from the field in pixels, matching the COMPLEX_UNIT_PX unit used
                // when the size was set.
                mTextConfig.textSize = etAddText.textSize
                mTextEditorListener!!.onDone(mTextConfig)
            }
            // The dialog closes whether or not the listener was called.
            dismissAllowingStateLoss()
        }
    }

    private fun initListItemFonts() {
        // Adds the file names in the assets "fonts" folder to the font list; a null listing adds
        // nothing.
        requireContext().assets.list("fonts")?.toList()?.let {
            fontItems.addAll(it)
        }
    }

    fun setOnTextEditorListener(textEditorListener: TextEditorListener) {
        this.mTextEditorListener = textEditorListener
    }

    override fun onResume() {
        super.onResume()
        viewbinding?.etAddText?.let {
            // The 700 ms delay gives the dialog time to show before focus and keyboard are
            // requested; flag 1 is InputMethodManager.SHOW_IMPLICIT.
            it.postDelayed({
                // Focus the text field and open the keyboard shortly after the dialog resumes.
                viewbinding?.etAddText?.requestFocus()
                val keyboard =
                    viewbinding?.etAddText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                keyboard?.showSoftInput(viewbinding?.etAddText, 1)
                // Marked only after focus was requested, so the keyboard-hide branch of
                // toggleListener sees isFocus as false before then.
                isFocus = true
            }, 700)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Unregisters the listener added in setupView so KeyboardUtils no longer calls into this
        // fragment after it is destroyed.
        KeyboardUtils.removeKeyboardToggleListener(toggleListener)
        super.onDestroy()
    }

    /**
     * Callback with the edited text config when editing is done.
     */
    interface TextEditorListener {
        fun onDone(textConfig: TextConfig)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog with commitAllowingStateLoss so it can be added after the activity has
        // saved its state; an IllegalStateException is swallowed and the dialog just does not
        // appear.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignore: IllegalStateException) {
        }
    }

    companion object {
        const val TEXT_CONFIG = "text_config"
        const val EXTRA_COLOR_CODE = "extra_color_code"
        const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val TAG = "TextEditorFragment"

        /**
         * Smallest text size in pixels; slider progress is added to it.
         */
        const val MIN_TEXT_SIZE = 100

        /**
         * Puts the config into the arguments read by setupView and returns the fragment so the
         * caller can attach a listener with setOnTextEditorListener.
         */
        fun show(appCompatActivity: AppCompatActivity, textConfig: TextConfig = TextConfig()): TextEditorFragment {
            val bundle = Bundle()
            bundle.putParcelable(TEXT_CONFIG, textConfig)

            val textEditorDialogFragment = TextEditorFragment()
            textEditorDialogFragment.arguments = bundle
            val fragmentManager = appCompatActivity.supportFragmentManager
            textEditorDialogFragment.show(fragmentManager, TAG)

            return textEditorDialogFragment
        }
    }

}
