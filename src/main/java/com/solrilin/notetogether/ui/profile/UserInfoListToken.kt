/*
 * Captures the generic type ArrayList<UserInfo> so Gson can deserialise lists of users.
 */
package com.solrilin.notetogether.ui.profile

import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

class UserInfoListToken : TypeToken<ArrayList<UserInfo>>()
