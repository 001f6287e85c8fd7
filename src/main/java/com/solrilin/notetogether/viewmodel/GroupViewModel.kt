/*
 * Manages two-member group documents in the Firestore "groups" collection and reads member
 * profiles from "userInfo", handing results to the screen through LiveData and SingleLiveEvent
 * fields. Each group document carries a members list, isActived and isPartner flags, a groupID
 * copy of its id and timestamps, and nearly every query selects groups whose members contain a
 * given user id. Linking starts with checkPartnerUserGroupStatus to classify the partner, then
 * linkToAnotherUser either reactivates an inactive group the two users share
 * (updateRelationshipStatus) or creates one (addGroup), and both paths report on
 * updateRelationshipResponse. Friend and partner lookups read matching groups, take the member
 * that is not the caller, fetch that profile, and post once every lookup has answered. Only
 * groupListener is held in a field; it is replaced on each checkUserAlreadyHasAGroup call and
 * removed in onCleared.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.GroupStatusResponse
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.exception.AppException
import com.solrilin.notetogether.model.AddGroupHandler
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupViewModel : BaseViewModel() {

    /**
     * Single Firestore handle shared by every query and write below.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Shared by updateGroupStatus and updateAnniversaryTime, so an observer sees Loading then
     * Success or Failure without knowing which of the two writes produced it.
     */
    val updateGroupResponse = MutableLiveData<ResponseHandler<String>>()
    /**
     * Posted by both updateRelationshipStatus and addGroup; the GroupStatusResponse echoes
     * isPartner, the group id and linkUserMode so the observer can continue in the right mode.
     */
    val updateRelationshipResponse = SingleLiveEvent<ResponseHandler<GroupStatusResponse>>()
    /**
     * Written only by addGroup, alongside updateRelationshipResponse.
     */
    val addUserToGroupResponse = MutableLiveData<AddGroupHandler<String>>()
    val friendListResponse = SingleLiveEvent<ArrayList<UserInfo>>()
    /**
     * Carries the partner's non-partner active group count, or -1 when the query fails.
     */
    val friendsOfPartnerResponse = SingleLiveEvent<Int>()
    val userListResponse = SingleLiveEvent<ArrayList<UserInfo>>()
    /**
     * Null here means no partner group, a query error, or an explicit reset through
     * removePartnerInfo.
     */
    val partnerInfoResponse = SingleLiveEvent<UserInfo?>()
    val errorMessage = MutableLiveData<String>()
    val isGroupActive = SingleLiveEvent<Boolean>()
    /**
     * Set only when checkUserAlreadyHasAGroup finds an active group; it keeps its last value
     * otherwise.
     */
    val currentGroup = MutableLiveData<Groups>()
    val partnerGroupId = MutableLiveData<String>()

    /**
     * Live query held so a later call or onCleared can detach it.
     */
    private var groupListener: ListenerRegistration? = null

    /**
     * Attaches a live query rather than reading once, so onResponse and currentGroup fire again on
     * every change to the user's groups.
     */
    fun checkUserAlreadyHasAGroup(userId: String, onResponse: ((alreadyHasAGroup: Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Detaching the previous registration keeps only one listener for this query; without
            // it every call would stack another listener that keeps invoking its own callback.
            groupListener?.remove()
            groupListener = db.collection("groups")
                .whereArrayContains("members", userId)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        errorMessage.postValue(error.message)
                        return@addSnapshotListener
                    }

                    val mGroups = Groups()

                    var result = false

                    // Stops at the first active group
                    if (value != null) {
                        // Example: documents [inactive A, active B] give result true and groupID
                        // B; only inactive documents give result false, and no documents leave
                        // result false too.
                        for (document in value) {
                            val groupId = document.id
                            // The cast needs isActived to be present and boolean on every member
                            // group, or the listener throws.
                            val isActived = document.data["isActived"] as Boolean
                            mGroups.isActived = isActived

                            result = isActived

                            if (isActived) {
                                mGroups.groupID = groupId
                                break
                            }
                        }
                    }

                    onResponse?.invoke(result)

                    // currentGroup is written only when an active group exists, so observers keep
                    // the previous group when the user has none.
                    if (result)
                        currentGroup.value = mGroups
                }
        }
    }

    // Sets the group's active state and always clears 'isPartner'
    fun updateGroupStatus(groupId: String, status: Boolean) {
        // Loading is set before the asynchronous update, then replaced by Success or Failure from
        // the task listeners.
        updateGroupResponse.value = ResponseHandler.Loading

        val hashMap = mutableMapOf<String, Any>()
        hashMap.put("isActived", status)
        hashMap.put("isPartner", false)

        db.collection("groups").document(groupId)
            .update(hashMap)
            .addOnSuccessListener {
                updateGroupResponse.value = ResponseHandler.Success("")
            }
            .addOnFailureListener {
                updateGroupResponse.value = ResponseHandler.Failure(AppException.FirebaseException, it.message.toString())
            }
    }

    /**
     * Marks the group active and writes the chosen isPartner value; the result reuses the caller's
     * groupId and linkUserMode rather than anything read back from Firestore.
     */
    fun updateRelationshipStatus(groupId: String, isPartner: Boolean, linkUserMode: String) {
        val hashMap = mutableMapOf<String, Any>()
        hashMap.put("isPartner", isPartner)
        hashMap.put("isActived", true)

        db.collection("groups").document(groupId)
            .update(hashMap)
            .addOnCompleteListener {
                updateRelationshipResponse.postValue(ResponseHandler.Success(GroupStatusResponse(isPartner, groupId, linkUserMode)))
            }
            .addOnFailureListener {
                updateRelationshipResponse.postValue(ResponseHandler.Failure(AppException.FirebaseException, it.message.toString()))
            }

    }

    //Update Anniversary Time
    fun updateAnniversaryTime(groupId: String, time: Long) {
        updateGroupResponse.value = ResponseHandler.Loading

        val hashMap = mutableMapOf<String, Any>()
        hashMap.put("anniversaryTime", time)

        db.collection("groups").document(groupId)
            .update(hashMap)
            .addOnSuccessListener {
                updateGroupResponse.value = ResponseHandler.Success("")
            }
            .addOnFailureListener {
                updateGroupResponse.value = ResponseHandler.Failure(AppException.FirebaseException, it.message.toString())
            }
    }

    /**
     * Exactly one callback runs on success, chosen in this order: partner already in an active
     * partner group, partner actively linked with userId, any shared group with userId, otherwise
     * no group.
     */
    fun checkPartnerUserGroupStatus(
        partnerId: String,
        userId: String,
        onAlreadyLinkWithAnotherUser: (() -> Unit)? = null,
        onAlreadyLinkWithCurrentUser: ((groupId: String) -> Unit)? = null,
        onPartnerHaveNoGroup: (() -> Unit)? = null,
        onError: ((errorMessage: String?) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups").whereArrayContains("members", partnerId).get()
                .addOnSuccessListener {
                    var groupId = ""

                    // Set when the partner already has an active partner group
                    var partnerHaveAGroupButNotActive = false
                    var partnerLinkWithCurrentUser = false

                    // Every document is visited without breaking, so when several groups contain
                    // userId the groupId kept is the last one seen.
                    it.forEach { document ->
                        val isActived = document.data["isActived"] as Boolean
                        val isPartner = document.data["isPartner"] as Boolean?
                        if (isActived && isPartner == true) {
                            partnerHaveAGroupButNotActive = true
                        }

                        // members is read as a list for each document and must be present, or the
                        // cast throws.
                        val members = document.data["members"] as ArrayList<*>
                        if (members.contains(userId)) {
                            if (isActived) partnerLinkWithCurrentUser = true

                            // groupId is taken whether or not this shared group is active, which
                            // is what lets the third branch below catch an inactive shared group.
                            groupId = document.data["groupID"] as String
                        }
                    }

                    // For one fixed partnerId the first branch is skipped, so that id always falls
                    // through to the shared-group checks.
                    if (partnerHaveAGroupButNotActive && partnerId != "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
                        onAlreadyLinkWithAnotherUser?.invoke() // Partner Already Linked with Another User
                    } else if (partnerLinkWithCurrentUser) {
                        onAlreadyLinkWithCurrentUser?.invoke(groupId)
                    } else if (groupId.isNotEmpty())
                        onAlreadyLinkWithCurrentUser?.invoke(groupId)
                    else {
                        onPartnerHaveNoGroup?.invoke() // Partner Has No Group
                    }
                }
                .addOnFailureListener {
                    onError?.invoke(it.message)
                }
        }
    }

    /**
     * Reuses a group only when it is inactive and already contains both users; any other case
     * creates a new group, and only the query failure reaches onError.
     */
    fun linkToAnotherUser(
        userId: String,
        partnerId: String,
        isPartner: Boolean,
        linkUserMode: String,
        onError: ((errorMessage: String?) -> Unit)?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The filter on isActived false means an active shared group is never matched here, so
            // an active one would lead to a second group being created.
            db.collection("groups").whereArrayContains("members", partnerId).whereEqualTo("isActived", false).get()
                .addOnSuccessListener {
                    var isNeedUpdate = true
                    for (document in it) {
                        val members = document.data["members"] as ArrayList<*>
                        if (members.contains(userId)) {
                            isNeedUpdate = false
                            val groupId = document.data["groupID"] as String
                            // The first matching group wins; break stops further updates if
                            // several inactive shared groups exist.
                            updateRelationshipStatus(groupId, isPartner, linkUserMode)
                            break
                        }
                    }

                    // No inactive group shared with this user -> Add New One
                    if (isNeedUpdate) {
                        addGroup(userId, partnerId, isPartner, linkUserMode)
                    }
                }
                .addOnFailureListener { error ->
                    onError?.invoke(error.message)
                }
        }
    }

    /**
     * Creates an active group holding exactly [userId, partnerId] and reports the new id on both
     * addUserToGroupResponse and updateRelationshipResponse.
     */
    private fun addGroup(userId: String, partnerId: String, isPartner: Boolean, linkUserMode: String) {
        val groups = db.collection("groups")
        // document().id generates a fresh id locally without writing anything; the same id is
        // stored as the groupID field so readers can take it from the document data.
        val groupID = groups.document().id
        // Stored in seconds, e.g. 12_345_678 ms becomes 12_345.
        val createdTime = System.currentTimeMillis() / 1000

        val hashMap = mutableMapOf<String, Any>(
            "createdTime" to createdTime,
            "groupID" to groupID,
            "isActived" to true,
            "isPartner" to isPartner,
            "members" to listOf(userId, partnerId)
        )

        // set writes the whole map, so the new document has exactly these five fields until later
        // updates add more.
        db.collection("groups").document(groupID)
            .set(hashMap)
            .addOnSuccessListener {
                addUserToGroupResponse.postValue(AddGroupHandler.Success(groupID))
                updateRelationshipResponse.postValue(ResponseHandler.Success(GroupStatusResponse(isPartner, groupID, linkUserMode)))
            }
            .addOnFailureListener {
                addUserToGroupResponse.postValue(AddGroupHandler.Failure(AppException.FirebaseException, it.message))
                updateRelationshipResponse.postValue(ResponseHandler.Failure(AppException.FirebaseException, it.message))
            }
    }

    /**
     * Live listener on one group; each snapshot posts its isActived flag, while errors and missing
     * documents post nothing.
     */
    fun addGroupStatusListener(groupId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups").document(groupId)
                .addSnapshotListener { value, error ->
                    if (value != null) {
                        if (value.exists()) {
                            val isActive = value["isActived"] as Boolean
                            isGroupActive.postValue(isActive)
                        }
                    }
                }
        }
    }

    /**
     * Returns the friend's profile with userID and groupId filled in and hadPartner set for
     * partner groups; a missing document, a deleted profile or a failed read all answer null.
     */
    private fun getFriendInfo(userId: String, isPartner: Boolean, groupId: String, onResponse: (UserInfo?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo").document(userId).get()
                .addOnSuccessListener {
                    val friend = it.toObject(UserInfo::class.java)?.apply {
                        this.userID = userId
                        this.groupId = groupId
                        if (isPartner)
                            hadPartner = true
                        if (this.displayName.isNullOrEmpty()) {
                            // Falls back to the first six characters of the id, so the id must be
                            // at least six long.
                            this.displayName = userId.substring(0, 6)
                        }
                    }

                    // Deleted profiles are treated exactly like missing ones and never reach the
                    // list.
                    val query = if (friend == null || friend.isDeleted) null else friend
                    onResponse.invoke(query)
                }
                .addOnFailureListener {
                    onResponse.invoke(null)
                }
        }
    }

    /**
     * Live query over at most ten active groups; each snapshot rebuilds tempList from scratch and
     * posts it once every friend lookup for that snapshot has answered.
     */
    fun getAllFriend(userId: String) {
        if (userId.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups")
                .whereArrayContains("members", userId).whereEqualTo("isActived", true).limit(10)
                .addSnapshotListener { value, error ->
                    if (error != null) return@addSnapshotListener
                    if (value != null) {
                        val tempList = arrayListOf<UserInfo>()
                        val totalSize = value.documents.size
                        // Counts answered lookups against totalSize; e.g. with three groups, the
                        // post happens when the third getFriendInfo callback raises it to 3.
                        val completeSize = AtomicInteger(0)

                        value.documents.forEach {
                            val members = it["members"] as ArrayList<*>
                            val groupId = it.id
                            val isPartner = it["isPartner"] as Boolean?

                            var friendId = members[0] as String
                            if (friendId == userId)
                                friendId = members[1] as String

                            if (friendId.isNotEmpty()) {
                                getFriendInfo(friendId, isPartner ?: false, groupId) {
                                    completeSize.getAndIncrement()

                                    if (it != null) tempList.add(it)

                                    if (completeSize.get() >= totalSize) {
                                        userListResponse.postValue(tempList)
                                    }
                                }
                            } else completeSize.getAndIncrement()
                        }

                        // Covers snapshots with no documents, or where every id was empty, since
                        // no callback would post in those cases.
                        if (completeSize.get() >= totalSize) {
                            userListResponse.postValue(tempList)
                        }
                    }
                }
        }
    }

    /**
     * One-time read of up to ten active groups that leaves out partner groups, then fetches each
     * friend's profile and posts the collected list once.
     */
    fun getFriendList(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups")
                .whereArrayContains("members", userId).whereEqualTo("isActived", true).limit(10).get()
                .addOnSuccessListener {
                    val result = arrayListOf<UserInfo>()
                    // An empty result is posted straight away because no lookup would ever post
                    // it.
                    if (it.size() == 0) {
                        friendListResponse.postValue(result)
                        return@addOnSuccessListener
                    }
                    val countIsNotPartner = AtomicInteger(0)
                    val completeSize = AtomicInteger(0)
                    it.forEach forEach@{ document ->
                        val members = document.data["members"] as ArrayList<*>
                        val groupId = document.data["groupID"] as String
                        val isPartner = document.data["isPartner"] as Boolean?

                        if (isPartner == true) return@forEach

                        countIsNotPartner.getAndIncrement()

                        var friendId = members[0] as String
                        if (friendId == userId)
                            friendId = members[1] as String

                        if (friendId.isNotEmpty()) {

                            db.collection("userInfo").document(friendId)
                                .get()
                                .addOnSuccessListener { doc ->
                                    doc.toObject(UserInfo::class.java)?.let { item ->
                                        item.groupId = groupId
                                        if (item.displayName.isNullOrEmpty()) {
                                            item.displayName = friendId.substring(0, 6)
                                        }
                                        item.userID = friendId

                                        result.add(
                                            item
                                        )
                                    }

                                    // Lookups answer after the loop has finished counting, so
                                    // this compares against the final count. A failed or
                                    // missing lookup never adds to `result`, but still counts
                                    // as answered.
                                    if (completeSize.incrementAndGet() >= countIsNotPartner.get()) {
                                        friendListResponse.postValue(result)
                                    }
                                }
                                .addOnFailureListener {
                                    // Failed reads still count toward the total so the list is
                                    // posted even when some profiles cannot be read.
                                    if (completeSize.incrementAndGet() >= countIsNotPartner.get()) {
                                        friendListResponse.postValue(result)
                                    }
                                }
                        }
                    }

                    // Every group was a partner group, so no lookup started and the empty result
                    // is posted here.
                    if (countIsNotPartner.get() == 0) {
                        friendListResponse.postValue(result)
                    }
                }
                .addOnFailureListener {
                    // Observers get an empty list on failure, the same value as having no friends.
                    friendListResponse.postValue(ArrayList())
                }
        }
    }

    /**
     * Example: three active groups with one marked isPartner post 2; a null isPartner counts as
     * not partner, and a failed query posts -1.
     */
    fun getFriendListOfPartner(partnerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups").whereArrayContains("members", partnerId).whereEqualTo("isActived", true).get()
                .addOnSuccessListener {
                    val counter = AtomicInteger(it.size())

                    it.forEach { document ->
                        val isPartner = document.data["isPartner"] as Boolean?
                        if (isPartner == true) {
                            counter.getAndDecrement()
                        }
                    }

                    friendsOfPartnerResponse.postValue(counter.get())
                }
                .addOnFailureListener {
                    friendsOfPartnerResponse.postValue(-1)
                }
        }
    }

    /**
     * Live query for the caller's active partner group; an empty snapshot or an error posts null,
     * and each matching group posts its partner's profile once that read finishes.
     */
    fun getPartner(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups")
                .whereArrayContains("members", userId).whereEqualTo("isActived", true).whereEqualTo("isPartner", true)
                .addSnapshotListener { snapshots, error ->
                    if (error != null) {
                        partnerInfoResponse.postValue(null)
                        return@addSnapshotListener
                    }

                    if (snapshots != null) {

                        if (snapshots.documents.size == 0) {
                            partnerInfoResponse.postValue(null)
                        }

                        snapshots.documents.forEach { doc ->
                            val group = doc.toObject(Groups::class.java)

                            group?.let { item ->
                                if (!item.members.isNullOrEmpty()) {

                                    var partnerId = item.members?.getOrNull(0)
                                    if (partnerId == userId)
                                        partnerId = item.members?.getOrNull(1)

                                    // Requires groupID to be stored in the group document, or this
                                    // throws inside the listener.
                                    val groupID = item.groupID!!
                                    val createdTime = item.createdTime
                                    val anniversaryTime = item.anniversaryTime

                                    if (!partnerId.isNullOrEmpty()) {
                                        getUserInfo(partnerId, groupID) {
                                            it?.let { info ->
                                                if (anniversaryTime == null) {
                                                    info.anniversaryTime = createdTime
                                                } else {
                                                    info.anniversaryTime = anniversaryTime
                                                }
                                                info.groupId = groupID
                                                partnerInfoResponse.postValue(
                                                    info
                                                )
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

    /**
     * Returns without calling onResponse for an empty id, and the failure listener does nothing,
     * so in both cases the caller is never answered.
     */
    private fun getUserInfo(userID: String, groupId: String, onResponse: ((UserInfo?) -> Unit)?) {
        if (userID.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo").document(userID)
                .get()
                .addOnSuccessListener { doc ->
                    val userInfo = doc.toObject(UserInfo::class.java)?.also {
                        if (it.displayName.isNullOrEmpty()) {
                            it.displayName = userID.substring(0, 6)
                        }
                        it.userID = userID
                        it.groupId = groupId
                    }

                    onResponse?.invoke(userInfo)
                }
                .addOnFailureListener {

                }
        }
    }

    /**
     * Lets the screen clear the partner shown without touching Firestore.
     */
    fun removePartnerInfo() {
        partnerInfoResponse.postValue(null)
    }

    /**
     * Detaches groupListener before the ViewModel is destroyed so its callbacks stop writing to
     * currentGroup and errorMessage.
     */
    override fun onCleared() {
        groupListener?.remove()
        groupListener = null
        super.onCleared()
    }
}
