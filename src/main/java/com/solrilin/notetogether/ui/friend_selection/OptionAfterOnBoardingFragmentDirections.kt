/*
 * Creates navigation directions for the two actions that leave the option screen. Each one carries
 * only its action ID and no arguments.
 */
package com.solrilin.notetogether.ui.friend_selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class OptionAfterOnBoardingFragmentDirections private constructor() {
    companion object {
        fun actionOptionToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_option_to_link)

        fun actionOptionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_option_to_home)
    }
}
