/*
 * Tracks which activity is in the foreground for the whole app and logs every lifecycle callback
 * through Timber. onActivityResumed stores the resumed activity in currentActivity, and
 * onActivityDestroyed clears it only when the destroyed activity is that same one. So an older
 * activity that is destroyed after a newer one resumed leaves the newer one in place.
 */
package com.solrilin.notetogether

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused + ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped + ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("onActivitySaveInstanceState + ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed + ${activity.localClassName}")
        clearReferences(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated + ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted + ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed + ${activity.localClassName}")
        currentActivity = activity
    }


    /**
     * Compares with ==, so destroying any activity other than the stored one leaves
     * currentActivity unchanged.
     */
    private fun clearReferences(activity: Activity) {
        if (activity == currentActivity)
            currentActivity = null
    }
}
