/*
 * Runs the note flow of the view models against Firebase Auth, Firestore and Storage under
 * Robolectric. Before each test, Firebase is set up again and Koin is started with databaseModule.
 * Two anonymous users, Anna and Ben, are then signed up and linked, giving the group every test
 * uses; Koin is stopped afterwards. Each step makes a new view model, calls one action on it and
 * awaits the LiveData that action fills.
 */
package com.solrilin.notetogether.viewmodel

import android.net.Uri
import co.solvaza.library.managers.RxBus
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.ReactionResponse
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.di.databaseModule
import com.solrilin.notetogether.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sending a note to a linked partner, the partner reading and reacting to it, and the sender
 * deleting it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Firebase.firestore
    /**
     * User ids from anonymous sign-in, set again before each test.
     */
    private lateinit var anna: String
    private lateinit var ben: String
    /**
     * Taken from the link response; every note in these tests is sent to this group.
     */
    private lateinit var groupId: String

    @Before
    fun linkedPair() {
        db.clearPersistence()
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        startKoin {
            androidContext(app)
            modules(databaseModule)
        }

        // Signs in anonymously, stores the user with the given display name, waits until that add
        // reports Success and returns the uid.
        fun signUp(name: String): String {
            val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
            UserViewModel().apply { addUserToFireStore(user, "", false, name) }
                .addUserResponse.await { it is ResponseHandler.Success }
            return user.uid
        }
        anna = signUp("Anna")
        ben = signUp("Ben")
        val link = GroupViewModel().apply { linkToAnotherUser(anna, ben, true, "link", null) }
        groupId = (link.updateRelationshipResponse.await() as ResponseHandler.Success).data.groupId
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Sends as Anna to the group and checks the note landed in that group before returning its id.
     * createdTime is the value deleteNoteDetail later deletes by.
     */
    private fun send(content: String, createdTime: Long = 1_700_000_000L): String {
        val sender = MessageViewModel()
        sender.sendMessage(anna, content, groupId, createdTime)
        val sent = sender.isSendMessageSuccessfully.await()!!
        assertEquals(groupId, sent.groupId)
        return sent.messageId
    }

    private fun receivedBy(userId: String): List<Message> =
        MessageViewModel().apply { getReceivedNotes(userId) }.receivedMessage.await()!!

    @Test
    fun uploadedNoteReachesThePartnerOnly() {
        val image = File(app.filesDir, "note_1700000000.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var request: SendNoteRequest? = null
        // Subscribed before sendNote so the request the upload posts on RxBus is not missed;
        // disposed once it has arrived.
        val subscription = RxBus.publisher.ofType(SendNoteRequest::class.java).subscribe { request = it }
        MessageViewModel().sendNote(NoteType.NORMAL, groupId, image.path)
        waitUntil("the upload") { request != null }
        subscription.dispose()
        val url = request!!.url
        // Under this setup the uploaded file's URL is a file: URL, and it becomes the note's
        // content.
        assertTrue(url.startsWith("file:"))

        val messageId = send(url)

        // Exactly one note for Ben, the partner; Anna, the sender, must receive none.
        val received = receivedBy(ben).single()
        assertEquals(messageId, received.messageID)
        assertEquals(url, received.content)
        assertEquals("Anna", received.senderName)
        assertTrue(receivedBy(anna).isEmpty())
    }

    @Test
    fun anUploadWhoseUrlCannotBeFetchedStillPostsARequest() {
        val image = File(app.filesDir, "note_1700000001.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val snapshot = FirebaseStorage.getInstance().reference.child("messages/$groupId/${image.name}")
            .putFile(Uri.fromFile(image)).result
        // The stored object is gone by the time its URL is asked for, as after a network drop.
        File(app.filesDir, "firebase-storage/messages/$groupId/${image.name}").delete()
        var request: SendNoteRequest? = null
        val subscription = RxBus.publisher.ofType(SendNoteRequest::class.java).subscribe { request = it }
        // Calls the upload callback directly with the snapshot, so the missing object is met when
        // the URL is requested.
        SendNoteUploadCallback(groupId, NoteType.NORMAL)(snapshot)
        waitUntil("the request") { request != null }
        subscription.dispose()
        // The request is still posted, with empty text in place of the URL.
        assertEquals("", request!!.url)
    }

    @Test
    fun partnerReactsChangesAndRemovesTheReaction() {
        val messageId = send("note-url")

        // Ben adds a reaction with false; the same call with true changes it below, and the
        // returned id is used for both the change and the removal.
        val added = MessageViewModel().apply { reactNote(Reaction("love", ben, messageId), false) }
            .reactionEvent.await() as ResponseHandler.Success<ReactionResponse>
        val reactionId = added.data.reactionID!!
        // The detail lists the reaction and the display name of the user who gave it.
        val detail = MessageViewModel().apply { getNoteDetail(messageId) }.noteDetailEvent.await()!!
        assertEquals(listOf("love"), detail.receivedReactions.map { it.reaction })
        assertEquals(listOf("Ben"), detail.receivedUsers.map { it.displayName })

        val changed = Reaction("haha", ben, messageId, reactionId)
        MessageViewModel().apply { reactNote(changed, true) }.reactionEvent.await { it is ResponseHandler.Success }
        // Read straight from Firestore's reactions collection to see the change was written.
        assertEquals("haha", db.collection("reactions").document(reactionId).get().result["reaction"])

        val removed = MessageViewModel().apply { removeReaction(reactionId) }
            .reactionEvent.await() as ResponseHandler.Success<ReactionResponse>
        assertEquals("remove", removed.data.type)
        assertFalse(db.collection("reactions").document(reactionId).get().result.exists())

        // Changing a reaction that no longer exists reports the failure.
        val stale = MessageViewModel().apply { reactNote(changed, true) }.reactionEvent.await()
        assertTrue(stale is ResponseHandler.Failure)
    }

    @Test
    fun missingNoteGivesNoDetail() {
        // await { true } takes the first value posted, which for an unknown id is null.
        assertNull(MessageViewModel().apply { getNoteDetail("no-such-note") }.noteDetailEvent.await { true })
    }

    @Test
    fun senderDeletesANoteFromEveryGroup() {
        send("note-url", createdTime = 42L)
        // No groups to delete from gives false, and the note is still there for the next call.
        assertEquals(false, MessageViewModel().apply { deleteNoteDetail(emptyList(), 42L) }.deleteMessageResult.await())

        assertEquals(true, MessageViewModel().apply { deleteNoteDetail(listOf(groupId), 42L) }.deleteMessageResult.await())
        // Waits until the messages collection is empty before checking Ben's received list.
        waitUntil("the delete") { db.collection("messages").get().result.isEmpty }
        assertTrue(receivedBy(ben).isEmpty())
    }
}
