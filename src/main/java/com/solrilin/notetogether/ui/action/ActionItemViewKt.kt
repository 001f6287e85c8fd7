/*
 * File-private constants for action timing in milliseconds and progress.
 */
package com.solrilin.notetogether.ui.action

private const val MIN_DURATION_TWO_ACTIONS_COMPLETE = 2000L
private const val PROGRESS_MAX_TO_ACTION = 70f
