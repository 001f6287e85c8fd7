/*
 * Groups sent messages by creation time, keeps the first message per time, attaches recipients and
 * reactions, and posts the list to sentMessages. For each time it keeps up to ten message IDs and
 * the other member of each message's group, then asks getDetailInfo for those users and reactions.
 * A shared counter tracks finished groups, so the list is posted once the last one is done.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.local.entry.Groups
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import java.util.concurrent.atomic.AtomicInteger

internal
class MessageViewModelSentNotesMapper(
    private val viewModel: MessageViewModel,
    private val groupMap: HashMap<String, Groups>,
    private val userId: String
) : (List<Message>) -> Unit {
    override fun invoke(res: List<Message>) {
        val timeIdMap = HashMap<Long, List<String>>()
        val timeUserMap = HashMap<Long, List<String>>()
        // createdTime must be non-null; keys are sorted newest first, so times 5, 9, 5 give groups
        // 9 then 5.
        val timeIdGroup = res.groupBy { it.createdTime!! }
            .toSortedMap { k1, k2 -> if (k1 > k2) -1 else if (k1 < k2) 1 else 0 }

        val uniqueMessages = ArrayList<Message>()
        timeIdGroup.entries.forEach { entity ->
            uniqueMessages.add(entity.value[0])

            // Messages without an ID are dropped and only the first ten IDs are kept.
            var messageIdList = entity.value.mapNotNull { message -> message.messageID }
            if (messageIdList.size > 10)
                messageIdList = messageIdList.subList(0, 10)
            timeIdMap[entity.key] = messageIdList

            val userIdList = ArrayList<String>()
            entity.value.forEach { message ->
                groupMap[message.groupID]?.let { group ->
                    group.members?.let { members ->
                        if (members.isNotEmpty()) {
                            // The recipient is whichever of the first two members is not the user.
                            if (members[0] == userId)
                                userIdList.add(members[1])
                            else
                                userIdList.add(members[0])
                        }
                    }
                }
                timeUserMap[entity.key] = userIdList
            }
        }

        if (uniqueMessages.isEmpty()) {
            viewModel.sentMessages.postValue(ArrayList())
        } else {
            // Skipped and fetched groups both add one; with three groups, one skipped and two
            // fetched, the count reaches 3 and the list is posted.
            val count = AtomicInteger(0)
            uniqueMessages.forEach { message ->
                val key = message.createdTime!!
                val userIdList = timeUserMap[key]
                val messageIdList = timeIdMap[key]

                // A group with no recipients or no IDs counts as done without a fetch.
                if (userIdList == null || userIdList.isEmpty() || messageIdList == null || messageIdList.isEmpty()) {
                    if (count.incrementAndGet() >= uniqueMessages.size) {
                        viewModel.sentMessages.postValue(uniqueMessages)
                    }
                } else {
                    viewModel.getDetailInfo(userIdList, messageIdList) { users, reactions ->
                        count.getAndIncrement()
                        message.receivedUsers.addAll(users)
                        message.receivedReactions.addAll(reactions)

                        if (count.get() >= uniqueMessages.size) {
                            viewModel.sentMessages.postValue(uniqueMessages)
                        }
                    }
                }
            }
        }
    }
}
