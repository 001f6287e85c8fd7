/*
 * Builds the navigation action that leads from the relationship screen to the home screen as a
 * NavDirections object.
 */
package com.solrilin.notetogether.ui.relationship

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class RelationshipFragmentDirections private constructor() {
  companion object {
    fun actionRelationshipToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_relationship_to_home)
  }
}
