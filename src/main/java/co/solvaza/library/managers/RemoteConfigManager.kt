package co.solvaza.library.managers

import co.solvaza.library.objects.MyPair
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser

/** Loads remote config into the app's config pairs. */
object RemoteConfigManager {

    /**
     * Sets the XML defaults and each pair's own default, fetches and activates, then writes each
     * pair's value from the config, converted to the type of its default. The status goes to
     * BaseApplication.liveDataRemoteConfig; the callback gets (loaded from the previous fetch,
     * config updated, fetch succeeded). A failed fetch is tried once more when retry is set; the
     * pairs then keep the values the config already had.
     */
    fun reloadConfig(
        remoteConfig: FirebaseRemoteConfig,
        pairs: List<MyPair<String, Any>>,
        defaultsXmlRes: Int?,
        retry: Boolean,
        callback: (loadFromPrevious: Boolean, configUpdated: Boolean, fetchSuccess: Boolean) -> Unit
    ) {
        val status = BaseApplication.instance.liveDataRemoteConfig
        try {
            // Each call replaces the defaults set before, so the XML's go in the same call.
            val xmlDefaults = defaultsXmlRes
                ?.let { DefaultsXmlParser.getDefaultsFromXml(BaseApplication.instance, it) }.orEmpty()
            // A pair's default is the value it holds before its first load.
            remoteConfig.setDefaultsAsync(pairs.filter { it.first !in remoteConfig.all }
                .associate { it.first to it.second } + xmlDefaults)
        } catch (e: Exception) {
            e.printStackTrace()
            status.postValue(RemoteConfigStatus.LOAD_FAIL)
            callback(false, false, false)
            return
        }
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (!task.isSuccessful && retry) {
                reloadConfig(remoteConfig, pairs, defaultsXmlRes, false, callback)
                return@addOnCompleteListener
            }
            pairs.forEach { it.second = readValue(remoteConfig, it.first, it.second) }
            val fetchSuccess = task.isSuccessful
            val configUpdated = fetchSuccess && task.result == true
            status.postValue(if (fetchSuccess) RemoteConfigStatus.LOAD_SUCCESS else RemoteConfigStatus.LOAD_FAIL)
            callback(fetchSuccess && !configUpdated, configUpdated, fetchSuccess)
        }
    }

    /** The config's value for the key, as the type of the current value (text for a config object); the current value when it does not convert. */
    private fun readValue(remoteConfig: FirebaseRemoteConfig, key: String, current: Any): Any {
        val text = remoteConfig.getValue(key).asString()
        return when (current) {
            is String -> text
            is Boolean -> when (text.trim().lowercase()) {
                "true", "1", "yes", "on" -> true
                "false", "0", "no", "off" -> false
                else -> current
            }
            is Int -> text.trim().toIntOrNull() ?: current
            is Long -> text.trim().toLongOrNull() ?: current
            is Float -> text.trim().toFloatOrNull() ?: current
            is Double -> text.trim().toDoubleOrNull() ?: current
            // A config object's default is replaced by the config's JSON text, which its readers parse.
            else -> text.ifEmpty { current }
        }
    }
}
