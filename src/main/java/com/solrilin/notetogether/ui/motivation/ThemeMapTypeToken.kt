/*
 * Gson type token for a nullable map from String to Pair<Long, List<String>>.
 */
package com.solrilin.notetogether.ui.motivation

import com.google.gson.reflect.TypeToken
import kotlin.Pair

class ThemeMapTypeToken : TypeToken<HashMap<String, Pair<Long, List<String>>>?>()
