/*
 * Gives each screen a binding, an RxBus identity, a table of kept fragments and a result launcher.
 * onCreate inflates the binding before setupView, so subclasses may use viewbinding there but not
 * earlier; onDestroy unregisters this screen from RxBus.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

/**
 * Base of the library's and the app's activities: the view binding of `clazz` (inflated by its
 * static inflate) is the content view, then setupView runs. Its RxBus subscriptions end with it.
 */
abstract class CommonBaseActivity<VB : ViewBinding>(private val clazz: Class<VB>) :
    AppCompatActivity(), RxBusListener {

    /**
     * lateinit: reading it before onCreate throws.
     */
    lateinit var viewbinding: VB

    /**
     * Fixed for this instance and handed out by getViewUUID.
     */
    private val uuid = RxBus.getNewUUID()

    /** Fragments kept by tag, see addMaintainFragment. */
    val maintainFragmentList = mutableMapOf<String, MaintainFragment>()

    /** Starts an activity for a result that this screen does not read (e.g. Play's subscription page). */
    val internalStartActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewbinding = layoutInflater.getViewBinding(clazz)
        setContentView(viewbinding.root)
        setupView(savedInstanceState)
    }

    open fun hideLoading() {}

    /** Keeps a fragment under the tag, made by the creator when none is given or kept. */
    fun addMaintainFragment(tag: String, fragment: Fragment?, creator: () -> Fragment) {
        // A given fragment wins, else the one already kept under the tag; the creator is always
        // replaced by the new one, and a null fragment with nothing kept stays null until
        // loadFragment calls the creator.
        maintainFragmentList[tag] = MaintainFragment(tag, fragment ?: maintainFragmentList[tag]?.fragment, creator)
    }

    override fun getViewUUID(): Int = uuid

    override fun onDestroy() {
        RxBus.unRegister(this)
        super.onDestroy()
    }
}
