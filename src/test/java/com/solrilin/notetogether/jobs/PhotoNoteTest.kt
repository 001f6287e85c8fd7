/*
 * Tests sending a photo note. The test grants the camera permission and registers two cameras with
 * a low-quality profile in Robolectric's shadows, which lets the camera engine open. It opens
 * capture from home's "+" and takes two shots through `pictureTaken`, which injects JPEG results
 * into CameraView's callback by reflection. It then checks the free watermark, picks the partner
 * and confirms. Finally it asserts the Firestore message and the two files uploaded under the
 * group's folder.
 */
package com.solrilin.notetogether.jobs

import android.Manifest
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.jobs.SendSteps.confirmSend
import com.solrilin.notetogether.jobs.SendSteps.tapFirstRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayOutputStream
import java.io.File

/** Anna takes a photo from home's "+" menu (the camera hands back its two shots) and sends it to her partner. */
@RunWith(RobolectricTestRunner::class)
class PhotoNoteTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun photoIsSentWithTheFreeWatermarkShown() {
        val (anna, groupId) = SendSteps.signedInWithPartner()
        // Without the granted permission the capture screen would not open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The device's two cameras and the video profile the camera engine reads as it opens one.
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEach {
            ShadowCamera.addCameraInfo(it, Camera.CameraInfo().apply { facing = it })
            // One low-quality profile per camera id, added for both the back and the front camera.
            val profile = ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_LOW, 2, 2, 1000, 30, 320, 240, 3, 64, 8000, 1)
            ShadowCamcorderProfile.addProfile(it, CamcorderProfile.QUALITY_LOW, profile)
        }
        val app = AppRun()
        app.waitFor(R.id.home)
        app.tap(app.view(R.id.flAdd))
        app.tap(app.view(R.id.ivCapture))
        app.waitFor(R.id.capture)

        val camera = app.view<CameraView>(R.id.cameraView)
        // On the capture screen the same view id is the shutter button.
        app.tap(app.view(R.id.ivCapture))
        camera.pictureTaken()
        // Pauses between the two delivered shots so the screen has handled the first before the
        // second arrives.
        app.settle(1500)
        camera.pictureTaken()
        app.waitFor(R.id.capture_detail)

        // The watermark is visible because Anna is a free user.
        assertEquals(View.VISIBLE, app.view<View>(R.id.iv_watermark).visibility)
        app.tapFirstRow(app.view<RecyclerView>(R.id.rvUserSelection))
        app.tap(app.view(R.id.btnSendNote))
        app.confirmSend()

        val messages = Firebase.firestore.collection("messages")
        app.waitUntil("the photo's messages document") { messages.get().result.documents.isNotEmpty() }
        val message = messages.get().result.documents.single()
        assertEquals(groupId, message.getString("groupID"))
        assertEquals(anna, message.getString("senderID"))
        assertTrue(message.getString("content")!!.contains("messages/$groupId/"))
        // As with quotes, the photo send leaves exactly two uploaded files under the group's
        // folder.
        assertEquals(2, File(app.activity.filesDir, "firebase-storage/messages/$groupId").list()!!.size)
    }

    /** What the camera engine calls when a shot is ready: CameraView's own callback with a JPEG. */
    private fun CameraView.pictureTaken() {
        // A real 40×40 JPEG encoded in memory, so code that decodes the result gets a valid image.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The Stub constructor is not public, so it is opened by reflection.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = jpeg
        stub.format = PictureFormat.JPEG
        // `facing` is the CameraView's own current facing, so the result matches the camera in
        // use.
        stub.facing = facing
        stub.size = Size(40, 40)
        // Reaches the private callback object the engine reports through and calls its
        // `dispatchOnPictureTaken`. Listeners then run as they would for a real capture.
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(this)
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java)
            .apply { isAccessible = true }.invoke(callbacks, stub)
    }
}
