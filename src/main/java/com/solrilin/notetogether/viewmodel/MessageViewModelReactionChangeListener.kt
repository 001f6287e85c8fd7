/*
 * Takes, from each returned document's members list, the member who is not the given user, and
 * passes up to nine of them to getReactionChange.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.QuerySnapshot

internal class MessageViewModelReactionChangeListener(
    private val viewModel: MessageViewModel,
    private val userId: String
) : (QuerySnapshot) -> Unit {
    override fun invoke(res: QuerySnapshot) {

        val userIDList = ArrayList<String>()
        for (userDoc in res) {
            val members = userDoc.data["members"] as ArrayList<String>
            // Index 1 is read whenever the first member is the user.
            val userID = if (members[0] == userId) {
                members[1]
            } else {
                members[0]
            }
            if (userIDList.size < 9)
                userIDList.add(userID)
        }
        viewModel.getReactionChange(userIDList)
    }
}
