/*
 * Holds the binding only while the dialog's view exists: onCreateView inflates it, onViewCreated
 * hands over to setupView, and onDestroyView drops it.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.getViewBinding

/** Base of the library's dialogs: the view binding of `clazz` is the dialog's view, then setupView runs. */
abstract class CommonBaseDialogFragment<VB : ViewBinding>(private val clazz: Class<VB>) : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so code running outside the view's life
     * must handle null.
     */
    var viewbinding: VB? = null

    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewbinding = inflater.getViewBinding(clazz)
        return viewbinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the destroyed view hierarchy be collected while the dialog object lives
        // on.
        viewbinding = null
    }
}
