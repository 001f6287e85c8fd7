/*
 * Encodes text into a QR code bitmap and reads QR codes back out of bitmaps. makeQRBitmapSafe
 * draws a 512 by 512 code with a margin of 1 and returns null on any exception or when no matrix
 * is produced. readQRBitmapSafeCallback runs ML Kit's scanner restricted to QR codes and reports
 * the first decoded value, or a failure, through callbacks. The scan is asynchronous and the
 * bitmap is recycled once it completes, so callers must not use it afterwards.
 */
package com.solrilin.notetogether.service

import android.graphics.Bitmap
import com.budiyev.android.codescanner.BarcodeUtils
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import timber.log.Timber
import kotlin.text.Charsets

object QRMaker {
    /**
     * These hints ask for UTF-8 text and a slower, more thorough search, and they do not assume
     * the image is only a cropped barcode.
     */
    private val decodeHints = object : HashMap<DecodeHintType, Any>() {
        init {
            put(DecodeHintType.CHARACTER_SET, Charsets.UTF_8)
            put(DecodeHintType.TRY_HARDER, true)
            put(DecodeHintType.PURE_BARCODE, false)
        }
    }

    fun makeQRBitmapSafe(qrCodeContent: String): Bitmap? {
        return try {
            makeQRBitmap(qrCodeContent)
        } catch (e: Exception) {
            null
        }
    }

    private fun makeQRBitmap(qrCodeContent: String): Bitmap? {
        val hints: HashMap<EncodeHintType, Any> = HashMap()
        // A margin of 1 keeps only a narrow quiet zone around the code.
        hints[EncodeHintType.MARGIN] = 1
        val bitMatrix = BarcodeUtils.encodeBitMatrix(
            qrCodeContent,
            BarcodeFormat.QR_CODE,
            512,
            512,
            hints,
        )
        return bitMatrix?.let {
            return BarcodeUtils.createBitmap(it)
        }
    }

    fun readQRBitmapSafeCallback(
        bitmap: Bitmap,
        onSuccess: (String?) -> Unit,
        onFailure: () -> Unit
    ) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            )
            .build()

        val scanner = BarcodeScanning.getClient(options)

        // Rotation 0 scans the bitmap as it stands.
        val image = InputImage.fromBitmap(bitmap, 0)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                barcodes.forEach {
                    Timber.v("readQRBitmapSafe ${it.displayValue}")
                }

                // Several codes may be found, and the first with a non-null displayValue is passed
                // on. If none has one, onSuccess receives null.
                onSuccess(barcodes.firstNotNullOfOrNull {
                    it.displayValue
                })
            }
            .addOnFailureListener {
                Timber.v("readQRBitmapSafe $it")

                onFailure()
            }.addOnCompleteListener {
                // free the bitmap once scanning is done
                bitmap.recycle()
            }
    }
}
