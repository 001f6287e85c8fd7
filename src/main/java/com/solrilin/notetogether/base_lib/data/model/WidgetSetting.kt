/*
 * Links an app widget id to a title and a UserInfo, which may be null.
 */
package com.solrilin.notetogether.base_lib.data.model

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

data class WidgetSetting(
    var appwidgetId: Int,
    var title: String,
    var userInfo: UserInfo?
)
