package com.solrilin.notetogether.ui.main

/**
 * Key strings below identify what is being sent; keep them unchanged where they are stored or
 * compared.
 */
const val SEND_NOTE = "sendNote"

const val SEND_QUOTE = "sendQuote"

const val SEND_CAMERA = "sendCamera"

const val SEND_ACTION = "sendAction"
