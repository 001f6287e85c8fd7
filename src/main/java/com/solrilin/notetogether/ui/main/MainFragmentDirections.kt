/*
 * Declares one factory per navigation action leaving the home destination, each returning an
 * ActionOnlyNavDirections that carries only the action id and no arguments. The constructor is
 * private and all factories live in the companion, so callers use calls such as
 * MainFragmentDirections.actionHomeToCapture() and pass the result to NavController.navigate.
 * Arguments such as a note id have to go through a Bundle instead, as MainFragment does when
 * opening a note.
 */
package com.solrilin.notetogether.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class MainFragmentDirections private constructor() {
  companion object {
    fun actionHomeToNewNote(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_new_note)

    fun actionHomeToViewNote(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_view_note)

    fun actionHomeToInstruction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_instruction)

    fun actionHomeToLink(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_link)

    fun actionHomeToEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_edit_profile)

    fun actionHomeToScheduleDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_schedule_detail)

    fun actionHomeToListAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_list_action)

    fun actionHomeToActionDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_action_detail)

    fun actionHomeToSurveyDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_survey_delete_account)

    fun actionHomeToCapture(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_capture)

    fun actionHomeToMotivation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_motivation)

    fun actionHomeToNotificationSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_notification_setting)
  }
}
