package co.solvaza.library.objects

import co.solvaza.library.extension.getGsonInstance

/**
 * Data class for Force update response.
 * @property isShowPopup should show popup for force update.
 * @property isForceUpdate should force update app.
 * @property isRequire should user need to update app.
 * @property url The url for google play store.
 */
data class ForceUpdateModel(
    var isShowPopup: Boolean = false,
    var isForceUpdate: Boolean = false,
    var isRequire: Boolean = false,
    var type: String = "TO".lowercase(),
    var version: Int = 1,
    var endVersion: Int = 1,
    var url: String = "https://play.google.com"
) {

    /**
     * Malformed JSON makes fromJson throw instead of returning a default model.
     */
    companion object {

        /**
         * Get data using [Gson]
         */
        fun getForceUpdate(json: String): ForceUpdateModel {
            // Keys absent from the JSON may be left unset by Gson rather than getting the defaults
            // declared here, depending on how the Gson instance builds objects.
            return getGsonInstance().fromJson(json, ForceUpdateModel::class.java)
        }
    }
}
