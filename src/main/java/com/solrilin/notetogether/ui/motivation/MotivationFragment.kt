package com.solrilin.notetogether.ui.motivation

/**
 * Topic used when none has been chosen.
 */
const val DEFAULT_TOPIC = "General"

/**
 * Argument key under which a value is passed.
 */
const val VALUE_PARAM = "value"
