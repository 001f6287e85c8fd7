/*
 * Exercises the new-note editor end to end under Robolectric: drawing and sending to the partner,
 * keeping an unsent drawing as a Room draft and resuming it, the HD offer for a free user, the
 * text tool, and the location snapshot. Each test signs in a linked pair and opens the editor
 * through SendSteps.openNewNote. It drives the editor with taps and synthetic touch events, then
 * checks Firestore, the firebase-storage folder under filesDir, the Room note table or the
 * PhotoEditorView's layers. drawAndPickPartner stops just before the send confirmation, so the
 * normal and HD paths branch from the same state.
 */
package com.solrilin.notetogether.jobs

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.NoteRoomDatabase
import com.solrilin.notetogether.jobs.SendSteps.confirmSend
import com.solrilin.notetogether.jobs.SendSteps.sendHdOpensTheStoreOnly
import com.solrilin.notetogether.jobs.SendSteps.shown
import com.solrilin.notetogether.jobs.SendSteps.tapFirstRow
import com.solrilin.notetogether.jobs.SendSteps.tapRow
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView
import com.solrilin.notetogether.ui.dialog.ConfirmSaveDraftDialog
import com.solrilin.notetogether.ui.dialog.ResumeUnfinishedNoteDialog
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.editnote.TextEditorFragment
import com.solrilin.notetogether.ui.location.LocationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Anna opens a new note from home's "+" menu, draws on it and sends it to her partner Ben. */
@RunWith(RobolectricTestRunner::class)
class SendNoteTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /** Home's "+" -> draw, a stroke, send, and the partner picked: the send confirmation comes next. */
    private fun drawAndPickPartner(): AppRun {
        val app = SendSteps.openNewNote()
        // Tool position 0 opens drawing, which drawStroke relies on.
        app.tapRow(app.view(R.id.rvTools), 0, R.id.tvTool)
        app.drawStroke()

        // Send asks for recipients first; the partner is the first row of the user list.
        app.tap(app.view(R.id.btnSend))
        val pick = app.shown(UserSelectionDialog::class.java)
        app.tapFirstRow(pick.requireView().findViewById(R.id.rvUser))
        app.tap(pick.requireView().findViewById(R.id.btnConfirm))
        return app
    }

    @Test
    fun drawnNoteReachesThePartnersGroup() {
        // The uid and group id are what the messages document must carry.
        val (anna, groupId) = SendSteps.signedInWithPartner()
        val app = drawAndPickPartner()
        app.confirmSend()

        val messages = Firebase.firestore.collection("messages")
        // Polled because upload and write finish after the confirmation; single() below rejects a
        // duplicate send.
        app.waitUntil("the note's messages document") { messages.get().result.documents.isNotEmpty() }
        val message = messages.get().result.documents.single()
        assertEquals(groupId, message.getString("groupID"))
        assertEquals(anna, message.getString("senderID"))
        // The content holds a path inside the group's messages folder in storage.
        assertTrue(message.getString("content")!!.contains("messages/$groupId/"))
        // One sent note leaves exactly two files in the group's local storage folder.
        assertEquals(2, File(app.activity.filesDir, "firebase-storage/messages/$groupId").list()!!.size)
        // The editor hands back to home once sending is done.
        app.waitFor(R.id.home)
    }

    @Test
    fun unsentDrawingIsKeptAsADraftAndOfferedAgain() {
        SendSteps.signedInWithPartner()
        val app = SendSteps.openNewNote()
        app.tapRow(app.view(R.id.rvTools), 0, R.id.tvTool)
        app.drawStroke()
        // The drawing is stored in the draft's drawing, not its background, once the stroke ends.
        app.waitUntil("the draft stored") {
            // getNotes may return null, so comparing with true treats null as not stored yet.
            NoteRoomDatabase.getInstance(app.activity).noteDao.getNotes()?.any { it.drawing != null && it.backgroundImage == null } == true
        }

        // Closing an editor with a drawing asks about a draft; tvSaveDraft keeps it.
        app.tap(app.view(R.id.btnClose))
        app.tap(app.shown(ConfirmSaveDraftDialog::class.java).requireView().findViewById(R.id.tvSaveDraft))
        app.waitFor(R.id.home)
        // Opening draw again from the + menu finds the kept draft and offers to resume it.
        app.tap(app.view(R.id.flAdd))
        app.tap(app.view(R.id.ivDrawing))
        app.tap(app.shown(ResumeUnfinishedNoteDialog::class.java).requireView().findViewById(R.id.tvResume))
        app.waitFor(R.id.new_note)
        // The draft gives the stroke back to the drawing layer.
        assertTrue(app.view<PhotoEditorView>(R.id.photoEditor).drawingView.drawingContext.hasDrawing)
    }

    @Test
    fun sendHdAsAFreeUserOpensTheStoreAndSendsNothing() {
        SendSteps.signedInWithPartner()
        val app = drawAndPickPartner()
        // The same state as the first test, but taking the HD branch, which must send nothing.
        app.sendHdOpensTheStoreOnly()
    }

    /** the text tool opens, and the text typed in it lands on the note. */
    @Test
    fun typedTextLandsOnTheNote() {
        SendSteps.signedInWithPartner()
        val app = SendSteps.openNewNote()
        // Position 1 is the text tool; its editor is the TextEditorFragment found next.
        app.tapRow(app.view(R.id.rvTools), 1, R.id.tvTool)

        val editor = app.shown(TextEditorFragment::class.java)
        editor.requireView().findViewById<EditText>(R.id.et_add_text).setText("Hello Ben")
        // One step runs pending work so the typed text is in place before done is tapped.
        app.step()
        app.tap(editor.requireView().findViewById(R.id.ivDone))
        val canvas = app.view<PhotoEditorView>(R.id.photoEditor)
        // texts walks the whole editor tree, so the match does not depend on nesting; trim ignores
        // surrounding whitespace.
        app.waitUntil("the text on the note") { texts(canvas).any { it.trim() == "Hello Ben" } }
    }

    /** with the device's last known location, the location tool's snapshot becomes the note's background and its draft's. */
    @Test
    fun locationSnapshotBecomesTheNotesBackground() {
        SendSteps.signedInWithPartner()
        val application = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front so no permission prompt stands in the way
        // of the location tool.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A fixed GPS location stamped with the current time.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8584; longitude = 2.2945; time = System.currentTimeMillis() }
        // Robolectric's LocationManager shadow returns this as the last known GPS location.
        shadowOf(application.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val app = SendSteps.openNewNote()
        // Position 3 opens the location tool, shown as LocationFragment.
        app.tapRow(app.view(R.id.rvTools), 3, R.id.tvTool)

        val dialog = app.shown(LocationFragment::class.java)
        // The map's width is read before the snapshot; the background bitmap must match it
        // afterwards.
        val mapWidth = dialog.requireView().findViewById<View>(R.id.mapView).width
        // settle runs pending work before the snapshot button is tapped.
        app.settle()
        app.tap(dialog.requireView().findViewById(R.id.btnSnapShot))
        app.waitUntil("the draft's background image") {
            NoteRoomDatabase.getInstance(app.activity).noteDao.getNotes()?.any { it.backgroundImage != null } == true
        }
        // The background bitmap is exactly as wide as the map view, e.g. a 480-pixel map gives a
        // 480-pixel bitmap.
        assertEquals(mapWidth, (app.view<PhotoEditorView>(R.id.photoEditor).imageSource.drawable as BitmapDrawable).bitmap.width)
        // The location dialog is gone after the snapshot.
        assertFalse(dialog.isAdded)
    }

    /**
     * Depth-first collection of every tvPhotoEditorText's text under a view; a matching view is
     * not searched further, and any other leaf gives nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.id == R.id.tvPhotoEditorText -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A stroke with the pen, which the draw tool picks as it opens (a tap on the picked pen opens its size slider). */
    private fun AppRun.drawStroke() {
        val drawing = view<PhotoEditorView>(R.id.photoEditor).drawingView
        // Down at (40,40), a move to (120,120) and up at (160,160), a diagonal stroke; every event
        // has downTime and eventTime 0 and no meta state.
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f).forEach { (action, at) ->
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))
        }
        // step lets the drawing view finish handling the stroke before the caller goes on.
        step()
    }
}
