/*
 * A Gson type token for a nullable ArrayList of nullable strings.
 */
package com.solrilin.notetogether.ui.editnote

import com.google.gson.reflect.TypeToken

class StringArrayListTypeToken : TypeToken<ArrayList<String?>?>()
