/*
 * Captures HashMap<Int, String> as a full generic type, so Gson can deserialize into it.
 */
package com.solrilin.notetogether.ui.main

import com.google.gson.reflect.TypeToken

class ResetDataMapTypeToken : TypeToken<HashMap<Int, String>>()
