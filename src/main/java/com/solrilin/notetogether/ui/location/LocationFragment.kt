/*
 * Shows a dialog holding a map centred on the device's last known location, and hands a snapshot
 * of that map to a registered listener. setupView forwards the create and resume calls to the
 * MapView, then requests the map asynchronously; once fine-location permission is held and a last
 * location arrives, it drops a marker, zooms to level 15 and, 1800 ms later, sets isLoaded. The
 * snapshot button does nothing until isLoaded is true; after that, captureMap passes the bitmap to
 * the listener and closes the dialog. The lifecycle overrides keep the MapView in step with the
 * fragment.
 */
package com.solrilin.notetogether.ui.location

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentLocationBinding
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationFragment :
    BaseDialogFragment<FragmentLocationBinding>(FragmentLocationBinding::class.java) {
    /**
     * The bitmap parameter is nullable, so implementers must handle a missing image.
     */
    interface OnSnapShotListener {
        fun onCallback(bitmap: Bitmap?)
    }

    override val viewModel: UserViewModel by viewModel()

    private var fusedLocationClient: FusedLocationProviderClient? = null
    var mGoogleMap: GoogleMap? = null
    /**
     * Set through setSnapShotListener; when it is null the snapshot is still taken, but the bitmap
     * is dropped before the dialog closes.
     */
    private var mSnapShotListener: OnSnapShotListener? = null
    /**
     * Gates the snapshot button; it turns true only after a non-null last location was shown and
     * the delay has passed, and nothing here resets it to false.
     */
    var isLoaded = false
    companion object {
        val TAG = LocationFragment::class.java.simpleName
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            layoutToolbar.run {
                tvTitle.show()
                tvTitle.text = getString(R.string.share_location)
                btnClose.show()
                btnClose.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    dismissAllowingStateLoss()
                }
            }
            // MapView needs these lifecycle calls forwarded explicitly; onCreate receives the
            // fragment's saved state.
            mapView.onCreate(savedInstanceState)
            mapView.onResume()

            try {
                MapsInitializer.initialize(requireActivity().applicationContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(requireContext())

            mapView.getMapAsync {
                mGoogleMap = it
                // Without fine-location permission no marker is placed and isLoaded stays false,
                // so the snapshot button stays inert.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                } else {
                    mGoogleMap?.isMyLocationEnabled = true
                    // All gestures are switched off first and zoom alone is then re-enabled, so
                    // the user can zoom but not pan away from the marker; reversing the order
                    // would disable zoom too.
                    mGoogleMap?.uiSettings?.setAllGesturesEnabled(false)
                    mGoogleMap?.uiSettings?.isZoomGesturesEnabled = true
                    // A null location, meaning none is cached, leaves the map unmarked and
                    // isLoaded false.
                    fusedLocationClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location: Location? ->
                        if (location != null) {
                            val markerOption = MarkerOptions()
                                .position(LatLng(location.latitude, location.longitude))
                            mGoogleMap?.addMarker(markerOption)
                            mGoogleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    ), 15f
                                )
                            )
                            // Snapshots stay blocked for 1800 ms after the camera animation
                            // starts.
                            Handler(Looper.getMainLooper()).postDelayed({
                                isLoaded = true
                            }, 1800)
                        }
                    }
                }
            }
            btnSnapShot.setOnSingleClickListener {
                if (isLoaded) {
                    captureMap()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewbinding?.mapView?.onResume()
    }

    private fun captureMap() {
        // snapshot returns the bitmap asynchronously; the dialog is dismissed only inside this
        // callback, after the listener has received the image.
        mGoogleMap?.snapshot {
            mSnapShotListener?.onCallback(it)
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        viewbinding?.mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewbinding?.mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewbinding?.mapView?.onLowMemory()
    }

    /**
     * Must be set before the user presses the snapshot button to receive the bitmap; passing null
     * clears the listener.
     */
    fun setSnapShotListener(listener: OnSnapShotListener?) {
        this.mSnapShotListener = listener
    }
}
