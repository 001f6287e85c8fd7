/*
 * Navigation directions for the setting screen: each factory returns an argument-free
 * NavDirections for the nav-graph action to login or to link.
 */
package com.solrilin.notetogether.ui.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class NotificationSettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_login)

    fun actionSettingToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_link)
  }
}
