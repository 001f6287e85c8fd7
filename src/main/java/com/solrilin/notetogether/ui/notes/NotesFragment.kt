package com.solrilin.notetogether.ui.notes

/**
 * Key and values naming which notes tab to show.
 */
const val ACTION = "action"
const val SENT = "sent"
const val RECEIVED = "received"
const val SCHEDULED = "scheduled"
