/*
 * Hands image Uris picked from the gallery or camera to observers, split by target: background,
 * template, a general image and a QR code. Each setter posts through postValue, which queues
 * delivery to the main thread and passes null through unchanged. onCleared resets three of the
 * events.
 */
package com.solrilin.notetogether.viewmodel

import android.net.Uri
import co.solvaza.library.objects.SingleLiveEvent
import com.solrilin.notetogether.base_lib.base.BaseViewModel

class PhotoViewModel : BaseViewModel() {
    val backgroundGalleryUri = SingleLiveEvent<Uri>()
    val backgroundCameraUri = SingleLiveEvent<Uri>()
    val templateGalleryUri = SingleLiveEvent<Uri>()
    val templateCameraUri = SingleLiveEvent<Uri>()

    val imageUri = SingleLiveEvent<Uri>()

    val qrCodeUri = SingleLiveEvent<Uri>()

    fun setNewBackgroundGalleryUri(newUri: Uri?) {
        backgroundGalleryUri.postValue(newUri)
    }

    fun setNewBackgroundCameraUri(newUri: Uri?) {
        backgroundCameraUri.postValue(newUri)
    }

    fun setNewTemplateGalleryUri(newUri: Uri?) {
        templateGalleryUri.postValue(newUri)
    }

    fun setNewTemplateCameraUri(newUri: Uri?) {
        templateCameraUri.postValue(newUri)
    }

    fun setImageUri(newUri: Uri?) {
        imageUri.postValue(newUri)
    }

    fun setQRCodeUri(newUri: Uri?) {
        qrCodeUri.postValue(newUri)
    }

    override fun onCleared() {
        super.onCleared()
        // Assigning value directly applies the reset at once instead of queuing it as postValue
        // would.
        backgroundGalleryUri.value = null
        backgroundCameraUri.value = null
        imageUri.value = null
    }
}
