/*
 * RecyclerView adapter that shows one card per Motivation item: a theme background image from the
 * app assets, the quote text, and a border on the selected card. The list can be swapped whole or
 * restyled with a new theme id, and both paths redraw every row.
 */
package com.solrilin.notetogether.ui.motivation

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.model.Motivation
import com.solrilin.notetogether.databinding.ItemMotivationBinding

class MotivationAdapter : RecyclerView.Adapter<MotivationAdapter.ItemViewHolder>() {
    private var motivationList: ArrayList<Motivation> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMotivationBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = motivationList[position]
        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        return motivationList.size
    }

    /**
     * Keeps the passed list itself rather than a copy, so later edits to it by the caller show up
     * on the next bind.
     */
    fun setItems(items: ArrayList<Motivation>) {
        this.motivationList = items
        notifyDataSetChanged()
    }

    /**
     * Rewrites the theme id on every item in place; an empty list just triggers a redraw.
     */
    fun setTheme(theme: String) {
        motivationList.forEach {
            it.theme = theme
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val binding: ItemMotivationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: Motivation) {
            binding.run {
                // The background path is built from the theme id, e.g. theme "theme_2" loads
                // themes/theme_2.jpg from assets, cropped to fill the card.
                Glide.with(img)
                    .load(Uri.parse("file:///android_asset/themes/${data.theme}.jpg"))
                    .centerCrop()
                    .into(img)
                tvQuote.text = data.topic.quote

                if (data.isSelected) {
                    img.borderWidth = img.resources.getDimension(R.dimen._3sdp)
                } else {
                    img.borderWidth = 0f
                }
            }
        }
    }
}
