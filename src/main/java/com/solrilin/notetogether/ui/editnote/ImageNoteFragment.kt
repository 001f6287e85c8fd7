/*
 * Base fragment that launches uCrop for six crop purposes and reads bitmaps from URIs for its
 * subclasses. Each onCrop method builds a uCrop intent that writes to one shared cache file, then
 * starts a result launcher. That launcher passes the cropped URI, or null on cancel or missing
 * data, to the matching setter of the activity-shared PhotoViewModel. The launchers are property
 * initializers, so they are registered before the fragment is created, as the Activity Result API
 * requires. createSingleReadBitmap copies the URI content to a temp file, reads its EXIF
 * orientation, decodes it and rotates it, all inside one Single.
 */
package com.solrilin.notetogether.ui.editnote

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.runOnNewThread
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.viewmodel.PhotoViewModel
import com.yalantis.ucrop.UCrop
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

abstract class ImageNoteFragment<VB : ViewBinding>(clazz: Class<VB>) : BaseFragment<VB>(clazz) {

    /**
     * Resolved by Koin from the host activity's scope, so every fragment under the same activity
     * sees the URIs set by these launchers.
     */
    val photoViewModel: PhotoViewModel by sharedViewModel()

    // crop param
    private val resultCropBackgroundGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // getOutput reads the crop result URI from the returned intent; a missing intent
            // yields null.
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setNewBackgroundGalleryUri(resultUri)
        } else {
            // Cancellation or a crop error still calls the setter, with null, so observers can
            // tell the crop ended without a result.
            photoViewModel.setNewBackgroundGalleryUri(null)
        }
    }

    // crop param
    private val resultCropBackgroundCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setNewBackgroundCameraUri(resultUri)
        } else {
            photoViewModel.setNewBackgroundCameraUri(null)
        }
    }

    // crop param
    private val resultCropImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setImageUri(resultUri)
        } else {
            photoViewModel.setImageUri(null)
        }
    }

    // crop param
    private val resultCropTemplateFromCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setNewTemplateCameraUri(resultUri)
        } else {
            photoViewModel.setNewTemplateCameraUri(null)
        }
    }

    // crop param
    private val resultCropTemplateFromGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setNewTemplateGalleryUri(resultUri)
        } else {
            photoViewModel.setNewTemplateGalleryUri(null)
        }
    }

    // crop param
    private val resultQRCodeFromGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            photoViewModel.setQRCodeUri(resultUri)
        } else {
            photoViewModel.setQRCodeUri(null)
        }
    }

    /**
     * Forces a 1:1 crop; if the destination URI cannot be made, makeUCrop returns null and nothing
     * is launched.
     */
    fun onCropBackgroundFromGallery(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.withAspectRatio(1f, 1f)
            ?.getIntent(requireContext())
            ?.let { resultCropBackgroundGallery.launch(it) }
    }

    fun onCropBackgroundFromCamera(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.withAspectRatio(1f, 1f)
            ?.getIntent(requireContext())
            ?.let { resultCropBackgroundCamera.launch(it) }
    }

    /**
     * Unlike the other crop entry points, no aspect ratio is fixed here, so the user can crop
     * freely.
     */
    fun onCropImage(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.getIntent(requireContext())
            ?.let { resultCropImage.launch(it) }
    }

    fun onCropTemplateFromCamera(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.withAspectRatio(1f, 1f)
            ?.getIntent(requireContext())
            ?.let { resultCropTemplateFromCamera.launch(it) }
    }

    fun onCropTemplateFromGallery(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.withAspectRatio(1f, 1f)
            ?.getIntent(requireContext())
            ?.let { resultCropTemplateFromGallery.launch(it) }
    }

    fun onCropQRCodeFromGallery(sourceUri: Uri) {
        makeUCrop(requireContext(), sourceUri)
            ?.withAspectRatio(1f, 1f)
            ?.getIntent(requireContext())
            ?.let { resultQRCodeFromGallery.launch(it) }
    }

    /**
     * Used for reading image from URI
     */
    fun createSingleReadBitmap(
        context: Context,
        uri: Uri,
    ): Single<Bitmap> {
        // Any exception from copying, EXIF reading or decoding, including the non-null assertion
        // when decoding fails, is delivered through onError rather than thrown to the subscriber.
        return Single
            .create<Bitmap> { emitter ->
                try {
                    val bitmap = makeBitmapFormUri(context, uri)
                    if (bitmap == null) {
                        emitter.onError(Exception("File path not found"))
                    } else {
                        emitter.onSuccess(bitmap)
                    }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            .runOnNewThread()
    }

    companion object {

        /**
         * One fixed file name, so every crop overwrites the previous crop output in the cache
         * directory.
         */
        private const val DESTINATION_FILE_NAME = "destination.png"
        private const val UN_CHANGE_ROTATE = 0f

        /**
         * Logs and returns null if the file URI cannot be built; makeUCrop passes that null on.
         */
        private fun makeDestinationUri(context: Context): Uri? {
            return try {
                val destinationFile = File(context.cacheDir, DESTINATION_FILE_NAME)
                Uri.fromFile(destinationFile)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        fun makeUCrop(context: Context, sourceUri: Uri): UCrop? {
            val destinationUri = makeDestinationUri(context) ?: return null
            return UCrop.of(sourceUri, destinationUri)
        }

        /**
         * Maps the EXIF orientation tag to clockwise degrees; a missing tag and the mirrored
         * orientations all fall through to 0, e.g. ORIENTATION_ROTATE_270 gives 270f.
         */
        private fun rotateRotationAngle(filePath: String): Float {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> UN_CHANGE_ROTATE
            }
        }

        /**
         * For a nonzero angle, draws the bitmap through a rotation matrix into a new bitmap; a
         * 4000x3000 image at 90 degrees comes out 3000x4000.
         */
        private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
            if (degree == UN_CHANGE_ROTATE) {
                return img
            }

            val matrix = Matrix()
            matrix.postRotate(degree)
            val rotatedImg =
                Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            // The source is recycled, so callers must use only the returned bitmap afterwards.
            img.recycle()

            return rotatedImg
        }

        /**
         * Copies the URI's content to a file so ExifInterface and BitmapFactory can read it by
         * path; returns null for a null URI, resolver or input stream, or on IOException.
         */
        private fun createCopyAndReturnRealPath(
            context: Context,
            uri: Uri?,
        ): String? {
            uri ?: return null
            val contentResolver = context.contentResolver ?: return null

            // Create file path inside app's data dir
            val filePath = context.applicationInfo.dataDir + File.separator
                .toString() + File.separator + "temp_file"
            val file = File(filePath)
            try {
                val inputStream = contentResolver
                    .openInputStream(uri) ?: return null
                val outputStream: OutputStream = FileOutputStream(file)
                val buf = ByteArray(1024)
                var len: Int
                // The also block stores each read count in len; copying ends when read returns -1
                // at end of stream.
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
                outputStream.close()
                inputStream.close()
            } catch (ignore: IOException) {
                return null
            }
            return file.absolutePath
        }

        /**
         * EXIF is read from the copied file before decoding, then the decoded bitmap is rotated by
         * that angle.
         */
        private fun makeBitmapFormUri(context: Context, uri: Uri?): Bitmap? {
            // A null path becomes an empty string, so one empty check covers every failure from
            // the copy step.
            val path = createCopyAndReturnRealPath(context, uri) ?: ""
            if (path.isEmpty()) return null
            val rotation = rotateRotationAngle(path)
            val bitmap = BitmapFactory.decodeFile(path)!!
            return rotateImage(bitmap, rotation)
        }
    }
}
