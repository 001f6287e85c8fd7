/*
 * A dialog fragment showing an about screen with four illustrations loaded through Glide and four
 * looping guide videos from raw resources, each with a placeholder image that is hidden once its
 * video renders a first frame. setupView wires the toolbar close button and title, loads the
 * images and starts the videos, then after a delay scrolls to the top and removes the loading
 * overlay. The four stop-position fields are written by onPause and read by onResume, so each
 * visible video resumes where it stopped. Under low memory, whether at start or through
 * onLowMemory, the video views are hidden instead of played.
 */
package com.solrilin.notetogether.ui.onboard

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import co.solvaza.library.extension.isHide
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.DialogAboutBinding
import com.solrilin.notetogether.manager.MemoryInfoHelper
import com.solrilin.notetogether.viewmodel.UserViewModel
import timber.log.Timber

class AboutDialog :
    BaseDialogFragment<DialogAboutBinding>(DialogAboutBinding::class.java) {
    companion object {
        const val TAG = "AboutDialog"
    }

    /**
     * Positions in milliseconds, as VideoView.currentPosition reports them, saved by pauseVideo
     * and restored by resumeVideo. They start at 0, so a resume before any pause seeks to the
     * beginning of the clip.
     */
    private var noteVideoStopPosition = 0
    private var momentVideoStopPosition = 0
    private var actionVideoStopPosition = 0
    private var quoteVideoStopPosition = 0

    override val viewModel: UserViewModel by viewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.btnClose.apply {
                show()
                setOnSingleClickListener {
                    dismiss()
                }
            }
            layoutToolbar.tvTitle.apply {
                show()
                text = getString(R.string.str_about)
            }
            // Each drawable is paired with the image view it fills and handed to setResource,
            // which skips null views and hides a view whose load throws.
            mapOf(
                R.drawable.ic_drawing_no_background to ivSendNote,
                R.drawable.ic_capture_no_background to ivSendMoment,
                R.drawable.ic_action_no_background to ivSendAction,
                R.drawable.ic_quote_no_background to ivSendQuote
            ).forEach { (source, imageView) ->
                setResource(imageView, source)
            }
            // Each call ties a video view to its own placeholder and raw clip. The placeholder is
            // hidden only by that video's rendering-start event.
            startVideo(videoViewSendQuote, quoteImageHolder, R.raw.guide_quote)
            startVideo(videoViewSendAction, actionImageHolder, R.raw.guide_action)
            startVideo(videoViewSendMoment, momentImageHolder, R.raw.guide_photo)
            startVideo(videoViewSendNote, noteImageHolder, R.raw.guide_note)
            // Scroll back to the top and drop the loading overlay once the content has settled
            Handler(Looper.getMainLooper()).postDelayed({
                nestedScrollView.fullScroll(View.FOCUS_UP)
                nestedScrollView.smoothScrollTo(0, 0)
                frLoading.gone()
            }, 1200)
        }
    }

    private fun setResource(imageView: AppCompatImageView?, source: Int) {
        imageView ?: return
        // Exceptions thrown synchronously by the Glide request are caught, so a failed load hides
        // only that image instead of breaking the dialog.
        try {
            Glide.with(this)
                .asBitmap()
                .load(source)
                .into(imageView)
        } catch (e: Exception) {
            imageView.gone()
            Timber.e(e)
        }
    }

    /**
     * Runs the block and logs any Exception through Timber instead of letting it propagate. It
     * guards MediaPlayer and VideoView calls, which can throw IllegalStateException when the
     * player is in the wrong state.
     */
    fun safeBlock(block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getVideoUri(resId: Int): Uri {
        return Uri.parse(getVideoFilePath(resId))
    }

    private fun getVideoFilePath(resId: Int): String {
        return activity?.let {
            "android.resource://${it.packageName}/raw/${resId}"
        } ?: ""
    }

    private fun startVideo(
        videoView: VideoView,
        imageHolder: AppCompatImageView,
        resId: Int
    ) = checkIfFragmentAttached {
        // hideVideo hides all four video views, not only this one, and leaves every placeholder
        // image on screen.
        if (MemoryInfoHelper.isLowMemory(this)) {
            hideVideo()
        } else {
            videoView.apply {
                setVideoURI(getVideoUri(resId))
                // Looping is set on the prepared player. The info listener reports true, meaning
                // handled, only for the rendering-start event.
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                    // Hide the placeholder image once the first video frame is rendered
                    mediaPlayer.setOnInfoListener(MediaPlayer.OnInfoListener { _, what, _ ->
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                imageHolder.isHide(true)
                                return@OnInfoListener true
                            }

                            else -> {
                                return@OnInfoListener false
                            }
                        }
                    })
                }
                // Restarts the player from the completion callback, with any failure logged by
                // safeBlock.
                setOnCompletionListener { mediaPlayer ->
                    safeBlock {
                        mediaPlayer.start()
                    }
                }
                start()
            }
        }
    }

    private fun pauseVideo() {
        safeBlock {
            viewbinding?.apply {
                // Only visible views are paused and saved, so a video hidden by hideVideo keeps
                // its earlier saved position.
                if (videoViewSendNote.isVisible) {
                    noteVideoStopPosition = videoViewSendNote.currentPosition
                    videoViewSendNote.pause()
                }
                if (videoViewSendMoment.isVisible) {
                    momentVideoStopPosition = videoViewSendMoment.currentPosition
                    videoViewSendMoment.pause()
                }
                if (videoViewSendAction.isVisible) {
                    actionVideoStopPosition = videoViewSendAction.currentPosition
                    videoViewSendAction.pause()
                }
                if (videoViewSendQuote.isVisible) {
                    quoteVideoStopPosition = videoViewSendQuote.currentPosition
                    videoViewSendQuote.pause()
                }
            }
        }
    }

    private fun resumeVideo() {
        safeBlock {
            viewbinding?.apply {
                if (videoViewSendNote.isVisible) {
                    // Seeking before start restores the position saved by pauseVideo. The same
                    // visibility checks keep hidden videos stopped.
                    videoViewSendNote.seekTo(noteVideoStopPosition)
                    videoViewSendNote.start()
                }
                if (videoViewSendMoment.isVisible) {
                    videoViewSendMoment.seekTo(momentVideoStopPosition)
                    videoViewSendMoment.start()
                }
                if (videoViewSendAction.isVisible) {
                    videoViewSendAction.seekTo(actionVideoStopPosition)
                    videoViewSendAction.start()
                }
                if (videoViewSendQuote.isVisible) {
                    videoViewSendQuote.seekTo(quoteVideoStopPosition)
                    videoViewSendQuote.start()
                }
            }
        }
    }

    /**
     * Once hidden, these views fail the isVisible checks in pauseVideo and resumeVideo, so they
     * are never restarted by the lifecycle callbacks.
     */
    fun hideVideo() {
        safeBlock {
            viewbinding?.apply {
                videoViewSendNote.isHide(true)
                videoViewSendMoment.isHide(true)
                videoViewSendAction.isHide(true)
                videoViewSendQuote.isHide(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Responds to the system low-memory callback while the dialog is open. Nothing in this class
     * shows the videos again afterwards.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        hideVideo()
    }
}
