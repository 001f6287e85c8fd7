/*
 * Same binding life as CommonBaseDialogFragment, plus an RxBus identity, a table of kept fragments
 * and two overridable hooks, hideLoading and onBackPress. RxBus unregistering waits for onDestroy,
 * which comes after onDestroyView, so a bus callback may run while viewbinding is null and must
 * check for it.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

/**
 * Base of the library's and the app's fragments: the view binding of `clazz` lives from
 * onCreateView to onDestroyView, setupView runs once the view exists. Its RxBus subscriptions end
 * with it.
 */
abstract class CommonBaseFragment<VB : ViewBinding>(private val clazz: Class<VB>) : Fragment(), RxBusListener {

    var viewbinding: VB? = null

    /**
     * One id per fragment instance, kept across view re-creation.
     */
    private val uuid = RxBus.getNewUUID()

    /** Fragments kept by tag, see addMaintainFragment. */
    val maintainFragmentList = mutableMapOf<String, MaintainFragment>()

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
        // Cleared so the destroyed view is not held by this fragment, which may outlive it on the
        // back stack.
        viewbinding = null
    }

    open fun hideLoading() {}

    /** Back pressed: true when the fragment handled it. */
    open fun onBackPress(): Boolean = false

    /** Keeps a fragment under the tag, made by the creator when none is given or kept. */
    fun addMaintainFragment(tag: String, fragment: Fragment?, creator: () -> Fragment) {
        // Keeps an existing kept fragment when null is passed, but always stores the new creator
        // under the tag.
        maintainFragmentList[tag] = MaintainFragment(tag, fragment ?: maintainFragmentList[tag]?.fragment, creator)
    }

    override fun getViewUUID(): Int = uuid

    override fun onDestroy() {
        RxBus.unRegister(this)
        super.onDestroy()
    }
}
