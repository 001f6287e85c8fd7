/*
 * Feeds the home partner carousel. It reports a fixed 1000 positions and binds each one by
 * position modulo the list size, so a short list repeats and HomeFragment can scroll it as a loop.
 * Depending on its type, a card shows a day count, a formatted date, a raw miss count or plain
 * content. Cards are sized so two of them plus spacing fill the screen width. Every click reports
 * the first item's time to the callback.
 */
package com.solrilin.notetogether.ui.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.model.HomePartnerInfo
import com.solrilin.notetogether.base_lib.data.model.PartnerInfoType
import com.solrilin.notetogether.base_lib.utils.formatDate
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemPartnerInfoBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit

/**
 * Number of positions the carousel reports. HomeFragment derives its starting position and its
 * wrap points from it.
 */
const val SCROLL_LIMIT_SIZE = 1000

class PartnerInfoAdapter(
    val itemList: List<HomePartnerInfo>,
    val onItemClick: ((Long?) -> Unit)?
) : RecyclerView.Adapter<PartnerInfoAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemPartnerInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = SCROLL_LIMIT_SIZE

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With four items, position 501 binds 501 % 4 = 1, the second item.
        holder.bind(itemList[position % itemList.size])
    }

    inner class ItemViewHolder(val binding: ItemPartnerInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HomePartnerInfo) {
            binding.apply {
                tvDescription.text = data.description
                // A null time, as with no partner, shows the add-partner text instead of a value.
                if(data.time == null) {
                    tvTime.text = root.resources.getString(R.string.str_add_partner)
                } else {
                    data.time?.let { time ->
                        val datInMillis = time * 1000
                        when(data.type) {
                            PartnerInfoType.MISS -> {
                                tvTime.text = time.toString()
                            }
                            else -> {
                                // Days are the whole days elapsed plus one, so the first day
                                // counts as 1; a date 10.5 days ago gives 10 + 1 = 11. A date
                                // between one and two days ahead yields 0, which is shown as 1.
                                val days = TimeUnit.DAYS.convert(
                                    System.currentTimeMillis() - datInMillis,
                                    TimeUnit.MILLISECONDS
                                ).plus(1)
                                if(data.type == PartnerInfoType.TOGETHER) {
                                    tvTime.text = root.resources.getString(R.string.str_days)
                                        .format(if(days == 0L) 1.toString() else days.toString())
                                } else {
                                    // FIRST_LINK shows the date as month-day-year. OTHERS also
                                    // reaches here, but its time view is hidden below.
                                    tvTime.text = formatDate(datInMillis, "MM-dd-yyyy")
                                }
                            }
                        }
                    }
                }
                when(data.type) {
                    // OTHERS shows only tvContent and hides the time, description, image and emoji
                    // views.
                    PartnerInfoType.OTHERS -> {
                        tvTime.gone()
                        tvDescription.gone()
                        tvContent.show()

                        img.hide()
                        tvEmoji.hide()
                    }
                    else -> {
                        // An emoji string, such as the stored TOGETHER_ICON, replaces the
                        // drawable; a null or empty one falls back to resourceId.
                        if (data.emoji.isNullOrEmpty()) {
                            Glide.with(img).load(data.resourceId).into(img)
                            img.show()
                            tvEmoji.hide()
                        } else {
                            tvEmoji.text = data.emoji
                            img.hide()
                            tvEmoji.show()
                        }
                        tvTime.show()
                        tvDescription.show()
                        tvContent.gone()
                    }
                }
                rootView.apply {
                    // If _6sdp is 16 px and common_margin_2 is 32 px, a 1080 px screen gives (1080
                    // − (16 + 64)) / 2 = 500 px per card.
                    val imgWidth = getItemWidth(resources)
                    layoutParams =
                        layoutParams.apply {
                            width = imgWidth
                        }
                }
                root.setOnSingleClickListener {
                    // Every card reports item 0's time, not its own. When item 0 has no time and
                    // this card shows its time view, null is passed, and HomeFragment treats that
                    // as a request to add a partner. Cards whose time view is gone pass item 0's
                    // time directly, which may also be null.
                    if(binding.tvTime.isVisible && itemList.getOrNull(0)?.time == null) {
                        onItemClick?.invoke(null)
                        return@setOnSingleClickListener
                    } else {
                        onItemClick?.invoke(itemList.getOrNull(0)?.time)
                    }

                }
            }
        }
    }

    /**
     * Half of the screen width left after one card gap and two side margins, so two cards fit side
     * by side.
     */
    private fun getItemWidth(resources: Resources) = let {
        (getScreenWidth() - (resources.getDimensionPixelSize(R.dimen._6sdp) +
                (resources.getDimensionPixelSize(R.dimen.common_margin_2) * 2))) / 2
    }

    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

}
