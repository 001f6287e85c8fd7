/*
 * Argument keys for the dialog, plus the map key that onShowDs receives.
 */
package com.solrilin.notetogether.ui.dialog

const val TYPE = "TYPE"

const val DRAW_RES = "DRAW_RES"

const val ASSET_RES = "ASSET_RES"

const val PARAM = "premium feature"
