/*
 * Shows a fixed two-row option list and reports the user's choice through onOk as an integer code.
 * Row 0 shows the selection layout and the other row shows the double-love layout, while every row
 * wires the same four click targets.
 */
package com.solrilin.notetogether.ui.friend_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemOptionBinding

/**
 * If onOk is null, the clicks invoke nothing; it can be assigned after construction.
 */
class OptionAdapter(
    var onOk: ((type: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind()
    }

    override fun getItemCount(): Int {
        // The count does not depend on any data, so bind picks each row's content only by its
        // position.
        return 2
    }

    inner class ItemViewHolder(
        private val binding: ItemOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            when (layoutPosition) {
                0 -> {
                    binding.layoutSelection.show()
                    binding.layoutDoubleLove.gone()
                }
                else -> {
                    binding.layoutSelection.gone()
                    binding.layoutDoubleLove.show()
                }
            }
            // layoutNoLink sends 0, layoutPartner and layoutFriend both send 1, and layoutNext
            // sends 2, so the handler cannot tell partner from friend by the code alone.
            binding.layoutNoLink.setClickWithDebounce {
                onOk?.invoke(0)
            }

            binding.layoutPartner.setClickWithDebounce {
                onOk?.invoke(1)
            }

            binding.layoutFriend.setClickWithDebounce {
                onOk?.invoke(1)
            }

            binding.layoutNext.setClickWithDebounce {
                onOk?.invoke(2)
            }
        }
    }
}
