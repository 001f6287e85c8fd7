/*
 * Enumerates five note actions: reaction, reply, share, detail and see more.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class NoteAction {
    REACTION,
    REPLY,
    SHARE,
    DETAIL,
    SEE_MORE,
}
