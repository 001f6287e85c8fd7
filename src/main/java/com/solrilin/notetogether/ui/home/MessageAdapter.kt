/*
 * Shows a list of messages, each as an image loaded from its content plus a relative creation
 * time, and reports row taps to an optional callback. Lists arrive through ListAdapter's
 * submitList, and DiffCallback decides which rows change. onCreateViewHolder builds every row as a
 * MessageItem from the same item layout.
 */
package com.solrilin.notetogether.ui.home

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.ItemMessageBinding

class MessageAdapter(private val onItemSelect: ((Message) -> Unit)? = null) :
    ListAdapter<Message, RecyclerView.ViewHolder>(DiffCallback()) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewBinding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MessageItem(viewBinding, onItemSelect)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is MessageItem -> {
        holder.bind(getItem(position))
      }
      is BridgeItem -> {
        holder.bind(getItem(position))
      }
    }
  }

  inner class MessageItem(
      private val binding: ItemMessageBinding,
      val onItemSelect: ((Message) -> Unit)? = null
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Message) {
      // The Glide request is bound to this image view, so a recycled row's earlier load is
      // replaced rather than landing on the wrong message.
      Glide.with(binding.ivNote).load(item.content).into(binding.ivNote)
      // createdTime is multiplied by 1000 to get milliseconds, so it holds seconds; for example,
      // 120 becomes 120000. It must not be null here, and the label is relative to now at no finer
      // than minute resolution.
      binding.tvTime.text = DateUtils.getRelativeTimeSpanString(item.createdTime!! * 1000,
          System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
      binding.root.setOnSingleClickListener { onItemSelect?.invoke(item) }
    }
  }

  inner class BridgeItem(
      private val binding: ItemMessageBinding,
      private val onItemSelect: ((Message) -> Unit)? = null
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Message) {}
  }

  class DiffCallback : DiffUtil.ItemCallback<Message>() {
    /**
     * Full equality serves for both identity and content, so a message with any changed field
     * counts as a different item rather than an in-place update.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
      return oldItem == newItem
    }
  }
}
