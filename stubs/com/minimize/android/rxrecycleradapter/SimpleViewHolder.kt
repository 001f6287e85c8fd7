// Small working replacement for com.minimize.android.rxrecycleradapter: a row's holder with its binding and its current item.
package com.minimize.android.rxrecycleradapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder<T, B : ViewDataBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {
    val viewDataBinding: B? = binding
    var item: T? = null
}
