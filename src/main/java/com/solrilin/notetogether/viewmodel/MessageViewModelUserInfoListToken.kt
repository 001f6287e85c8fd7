/*
 * Gson type token for ArrayList<UserInfo>, keeping the element type for deserialization.
 */
package com.solrilin.notetogether.viewmodel

import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

class MessageViewModelUserInfoListToken : TypeToken<ArrayList<UserInfo>>() {
}
