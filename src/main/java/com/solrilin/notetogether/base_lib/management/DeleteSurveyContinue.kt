/*
 * Defines the tap_delete_survey_continue event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class DeleteSurveyContinue : EventInfo("tap_delete_survey_continue", mapOf())
