/*
 * Drives the whole app under Robolectric as a user would. It creates the manifest's providers and
 * launches MainActivity, then exposes the nav destination and shown fragment, taps, back presses
 * and activity results. Every action advances the main looper in 100 ms steps, and the waits poll
 * the nav controller's current destination. Taps are refused where a screen would block them,
 * found by walking the window list and the view tree under the touch point. The companion resets
 * process-wide state around each test, since one JVM runs many App instances.
 */
package com.solrilin.notetogether

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import co.solvaza.library.extension.jobReloadData
import co.solvaza.library.extension.tryAgainConnectBilling
import co.solvaza.library.extension.tryAgainGetProduct
import co.solvaza.library.extension.tryAgainGetPurchase
import co.solvaza.library.extension.tryAgainGetRemote
import co.solvaza.library.extension.tryAgainPurchase
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.solrilin.notetogether.base_lib.data.local.NoteRoomDatabase
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.ui.main.MainActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app as a user starts it: Robolectric has made App from the manifest, and MainActivity is
 * launched from its launcher intent. Background work runs on real threads and answers on the main
 * looper, so waiting runs the looper in short steps with short real pauses.
 */
class AppRun {
    /**
     * Providers come first so WorkManager exists before setup takes the activity through creation
     * to resumed and visible.
     */
    val activity: MainActivity = run {
        createManifestProviders()
        Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
    }

    /**
     * Recomputed on each read so it follows fragment changes; the cast fails if R.id.container
     * holds some other fragment.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    val destination: Int? get() = host.navController.currentDestination?.id
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun step(realPause: Long = 20) {
        // Advances the looper clock by 100 ms, running posted and delayed tasks due in that span,
        // and the sleep lets real threads catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(realPause)
    }

    /** Runs the app for at least this long in real time (screens load their content after delays). */
    fun settle(millis: Long = 2500) {
        // Counted steps, so a busy machine gets the same looper time as an idle one.
        repeat((millis / 50).toInt()) { step(50) }
    }

    fun waitUntil(what: String, seconds: Int = 40, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        // Polls with step() until the condition holds or the real-time limit passes; check then
        // reads it once more, so a condition met on the last step still passes.
        while (!condition() && System.currentTimeMillis() < end) step()
        check(condition()) {
            // The message is built only on failure. It reports where navigation stopped, the
            // first-init, Remote Config and billing states, and how many coroutine
            // DefaultDispatcher threads are alive.
            val app = App.instance
            "timed out waiting for $what (at ${destination?.let { activity.resources.getResourceEntryName(it) }}; " +
                "first init ${app.liveDataFirstInit.value?.let { "${it.isSuccess}/${it.isTimeout}" }}, remote config " +
                "${app.liveDataRemoteConfig.value}, billing ${app.billingManager.serviceBillingStatus.value?.let { "${it.connect}/${it.product}/${it.purchase}" }}, " +
                "${Thread.getAllStackTraces().keys.count { it.name.startsWith("DefaultDispatcher") }} dispatcher threads)"
        }
    }

    /** Waits for the navigation to reach this destination, then lets the screen load. */
    fun waitFor(destinationId: Int) {
        waitUntil(activity.resources.getResourceEntryName(destinationId)) { destination == destinationId }
        // Settling after arrival gives the screen time for its delayed loads; the final assert
        // fails if it navigated away meanwhile.
        settle()
        assertEquals(destinationId, destination)
    }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    /**
     * A finger's tap on a view of the shown screen or of a dialog: the view is brought on screen as a
     * user scrolls to it, then a touch goes down and up at its centre on its own window (the debounce
     * of the app's click helper is passed). A view with no size, off the screen, or under another view or
     * window (a dialog) that takes the touch fails the tap.
     */
    fun tap(view: View) {
        step()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        step()
        val window = view.rootView
        // Coordinates are window-relative because the events go to the window's root view: a
        // 100x48 view at (40, 300) is tapped at (90, 324).
        val where = IntArray(2).also { view.getLocationInWindow(it) }
        val x = where[0] + view.width / 2f
        val y = where[1] + view.height / 2f
        val seen = Rect()
        // Fails if the view is hidden or empty, or if its centre lies outside its visible part or
        // outside its window.
        check(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) &&
            seen.contains(x.toInt(), y.toInt()) && x < window.width && y < window.height) {
            "${name(view)} can't be tapped: ${view.width}x${view.height} at ($x, $y), visible part $seen"
        }
        windowAbove(window, view)?.let { above -> error("${name(view)} is under another window: ${above.width}x${above.height}") }
        // The view under the point may be the view itself, a child of it, or a clickable parent
        // holding it; any other view covers it.
        touchTarget(window, x.toInt(), y.toInt())?.let { target ->
            check(target === view || isAncestor(view, target) || isAncestor(target, view)) {
                "${name(view)} is under ${name(target)} at ($x, $y)"
            }
        }
        val now = SystemClock.uptimeMillis()
        // Both events share the down time, and the up comes 60 ms later: one short press at a
        // single point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0))
        step()
    }

    /**
     * The shown windows, bottom to top. The security check's popup (one for each check the app runs)
     * stays in force on this host, which no store installed the app from; the tests begin behind it,
     * so it is passed over.
     */
    private fun windows(): List<View> {
        // WindowManagerGlobal is hidden API, so its instance and its mViews list of window root
        // views are reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Security popups are recognised as AlertDialogs titled with string_warning, and their
        // decor views are left out.
        val securityPopups = ShadowDialog.getShownDialogs().filter {
            it is AlertDialog && shadowOf(it).title == activity.getString(R.string.string_warning)
        }.map { it.window?.decorView }
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>)
            .filterIsInstance<View>().filter { it !in securityPopups && it.isShown }
    }

    private fun View.windowFlags() = (layoutParams as? WindowManager.LayoutParams)?.flags ?: 0

    /** A shown window opened after this view's one that takes a touch at the view's centre (a dialog takes every touch). */
    private fun windowAbove(window: View, view: View): View? {
        val windows = windows()
        val centre = IntArray(2).also { view.getLocationOnScreen(it) }.let { Point(it[0] + view.width / 2, it[1] + view.height / 2) }
        // Only windows added after the view's own are checked, and lastOrNull returns the topmost
        // match; if the view's window is missing, indexOf gives -1 and every window is checked.
        return windows.drop(windows.indexOf(window) + 1).lastOrNull { above ->
            val flags = above.windowFlags()
            val at = IntArray(2).also { above.getLocationOnScreen(it) }
            // A window with neither NOT_TOUCH_MODAL nor NOT_FOCUSABLE takes touches outside its
            // bounds too, so the point need not lie inside it.
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                (modal || Rect(at[0], at[1], at[0] + above.width, at[1] + above.height).contains(centre.x, centre.y))
        }
    }

    /** The back key as a user presses it: it goes to the topmost window that takes focus (a dialog's, or the activity's). */
    fun pressBack() {
        // last throws if no shown window takes focus.
        val focused = windows().last { it.windowFlags() and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        step()
    }

    /** The view a touch at this point of the window goes to: the topmost clickable one there. */
    private fun touchTarget(view: View, x: Int, y: Int): View? {
        val seen = Rect()
        // A point outside the view's visible part rules out the view and its whole subtree.
        if (!view.isShown || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }
            // Children are tried highest z first and, among equal z, last added first, which is
            // the order in which they are drawn on top.
            children.withIndex().sortedWith(compareBy({ it.value.z }, { it.index })).reversed()
                .firstNotNullOfOrNull { touchTarget(it.value, x, y) }?.let { return it }
        }
        // A view that isn't clickable passes the touch on, so the search falls back to the next
        // sibling or to the parent.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun isAncestor(ancestor: View, view: View): Boolean =
        generateSequence(view.parent) { it.parent }.any { it === ancestor }

    /**
     * Views without an id are named by their class, since getResourceEntryName needs a real id.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** Hands the activity started last for a result back, with the result data made from its intent. */
    fun finishStartedActivity(resultCode: Int = Activity.RESULT_CANCELED, data: (Intent) -> Intent? = { null }): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        // Delivers the result to the activity, matched by the started intent, with data built from
        // that intent.
        shadowOf(activity).receiveResult(started.intent, resultCode, data(started.intent))
        step()
        return started.intent
    }

    companion object {
        /**
         * Android creates the manifest's content providers as the process starts; Robolectric
         * leaves that to the test. The one here starts WorkManager, which keeps its one instance
         * for the rest of the JVM.
         */
        fun createManifestProviders() {
            // The provider is created only when no WorkManager exists yet, so later runs in the
            // same JVM reuse the first instance.
            if (WorkManagerImpl.getInstance() == null) Robolectric.setupContentProvider(InitializationProvider::class.java)
        }

        /** Signed out, an empty store, and Remote Config serving this onboarding style. */
        fun freshStart(onboardingType: String = "vRealPeople") {
            // The reload loop's retry budgets are process-wide; a new process starts them at zero.
            tryAgainGetRemote = 0; tryAgainConnectBilling = 0; tryAgainGetProduct = 0
            tryAgainGetPurchase = 0; tryAgainPurchase = 0
            // Signing out and clearing Firestore's cache leave no user or cached documents from a
            // previous test.
            FirebaseAuth.getInstance().signOut()
            Firebase.firestore.clearPersistence()
            // The database stays open in the JVM from the test before, with its drafts.
            NoteRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()
            Firebase.remoteConfig.setDefaultsAsync(mapOf("android_onboarding_type" to onboardingType))
        }

        /** A user who signed up (anonymous sign-in and a userInfo record) and stays signed in; returns the uid. */
        fun signUp(name: String): String {
            // Takes the user straight from the result of the anonymous sign-in task.
            val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
            // A fresh view model, so await sees only the response to this add and not an older
            // held value.
            UserViewModel().apply { addUserToFireStore(user, "", false, name) }
                .addUserResponse.await { it is ResponseHandler.Success }
            return user.uid
        }

        /** Robolectric makes a new App for the next test, which starts Koin and Firebase again. */
        fun tearDown() {
            // Stops the reload job so it doesn't keep working against the next test's App.
            jobReloadData?.cancel()
            // stopKoin and clearing the FirebaseApp instances let the next App start both again
            // without finding the old ones.
            stopKoin()
            FirebaseApp.clearInstancesForTest()
            FirebaseAuth.getInstance().signOut()
            // Restores the same onboarding default that freshStart uses when called without an
            // argument.
            Firebase.remoteConfig.setDefaultsAsync(mapOf("android_onboarding_type" to "vRealPeople"))
        }
    }
}
