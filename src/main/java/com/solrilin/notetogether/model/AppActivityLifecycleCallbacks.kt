/*
 * An application-wide lifecycle listener that tries to show an app-open ad when MainActivity comes
 * back from the background. numStarted counts started MainActivity instances. When a stop brings
 * it to zero, fromBackground is set, and the next MainActivity start shows the ad only if it was
 * also the last activity started. lastActivityName is updated on every start, so any other
 * activity started in between blocks the ad. The remaining callbacks only log.
 */
package com.solrilin.notetogether.model

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solrilin.notetogether.base_lib.data.model.AppOpenAdsBehavior
import com.solrilin.notetogether.base_lib.data.model.StateRunning
import com.solrilin.notetogether.extension.showToastDebug
import com.solrilin.notetogether.ui.main.MainActivity
import timber.log.Timber

class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var numStarted = 0
    private var fromBackground: Boolean = false
    private var lastActivityName: String = ""
    private fun isActivityDisplayAds(activity: Activity): Boolean {
        return activity is MainActivity
    }

    private fun isLastActivity(activity: Activity?): Boolean {
        return activity?.localClassName == lastActivityName
    }

    private fun displayAds(activity: Activity?) {
        (activity as? MainActivity)?.also {
            // The ad shows only if MainActivity allows it for a BACKGROUND return and the activity
            // also implements AppOpenAdsBehavior.
            if (it.canOpenAppIfNeeded(StateRunning.BACKGROUND)) {
                (activity as? AppOpenAdsBehavior)?.displayAppOpenAds(StateRunning.BACKGROUND)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("AppActivityLifecycleCallbacks onActivityCreated + " + activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("AppActivityLifecycleCallbacks onActivityStarted + " + activity.localClassName)
        activity.showToastDebug("lastActivityName $lastActivityName")
        if (isActivityDisplayAds(activity)) {
            // Coming back from background to the same ads activity shows an app open ad
            if (numStarted == 0 && fromBackground && isLastActivity(activity)) {
                displayAds(activity)
            }
            // Cleared on every MainActivity start, so one trip to the background gives at most one
            // ad attempt.
            fromBackground = false
            numStarted++
        }
        // Set after the check, so the check compares against the activity started before this one.
        lastActivityName = activity.localClassName
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("AppActivityLifecycleCallbacks onActivityResumed + " + activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("AppActivityLifecycleCallbacks onActivityPaused + " + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("AppActivityLifecycleCallbacks onActivityStopped + " + activity.localClassName)

        if (isActivityDisplayAds(activity)) {
            // Example: one MainActivity is running and the count is 1; Home stops it, so the count
            // becomes 0 and fromBackground becomes true; reopening starts it with count 0 and the
            // same name, so the ad runs and the count returns to 1.
            numStarted--
            if (numStarted == 0) {
                fromBackground = true
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("AppActivityLifecycleCallbacks onActivitySaveInstanceState + " + activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed + " + activity.localClassName)

    }


}
