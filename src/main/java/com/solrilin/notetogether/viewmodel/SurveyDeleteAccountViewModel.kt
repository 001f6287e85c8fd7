/*
 * Tracks the delete-account survey and carries out the Firestore calls for deleting or keeping an
 * account. Four reason flags are toggled one at a time, and fetchListReason turns them, plus any
 * typed reason, into the list that deleteAccount sends. fetchDeletionUser, deleteAccount and
 * retrieveAccount each run on the IO dispatcher and report back through LiveData via postValue
 * from Firestore task callbacks. A null value in those LiveData means failure or no record.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem
import com.solrilin.notetogether.firestore.DeletionsFireStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SurveyDeleteAccountViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SurveyDeleteAccountViewModel"
    }

    val isNotification = SingleLiveEvent<Boolean>()
    val isPrivacy = SingleLiveEvent<Boolean>()
    val isDevice = SingleLiveEvent<Boolean>()
    val isNotUseFull = SingleLiveEvent<Boolean>()
    val isValidEmail = SingleLiveEvent<Boolean>()

    val fetchUserInfo = SingleLiveEvent<DeletionItem?>()

    val deletionAccount = SingleLiveEvent<DeletionItem?>()

    val markRetrieveAccount = MutableLiveData<DeletionItem?>()

    private val deletionsFireStore = DeletionsFireStore()

    /**
     * Uses setValue, so this must be called on the main thread, unlike the postValue toggles
     * below.
     */
    fun setValidEmail(valid: Boolean) {
        isValidEmail.value = valid
    }

    /**
     * Flips the flag from its current value, treating unset as false, so the first call posts
     * true.
     */
    fun setNotification() {
        isNotification.postValue(!(isNotification.value ?: false))
    }

    fun setPrivacy() {
        isPrivacy.postValue(!(isPrivacy.value ?: false))
    }

    fun setDevice() {
        isDevice.postValue(!(isDevice.value ?: false))
    }

    fun setNotUseFull() {
        isNotUseFull.postValue(!(isNotUseFull.value ?: false))
    }

    fun fetchDeletionUser(userID: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the fetch returns no task, no listener is attached and fetchUserInfo receives
            // nothing. An empty result passes null to readDeletionItem.
            deletionsFireStore.fetchDeletionRecordByUserId(userID)?.addOnFailureListener {
                fetchUserInfo.postValue(null)
            }?.addOnSuccessListener {
                fetchUserInfo.postValue(deletionsFireStore.readDeletionItem(it.firstOrNull()))
            }
        }
    }

    fun deleteAccount(
        userID: String,
        email: String,
        reasons: List<String> = emptyList()
    ) {
        Timber.v("$TAG $userID;$email;$reasons")
        viewModelScope.launch(Dispatchers.IO) {
            // The pair's second element is posted on success; null is posted on failure.
            val pairTasks =
                deletionsFireStore.sendDeletionRecord(userID, email, reasons)
            val deletionID = pairTasks.second
            val task = pairTasks.first
            task
                .addOnSuccessListener {
                    deletionAccount.postValue(deletionID)
                }
                .addOnFailureListener {
                    deletionAccount.postValue(null)
                }
        }
    }

    fun retrieveAccount(deletionItem: DeletionItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts the original item on success, and null on failure or when no removal task is
            // returned.
            deletionsFireStore.removeDeletionRecordById(deletionItem?.deletionID)?.addOnFailureListener {
                Timber.e("$TAG $it")
                markRetrieveAccount.postValue(null)
            }?.addOnSuccessListener {
                markRetrieveAccount.postValue(deletionItem)
            }
            ?: kotlin.run {
                markRetrieveAccount.postValue(null)
            }
        }
    }

    /**
     * Flags count only when exactly true, and the order is fixed. For example, privacy and device
     * set with otherReason "x" gives ["privacy", "device memory", "x"].
     */
    fun fetchListReason(otherReason: String?): List<String> {
        val listReason = mutableListOf<String>()
        if (isNotification.value == true) {
            listReason.add("notifications")
        }
        if (isPrivacy.value == true) {
            listReason.add("privacy")
        }
        if (isDevice.value == true) {
            listReason.add("device memory")
        }
        if (isNotUseFull.value == true) {
            listReason.add("not useful")
        }
        otherReason.orEmpty().let { reason ->
            if (reason.isNotEmpty()) {
                listReason.add(reason)
            }
        }
        return listReason
    }

}
