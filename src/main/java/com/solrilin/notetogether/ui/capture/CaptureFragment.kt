/*
 * Runs a two-shot capture flow with the CameraView library. A tap on the capture button shows a
 * blocking dialog and takes a picture, and saveImage writes each PictureResult to disk. The save
 * callback advances countSavedImage: the first shot flips the camera and triggers a second
 * picture, and the second hides the dialog, shows an interstitial ad and navigates to the capture
 * detail screen with both file paths. imagePath must be set before every takePicture, because the
 * result is saved under whatever name it holds at that moment. The camera is opened on a
 * CameraHandlerThread after a delay, closed in onPause, and the thread is quit in onDestroy.
 */
package com.solrilin.notetogether.ui.capture

import android.app.Dialog
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.runOnNewThread
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCaptureBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Argument keys for the two image paths; their values equal the literal keys put into the bundle
 * in onPictureTaken.
 */
const val LARGE_PICTURE = "large"
const val SMALL_PICTURE = "small"

class CaptureFragment : BaseFragment<FragmentCaptureBinding>(FragmentCaptureBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()

    /**
     * Number of shots saved in the current sequence; it goes 0, 1, 2 and is reset to 0 in onStop.
     */
    internal val countSavedImage = AtomicInteger(0)
    /**
     * Set on a capture tap and cleared after each save, so taps during a save are ignored.
     */
    internal var isProcessing = false
    internal var largePath = ""
    internal var smallPath = ""
    internal var imagePath = ""
    private var dialog: Dialog? = null
    /**
     * Runs on the handler thread; a RuntimeException thrown by open is caught and ignored.
     */
    private fun oldOpenCamera() {
        try {
            viewbinding?.cameraView?.open()
        } catch (e: RuntimeException) {
        }
    }

    // Opens the camera on its own looper after a short delay.
    inner class CameraHandlerThread : HandlerThread("CameraHandlerThread") {
        private var mHandler: Handler? = null

        /**
         * start() must run before Handler(looper), because a HandlerThread has no looper until it
         * is started.
         */
        init {
            start()
            mHandler = Handler(looper)
        }

        @Synchronized
        fun notifyCameraOpened() {
            (this as java.lang.Object).notify()
        }

        fun openCamera() {
            // The open runs on this thread's looper 1500 ms after the call, not on the main
            // thread.
            mHandler?.postDelayed({
                oldOpenCamera()
                notifyCameraOpened()
            }, 1500)
        }
    }

    /**
     * Created lazily by newOpenCamera, then quit and cleared in onDestroy.
     */
    private var mThread: CameraHandlerThread? = null

    private fun newOpenCamera() {
        if (mThread == null) {
            mThread = CameraHandlerThread()
        }
        // The lock is held only while the task is posted and is released long before the delayed
        // open runs.
        synchronized(mThread!!) {
            mThread?.openCamera()
        }
    }

    /**
     * Mirrors the flash icon: true whenever ivFlash shows ic_flash_off.
     */
    private var isFlashOff: Boolean = true

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.btnClose.show()
            layoutToolbar.btnClose.setOnSingleClickListener {
                activity?.let {
                    it.showInterstitialAd()
                }
               goBack()
            }

            // Ties the camera to the view lifecycle rather than the fragment's own lifecycle.
            this.cameraView.setLifecycleOwner(this@CaptureFragment.viewLifecycleOwner)
            this.cameraView.addCameraListener(object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                }

                // Any camera error leaves the screen.
                override fun onCameraError(exception: CameraException) {
                    super.onCameraError(exception)
                    this@CaptureFragment.goBack()
                }

                // The first saved shot flips the camera and takes a second one; the second opens the detail screen.
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    saveImage(result.data,imagePath) {
                        isProcessing = false
                        countSavedImage.getAndIncrement()
                        // Example: the first result moves the count from 0 to 1 and becomes the
                        // large image; the second moves it from 1 to 2 and becomes the small one.
                        // A failed save still advances the count, with "" as the path. A count of
                        // 3 or more matches neither branch.
                        if(countSavedImage.get() == 1){
                            largePath = it
                            toggleCamera()
                            lifecycleScope.launch {
                                delay(1000)
                                withContext(Dispatchers.Main){
                                    // A new name such as img_small_<millis>.jpeg is set before
                                    // takePicture, so the second file gets its own name instead of
                                    // replacing the first.
                                    imagePath = "img_small_" + System.currentTimeMillis() + ".jpeg"
                                    this@apply.cameraView.takePicture()
                                }
                            }
                        }else if(countSavedImage.get()==2){
                            smallPath = it
                            // Only the dialog dismissal is delayed by a second; the ad and the
                            // navigation below run at once.
                            lifecycleScope.launch {
                                delay(1000)
                                withContext(Dispatchers.Main){
                                    hideDialog()
                                }
                            }
                            activity?.let {
                                it.showInterstitialAd()
                            }
                            val bundle = Bundle()
                            bundle.putString("large",largePath)
                            bundle.putString("small",smallPath)
                            this@CaptureFragment.navigateTo(R.id.action_capture_to_capture_detail,bundle)
                        }
                    }
                }

                override fun onExposureCorrectionChanged(
                    newValue: Float, bounds: FloatArray, fingers: Array<PointF>?
                ) {
                    super.onExposureCorrectionChanged(newValue, bounds, fingers)
                }

                override fun onZoomChanged(
                    newValue: Float,
                    bounds: FloatArray,
                    fingers: Array<PointF>?
                ) {
                    super.onZoomChanged(newValue, bounds, fingers)
                }
            })
            // The camera opens about 1.5 seconds after the view is set up.
            newOpenCamera()
            ivSwap.setOnSingleClickListener {
                toggleCamera()
            }

            ivFlash.setOnSingleClickListener { toggleFlash() }

            ivCapture.setOnSingleClickListener {
                if (isProcessing) return@setOnSingleClickListener
                isProcessing = true
                // Names the first file img_large_<millis>.jpeg; onPictureTaken reads this value
                // when the result arrives.
                imagePath = "img_large_" + System.currentTimeMillis() + ".jpeg"
                showDialog()
                this@apply.cameraView.takePicture()
            }
        }
    }

    /**
     * Writes the bytes to <external files dir>/capture_images/<imagePath>, deleting any existing
     * file first. It reports the file path on success and "" on any failure. When no activity is
     * attached, rootDirect is null and the template yields the relative directory
     * "null/capture_images".
     */
    private fun saveImage(photo: ByteArray, imagePath: String, onResponse: (String) -> Unit) {
        val observable = Single.create<String> { emitter ->
            val rootDirect = activity?.getExternalFilesDir(null)?.absolutePath
            val directory = File("$rootDirect/capture_images")
            directory.mkdirs()
            val file = File(directory, imagePath)
            if (file.exists()) {
                file.delete()
            }
            try {
                val outputStream = FileOutputStream(file)
                outputStream.write(photo)
                outputStream.flush()
                outputStream.close()
                // Success is emitted only after the stream is closed, so the reported file is
                // complete.
                emitter.onSuccess(file.path)
            } catch (e: Exception) {
                Timber.d("Camera: error $e")
                emitter.onError(e)
                e.printStackTrace()
            }
        }
        observable.runOnNewThread().subscribeBy(
            onError = {
                onResponse.invoke("")
            },
            onSuccess = {
                onResponse.invoke(it)
            }
        )
    }

    private fun startRotationAnimation(view: View) {
        // Turns the view half a turn about its centre; fillAfter is not set, so the view returns
        // to its original orientation when the animation ends.
        val rotationAnim = RotateAnimation(
            0f,
            180f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotationAnim.duration = 200
        rotationAnim.interpolator = LinearInterpolator()
        view.startAnimation(rotationAnim)
    }

    internal fun toggleCamera() {
        viewbinding?.apply {
            startRotationAnimation(ivSwap)
            cameraView.toggleFacing()
            // The front camera is always left with the flash off, and the icon is synced to match.
            if (this.cameraView.facing == Facing.FRONT) {
                this.cameraView.flash = Flash.OFF
                this@CaptureFragment.isFlashOff = true
                ivFlash.setImageResource(R.drawable.ic_flash_off)
            }
        }
    }

    private fun toggleFlash() {
        viewbinding?.apply {
            if (this.cameraView.facing == Facing.FRONT) {
                this.cameraView.flash = Flash.OFF
                this@CaptureFragment.isFlashOff = true
                ivFlash.setImageResource(R.drawable.ic_flash_off)
            } else
                if (this.cameraView.flash != Flash.ON) {
                    this.cameraView.flash = Flash.ON
                    this@CaptureFragment.isFlashOff = false
                    ivFlash.setImageResource(R.drawable.ic_flash_on)
                } else {
                    this.cameraView.flash = Flash.OFF
                    this@CaptureFragment.isFlashOff = true
                    ivFlash.setImageResource(R.drawable.ic_flash_off)
                }
        }
    }

    private fun showDialog() {
        // A new content view is inflated on every call, while an existing Dialog instance is
        // reused.
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_capture_processing, null, true)
        if(dialog == null){
            dialog = Dialog(requireContext())
        }
        dialog?.apply {
            setContentView(view)
            // The dialog is full screen and cannot be cancelled, so it blocks input until
            // hideDialog runs.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog?.show()
    }

    internal fun hideDialog() {
        dialog?.dismiss()
        // Clearing the field makes a second call do nothing and makes the next showDialog build a
        // fresh Dialog.
        dialog = null
    }

    override fun onStop() {
        hideDialog()
        // Resetting the count makes the next capture start again as the large shot.
        countSavedImage.set(0)
        super.onStop()
    }

    override fun onPause() {
        viewbinding?.apply {
            cameraView?.close()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        this.hideDialog()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // quit stops the looper and drops any open request still pending.
        mThread?.quit()
        mThread = null
        super.onDestroy()
    }
}
