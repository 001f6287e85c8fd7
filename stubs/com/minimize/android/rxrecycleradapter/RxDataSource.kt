// Small working replacement for com.minimize.android.rxrecycleradapter: a RecyclerView adapter over a list that emits each bound row.
package com.minimize.android.rxrecycleradapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Rows are inflated from the data-binding layout [layout]; each bind emits its holder with the row's item. */
class RxDataSource<B : ViewDataBinding, T>(private val layout: Int, data: List<T>) {
    var dataSet: List<T> = data
        private set
    private val boundRows = PublishSubject.create<SimpleViewHolder<T, B>>()
    private val adapter = object : RecyclerView.Adapter<SimpleViewHolder<T, B>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<T, B> =
            SimpleViewHolder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layout, parent, false))

        override fun onBindViewHolder(holder: SimpleViewHolder<T, B>, position: Int) {
            holder.item = dataSet[position]
            boundRows.onNext(holder)
        }

        override fun getItemCount(): Int = dataSet.size
    }

    /** Sets the adapter on [recyclerView]; the rows it binds from then on are emitted. */
    fun bindRecyclerView(recyclerView: RecyclerView): Observable<SimpleViewHolder<T, B>> {
        recyclerView.adapter = adapter
        return boundRows
    }

    /** Replaces the list; [updateAdapter] shows it. */
    fun updateDataSet(dataSet: List<T>) {
        this.dataSet = dataSet
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter() {
        adapter.notifyDataSetChanged()
    }
}
