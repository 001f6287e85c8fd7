/*
 * Exposes connectivity as LiveData. Each call builds a new instance that reads the current state
 * when it gains observers, then follows the default network through a callback that is registered
 * only while observed.
 */
package com.solrilin.notetogether.base_lib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * RxBus event: the connection came back.
 */
object NetworkStateConnected

object NetworkUtils {
    /**
     * True while the device has a connected default network; it follows the system's callbacks
     * while observed.
     */
    fun getNetworkLiveData(context: Context): LiveData<Boolean> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return object : LiveData<Boolean>() {
            private val callback = object : ConnectivityManager.NetworkCallback() {
                // These callbacks arrive off the main thread, hence postValue.
                override fun onAvailable(network: Network) = postValue(true)
                override fun onLost(network: Network) = postValue(false)
            }

            override fun onActive() {
                @Suppress("DEPRECATION")
                val connected = connectivityManager.activeNetworkInfo?.isConnected == true
                // Set directly, on the main thread, and skipped when unchanged so observers don't
                // get a repeat.
                if (value != connected) value = connected
                connectivityManager.registerDefaultNetworkCallback(callback)
            }

            override fun onInactive() {
                // Matches the registration in onActive; the next activation registers again and
                // rereads the state.
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
    }
}
