/*
 * Turns a list of Message objects into at most six square note tiles, plus one view-all tile when
 * there are more messages. getItemCount caps the row count and getItemViewType picks the tile kind
 * by position. onCreateViewHolder and onBindViewHolder then dispatch to the matching inner holder.
 * Both holders size their views from itemSize and report taps through onItemClick.
 */
package com.solrilin.notetogether.ui.home

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.ItemHomeNoteBinding
import com.solrilin.notetogether.databinding.ItemViewAllBinding

/**
 * itemSize is used in pixels as the tile edge. When onItemClick is null, taps do nothing.
 */
class RecentNotesAdapter(
    val itemList: ArrayList<Message>,
    val itemSize: Int,
    val onItemClick: ((data: Message?) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(val binding: ItemHomeNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Message) {
            binding.apply {
                // Assigning layoutParams back, not only mutating them, makes the view request a
                // layout with the square size.
                ivHomeNote.layoutParams = ivHomeNote.layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
                Glide.with(ivHomeNote).load(message.content).into(ivHomeNote)
                tvUserName.text = message.senderName
                message.createdTime?.let {
                    // createdTime is read as seconds and scaled to milliseconds, so 1700000000
                    // becomes 1700000000000. MINUTE_IN_MILLIS keeps the text no finer than
                    // minutes.
                    tvTime.text = DateUtils.getRelativeTimeSpanString(
                        it * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
                    )
                }
                loadImage(ivPartnerAvatar, message.senderAvatar)
                root.setOnSingleClickListener {
                    // layoutPosition is read at tap time, so the message matches the row's current
                    // place rather than where it was first bound.
                    onItemClick?.invoke(itemList[layoutPosition])
                }
            }
        }

        private fun loadImage(view: ShapeableImageView, url: String?) {
            Glide.with(view)
                .load(url)
                .error(R.drawable.ic_default_avatar)
                .listener(object : RequestListener<Drawable?> {
                    // On failure the default avatar is shown with CENTER_INSIDE so it is not
                    // cropped. Returning false lets Glide still set the error drawable.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves Glide to put the loaded drawable into the view as
                        // usual.
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        return false
                    }
                })
                .into(view)
        }
    }

    inner class ItemAllViewHolder(val binding: ItemViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.apply {
                tvViewAll.layoutParams = tvViewAll.layoutParams.apply {
                    height = itemSize
                }
                root.setOnSingleClickListener {
                    // Passing null tells the callback the view-all tile was tapped, not a note.
                    onItemClick?.invoke(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_NOTE gets the view-all holder.
        return if (viewType == ITEM_NOTE) {
            ItemViewHolder(
                ItemHomeNoteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemAllViewHolder(
                ItemViewAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // Shows at most LIMIT_SIZE notes plus one "view all" item
    override fun getItemCount(): Int = if (itemList.size > LIMIT_SIZE) LIMIT_SIZE + 1 else itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_NOTE) {
            (holder as ItemViewHolder).bind(itemList[position])
        } else {
            (holder as ItemAllViewHolder).bind()
        }
    }

    /**
     * Only position LIMIT_SIZE is view-all. With 10 messages there are 7 rows, positions 0 to 5
     * are notes and 6 is view-all. With exactly 6 messages no row reaches position 6.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == LIMIT_SIZE) {
            ITEM_ALL
        } else {
            ITEM_NOTE
        }
    }


}
