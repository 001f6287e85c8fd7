package co.solvaza.library.views.base

import android.os.Bundle

import java.io.IOException

import org.json.JSONException

interface IView {

    /**
     * The layout resource id of the view
     *
     * Deprecated: Recommend using viewbinding pattern instead
     *
     * @return the layout resource id, 0 by default
     */
    @Deprecated("Use viewbinding instead")
    val layoutResourceId: Int
        get() = 0

    /**
     * Called once the content view has been set
     *
     * Here, inject the data received in intent, bind data to RecyclerView (if any)
     * or anything else
     */
    @Throws(IOException::class, JSONException::class)
    fun setupView(savedInstanceState: Bundle?)

    /**
     * Both arguments are optional; a null onDismissClicked means no dismiss action is offered.
     */
    fun showLoading(loadingInfo: String? = null, onDismissClicked: (() -> Unit)? = null)

    fun hideLoading()
}
