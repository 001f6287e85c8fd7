package co.solvaza.library.views.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder of the library's store lists. */
open class BaseRecycleViewHolder(view: View) : RecyclerView.ViewHolder(view)
