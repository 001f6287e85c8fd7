/*
 * Holds one partner entry; resourceId, description and type must be given.
 */
package com.solrilin.notetogether.base_lib.data.model

data class HomePartnerInfo(
    var resourceId: Int,
    var emoji: String? = null,
    var description: String?,
    var time: Long? = null,
    val type: PartnerInfoType
)
