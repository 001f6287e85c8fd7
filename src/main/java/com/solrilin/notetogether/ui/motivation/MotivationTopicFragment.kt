package com.solrilin.notetogether.ui.motivation

/**
 * Key under which the chosen topic is passed back.
 */
const val SELECTED_TOPIC = "SELECTED_TOPIC"
