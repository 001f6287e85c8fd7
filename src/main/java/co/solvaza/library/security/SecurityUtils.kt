/*
 * Parses the verify param, runs both checks and posts one SecurityResult to BaseApplication's
 * LiveData; postValue lets checkSecurity be called from any thread, and observers get the answer
 * on the main thread.
 */
package co.solvaza.library.security

import android.content.Context
import android.os.Build
import android.util.Base64
import co.solvaza.library.objects.DEFAULT_VERIFY_PARAM
import co.solvaza.library.views.BaseApplication
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject

/**
 * The app's integrity check: the app must have been installed by one of the stores the verify
 * param names (Google Play by default), and the app's Play public key must be a valid RSA key.
 * The answer goes to BaseApplication.liveDataResultSecurity: type null when both hold, else the
 * param's failure type (the blocking popup by default) with its title and content.
 */
class SecurityUtils(private val context: Context, private val publicKey: String) {

    fun checkSecurity(verifyParamJson: String) {
        // A param that is not valid JSON is replaced by DEFAULT_VERIFY_PARAM as a whole, including
        // its failure type, title and content.
        val param = try {
            JSONObject(verifyParamJson)
        } catch (e: Exception) {
            JSONObject(DEFAULT_VERIFY_PARAM)
        }
        // The && short-circuits: when the installer is not listed, the key is never parsed.
        val result = if (isInstalledFromStore(param) && isPublicKeyValid()) {
            SecurityResult(null)
        } else {
            SecurityResult(
                type = failureType(param),
                title = param.optString("title"),
                content = param.optString("content")
            )
        }
        BaseApplication.instance.liveDataResultSecurity.postValue(result)
    }

    private fun isInstalledFromStore(param: JSONObject): Boolean {
        // A valid param without an installers array still uses the default store list rather than
        // failing.
        val stores = param.optJSONArray("installers") ?: JSONObject(DEFAULT_VERIFY_PARAM).getJSONArray("installers")
        // A null installer, or one whose lookup threw, fails the check.
        val installer = installerPackage() ?: return false
        // An exact, case-sensitive match against each listed package name.
        return (0 until stores.length()).any { stores.optString(it) == installer }
    }

    private fun installerPackage(): String? = try {
        // From Android R on, getInstallerPackageName is deprecated, so the install source info is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (e: Exception) {
        null
    }

    private fun isPublicKeyValid(): Boolean = try {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        true
    } catch (e: Exception) {
        false
    }

    /** An unknown type falls back to the blocking popup. */
    private fun failureType(param: JSONObject): SecurityType =
        SecurityType.values().firstOrNull { it.name == param.optString("type") } ?: SecurityType.CHECK_EVENT_POPUP
}
