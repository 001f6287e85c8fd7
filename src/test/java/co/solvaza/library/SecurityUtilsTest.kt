/*
 * Runs SecurityUtils.checkSecurity with different params and reads the outcome the library
 * publishes on liveDataResultSecurity. Under Robolectric no store installed the app, so every
 * check fails, and the test sees which popup type, title and content the param chose.
 */
package co.solvaza.library

import android.util.Base64
import co.solvaza.library.objects.DEFAULT_VERIFY_PARAM
import co.solvaza.library.security.SecurityType
import co.solvaza.library.security.SecurityUtils
import co.solvaza.library.views.BaseApplication
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTestApp::class)
class SecurityUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    // A well-formed RSA key, so only the install source decides.
    private val publicKey = Base64.encodeToString(
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public.encoded, Base64.NO_WRAP
    )

    private fun check(param: String) = SecurityUtils(app, publicKey).checkSecurity(param).let {
        // The result reaches the LiveData through the main looper, so the looper is idled before
        // reading.
        ShadowLooper.idleMainLooper()
        BaseApplication.instance.liveDataResultSecurity.value
    }

    @Test
    fun anAppNotInstalledByPlayFailsWithTheParamsAnswer() {
        assertEquals(SecurityType.CHECK_EVENT_POPUP, check(DEFAULT_VERIFY_PARAM)?.type)

        // The installer list names only the Play Store package, which did not install this app, so
        // the param's own type, title and content come back.
        val result = check("""{"installers":["com.android.vending"],"type":"CHECK_EVENT_POPUP_SECURITY","title":"T","content":"C"}""")
        assertEquals(SecurityType.CHECK_EVENT_POPUP_SECURITY, result?.type)
        assertEquals("T", result?.title)
        assertEquals("C", result?.content)

        // An unreadable param falls back to the default check and its popup.
        assertEquals(SecurityType.CHECK_EVENT_POPUP, check("{")?.type)
    }
}
