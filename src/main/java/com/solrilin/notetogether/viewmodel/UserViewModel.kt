/*
 * Reads and writes user profiles in the Firestore "userInfo" collection, uploads avatars to
 * Firebase Storage and sends push notifications through NoteRepository, reporting results to the
 * UI through LiveData and SingleLiveEvent fields. Most methods launch on Dispatchers.IO only to
 * start a Firestore or Storage task. Their results arrive in task listeners and are handed on with
 * postValue, which may be called from any thread. Every write that succeeds re-reads the profile
 * through getUserInfo, so observers of updateUserInfoResponse always receive the stored document
 * rather than the values that were sent. Failures mostly end up in errorMessage.
 */
package com.solrilin.notetogether.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.entry.DeviceToken
import com.solrilin.notetogether.base_lib.data.local.entry.Gender
import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.PremiumResponse
import com.solrilin.notetogether.base_lib.data.repository.NoteRepository
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.exception.AppException
import com.solrilin.notetogether.model.AddGroupHandler
import com.solrilin.notetogether.ui.notification.NotificationPostData
import com.solrilin.notetogether.widget.WidgetData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * noteRepository defaults to null, so both notification senders use a safe call and do nothing
 * when no repository was injected.
 */
class UserViewModel @Inject constructor(
    val noteRepository: NoteRepository? = null
) : BaseViewModel() {

    /**
     * Every profile method reads or writes documents in the "userInfo" collection, keyed by the
     * user's uid.
     */
    private val db = Firebase
        .firestore

    /**
     * Storage is only touched by updateAvatar, so the instance is created lazily the first time an
     * avatar is uploaded.
     */
    private val firebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    // Content passed in from a home-screen widget
    var contentFromWidget: WidgetData? = null

    /**
     * Goes Loading, then Success with the locally built UserInfo or Failure with a fixed "Network
     * error!" message.
     */
    val addUserResponse =
        SingleLiveEvent<ResponseHandler<UserInfo>>()

    /**
     * Posted only by getUserInfo, which runs after updatePremium, updateUserInfo or
     * changeNotificationStatus succeed.
     */
    val updateUserInfoResponse = SingleLiveEvent<UserInfo>()

    /**
     * Collects Firestore and Storage failure messages from most methods. A message may be null if
     * the exception carries none.
     */
    val errorMessage = MutableLiveData<String>()

    val update = MutableLiveData<AddGroupHandler<String>>()

    val showRating = SingleLiveEvent<String>()

    val updatePremium = SingleLiveEvent<PremiumResponse>()

    /**
     * Recomputed on every snapshot of the user's groups by listenPremiumPartnerChange.
     */
    val isPartnerHasPremiumEvent = MutableLiveData<Boolean>()

    val fetchUserInfoResult = SingleLiveEvent<UserInfo?>()

    val markUpdateDeleteAccountSuccess = SingleLiveEvent<Boolean>()

    val listUserInfo = SingleLiveEvent<List<UserInfo>>()

    /**
     * Carries the isLogout flag rather than a success flag, so observers can finish a logout
     * whether or not the token write succeeded.
     */
    val updateDeviceTokenEvent = SingleLiveEvent<Boolean>()

    /**
     * Must be assigned before logout is called. Otherwise logout does nothing.
     */
    var googleSignInClient: GoogleSignInClient? = null

    fun addUserToFireStore(
        user: FirebaseUser,
        deviceToken: String,
        isAnonymousAccount: Boolean,
        userName: String = ""
    ) {

        // Posts Loading from the IO coroutine first, so observers see it before the write starts.
        viewModelScope.launch(Dispatchers.IO) {
            addUserResponse.postValue(ResponseHandler.Loading)
            val tempListDeviceToken = ArrayList<HashMap<String, Any>>()
            val listToken = ArrayList<DeviceToken>()
            // An empty token leaves both token lists empty, so the "tokens" field is left out of
            // the document entirely.
            if (deviceToken.isNotEmpty()) {
                // Times are stored in whole seconds, e.g. 5_432 ms becomes 5.
                val createdTime = System.currentTimeMillis() / 1000
                tempListDeviceToken.add(
                    hashMapOf(
                        "createdTime" to createdTime,
                        "token" to deviceToken
                    )
                )
                listToken.add(
                    DeviceToken(createdTime, deviceToken)
                )
            }

            // Anonymous accounts win over any given userName. A Firebase user with no display name
            // falls back to the first six characters of the uid, e.g. "abcdef123" gives "abcdef".
            val displayName = when {
                isAnonymousAccount -> "Anonymous"
                userName.isNotEmpty() -> userName
                user.displayName.isNullOrEmpty() -> user.uid.substring(0, 6)
                else -> user.displayName!!
            }

            val avatarUrl = user.photoUrl.toString()
            val createdTime = System.currentTimeMillis() / 1000
            val existed = true
            val userInfo = UserInfo(
                avatarUrl,
                createdTime,
                displayName,
                existed,
                Gender.OTHERS.type,
                false,
                listToken,
                user.uid
            )

            // set() below replaces the whole document with this map. Any fields not listed here,
            // such as notification switches or isDeleted, are removed from an existing profile.
            val hashMapUserInfo = mutableMapOf<String, Any?>(
                "existed" to userInfo.existed,
                "isPremium" to userInfo.isPremium,
                "avatar" to userInfo.avatar.toString(),
                "displayName" to userInfo.displayName.toString(),
                "birthday" to userInfo.birthday,
                "gender" to userInfo.gender,
                "userID" to userInfo.userID
            )

            if (tempListDeviceToken.isNotEmpty()) {
                hashMapUserInfo["tokens"] = tempListDeviceToken
            }

            db.collection("userInfo")
                .document(user.uid)
                .set(hashMapUserInfo)
                .addOnSuccessListener {
                    // isAnonymous is set only on the object posted to observers. It is never
                    // written to Firestore.
                    if (isAnonymousAccount) {
                        userInfo.isAnonymous = true
                    }
                    addUserResponse.postValue(ResponseHandler.Success(userInfo))
                }.addOnFailureListener {
                    addUserResponse.postValue(
                        ResponseHandler.Failure(
                            AppException.FirebaseException,
                            "Network error!"
                        )
                    )
                }
        }
    }

    /**
     * update() only works on an existing document. On success the profile is re-read, so observers
     * get updateUserInfoResponse rather than a direct acknowledgement.
     */
    fun updatePremium(
        userId: String,
        isPremium: Boolean,
    ) {
        if (userId.isEmpty()) {
            return
        }

        val updateHashMap = hashMapOf<String, Any>(
            "isPremium" to isPremium
        )
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
                .addOnSuccessListener {
                    getUserInfo(userId)
                }.addOnFailureListener { error ->
                    errorMessage.postValue(error.message)
                }
        }
    }

    /**
     * Null or empty arguments are skipped, so callers can change one field without touching the
     * others.
     */
    fun updateUserInfo(
        userId: String,
        avatarPath: String?,
        displayName: String?,
        birthday: Long?,
        gender: Gender?
    ) {
        if (userId.isEmpty()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val updateHashMap = hashMapOf<String, Any?>()
            if (!avatarPath.isNullOrEmpty()) updateHashMap["avatar"] = avatarPath
            if (!displayName.isNullOrEmpty()) updateHashMap["displayName"] = displayName
            if (birthday != null) updateHashMap["birthday"] = birthday
            if (gender != null) updateHashMap["gender"] = gender.type
            // userID is always rewritten, which also fills it in for older documents that lack it.
            updateHashMap["userID"] = userId

            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
                .addOnSuccessListener {
                    getUserInfo(userId)
                }.addOnFailureListener { error ->
                    errorMessage.postValue(error.message)
                }
        }
    }

    /**
     * Each null switch is left untouched. Parameter names map to differently named fields, e.g.
     * isReceiveLink writes "isReceivedLinkedNoti". Failures are silently ignored.
     */
    fun changeNotificationStatus(
        userId: String,
        isReceivedNote: Boolean?,
        isReceiveLink: Boolean?,
        isReceivedAction: Boolean?
    ) {
        if (userId.isEmpty()) {
            return
        }
        val updateHashMap = hashMapOf<String, Any>()
        if (isReceivedNote != null) {
            updateHashMap["isReceivedPushNoti"] = isReceivedNote
        }
        if (isReceiveLink != null) {
            updateHashMap["isReceivedLinkedNoti"] = isReceiveLink
        }
        if (isReceivedAction != null) {
            updateHashMap["isReceivedActionNoti"] = isReceivedAction
        }

        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
                .addOnSuccessListener {
                    getUserInfo(userId)
                }.addOnFailureListener {
                }
        }
    }

    /**
     * Replaces the whole "tokens" array with the given list. It is not merged with the stored
     * tokens.
     */
    fun updateDeviceToken(
        userId: String,
        tokens: List<DeviceToken>?,
        isLogout: Boolean = false
    ) {
        if (userId.isEmpty()) {
            return
        }

        val updateHashMap = hashMapOf<String, Any?>()
        val tempListToken = mutableListOf<HashMap<String, Any?>>()
        tokens?.forEach {
            tempListToken.add(
                hashMapOf<String, Any?>(
                    "createdTime" to it.createdTime,
                    "token" to it.token
                )
            )
        }

        // A null or empty list removes the field with FieldValue.delete() instead of storing an
        // empty array.
        if (tempListToken.isEmpty()) {
            updateHashMap["tokens"] = FieldValue.delete()
        } else {
            updateHashMap["tokens"] = tempListToken
        }

        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
                .addOnSuccessListener {
                    // Both outcomes post the same value, so observers cannot tell success from
                    // failure, only whether this was a logout.
                    updateDeviceTokenEvent.postValue(isLogout)
                }.addOnFailureListener { error ->
                    updateDeviceTokenEvent.postValue(isLogout)
                }
        }
    }

    /**
     * Builds a JSON payload and hands it to NoteRepository.pushNotification. The listed ID is
     * filtered from the receivers first, and nothing is sent if no receivers remain.
     */
    fun pushNotificationToFriend(
        title: String?,
        body: String,
        listFriend: List<String>,
        senderID: String = "",
        messageID: String = "",
        isReceivedPushNoti: Boolean,
        notificationType: NotificationType
    ) {
        // This account never receives notifications
        val listFiltered = listFriend.filterNot {
            it == "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52"
        }
        if (listFiltered.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonData = JsonObject()
                // A null or empty title is omitted, so the payload may carry only a body.
                if (!title.isNullOrEmpty()) {
                    jsonData.addProperty("title", title)
                }
                jsonData.addProperty("body", body)

                // Add data
                val data = when (notificationType) {
                    // LINK sends isLinked as the string "true", not as a JSON boolean.
                    NotificationType.LINK -> {
                        JsonObject().apply {
                            addProperty("type", notificationType.value)
                            addProperty("senderID", senderID)
                            addProperty("isLinked", "true")
                        }
                    }

                    NotificationType.REACTION -> {
                        JsonObject().apply {
                            addProperty("type", notificationType.value)
                            addProperty("messageID", messageID)
                            addProperty("senderID", senderID)
                        }
                    }

                    // REACTION and NEW_NOTE build identical data objects and differ only in the
                    // type value.
                    NotificationType.NEW_NOTE -> {
                        JsonObject().apply {
                            addProperty("type", notificationType.value)
                            addProperty("messageID", messageID)
                            addProperty("senderID", senderID)
                        }
                    }

                    else -> null
                }

                // Other notification types carry no "data" object at all.
                data?.let {
                    jsonData.add("data", data)
                }

                val receiveIdArray = JsonArray()
                listFiltered.forEach { id ->
                    receiveIdArray.add(id)
                }
                jsonData.add("receiverIDs", receiveIdArray)
                // Exactly one check flag is sent: the pushed-note flag when isReceivedPushNoti is
                // true, otherwise the linked-notification flag.
                if (isReceivedPushNoti) {
                    jsonData.addProperty("checkIsReceivedPushNoti", true)
                } else {
                    jsonData.addProperty("checkIsReceivedLinkedNoti", true)
                }
                jsonData.addProperty("os", "android")

                noteRepository?.pushNotification(jsonData)
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.d("Api error ${e.message}")
            }
        }
    }

    /**
     * Uploads a local file and returns its public download URL through onResponse. A failed upload
     * goes to errorMessage instead.
     */
    fun updateAvatar(userId: String, filePath: String, onResponse: ((avatarUrl: String) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            val newImageUri = Uri.fromFile(File(filePath))
            val storageAvatarRef =
                firebaseStorage.reference.child("avatars/${userId}/${newImageUri.lastPathSegment}")

            val uploadTask = storageAvatarRef.putFile(newImageUri)
            uploadTask.addOnSuccessListener {
                it.storage.downloadUrl.addOnSuccessListener {
                    // The URL needs a second request after the upload finishes. onResponse runs in
                    // that listener, not in the coroutine.
                    onResponse?.invoke(it.toString())
                }
            }.addOnFailureListener { error ->
                errorMessage.postValue(error.message)
            }
        }
    }

    /**
     * onResponse gets null when the document does not exist and a UserInfo when it does. onError
     * is called only for failed reads, after errorMessage is posted.
     */
    fun checkUserExist(
        userId: String,
        onResponse: ((UserInfo?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .get()
                .addOnSuccessListener {
                    if (it.exists()) {
                        val userInfo = it.toObject(UserInfo::class.java) ?: UserInfo()
                        val data = it.data
                        if (data != null) {
                            // Absent fields get explicit defaults here: premium false, all three
                            // notification switches true, and deleted false.
                            userInfo.isPremium = (data.get("isPremium")) as Boolean? ?: false
                            userInfo.isReceivedPushNoti =
                                (data.get("isReceivedPushNoti")) as Boolean? ?: true
                            userInfo.isReceivedLinkedNoti =
                                (data.get("isReceivedLinkedNoti")) as Boolean? ?: true
                            userInfo.isReceivedActionNoti =
                                (data.get("isReceivedActionNoti")) as Boolean? ?: true
                            userInfo.isDeleted = (data.get("isDeleted") as Boolean?) ?: false
                        }

                        if (userInfo.displayName.isNullOrEmpty()) {
                            userInfo.displayName = userId.substring(0, 6)
                        }

                        // Documents missing userID are backfilled with a separate write. The
                        // returned object gets the uid regardless.
                        if (userInfo.userID.isEmpty()) {
                            updateUserID(userId)
                        }
                        userInfo.userID = userId
                        onResponse?.invoke(userInfo)
                    } else {
                        onResponse?.invoke(null)
                    }
                }.addOnFailureListener { error ->
                    errorMessage.postValue(error.message)
                    onError?.invoke(error.message)
                }
        }
    }

    /**
     * Unlike checkUserExist, this only overrides a flag when the field exists in the document. It
     * does not read isDeleted, and a missing document still yields an empty UserInfo.
     */
    private fun getUserInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .get()
                .addOnSuccessListener {
                    val userInfo = it.toObject(UserInfo::class.java) ?: UserInfo()

                    val data = it.data
                    val isPremium = data?.get("isPremium") as Boolean?
                    val isReceivedNoti = data?.get("isReceivedPushNoti") as Boolean?
                    val isReceivedLinked = data?.get("isReceivedLinkedNoti") as Boolean?
                    val isReceivedAction = data?.get("isReceivedActionNoti") as Boolean?

                    isPremium?.let {
                        userInfo.isPremium = it
                    }
                    isReceivedNoti?.let {
                        userInfo.isReceivedPushNoti = it
                    }
                    isReceivedLinked?.let {
                        userInfo.isReceivedLinkedNoti = it
                    }
                    isReceivedAction?.let {
                        userInfo.isReceivedActionNoti = it
                    }

                    if (userInfo.displayName.isNullOrEmpty()) {
                        userInfo.displayName = userId.substring(0, 6)
                    }
                    // Same backfill as checkUserExist, done before the object is posted.
                    if (userInfo.userID.isEmpty()) {
                        updateUserID(userId)
                    }
                    userInfo.userID = userId
                    updateUserInfoResponse.postValue(userInfo)
                }.addOnFailureListener { error ->
                    errorMessage.postValue(error.message)
                }
        }
    }

    /**
     * Fire-and-forget write with no success or failure listener. It needs the document to exist
     * already, because it uses update().
     */
    fun updateUserID(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val updateHashMap = hashMapOf<String, Any?>()
            updateHashMap["userID"] = userId
            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
        }
    }

    /**
     * Registers a snapshot listener on every group listing the user as a member. It re-evaluates
     * on each change and is never removed here.
     */
    fun listenPremiumPartnerChange(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("groups")
                .whereArrayContains("members", userId)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        return@addSnapshotListener
                    }

                    // If several groups match, the last active partner group in the snapshot
                    // decides partner, because each match overwrites it.
                    var isPartnerPremium = false
                    var partner = ""
                    value?.forEach {
                        val group = it.toObject(Groups::class.java)
                        val isActivated = it.data["isActived"] as Boolean
                        val isPartner = it.data["isPartner"] as Boolean?
                        if (isActivated && isPartner == true) {
                            isPartnerPremium = true
                            // Takes whichever of the first two members is not the user, e.g.
                            // members ["me", "p"] with userId "me" gives "p".
                            group.members?.let { members ->
                                partner = members[0]
                                if (partner == userId) {
                                    partner = members[1]
                                }
                            }
                        }
                    }
                    // Only the partner's own isPremium field is checked. A missing field or a
                    // failed read yields false, or no post at all on failure.
                    if (isPartnerPremium && partner.isNotEmpty()) {
                        db.collection("userInfo")
                            .document(partner)
                            .get()
                            .addOnSuccessListener {
                                val data = it.data
                                val isPremium = data?.get("isPremium") as Boolean?
                                isPartnerHasPremiumEvent.postValue(isPremium ?: false)
                            }
                            .addOnFailureListener {
                            }
                    } else {
                        isPartnerHasPremiumEvent.postValue(false)
                    }
                }
        }
    }

    /**
     * Relays the event string to observers of the showRating field of the same name.
     */
    fun showRating(event: String) {
        showRating.postValue(event)
    }

    /**
     * Wraps both flags in a PremiumResponse for observers of updatePremium. Nothing is written to
     * Firestore.
     */
    fun checkPremiumUser(isPremium: Boolean, isCheckPartner: Boolean) {
        updatePremium.postValue(PremiumResponse(isPremium, isCheckPartner))
    }

    fun logout() {
        googleSignInClient?.signOut()
    }

    /**
     * Maps the raw document with toObject only, without the defaults or backfill of
     * checkUserExist. A missing document or a failed read both post null.
     */
    fun fetchUserInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .document(userId)
                .get()
                .addOnSuccessListener {
                    fetchUserInfoResult.postValue(it.toObject(UserInfo::class.java))
                }
                .addOnFailureListener {
                    fetchUserInfoResult.postValue(null)
                }
        }
    }

    /**
     * A null or empty id reports false at once, without launching a write.
     */
    fun updateDeleteAccount(
        userId: String?,
        isDeleted: Boolean
    ) {
        if (userId.isNullOrEmpty()) {
            markUpdateDeleteAccountSuccess.postValue(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val updateHashMap = hashMapOf<String, Any?>()
            // Only the flag is written. The profile itself stays in place, and checkUserExist
            // reads the flag back as isDeleted.
            updateHashMap["isDeleted"] = isDeleted
            db.collection("userInfo")
                .document(userId)
                .update(updateHashMap)
                .addOnSuccessListener {
                    markUpdateDeleteAccountSuccess.postValue(true)
                }.addOnFailureListener { error ->
                    markUpdateDeleteAccountSuccess.postValue(false)
                }
        }
    }

    /**
     * Skips sending only when the listed ID is the sole receiver. Longer receiver lists are sent
     * unchanged, and a null argument sends nothing.
     */
    fun pushNotificationV3(notificationPostData: NotificationPostData?) {
        // This account never receives notifications
        if (notificationPostData?.listReceiverId?.size == 1 && notificationPostData.listReceiverId.firstOrNull() == "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52") {
            return
        }
        val params = notificationPostData?.buildParams()
        params?.let {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Errors from the repository are printed and swallowed.
                    noteRepository?.pushNotificationV3(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Keeps a live query on profiles whose userID is in the list. Each change posts the complete
     * current list again, not a difference.
     */
    fun fetchListUserInfo(userIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            db.collection("userInfo")
                .whereIn("userID", userIds)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        // A query error replaces the list with an empty one, so observers cannot
                        // tell an error from having no matches.
                        listUserInfo.postValue(emptyList())
                    } else {
                        val listResult = mutableListOf<UserInfo>()
                        value?.documents?.forEach {
                            // Documents that cannot be mapped to UserInfo are skipped rather than
                            // failing the whole list.
                            it.toObject(UserInfo::class.java)?.let { userInfo ->
                                listResult.add(userInfo)
                            }
                        }
                        listUserInfo.postValue(listResult)
                    }
                }
        }
    }
}
