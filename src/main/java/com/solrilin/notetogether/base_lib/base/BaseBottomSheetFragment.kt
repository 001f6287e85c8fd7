/*
 * Base bottom sheet for ViewBinding screens that also acts as an RxBus listener, identified by an
 * id fetched lazily. onCreateDialog sizes the sheet. In full-screen mode it fills the window and
 * opens expanded with the collapsed state skipped. Otherwise the window gets a transparent
 * background, full width and content height. The binding is inflated in onCreateView and cleared
 * in onDestroyView. onViewCreated runs setupFirst before the superclass, then setupView,
 * setupDataObserver and setupLogic, in that order.
 */
package com.solrilin.notetogether.base_lib.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewBinding>(private val viewBindingClass: Class<T>) :
    BottomSheetDialogFragment(), RxBusListener {
    private var fullScreen: Boolean = false
    open fun isFullScreen(): Boolean = fullScreen

    var viewbinding: T? = null
    /**
     * The id is fetched from RxBus only on first use and then kept, so getViewUUID returns the
     * same value for the life of this fragment.
     */
    private val uuid: Int by lazy {
        RxBus.getNewUUID()
    }

    protected abstract val viewModel: BaseViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isFullScreen()) {
            // The sheet view is looked up only once the dialog is shown. If it is not found, only
            // the window size is changed.
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                bottomSheetDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsing skipped, a drag down from expanded hides the sheet rather
                    // than stopping at the collapsed height.
                    behavior.skipCollapsed = true
                }
            }
        } else {
            // The window background is cleared so that only the inflated layout's own background
            // is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return dialog
    }

    override fun getViewUUID(): Int {
        return uuid
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.viewbinding = inflater.getViewBinding(viewBindingClass)
        // The binding was just assigned, so it is non-null here. It becomes null again after
        // onDestroyView, so code reading viewbinding outside the view's lifetime gets null.
        return viewbinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFirst()
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupDataObserver()
        setupLogic()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped after super so the binding does not outlive the destroyed view.
        viewbinding = null
    }

    open fun setupFirst() {

    }

    open fun setupView() {

    }

    open fun setupDataObserver() {

    }

    open fun setupLogic() {

    }
}
