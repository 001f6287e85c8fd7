/*
 * Builds argument-free navigation directions for each screen the splash screen can leave for, each
 * wrapping a single navigation action id.
 */
package com.solrilin.notetogether.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

/**
 * The private constructor means callers reach these directions only through the companion
 * functions.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashToOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_onboarding)

    fun actionSplashToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_login)

    fun actionSplashToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_home)

    fun actionSplashToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_link)
  }
}
