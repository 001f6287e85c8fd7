/*
 * Binds each SkuInfo straight into the row's views by id and dims the row while disabled;
 * setRecycleView attaches a vertical list layout and this adapter to a RecyclerView. updateList
 * copies the given list, so later changes to the caller's list do not reach the rows.
 */
package co.solvaza.library.views.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.R
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseRecycleViewHolder

/**
 * The in-app store's rows (layout layoutId, with the views ivIcon, tvName, tvPrice, tvDescription):
 * one product each; a tap goes to the click listener unless the store is disabled by a lifetime
 * purchase, which the listener checks.
 */
class PurchaseAdapter(private var items: MutableList<SkuInfo>, private val layoutId: Int) :
    RecyclerView.Adapter<BaseRecycleViewHolder>() {

    /**
     * A change takes effect on the next bind, such as after updateList.
     */
    var isDisabled: Boolean = false

    private var onItemClick: ((Int, SkuInfo) -> Unit)? = null

    fun setOnItemClick(listener: (Int, SkuInfo) -> Unit) {
        onItemClick = listener
    }

    fun setRecycleView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun updateList(list: List<SkuInfo>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseRecycleViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseRecycleViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            // A layout without one of these views gives null from findViewById, and the ?. skips
            // that field instead of failing.
            findViewById<ImageView>(R.id.ivIcon)?.setImageResource(item.icon)
            findViewById<TextView>(R.id.tvName)?.text = item.displayName
            findViewById<TextView>(R.id.tvPrice)?.text = item.formattedPrice
            findViewById<TextView>(R.id.tvDescription)?.text = item.moreDescription
            // Half opacity only; the row stays clickable.
            alpha = if (isDisabled) 0.5f else 1f
            // The position is captured at bind time; updateList redraws all rows, so the captured
            // positions are renewed with it.
            setOnClickListener { onItemClick?.invoke(position, item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
