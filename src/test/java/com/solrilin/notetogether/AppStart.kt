/*
 * Launches MainActivity under Robolectric the way AppRun does. It runs the main looper until
 * navigation leaves the splash or 60 s of real time pass, then lets the routed screen load.
 * Finally it prints the screen's visible texts and saves a PNG of the window. main runs the single
 * StartScreen test through JUnitCore and turns its outcome into the process exit code, so the
 * command fails when the test does.
 */
package com.solrilin.notetogether

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.solrilin.notetogether.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app as a launcher tap does (App from the manifest, then MainActivity), waits for the
 * splash routing, prints the screen it lands on and writes target/start.png. Not a test: README's
 * "Start the app" command runs it (`mvn -q test-compile exec:exec@start`).
 */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartScreen::class.java)
        result.failures.forEach { println(it.trace) }
        // Exit code 0 on success and 1 on any failure; exitProcess also ends threads the app left
        // running.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        AppRun.createManifestProviders()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        // Background work runs on real threads and answers on the main looper, so the looper is
        // run in short steps with short real pauses.
        val deadline = System.currentTimeMillis() + 60_000
        // A timeout doesn't fail the run; the splash is then reported as still shown.
        while (host.navController.currentDestination?.id == R.id.splash && System.currentTimeMillis() < deadline) {
            step()
        }
        // The screen routed to loads its own content (onboarding shows its pages after 1.6 s).
        repeat(40) { step(realPause = 80) }

        // Read after 40 steps of 100 ms looper time each, 4 s in all, which covers onboarding's
        // 1.6 s delay.
        val fragment = host.childFragmentManager.primaryNavigationFragment
        println("Screen: ${fragment?.javaClass?.name ?: "(still the splash)"}")
        fragment?.view?.let { visibleTexts(it) }?.forEach { println("  \"$it\"") }

        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, and draw renders the whole window into
        // it.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/start.png")
        // The path is relative to the working directory.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun step(realPause: Long = 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(realPause)
    }

    /** Texts of the shown text views that lie on the screen, in drawing order. */
    private fun visibleTexts(view: View): List<String> {
        // Hidden views and views with no part on screen are skipped along with their whole
        // subtree.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        // Any TextView counts, buttons included; blank text is dropped.
        if (view is TextView) return listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    }
}
