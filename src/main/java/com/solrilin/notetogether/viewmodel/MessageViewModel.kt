/*
 * Runs the note and message features of a notes app against Cloud Firestore and Firebase Storage,
 * and reports results to the UI through LiveData fields and event objects. Each public call
 * launches a coroutine in viewModelScope and starts a Firestore or Storage task. Results either
 * arrive through postValue, which works from any thread, or go to a helper callable that receives
 * this ViewModel. Received notes use two chained snapshot listeners: a groups listener that
 * rebuilds a messages listener, which loads each message's sender and reaction together. Sent
 * notes pair a groups listener with a one-shot messages query. The four listener registrations are
 * the shared state; each is removed before it is replaced, and all four are removed in onCleared.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.managers.RxBus
import co.solvaza.library.objects.SingleLiveEvent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import com.solrilin.notetogether.base_lib.data.model.StorageNoteRequest
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

class MessageViewModel : BaseViewModel() {
    /**
     * All queries use the shared Firestore instance; snapshot listeners are replaced on each call
     * and detached when this ViewModel is cleared.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    @Volatile
    private var receivedGroupsListener: ListenerRegistration? = null
    @Volatile
    private var receivedMessagesListener: ListenerRegistration? = null
    @Volatile
    private var sentGroupsListener: ListenerRegistration? = null
    @Volatile
    private var reactionChangeListener: ListenerRegistration? = null
    /**
     * The Storage instance comes from MessageViewModelFirebaseStorage and is created only on first
     * access, which is updateStorageNote's first upload.
     */
    val firebaseStorage: FirebaseStorage by lazy { MessageViewModelFirebaseStorage() }
    private val pref: IStorage = StorageProvider().value

    var selectedNote: Message? = null

    val messages = MutableLiveData<ArrayList<Message>>()
    val receivedMessage = MutableLiveData<ArrayList<Message>>()
    val sentMessages = MutableLiveData<ArrayList<Message>>()

    val isSendMessageSuccessfully = SingleLiveEvent<SendNoteResponse>()
    val reactionEvent = SingleLiveEvent<ResponseHandler<ReactionResponse>>()
    val reactionChangeEvent = SingleLiveEvent<Boolean>()
    var noteDetailEvent = SingleLiveEvent<Message?>()
    val deleteMessageResult = SingleLiveEvent<Boolean>()

    fun deleteNoteDetail(listGroupId: List<String>, createdTime: Long) {
        Timber.v("deleteNoteDetail $listGroupId and $createdTime")
        // With no group IDs it reports failure at once instead of sending a whereIn query with an
        // empty value list.
        if (listGroupId.isEmpty()) {
            deleteMessageResult.postValue(false)
            return
        }
        viewModelScope.launch {
            // A note is matched by its group and exact createdTime. Every matching document goes
            // to MessageViewModelDeleteListener, and both failure and cancellation post false.
            db.collection("messages")
                .whereIn("groupID", listGroupId)
                .whereEqualTo("createdTime", createdTime)
                .get()
                .addOnSuccessListener { MessageViewModelDeleteListener(this@MessageViewModel)(it) }
                .addOnFailureListener { deleteMessageResult.postValue(false) }
                .addOnCanceledListener { deleteMessageResult.postValue(false) }
        }
    }

    fun sendMessage(userId: String, content: String, groupId: String, createdTime: Long) {
        // document() makes the ID on the client before any write, so the same ID serves as the
        // document key and as the stored messageID field.
        val id = db.collection("messages").document().id
        val message = mutableMapOf<String, Any>().apply {
            put("createdTime", createdTime)
            put("groupID", groupId)
            put("senderID", userId)
            put("content", content)
            put("messageID", id)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // On success, groupId and the new ID go to SendMessageSuccessCallback. On failure,
            // isSendMessageSuccessfully receives null instead of a response.
            db.collection("messages").document(id)
                .set(message)
                .addOnSuccessListener { it: Void ->
                    SendMessageSuccessCallback(groupId, id, this@MessageViewModel)(it)
                }
                .addOnFailureListener { isSendMessageSuccessfully.postValue(null) }
        }
    }

    fun sendNote(type: NoteType, groupId: String, filePath: String, saveToServer: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            // All of the upload and save work happens in SendNoteTask on the IO dispatcher.
            // saveToServer defaults to true and is passed through unchanged.
            SendNoteTask(filePath, type, this@MessageViewModel, groupId, saveToServer).invokeSuspend()
        }
    }

    fun updateStorageNote(groupId: String, stream: InputStream, lastPathSegment: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Files are stored under messages/<groupId>/<lastPathSegment>, so uploading the same
            // segment to the same group overwrites the earlier object. The content type is always
            // image/jpeg, whatever the stream holds.
            val reference = firebaseStorage.reference
                .child("messages/$groupId/$lastPathSegment")
            val uploadTask = reference.putStream(
                stream,
                StorageMetadata.Builder().setContentType("image/jpeg").build()
            )
            uploadTask.addOnSuccessListener { UpdateStorageNoteCallback(it) }
                .addOnFailureListener { e ->
                    Timber.v("updateStorageNote error $e")
                    // Failure is reported on RxBus as StorageNoteRequest(false), not through this
                    // ViewModel's LiveData.
                    RxBus.post(StorageNoteRequest(false))
                }
        }
    }

    fun getReceivedNotes(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            receivedGroupsListener?.remove()
            // Watches up to 10 active groups containing the user. Every change to those groups
            // rebuilds the messages listener below.
            receivedGroupsListener = db.collection("groups")
                .whereArrayContains("members", userId)
                .whereEqualTo("isActived", true)
                .limit(10).addSnapshotListener { value, error ->
                    if (error != null) {
                        // If the group query fails, observers get an empty list, so the screen
                        // clears instead of keeping stale notes.
                        receivedMessage.postValue(arrayListOf())
                        return@addSnapshotListener
                    }
                    if (value != null) {
                        val groupsIds = arrayListOf<String>()
                        // Documents that do not map to Groups, or that have no groupID, are
                        // skipped rather than failing the whole batch.
                        value.documents.forEach {
                            val groups = it.toObject(Groups::class.java)
                            groups?.groupID?.let { it1 -> groupsIds.add(it1) }
                        }
                        // The old messages listener is removed even when no groups remain. In that
                        // case nothing new is posted and receivedMessage keeps its last value.
                        receivedMessagesListener?.remove()
                        if (groupsIds.size > 0) {
                            // This listener is registered anew each time the groups listener
                            // fires; the previous one is removed first, so only one stays live.
                            receivedMessagesListener = db.collection("messages")
                                .whereIn("groupID", groupsIds)
                                .whereNotEqualTo("senderID", userId)
                                .orderBy("senderID", Query.Direction.DESCENDING)
                                .orderBy("createdTime", Query.Direction.DESCENDING)
                                .addSnapshotListener { snapShot: QuerySnapshot?, error: FirebaseFirestoreException? ->
                                    if (error != null) {
                                        receivedMessage.postValue(arrayListOf())
                                        return@addSnapshotListener
                                    }

                                    if (snapShot != null) {
                                        // An empty result is posted as an empty list, because the
                                        // per-message loading below would never post anything for
                                        // it.
                                        if (snapShot.size() == 0)
                                            receivedMessage.postValue(arrayListOf())
                                        else {
                                            // Counts the messages whose sender info and reactions are being loaded
                                            val idMap = AtomicInteger()
                                            // fullMessageList and the counter are shared by every
                                            // callback started in this snapshot.
                                            // ReceivedNotesCallback gets both, along with the
                                            // message and its ID.
                                            val fullMessageList = arrayListOf<Message>()
                                            snapShot.documents.forEach { documentSnapshot ->
                                                val message =
                                                    documentSnapshot.toObject(Message::class.java)
                                                if (message != null) {
                                                    val id = documentSnapshot.id
                                                    // Only messages with a sender ID are loaded, because
                                                    // the sender ID is used as the userInfo document key
                                                    // below.
                                                    if (!message.senderID.isNullOrEmpty() && id.isNotEmpty()) {
                                                        Timber.d("ddd id ${message.senderID} - $id")
                                                        // The document key overwrites whatever messageID
                                                        // field the stored data carried.
                                                        message.messageID = id
                                                        idMap.getAndIncrement()
                                                        val userInformationTask =
                                                            db.collection("userInfo")
                                                                .document(message.senderID!!)
                                                                .get()
                                                        // Fetches at most one reaction for this message.
                                                        // Only that one is passed on, even if several users
                                                        // reacted.
                                                        val reactionsTask =
                                                            db.collection("reactions")
                                                                .whereEqualTo("messageID", id)
                                                                .limit(1).get()

                                                        // whenAllSuccess fires only if both the user fetch
                                                        // and the reaction fetch succeed. Its list holds
                                                        // their results in the same order: DocumentSnapshot
                                                        // first, then QuerySnapshot.
                                                        Tasks.whenAllSuccess<Any>(
                                                            listOf(
                                                                userInformationTask,
                                                                reactionsTask
                                                            )
                                                        )
                                                            .addOnSuccessListener {
                                                                ReceivedNotesCallback(
                                                                    message,
                                                                    fullMessageList,
                                                                    idMap,
                                                                    this@MessageViewModel,
                                                                    id,
                                                                    userId
                                                                )(it)
                                                            }
                                                            .addOnFailureListener {
                                                                // A failed lookup is only logged. That message never
                                                                // reaches ReceivedNotesCallback, although the
                                                                // counter was already incremented for it.
                                                                Timber.d("ddd error ${it.message}")
                                                            }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
        }
    }

    fun fetchSentNotes(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sentGroupsListener?.remove()
            // Same group query as getReceivedNotes, but with its own registration, so received and
            // sent screens can listen at the same time.
            sentGroupsListener = db.collection("groups")
                .whereArrayContains("members", userId)
                .whereEqualTo("isActived", true)
                .limit(10).addSnapshotListener { value, error ->
                    if (error != null) {
                        sentMessages.postValue(arrayListOf())
                    } else if (value != null) {
                        val groupMap = hashMapOf<String, Groups>()
                        val groupIds = arrayListOf<String>()
                        // Each group's ID, active flag and partner flag are copied from the raw
                        // document data onto the mapped object. The document key wins over any
                        // stored groupID.
                        value.forEach { document ->
                            document.toObject(Groups::class.java).also {
                                val id = document.id
                                val isActived = document.data["isActived"] as Boolean
                                val isPartner = document.data["isPartner"] as Boolean?
                                it.groupID = id
                                it.isActived = isActived
                                // A missing isPartner field counts as false. For example, a
                                // document with only isActived=true gives isPartner=false.
                                it.isPartner = isPartner ?: false

                                groupMap[id] = it
                                groupIds.add(id)
                            }
                        }
                        // With no groups nothing is posted, so sentMessages keeps its previous
                        // value.
                        if (groupIds.isNotEmpty()) {
                            // Each group snapshot starts a new one-time query. Its messages and
                            // the groupMap built here go to MessageViewModelSentNotesMapper.
                            getMessagesWithGroups(userId, groupIds) {
                                MessageViewModelSentNotesMapper(this@MessageViewModel, groupMap, userId)(it)
                            }
                        }
                    }
                }
        }
    }

    fun getDetailInfo(
        userIds: List<String>,
        messageIds: List<String>,
        onResponse: (List<UserInfo>, List<Reaction>) -> Unit
    ) {
        viewModelScope.launch {
            // Cached user info is read as JSON from local storage. A missing key gives null from
            // Gson, and that falls back to an empty list.
            val userInfos = pref.getString("ACTIVE_USER_LIST", null)
                .let { Gson().fromJson(it, MessageViewModelUserInfoListToken().type) as ArrayList<UserInfo>? }
                ?: arrayListOf()
            val userInfoList = ArrayList<UserInfo>()

            // Keeps the cached users whose ID appears in userIds. A repeated ID adds a user twice:
            // cache [A, B] with userIds [A, A] gives [A, A].
            userInfos.forEach {
                userIds.forEach { userId ->
                    if (it.userID == userId)
                        userInfoList.add(it)
                }
            }
            // Reactions for all the given messages are fetched in one whereIn query. On failure
            // the caller still receives the matched users, with an empty reaction list.
            db.collection("reactions")
                .whereIn("messageID", messageIds)
                .get()
                .addOnSuccessListener { MessageViewModelDetailInfoListener(onResponse, userInfoList)(it) }
                .addOnFailureListener { onResponse(userInfoList, arrayListOf()) }
        }
    }

    private fun getMessagesWithGroups(
        userId: String,
        groupIds: List<String>,
        onResponse: (List<Message>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Returns only messages this user sent in the given groups. There is no failure
            // listener, so onResponse is never called when the query fails.
            db.collection("messages")
                .whereIn("groupID", groupIds)
                .whereEqualTo("senderID", userId)
                .get()
                .addOnSuccessListener { MessageViewModelMessagesListener(onResponse)(it) }
        }
    }

    fun checkReactionChange(userId: String, groups: ArrayList<UserInfo>?) {
        if (groups != null && groups.isNotEmpty()) {
            // Take at most 9 user IDs for the reaction query
            val listUserInfo = arrayListOf<String>()
            groups.forEach { userInfo ->
                if (listUserInfo.size < 9) {
                    listUserInfo.add(userInfo.userID)
                }
            }
            getReactionChange(listUserInfo)
        } else {
            // With no user list given, the active groups are looked up once.
            // MessageViewModelReactionChangeListener then works from that result.
            viewModelScope.launch(Dispatchers.IO) {
                db.collection("groups")
                    .whereArrayContains("members", userId)
                    .whereEqualTo("isActived", true)
                    .limit(10).get()
                    .addOnSuccessListener { MessageViewModelReactionChangeListener(this@MessageViewModel, userId)(it) }
            }
        }
    }

    fun getReactionChange(userIds: ArrayList<String>) {
        // An empty ID list returns early, so any existing reaction listener stays in place.
        if (userIds.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            reactionChangeListener?.remove()
            // The snapshot contents are ignored. Each update posts true and each error posts
            // false, so observers learn only that reactions by these users changed.
            reactionChangeListener = db.collection("reactions")
                .whereIn("userID", userIds)
                .addSnapshotListener { _, error ->
                    if (error != null) {
                        reactionChangeEvent.postValue(false)
                    } else {
                        reactionChangeEvent.postValue(true)
                    }
                }
        }
    }

    fun reactNote(reaction: Reaction, isUpdate: Boolean) {
        // A reaction with no messageID is ignored, and no event is posted for it.
        if (!reaction.messageID.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val reactionT = mutableMapOf<String, Any?>()
                val reactiondb = db.collection("reactions")
                // A new reaction gets a client-generated ID, which is also stored in its
                // reactionID field. ReactNoteSuccessCallback receives that ID.
                if (!isUpdate) {
                    reactionT.apply {
                        val reactionId = reactiondb.document().id
                        put("messageID", reaction.messageID)
                        put("reaction", reaction.reaction)
                        put("userID", reaction.userID)
                        put("reactionID", reactionId)

                        db.collection("reactions")
                            .document(reactionId)
                            .set(reactionT)
                            .addOnSuccessListener { ReactNoteSuccessCallback(this@MessageViewModel, reactionId)(it) }
                            .addOnFailureListener { reactionEvent.postValue(ResponseHandler.Failure(it)) }
                    }
                } else {
                    // An update changes only the reaction field. If reactionID is null or empty,
                    // nothing is written and no event is posted.
                    if (!reaction.reactionID.isNullOrEmpty()) {
                        reactionT.put("reaction", reaction.reaction)
                        reactiondb.document(reaction.reactionID!!)
                            .update(reactionT)
                            .addOnSuccessListener { ReactNoteLocalCallback(this@MessageViewModel, reaction)(it) }
                            .addOnFailureListener { reactionEvent.postValue(ResponseHandler.Failure(it)) }
                    }
                }
            }
        }
    }

    fun removeReaction(reactionID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A successful delete hands reactionID to RemoveReactionSuccessCallback. A failure is
            // logged and posted as ResponseHandler.Failure on reactionEvent.
            db.collection("reactions")
                .document(reactionID)
                .delete()
                .addOnSuccessListener { RemoveReactionSuccessCallback(this@MessageViewModel, reactionID)(it) }
                .addOnFailureListener {
                    Timber.d("reaction deleted error ${it.message}")
                    reactionEvent.postValue(ResponseHandler.Failure(it))
                }
        }
    }

    fun getNoteDetail(messageId: String) {
        viewModelScope.launch {
            // The failure listener posts null to noteDetailEvent. A successful fetch, including
            // one for a missing document, goes to MessageViewModelNoteDetailListener along with
            // the requested ID.
            db.collection("messages").document(messageId)
                .get()
                .addOnFailureListener { noteDetailEvent.postValue(null) }
                .addOnSuccessListener { MessageViewModelNoteDetailListener(messageId, this@MessageViewModel)(it) }
        }
    }

    /**
     * Returns the Task without listeners attached, so the caller handles success and failure and
     * decides on which thread.
     */
    fun fetchReceivedReactions(messageId: String) =
        db.collection("reactions")
            .whereEqualTo("messageID", messageId)
            .get()

    /**
     * Duplicate IDs are dropped before the whereIn query: ["a", "b", "a"] queries ["a", "b"].
     */
    fun fetchListUserInfo(listUserId: ArrayList<String>) =
        db.collection("userInfo")
            .whereIn("userID", listUserId.distinct())
            .get()

    /**
     * Listeners are detached before super.onCleared(), so no snapshot callback posts into this
     * ViewModel after it is cleared.
     */
    override fun onCleared() {
        receivedGroupsListener?.remove()
        receivedMessagesListener?.remove()
        sentGroupsListener?.remove()
        reactionChangeListener?.remove()
        super.onCleared()
    }
}
