/*
 * A dialog that starts a color picker at a value passed in its arguments and reports the result
 * through an OnColorSelection callback. show() stores the color under COLOR_KEY and displays the
 * dialog. setupView reads that color back and seeds cpvColor with it. The close button reports the
 * picker's color only when it differs from the starting value, then dismisses.
 */
package com.solrilin.notetogether.ui.editnote

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.FragmentColorPickerBinding
import com.solrilin.notetogether.viewmodel.UserViewModel

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ColorPickerFragment : BaseDialogFragment<FragmentColorPickerBinding>(FragmentColorPickerBinding::class.java) {
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<UserViewModel>() }

    private var onColorSelection : OnColorSelection? =null

    interface OnColorSelection{
        fun onSelect(color :Int)
        fun onCancel()
    }



    override fun setupView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so initialColor is null only when no
        // arguments Bundle exists.
        val initialColor: Int? = arguments?.getInt(COLOR_KEY)
        viewbinding?.apply {
            initialColor?.let {
                    try {
                        this.cpvColor.setInitialColor(initialColor)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

            }




            this.btnClose.setOnSingleClickListener {
                try
                {
                    val colorNew = this.cpvColor.color
                    // An unchanged color sends no callback. For example, opening on red and
                    // closing on red only dismisses.
                    if (initialColor == null || initialColor != colorNew ) {
                        onColorSelection?.onSelect(color = this.cpvColor.color)

                    }
                    dismiss()
                }catch (e :Exception){
                    e.printStackTrace()
            }

            }

        }
    }




    fun setOnColorSelection(
       event : OnColorSelection
    ) {
        onColorSelection = event
    }

    companion object {
        private val TAG = ColorPickerFragment::class.java.simpleName.toString()
        const val COLOR_KEY = "color_key"
        /**
         * Returns the dialog after showing it so the caller can attach a listener with
         * setOnColorSelection.
         */
        fun show(appCompatActivity: AppCompatActivity, color: Int): ColorPickerFragment {
            val args = Bundle()
            args.putInt(COLOR_KEY, color)
            val importFragmentDialog = ColorPickerFragment()
            importFragmentDialog.arguments = args
            importFragmentDialog.show(appCompatActivity.supportFragmentManager, TAG)
            return importFragmentDialog
        }
    }
}
