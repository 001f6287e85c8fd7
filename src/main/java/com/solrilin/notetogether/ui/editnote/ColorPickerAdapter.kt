/*
 * Shows a fixed palette of colors in a RecyclerView and keeps a single selected entry. The
 * secondary constructor builds the palette with getDefaultColors, which flags the item matching
 * the current color, and then uses getCurrentIndex to point curIndex at that item. Selection is
 * held in two places that must agree. Each ColorItem's isSelected flag is what onBindViewHolder
 * reads to show or hide the marker. curIndex is what the click handler uses to clear the old flag,
 * set the new one, redraw both rows and report the chosen color to the listener.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.model.ColorItem
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemColorPickerBinding

class ColorPickerAdapter(private var context: Context, private val colorPickerColors: MutableList<ColorItem>) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onColorPickerClickListener: OnColorPickerClickListener? = null
    /**
     * prevIndex and curIndex hold the previous and current selected positions. curIndex can equal
     * the list size when no palette entry matched the starting color.
     */
    private var prevIndex = 0
    private var curIndex = 0

    /**
     * The primary constructor leaves curIndex at 0, and this constructor moves it to the matching
     * color. For example, black gives 1, and a color outside the palette gives 12.
     */
    constructor(context: Context, currentColor: Int) : this(context, getDefaultColors(context, currentColor)) {
        this.context = context
        inflater = LayoutInflater.from(context)
        curIndex = getCurrentIndex(currentColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemColorPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The swatch is colored by tinting the item's GradientDrawable background in place, so
        // that layout background must be a GradientDrawable.
        val drawable: GradientDrawable = holder.binding.colorPickerView.background as GradientDrawable
        drawable.setColor(colorPickerColors[position].color)
        if (colorPickerColors[position].isSelected) {
            // Position 0 uses a different selection drawable from every other position. In the
            // default palette, position 0 holds white.
            if (position == 0) {
                holder.binding.vSelected.background = ContextCompat.getDrawable(context, R.drawable.bg_black_circle)
            } else {
                holder.binding.vSelected.background = ContextCompat.getDrawable(context, R.drawable.bg_selected_color_picker)
            }
            holder.binding.vSelected.show()
        } else {
            holder.binding.vSelected.hide()
        }
    }

    // Yields the list size when the color is not among the items
    private fun getCurrentIndex(curColor: Int): Int {
        // This returns the first match, so duplicate colors resolve to the earliest entry.
        var i = 0
        for (colorItem in colorPickerColors) {
            if (curColor == colorItem.color) {
                break
            }
            i++
        }
        return i
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener?) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }

    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int, position: Int)
    }

    inner class ViewHolder(val binding: ItemColorPickerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The old index has to be saved before curIndex moves so that both rows get
                // redrawn. For example, going from 3 to 5 clears item 3, sets item 5 and refreshes
                // both.
                prevIndex = curIndex
                curIndex = adapterPosition
                // prevIndex can be out of range when the starting color was not in the palette, so
                // its flag is cleared only for a valid index.
                if (prevIndex in colorPickerColors.indices) {
                    colorPickerColors[prevIndex].isSelected = false
                }
                colorPickerColors[curIndex].isSelected = true
                notifyItemChanged(prevIndex)
                notifyItemChanged(curIndex)
                if (onColorPickerClickListener != null) {
                    onColorPickerClickListener!!.onColorPickerClickListener(colorPickerColors[adapterPosition].color,
                        adapterPosition)
                }
            }
        }
    }

    companion object {
        /**
         * Resolves twelve preset colors in a fixed order against the context. Only the first item
         * equal to selectColor is marked, and if none matches, no item is selected.
         */
        fun getDefaultColors(context: Context, selectColor: Int): MutableList<ColorItem> {
            val colorItems: MutableList<ColorItem> = ArrayList()
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.white)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.black)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.blue_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.brown_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.green_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.orange_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.red_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.red_orange_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.sky_blue_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.violet_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.yellow_color_picker)))
            colorItems.add(ColorItem(ContextCompat.getColor(context, R.color.yellow_green_color_picker)))

            for (item in colorItems) {
                if (selectColor == item.color) {
                    item.isSelected = true
                    break
                }
            }

            return colorItems
        }
    }
}
