/*
 * Enumerates four partner info categories: TOGETHER, MISS, FIRST_LINK and OTHERS.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class PartnerInfoType {
    TOGETHER,
    MISS,
    FIRST_LINK,
    OTHERS
}
