/*
 * Tests UserViewModel and GroupViewModel against Firestore without the app UI. Each test starts
 * from a cleared cache and signs users up anonymously through signUp. The helpers userExists and
 * hasGroup, together with await, turn the view models' callbacks and LiveData into plain return
 * values, so the checks read in order.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.GroupStatusResponse
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.await
import com.solrilin.notetogether.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signing up and linking two users, as the splash, login and link screens drive it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkingTest {
    private val db = Firebase.firestore

    @Before
    fun emptyStore() {
        // Runs before each test, so users and groups from earlier tests are not found.
        db.clearPersistence()
    }

    /**
     * Signs in anonymously and writes the user's record with the token token-<name>.
     * addUserResponse is awaited until it holds a Success, and its userID must equal the Firebase
     * uid, which the lookups below use as the code.
     */
    private fun signUp(name: String): FirebaseUser {
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        val viewModel = UserViewModel()
        viewModel.addUserToFireStore(user, "token-$name", false, name)
        val added = viewModel.addUserResponse.await { it is ResponseHandler.Success } as ResponseHandler.Success
        assertEquals(user.uid, added.data.userID)
        return user
    }

    /**
     * checkUserExist answers through onResponse, possibly with null. A separate answered flag is
     * needed because null means both "not found" and "not answered yet".
     */
    private fun userExists(userId: String): UserInfo? {
        var answered = false
        var found: UserInfo? = null
        UserViewModel().checkUserExist(userId, onResponse = {
            found = it
            answered = true
        })
        waitUntil("checkUserExist") { answered }
        return found
    }

    /**
     * A Boolean? lets null mean "no answer yet", so waitUntil can tell a false answer from
     * waiting.
     */
    private fun hasGroup(userId: String): Boolean {
        var result: Boolean? = null
        GroupViewModel().checkUserAlreadyHasAGroup(userId) { result = it }
        waitUntil("checkUserAlreadyHasAGroup") { result != null }
        return result!!
    }

    @Test
    fun signedUpUserIsFoundByTheCodeOthersEnter() {
        val anna = signUp("Anna")

        val found = userExists(anna.uid)!!
        assertEquals("Anna", found.displayName)
        // The token given at sign-up is stored as the user's only token.
        assertEquals("token-Anna", found.tokens!!.single().token)
        // A code nobody signed up with finds no one.
        assertNull(userExists("unknown-code"))
    }

    @Test
    fun linkingMakesOneActiveGroupThatBothSeeAndRelinkingReusesIt() {
        val anna = signUp("Anna").uid
        val ben = signUp("Ben").uid
        // Before any link, Anna must not count as having a group.
        assertEquals(false, hasGroup(anna))

        val groups = GroupViewModel()
        // The trailing lambda throws, so if the view model calls it, the test fails with its
        // argument.
        groups.linkToAnotherUser(anna, ben, true, "link") { throw AssertionError(it) }
        // The cast fails the test unless the awaited value is a Success carrying a
        // GroupStatusResponse.
        val linked = (groups.updateRelationshipResponse.await() as ResponseHandler.Success<GroupStatusResponse>).data
        assertEquals(true, linked.isPartner)
        assertTrue(hasGroup(anna))
        assertTrue(hasGroup(ben))

        // Unlinked, then linked again: the same group comes back instead of a second one.
        groups.updateGroupStatus(linked.groupId, false)
        // The status update is not awaited, so the test waits for hasGroup(anna) to turn false
        // instead.
        waitUntil("unlink") { !hasGroup(anna) }
        val again = GroupViewModel()
        // This time Ben starts the link, so reusing the group does not depend on who starts it.
        again.linkToAnotherUser(ben, anna, true, "link") { throw AssertionError(it) }
        val relinked = (again.updateRelationshipResponse.await() as ResponseHandler.Success<GroupStatusResponse>).data
        assertEquals(linked.groupId, relinked.groupId)
        // Reading result at once assumes the get has completed; since the cache was cleared, the
        // count covers only this test's groups.
        assertEquals(1, db.collection("groups").get().result.size())
    }

    @Test
    fun partnerStatusTellsWhoCanStillBeLinked() {
        val anna = signUp("Anna").uid
        val ben = signUp("Ben").uid
        val carl = signUp("Carl").uid
        // Anna and Ben are linked while Carl stays alone; the link is awaited so the status checks
        // see it.
        GroupViewModel().apply {
            linkToAnotherUser(anna, ben, true, "link", null)
            updateRelationshipResponse.await()
        }

        // Maps each callback to a short word so the outcome can be compared with assertEquals; the
        // linked case also carries the callback's argument.
        fun status(partnerId: String, userId: String): String {
            var answer: String? = null
            GroupViewModel().checkPartnerUserGroupStatus(
                partnerId, userId,
                onAlreadyLinkWithAnotherUser = { answer = "taken" },
                onAlreadyLinkWithCurrentUser = { answer = "linked:$it" },
                onPartnerHaveNoGroup = { answer = "free" },
                onError = { answer = "error" }
            )
            waitUntil("checkPartnerUserGroupStatus") { answer != null }
            return answer!!
        }

        // Ben already has a partner, so Carl cannot take him as one.
        assertEquals("taken", status(ben, carl))
        // Carl has no group yet.
        assertEquals("free", status(carl, anna))
    }
}
