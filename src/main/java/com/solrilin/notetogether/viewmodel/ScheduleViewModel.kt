/*
 * Creates, lists, reschedules and deletes scheduled notes in Firestore, and posts each outcome to
 * a one-shot live event for the UI. Listing chains two snapshot listeners: one on the user's
 * active groups, and a second on schedule documents for up to ten of those group IDs, which each
 * group snapshot replaces. Schedule snapshots are filtered to upcoming times, grouped by time, and
 * given receiver details from a JSON user list in local storage before being posted. Both
 * registrations are kept in fields so a new fetch can swap them and onCleared can remove them.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import com.solrilin.notetogether.base_lib.data.local.entry.Schedule
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ScheduleViewModel : BaseViewModel() {
    private val scheduleFirestore = ScheduleFirestore()
    private val groupFirestore = GroupFirestore()
    private val userFirestore = UserFirestore()
    private var groupsRegistration: ListenerRegistration? = null
    private var scheduleRegistration: ListenerRegistration? = null
    /**
     * The anonymous KoinComponent lets Koin inject IStorage into a class that is not itself a
     * component. Reading value at field initialisation resolves the storage once, when the
     * ViewModel is built.
     */
    private val pref: IStorage = object : KoinComponent {
        val value: IStorage by inject()
    }.value

    val scheduledNotesResponse = SingleLiveEvent<List<Schedule>>()
    val createScheduledNoteResponse = SingleLiveEvent<SendNoteResponse?>()
    val deleteScheduledNoteResponse = SingleLiveEvent<Boolean?>()
    val updateScheduledNoteResponse = SingleLiveEvent<Boolean?>()
    fun createScheduleNote(
        userId: String,
        content: String,
        createdTime: Long,
        scheduledTime: Long,
        groupId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            scheduleFirestore.createScheduleNote(
                userId, content, createdTime, scheduledTime, groupId
            ).addOnSuccessListener {
                createScheduledNoteResponse.postValue(SendNoteResponse(groupId, groupId))
            }.addOnFailureListener {
                // Posting null on failure, rather than skipping the post, lets observers tell a
                // failed create apart from a success.
                createScheduledNoteResponse.postValue(null)
            }
        }
    }

    fun fetchDetailScheduleNotes(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This listener fires on every change to the user's active groups, and each firing
            // replaces the schedule listener with one for the group IDs it collected.
            groupsRegistration?.remove()
            // The previous group listener is removed first, so calling this again does not leave
            // two group listeners posting to the same event.
            groupsRegistration = groupFirestore.fetchActiveGroups(userId).addSnapshotListener { value, error ->
                scheduleRegistration?.remove()
                scheduleRegistration = null
                // The schedule listener has already been dropped above, so on error the UI gets an
                // empty list and no old schedule query keeps firing.
                if (error != null) {
                    scheduledNotesResponse.postValue(ArrayList())
                    return@addSnapshotListener
                }
                val groupIdList = ArrayList<String>()
                val groupHashMap = HashMap<String, Groups>()
                value?.documents?.forEach {
                    val groupItem = groupFirestore.readGroup(it)
                    groupItem?.groupID?.let { groupId ->
                        if (groupIdList.size < 10) {
                            // Only the first ten groups with a non-null groupID are kept, and
                            // groupHashMap holds exactly those groups for the later friend lookup.
                            groupIdList.add(groupId)
                            groupHashMap[groupId] = groupItem
                        }
                    }
                }

                // With no usable group IDs there is nothing to query, so an empty list is posted
                // and no schedule listener is attached.
                if (groupIdList.isEmpty()) {
                    scheduledNotesResponse.postValue(ArrayList())
                    return@addSnapshotListener
                }

                scheduleRegistration = scheduleFirestore.fetchScheduleNotes(userId, groupIdList)
                    .addSnapshotListener { scheduledNotesValue, scheduledNotesError ->
                        if (scheduledNotesError != null) {
                            scheduledNotesResponse.postValue(ArrayList())
                            return@addSnapshotListener
                        }
                        val currentTime = System.currentTimeMillis()
                        // scheduledTime is in seconds; keep only notes that are still upcoming
                        val scheduledTimeList = scheduledNotesValue?.documents?.filter {
                            // scheduledTime is multiplied by 1000 to compare with
                            // currentTimeMillis. For example, 5 becomes 5000 ms. A missing
                            // schedule or time counts as 0 and is dropped as past, while a time
                            // equal to now is kept.
                            val filterTime =
                                (scheduleFirestore.readSchedule(it)?.scheduledTime
                                    ?: 0) * 1000
                            filterTime >= currentTime
                        }
                        val scheduledNotesList = ArrayList<Schedule>()
                        // Each kept document is parsed a second time, and documents that fail to
                        // parse are skipped.
                        scheduledTimeList?.forEach {
                            scheduleFirestore.readSchedule(it)?.let { scheduleItem ->
                                scheduledNotesList.add(scheduleItem)
                            }
                        }

                        val scheduledFriendList = HashMap<Long, ArrayList<String>>()
                        // Notes are grouped by scheduledTime, and the comparator sorts the keys in
                        // descending order, so times 100, 300 and 200 come out as 300, 200, 100.
                        val sortedNotes = scheduledNotesList.groupBy { schedule ->
                            schedule.scheduledTime
                        }.toSortedMap(Comparator { o1, o2 ->
                            when {
                                o1 > o2 -> -1
                                o1 < o2 -> 1
                                else -> 0
                            }
                        })

                        val mappedScheduledNotes = ArrayList<Schedule>()

                        for ((scheduledTime, scheduledNotes) in sortedNotes) {
                            // Only the first note of each time group appears in the output, and
                            // the other notes in the group only add their friend to it.
                            mappedScheduledNotes.add(scheduledNotes[0])
                            val sharedFriends = ArrayList<String>()
                            scheduledNotes.forEach { scheduled ->
                                groupHashMap[scheduled.groupID]?.members?.let { members ->
                                    if (members.isNotEmpty()) {
                                        // For a group with members [u, f] and userId u, this picks
                                        // f. Otherwise it picks the first member, which is taken
                                        // to be the other person in the group.
                                        val users = if (members[0] == userId) {
                                            members[1]
                                        } else {
                                            members[0]
                                        }
                                        sharedFriends.add(users)
                                    }
                                }
                                // The same sharedFriends list is stored on each pass, so after the
                                // loop the map holds every friend collected for that scheduled
                                // time.
                                scheduledFriendList[scheduledTime] = sharedFriends
                            }
                        }

                        if (mappedScheduledNotes.isEmpty()) {
                            scheduledNotesResponse.postValue(ArrayList())
                            return@addSnapshotListener
                        }

                        // forEach runs synchronously, so the counter reaches the list size only on
                        // the last item, and the list is posted once, after every item has its
                        // receivers.
                        val counter = AtomicInteger(0)
                        mappedScheduledNotes.forEach { scheduledItem ->
                            counter.getAndIncrement()
                            val friendList = scheduledFriendList[scheduledItem.scheduledTime]
                            // The cached user list is parsed again for each item. If the key is
                            // absent, the result is null and the note gets no receivers.
                            val friendById: ArrayList<UserInfo>? = Gson().fromJson(
                                pref.getString("ACTIVE_USER_LIST", null),
                                object : TypeToken<ArrayList<UserInfo>>() {}.type
                            )

                            val infoList = ArrayList<UserInfo>()
                            friendById?.forEach {
                                friendList?.forEach { friend ->
                                    if (it.userID == friend) {
                                        infoList.add(it)
                                    }
                                }
                            }

                            // receivedUsers is changed in place on the Schedule object that was
                            // just read from the snapshot.
                            scheduledItem.receivedUsers.addAll(infoList)

                            if (counter.get() >= mappedScheduledNotes.size) {
                                scheduledNotesResponse.postValue(mappedScheduledNotes)
                            }
                        }
                    }
            }
        }
    }

    fun updateScheduledNote(scheduleId: String?, scheduledTime: Long) {
        // A null or empty id returns at once, and no update event is posted.
        if (scheduleId.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            scheduleFirestore.updateScheduledNote(scheduleId, scheduledTime).addOnSuccessListener {
                updateScheduledNoteResponse.postValue(true)
            }.addOnFailureListener {
                updateScheduledNoteResponse.postValue(false)
            }
        }
    }

    fun deleteScheduledNote(createdTime: Long?, userId: String?) {
        // Missing arguments return without posting, so observers get no event either way.
        if (userId.isNullOrEmpty() || createdTime == null) return
        viewModelScope.launch(Dispatchers.IO) {
            // Every schedule document matching both userId and createdTime is deleted, not just
            // one.
            scheduleFirestore.fetchScheduledNotes(userId, createdTime).get().addOnSuccessListener {
                // Successes and failures both advance the counter, so true is posted once every
                // delete has finished, even if some failed. If the query finds no documents,
                // nothing is posted. false means only that the query itself failed.
                val counter = AtomicInteger(0)
                val length = it.documents.size
                it.documents.forEach { doc ->
                    scheduleFirestore.deleteScheduledNote(doc.id).addOnSuccessListener {
                        counter.getAndIncrement()
                        if (counter.get() >= length) {
                            deleteScheduledNoteResponse.postValue(true)
                        }
                    }.addOnFailureListener {
                        counter.getAndIncrement()
                        if (counter.get() >= length) {
                            deleteScheduledNoteResponse.postValue(true)
                        }
                    }
                }
            }.addOnFailureListener {
                deleteScheduledNoteResponse.postValue(false)
            }
        }
    }

    /**
     * Both listeners are removed so Firestore stops calling back into the cleared ViewModel and
     * posting to its events.
     */
    override fun onCleared() {
        scheduleRegistration?.remove()
        scheduleRegistration = null
        groupsRegistration?.remove()
        groupsRegistration = null
        super.onCleared()
    }
}
