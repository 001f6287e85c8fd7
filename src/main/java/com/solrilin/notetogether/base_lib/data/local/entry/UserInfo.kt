/*
 * Carries one user's profile, device tokens, notification settings and partner and group links,
 * and every field is mutable. Gson keys name the profile fields, while the fields from isAnonymous
 * on have no @SerializedName. Identity rests on userID alone through hashCode and equals.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserInfo(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("birthday")
    var birthday: Long? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("existed")
    var existed: Boolean = false,
    @SerializedName("gender")
    var gender: String = Gender.OTHERS.type,
    @SerializedName("isPremium")
    var isPremium: Boolean = false,
    @SerializedName("tokens")
    var tokens: List<DeviceToken>? = null,
    @SerializedName("userID")
    var userID: String = "",
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,

    var isAnonymous: Boolean = false,
    var isReceivedPushNoti: Boolean? = null,
    var isReceivedLinkedNoti: Boolean? = null,
    var isReceivedActionNoti: Boolean? = null,
    var hadPartner: Boolean = false,
    var groupId: String? = null,
    var anniversaryTime: Long? = 0L,


    var reaction: String? = null,
    var isSelected: Boolean = false,
) : Serializable {
    fun isDeletingAccount(): Boolean {
        // Null or any other displayName gives false, because the match is exact and
        // case-sensitive.
        return displayName == "Deleted Account"
    }

    override fun hashCode(): Int {
        return userID.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Compares hash codes, so two instances with the same userID are equal whatever their
        // other fields hold.
        return other != null && hashCode() == other.hashCode()
    }
}
