package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.google.firebase.firestore.ListenerRegistration
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.ui.action.ActionItem
import com.solrilin.notetogether.ui.action.ActionState
import com.solrilin.notetogether.ui.action.ActionType
import com.solrilin.notetogether.ui.action.GroupActionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ActionViewModel(
) : BaseViewModel() {
    private val actionFirestore: ActionFirestore = ActionFirestore()
    val newAction = SingleLiveEvent<ResponseHandler<ActionResult>>()
    private var listenerUnReadAction: ListenerRegistration? = null
    val listUnreadAction = SingleLiveEvent<List<Action>>()
    val actionDetail = SingleLiveEvent<Action?>()
    private var currentSender = SingleLiveEvent<UserInfo?>()
    private var currentReceiver = SingleLiveEvent<UserInfo?>()
    var actionState = SingleLiveEvent<ActionState>()


    var isPremiumAccount = SingleLiveEvent<Boolean>()


    fun setPremiumAccount(boolean: Boolean) {
        // Skips posting when the value is unchanged, so observers are not re-notified with the
        // same flag.
        if (isPremiumAccount.value != boolean) {
            isPremiumAccount.postValue(boolean)
        }
    }

    /**
     * With no value posted yet, the account counts as premium, so callers treat an unknown state
     * as unrestricted.
     */
    fun premiumAccount(): Boolean =  isPremiumAccount.value?.let {
        isPremiumAccount.value
    } ?: true


    fun nextAction() {
        val cell = actionState.value ?: return
        if (cell.canNextAction()) {
            cell.currentPositionAction += 1
            actionState.postValue(cell)
        }
    }

    fun readAction(action: Action) {
        val cell = actionState.value ?: return
        // An action without an ID is recorded as an empty string, so all such actions share one
        // entry.
        cell.readActions.add(action.actionID ?: "")
        actionState.postValue(cell)
    }

    fun updateActionState(list: List<Action>, positionView: Int, action: ActionType) {
        // A fresh state starts at action position 0 with no read actions, discarding any earlier
        // progress.
        actionState.postValue(ActionState(list, 0, positionView, true, action, ArrayList()))
    }

    fun updateNewPosition(position: Int, isItemTapped: Boolean, action: ActionType) {
        val positionView = actionState.value?.positionView
        val currentActionType = actionState.value?.currentActionType
        // Posts only when the view position or action type differs, so repeated calls with the
        // same values do not re-trigger observers.
        if (positionView == null || position != positionView || currentActionType != action) {
            val cell = actionState.value ?: return
            cell.positionView = position
            cell.isScroll = isItemTapped
            cell.currentActionType = action
            actionState.postValue(cell)
        }
    }


    fun fetchCurrentActionItem(block: (ActionItem) -> Unit) {
        GroupActionHelper.findActionItem(actionState.value?.currentActionType?.name ?: "")?.apply(block)
    }


    fun setCurrentReceiver(receiver: UserInfo?) {
        currentReceiver.postValue(receiver)
    }

    fun getCurrentReceiver(block: (UserInfo) -> Unit) {
        currentReceiver.value?.apply(block)
    }

    fun setCurrentSender(sender: UserInfo) {
        // Set synchronously, unlike the receiver, so a send started right after this call sees the
        // new sender.
        currentSender.value = sender
    }

    fun getCurrentSender(block: (UserInfo) -> Unit) {
        currentSender.value?.apply(block)
    }


    fun sendNewAction(actionItem: ActionItem) {
        // Sending silently does nothing until both sender and receiver have been set.
        val sender = currentSender.value ?: return
        val receiver = currentReceiver.value ?: return
        sendNewAction(sender, receiver, actionItem)
    }

    fun sendNewAction(sender: UserInfo, receiver: UserInfo, actionItem: ActionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val task = actionFirestore.sendAction(sender, receiver, actionItem)
            task.first.addOnSuccessListener {
                // task.second is paired with the sent data only after the write succeeds; failures
                // post the exception instead.
                val result = ActionResult(task.second, sender, receiver, actionItem)
                newAction.postValue(ResponseHandler.Success(result))
            }.addOnFailureListener {
                newAction.postValue(ResponseHandler.Failure(it))
            }
        }

    }

    fun fetchUnreadActions(receiver: UserInfo) {

        viewModelScope.launch(Dispatchers.IO) {
            // Removes any earlier unread listener first, so switching receivers never leaves two
            // snapshot listeners posting into the same list.
            listenerUnReadAction?.remove()

            //Fetch all unRead
            listenerUnReadAction =
                actionFirestore.fetchUnRead(receiver).addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // On a listener error observers get an empty list rather than the last result,
                    // so stale unread items disappear.
                    listUnreadAction.postValue(emptyList())
                    return@addSnapshotListener
                }
                val actions = ArrayList<Action>()
                snapshots?.documents?.forEach {
                    // Documents that readAction cannot map are skipped, so the posted list may be
                    // shorter than the snapshot.
                    val action = actionFirestore.readAction(it)
                    action?.run {
                        Timber.d(" fetchUnreadActions read $action")
                        actions.add(action)
                    }
                }
                listUnreadAction.postValue(actions)
            }
        }
    }

    fun markReadAction(action: Action?) {
        action ?: return
        viewModelScope.launch(Dispatchers.IO) {
            actionFirestore.markReadAction(action)
                ?.addOnSuccessListener {
                    Timber.d("markReadAction addOnSuccessListener $it")
                }
                ?.addOnFailureListener { exception ->
                    Timber.d("markReadAction addOnFailureListener $exception")
                }

        }
    }

    fun setCurrentNotification(notification: Notification?) {
        Timber.d(" setCurrentNotification  $notification")
        val actionID = notification?.actionID.orEmpty()
        // A missing notification or action ID clears the detail rather than keeping the previous
        // one.
        if (actionID.isEmpty()) {
            actionDetail.postValue(null)
            return
        }

        val fetchActionDetail = actionFirestore.fetchActionDetail(actionID)
        if (fetchActionDetail == null) {
            actionDetail.postValue(null)
        } else {
            fetchActionDetail.addOnFailureListener {
                actionDetail.postValue(null)
            }
                .addOnSuccessListener {
                    actionDetail.postValue(actionFirestore.readAction(it))
                }
        }
    }
}
