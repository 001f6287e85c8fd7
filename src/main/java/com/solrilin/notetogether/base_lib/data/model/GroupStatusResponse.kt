/*
 * Plain holder for partner status, group id and link mode.
 */
package com.solrilin.notetogether.base_lib.data.model

data class GroupStatusResponse(
    var isPartner: Boolean = false,
    var groupId: String = "",
    var linkUserMode: String = "link"
)
