/*
 * A Gson type token for a nullable HashMap of String to Pair<Long, List<String>>.
 */
package com.solrilin.notetogether.ui.editnote

import com.google.gson.reflect.TypeToken

class FrameMapTypeToken : TypeToken<HashMap<String, Pair<Long, List<String>>>?>() {

}
