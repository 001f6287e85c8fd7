/*
 * Argument key names and the default font file for the note editor.
 */
package com.solrilin.notetogether.ui.editnote

const val URL = "url"
const val SEND_TYPE_PARAM = "type"
const val IS_FROM_HOME = "isFromHome"
const val IS_LOAD_DRAFT = "isLoadDraft"
const val FONT_DEFAULT = "sofia_sans_bold.ttf"
