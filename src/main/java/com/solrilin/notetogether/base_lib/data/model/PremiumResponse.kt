/*
 * Holds two mutable boolean flags, each defaulting to false when not supplied.
 */
package com.solrilin.notetogether.base_lib.data.model

data class PremiumResponse(
    var isPremium: Boolean = false,
    var isCheckPartner: Boolean = false
)
