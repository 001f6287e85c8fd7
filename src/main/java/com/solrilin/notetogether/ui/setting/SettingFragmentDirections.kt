/*
 * Provides argument-free NavDirections for leaving the settings screen toward login or toward the
 * link screen. The private constructor leaves only the companion functions usable.
 */
package com.solrilin.notetogether.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_login)

    fun actionSettingToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_link)
  }
}
