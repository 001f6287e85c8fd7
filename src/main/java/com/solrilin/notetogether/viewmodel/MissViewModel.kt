/*
 * Sends miss records for a sender and receiver pair and streams the misses received today.
 * sendMisses drops the call when either id is null or empty; otherwise it writes through
 * MissesFirestore and posts true or false to sendMissesResponse when the write completes.
 * fetchLastReceivedMiss replaces any earlier snapshot listener with one on today's query and posts
 * each parsed list to receivedMissesResponse. The handle in lastMissListener is the shared state
 * here, and it is released on the next fetch and in onCleared.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.entry.Misses
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MissViewModel : BaseViewModel() {
    private val missesFirestore = MissesFirestore()

    private var lastMissListener: ListenerRegistration? = null

    val sendMissesResponse = SingleLiveEvent<Boolean>()

    val receivedMissesResponse = MutableLiveData<List<Misses>>()

    fun sendMisses(
        senderId: String?,
        receiverId: String?,
        createdTime: Long = System.currentTimeMillis() / 1000,
        missQuantity: Int
    ) {
        if (senderId.isNullOrEmpty()) return
        if (receiverId.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            missesFirestore.sendMisses(senderId, receiverId, createdTime, missQuantity)
                .addOnSuccessListener { sendMissesResponse.postValue(true) }
                .addOnFailureListener { sendMissesResponse.postValue(false) }
        }
    }

    fun fetchLastReceivedMiss(
        receiverId: String,
        senderId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The snapshot listener stays registered until the next fetch or until the view model
            // is cleared, so every later change posts a fresh list.
            lastMissListener?.remove()
            lastMissListener = missesFirestore.fetchMisses(receiverId, senderId).addSnapshotListener { queries, error ->
                if (error != null) {
                    // Posting null rather than an empty list lets observers tell a listener error
                    // apart from having no misses today.
                    receivedMissesResponse.postValue(null)
                    return@addSnapshotListener
                }
                val misses = arrayListOf<Misses>()
                queries?.documents
                    ?.forEach {
                        // Documents that are missing or fail to map are skipped, so the list can
                        // be shorter than the snapshot; it keeps the query's newest-first order.
                        missesFirestore.readMiss(it)?.let { item ->
                            misses.add(item)
                        }
                    }

                receivedMissesResponse.postValue(misses)
            }
        }
    }

    override fun onCleared() {
        // Removing the listener stops snapshot callbacks from posting after the view model is
        // gone.
        lastMissListener?.remove()
        lastMissListener = null
        super.onCleared()
    }
}
