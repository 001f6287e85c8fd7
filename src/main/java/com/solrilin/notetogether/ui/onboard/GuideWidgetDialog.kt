/*
 * Shows a guide on adding a widget, with a looping video from a raw resource and an optional
 * button that shrinks the host activity into picture-in-picture. setupView wires the buttons,
 * renders the HTML description, shows the picture-in-picture button only when the SDK level and
 * device feature allow it, and then starts the video. A placeholder image stays visible until the
 * first video frame renders, and under low memory the video is hidden instead of played. In
 * picture-in-picture mode the title, description and buttons are hidden so only the video remains.
 * onResume seeks the video to videoStopPosition and restarts it.
 */
package com.solrilin.notetogether.ui.onboard

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.widget.VideoView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import co.solvaza.library.extension.isHide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogGuideWidgetBinding
import com.solrilin.notetogether.manager.MemoryInfoHelper
import com.solrilin.notetogether.viewmodel.UserViewModel
import timber.log.Timber

class GuideWidgetDialog : BaseDialogFragment<DialogGuideWidgetBinding>(DialogGuideWidgetBinding::class.java) {
    override val viewModel: UserViewModel by viewModels()
    /**
     * Playback position in milliseconds, written only by pauseVideo; until then it stays 0, so
     * resuming restarts from the beginning.
     */
    private var videoStopPosition = 0

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            btnClose.setOnSingleClickListener {
                dismiss()
            }
            btnToHome.setOnSingleClickListener {
                checkIfFragmentAttached {
                    // PictureInPictureParams needs API 26, so on API 24–25 the button can be
                    // visible but tapping it does nothing.
                    if (Build.VERSION.SDK_INT >= 26) {
                        enterPipMode()
                    }
                }
            }
            // FROM_HTML_MODE_LEGACY turns the string resource's markup into styled text.
            tvDescription.setText(HtmlCompat.fromHtml(getString(R.string.str_add_widget_description), HtmlCompat.FROM_HTML_MODE_LEGACY))
            // The "to home" button is only offered when the device supports picture-in-picture
            checkIfFragmentAttached { context ->
                if (Build.VERSION.SDK_INT >= 24) {
                    val isPipSupported = context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    btnToHome.isVisible = isPipSupported
                } else {
                    btnToHome.isGone = true
                }
            }
            startVideo(videoView, imageHolder, R.raw.guide_add_widget)
        }
    }

    /**
     * Runs block and logs any Exception through Timber instead of letting it propagate, so a media
     * call on a player in a bad state does not crash the dialog.
     */
    private fun safeBlock(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun getVideoUri(resId: Int): Uri = getVideoFilePath(resId).toUri()

    private fun getVideoFilePath(resId: Int): String {
        return activity?.let {
            "android.resource://${it.packageName}/raw/$resId"
        }.orEmpty()
    }

    private fun startVideo(videoView: VideoView, imageHolder: AppCompatImageView, resId: Int) {
        checkIfFragmentAttached { context ->
            if (MemoryInfoHelper.isLowMemory(context)) {
                hideVideo()
                return@checkIfFragmentAttached
            }
            videoView.apply {
                setVideoURI(getVideoUri(resId))
                setOnPreparedListener { mp ->
                    mp.isLooping = true
                    // Hide the placeholder image once the first video frame is rendered
                    mp.setOnInfoListener { _, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            imageHolder.isHide(true)
                            true
                        } else {
                            false
                        }
                    }
                }
                // Restarts the player when playback completes, with any failure only logged.
                setOnCompletionListener { mp ->
                    safeBlock {
                        mp.start()
                    }
                }
                // VideoView defers start until the player is prepared, so calling it right after
                // setVideoURI is allowed.
                requestFocus()
                start()
            }
        }
    }

    private fun pauseVideo() {
        safeBlock {
            viewbinding?.apply {
                // A hidden video is left untouched, so the stored position keeps its last value.
                if (videoView.isVisible) {
                    videoStopPosition = videoView.currentPosition
                    videoView.pause()
                }
            }
        }
    }

    private fun resumeVideo() {
        safeBlock {
            viewbinding?.apply {
                // Skips hidden videos, such as one hidden under low memory, so playback is not
                // restarted there.
                if (videoView.isVisible) {
                    videoView.seekTo(videoStopPosition)
                    videoView.start()
                }
            }
        }
    }

    /**
     * Called both from startVideo's low-memory check and from onLowMemory.
     */
    private fun hideVideo() {
        safeBlock {
            viewbinding?.apply {
                videoView.isHide(true)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun enterPipMode() {
        viewbinding?.apply {
            // A 1:1 aspect ratio; enterPictureInPictureMode shrinks the whole host activity, not
            // just this dialog.
            val rational = Rational(1, 1)
            val pipBuilder = PictureInPictureParams.Builder()
            pipBuilder.setAspectRatio(rational)
            activity?.enterPictureInPictureMode(pipBuilder.build())
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        setUiVisible(isInPictureInPictureMode)
    }

    /**
     * The argument is the picture-in-picture state: true hides the four views and false shows them
     * again.
     */
    private fun setUiVisible(isInPictureMode: Boolean) {
        viewbinding?.apply {
            tvTitle.isVisible = !isInPictureMode
            tvDescription.isVisible = !isInPictureMode
            btnToHome.isVisible = !isInPictureMode
            btnClose.isVisible = !isInPictureMode
        }
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Hides the video even when it is already playing.
        hideVideo()
    }

    companion object {
        const val TAG = "GuideWidgetDialog"
    }
}
