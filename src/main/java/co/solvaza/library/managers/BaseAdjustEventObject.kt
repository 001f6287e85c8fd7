/*
 * Parses a raw JSON resource, named by the constructor's resource id, into a string-to-string map
 * at construction, keeping the initial empty map if the read or parse throws.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.views.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BaseAdjustEventObject(private val adjust: Int) {
    var events = HashMap<String, String>()
    init {
        try {
            val resource = BaseApplication.instance.resources
            resource.openRawResource(adjust).bufferedReader().use {
                events = Gson().fromJson(it, object: TypeToken<HashMap<String, String>>(){}.type)
            }
        } catch (e: Exception) {
            // The error is passed to handleExecption instead of being rethrown, so building the
            // object does not fail on a bad resource.
            Exception("Adjust: ${e.message}").handleExecption()
        }
    }
}
