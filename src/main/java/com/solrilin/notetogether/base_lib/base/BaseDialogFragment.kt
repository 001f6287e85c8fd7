/*
 * Inflates the binding in onCreateView, runs setupView from onViewCreated and drops the binding in
 * onDestroyView; loading calls go to the host when it is a BaseActivity and are ignored otherwise.
 * Subclasses must supply a BaseViewModel, and the RxBus id stays fixed for the fragment's whole
 * life.
 */
package com.solrilin.notetogether.base_lib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

/**
 * Base for dialogs: inflates the binding by reflection and hands the view to setupView.
 */
abstract class BaseDialogFragment<T : ViewBinding>(private val viewBindingClass: Class<T>) :
    DialogFragment(), RxBusListener {

    var viewbinding: T? = null

    /**
     * Created on first use and kept for this fragment, so RxBus identifies the same listener every
     * time.
     */
    private val uuid: Int by lazy {
        RxBus.getNewUUID()
    }

    protected abstract val viewModel: BaseViewModel

    override fun getViewUUID(): Int {
        return uuid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.viewbinding = inflater.getViewBinding(viewBindingClass)
        // The !! throws if getViewBinding gives null.
        return viewbinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive.
        viewbinding = null
    }

    abstract fun setupView(savedInstanceState: Bundle?)

    /**
     * Does nothing when the host is not a BaseActivity, or when the fragment is detached and
     * activity is null.
     */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity<*>)?.hideLoading()
    }

    /**
     * Runs the block only while attached; the context is both its receiver and its argument.
     */
    fun checkIfFragmentAttached(operation: Context.(Context) -> Unit) {
        // A detached fragment skips the block silently; after this check requireContext does not
        // throw.
        if (isAdded && context != null) {
            operation(requireContext(), requireContext())
        }
    }
}
