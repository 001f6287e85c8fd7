package com.solrilin.notetogether.ui.login

/**
 * A const val is inlined at every use site, so callers see a change only after they are
 * recompiled.
 */
const val ANONYMOUS_ACCOUNT = "Anonymous"

const val RC_SIGN_IN = 9001
