/*
 * Base fragment for ViewBinding screens. onViewCreated runs setupFirst, the superclass, setupLogic
 * and then setupDataObserver. It can let the activity window draw without layout limits and sends
 * back presses through onBackPress. Loading calls go to the host BaseActivity's progress dialog.
 * tearDown runs after the view is destroyed, and the window flag is cleared only in onDestroy.
 */
package com.solrilin.notetogether.base_lib.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import co.solvaza.library.views.base.CommonBaseFragment

abstract class BaseFragment<VB : ViewBinding>(clazz: Class<VB>) : CommonBaseFragment<VB>(clazz) {
    private var fullScreen: Boolean = false

    open fun isFullScreen(): Boolean = fullScreen
    override fun onDestroyView() {
        super.onDestroyView()
        tearDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFirst()
        super.onViewCreated(view, savedInstanceState)
        setupLogic()
        setupDataObserver()
        if (isFullScreen()) {
            setFullScreen()
        }
        // The callback is removed together with the view. When onBackPress returns false, the
        // callback disables itself and calls the activity's back handling, so the press goes to
        // the next handler; after that it stays disabled for this view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPress()) {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    protected abstract val viewModel: BaseViewModel

    private fun setFullScreen() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    
    private fun clearFullScreen() {
        // This runs in onDestroy, while the flag is added each time a full-screen view is created,
        // so the flag persists across view recreation until the fragment itself is destroyed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * A null activity makes this a no-op, but a host that is not a BaseActivity fails the cast.
     */
    fun showLoading() {
        (activity as BaseActivity<*>?)?.showLoading()
    }

    override fun hideLoading() {
        (activity as BaseActivity<*>?)?.hideLoading()
    }

    /** The loading for a tap on this view; the user may cancel it (the back key) when isCancelable says so. */
    fun showLoading(view: View, isCancelable: Boolean) {
        (activity as BaseActivity<*>?)?.showLoading(isCancelable)
    }

    open fun setupFirst() {

    }


    open fun setupDataObserver() {

    }

    open fun setupLogic() {

    }
    open fun tearDown() {

    }

    /**
     * The operation runs with the context only while the fragment is added and has a context.
     * Otherwise it is skipped without notice.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }
}
