/*
 * Builds navigation directions for leaving the login screen: each factory wraps one action id in
 * an ActionOnlyNavDirections, which carries no arguments, for a NavController to follow.
 */
package com.solrilin.notetogether.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

/**
 * The private constructor keeps this from being instantiated, so callers use only the companion
 * factories.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginToOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_onboarding)

        fun actionLoginToLink(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_link)

        fun actionLoginToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_home)

        fun actionLoginToOptionAfterOb(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_option_after_ob)
    }
}
