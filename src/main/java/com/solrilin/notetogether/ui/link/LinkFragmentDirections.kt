/*
 * Offers the two argument-free navigation actions that leave the link screen, one to home and one
 * to login, as NavDirections objects.
 */
package com.solrilin.notetogether.ui.link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class LinkFragmentDirections private constructor() {
  companion object {
    fun actionLinkToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_home)

    fun actionLinkToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_link_to_login)
  }
}
