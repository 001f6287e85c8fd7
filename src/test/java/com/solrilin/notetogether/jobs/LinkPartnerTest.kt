/*
 * Covers linking two accounts from the link screen. Ben and Anna sign up, and the app starts on
 * the link screen. The partner code is either typed in, or decoded from a QR image that is picked
 * from the gallery and cropped. Both paths end in linkAsPartnerAndGoHome, which picks partner on
 * the relationship screen, waits for AlertPartnerDialog and continues to home. groupsOf then reads
 * the groups containing Anna to check the members and flags.
 */
package com.solrilin.notetogether.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.AppRun.Companion.signUp
import com.solrilin.notetogether.R
import com.solrilin.notetogether.service.QRMaker
import com.solrilin.notetogether.ui.dialog.AlertPartnerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.yalantis.ucrop.UCropActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * a signed-in user without a group lands on the link screen, enters the partner's code (or
 * scans it from an image), picks "partner" on the relationship screen and, after the alert,
 * reaches home with a group.
 */
@RunWith(RobolectricTestRunner::class)
class LinkPartnerTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * Groups whose members array contains uid; when none match, the result is an empty list.
     */
    private fun AppRun.groupsOf(uid: String): List<Map<String, Any?>> {
        var groups: List<Map<String, Any?>>? = null
        Firebase.firestore.collection("groups").whereArrayContains("members", uid).get()
            .addOnSuccessListener { result -> groups = result.documents.map { it.data!! } }
        waitUntil("groups of $uid") { groups != null }
        return groups!!
    }

    @Test
    fun linkPartnerByCode() {
        val ben = signUp("Ben")
        // Anna signs up last, and the run below starts on the link screen.
        val anna = signUp("Anna")
        val run = AppRun()
        run.waitFor(R.id.link)

        // The code is padded with spaces, so linking must cope with whitespace around it.
        run.view<EditText>(R.id.edtPartnerCode).setText(" $ben ")
        run.tap(run.view<View>(R.id.btnLink))
        linkAsPartnerAndGoHome(run)

        val group = run.groupsOf(anna).single()
        // The linking user comes first in members, then the partner.
        assertEquals(listOf(anna, ben), group["members"])
        assertEquals(true, group["isPartner"])
        assertEquals(true, group["isActived"])
    }

    /** The partner's QR code saved as an image, picked from the gallery and cropped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun linkPartnerByQRImageFromGallery() {
        val ben = signUp("Ben")
        val anna = signUp("Anna")
        val app = RuntimeEnvironment.getApplication()
        // The scan screen is entered with camera permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val image = File(app.cacheDir, "partner-qr.png")
        // Ben's uid is drawn as a QR code and written as a full-quality PNG; the !! fails if no
        // bitmap is made. Native graphics mode lets the image really be encoded and decoded.
        image.outputStream().use { QRMaker.makeQRBitmapSafe(ben)!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val run = AppRun()
        run.waitFor(R.id.link)

        run.tap(run.view<View>(R.id.btnScanQR))
        run.waitFor(R.id.link_scan_qr)
        run.tap(run.view<View>(R.id.btnScanQRFromPhoto))
        // The gallery pick is answered with the image's file URI; the returned intent is the one
        // that was started, and it must be a content pick.
        val pick = run.finishStartedActivity(Activity.RESULT_OK) { Intent().setData(Uri.fromFile(image)) }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The crop screen runs and hands its result back (it finishes as it is created, so it never shows).
        val cropRequest = shadowOf(run.activity).nextStartedActivityForResult.intent
        // Only create runs. The crop screen's result code and data are then forwarded to the app's
        // activity as if it had returned them.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest).create().get()
        shadowOf(run.activity).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        linkAsPartnerAndGoHome(run)

        assertEquals(listOf(anna, ben), run.groupsOf(anna).single()["members"])
    }

    /** Relationship screen: partner, continue, then the alert's continue leads home. */
    private fun linkAsPartnerAndGoHome(run: AppRun) {
        // Waits for the relationship screen before choosing partner and continuing.
        run.waitFor(R.id.relationship)
        run.tap(run.view<View>(R.id.viewPartner))
        run.tap(run.view<View>(R.id.btnContinue))

        // Assigned inside the wait so that the dialog last found is the one tapped.
        var alert: AlertPartnerDialog? = null
        run.waitUntil("the partner alert") {
            alert = run.activity.supportFragmentManager.findFragmentByTag(AlertPartnerDialog.TAG) as AlertPartnerDialog?
            alert?.view != null
        }
        // The alert's continue leads home.
        run.tap(alert!!.requireView().findViewById(R.id.btnContinue))
        run.waitFor(R.id.home)
    }
}
