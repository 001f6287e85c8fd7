/*
 * Holds the string keys the app uses for stored settings, plus the Firestore collection and field
 * names it reads and writes. The value, not the constant name, is what ends up in storage or in
 * documents. Renaming a constant does no harm, but changing a string cuts the app off from data
 * saved under the old one. Several field names repeat across collections, such as userID,
 * senderID, groupID, messageID and createdTime, so each group of constants applies only to
 * documents in its own collection.
 */
package com.solrilin.notetogether

object Constant {
    const val REWARDED_ADS_INITIAL_TIME = "REWARDED_ADS_INITIAL_TIME"
    const val GIFT_BOX_TIME_LEFT = "GIFT_BOX_TIME_LEFT"

    const val NEW_THEME_MAP = "NEW_THEME_MAP"
    const val NEW_FRAME_MAP = "NEW_FRAME_MAP"

    const val VERIFY_SUCCESS_ORDER_ID = "VERIFY_SUCCESS_ORDER_ID"
    /**
     * Here the value does not follow the constant name: the key is NEW_THEME_1, and TYPE_FRAME_KEY
     * below uses NEW_FRAME_1.
     */
    const val TYPE_THEME_MAP = "NEW_THEME_1"
    const val TYPE_FRAME_KEY = "NEW_FRAME_1"
    const val SELECTED_NEW_FRAME = "SELECTED_NEW_FRAME"
    const val SELECTED_NEW_CATEGORY = "SELECTED_NEW_CATEGORY"

    const val SHOW_DS_FROM_OB = "SHOW_DS_FROM_OB"
    const val RATING_SHOW_THREAD_HOLD = "RATING_SHOW_THREAD_HOLD"
    const val SHOW_RATING_TIME_STAMP = "SHOW_RATING_TIME_STAMP"
    const val SUPPORT_TIME_STAMP = "SUPPORT_TIME_STAMP"

    /**
     * There is one counter key for each rewarded-ads area: actions, frames and stickers.
     */
    const val ACTION_REWARDED_ADS_CLICK_COUNT = "ACTION_REWARDED_ADS_CLICK_COUNT"
    const val FRAME_REWARDED_ADS_CLICK_COUNT = "FRAME_REWARDED_ADS_CLICK_COUNT"
    const val STICKER_REWARDED_ADS_CLICK_COUNT = "STICKER_REWARDED_ADS_CLICK_COUNT"

    const val TIME_TO_SHOW_DIRECT_STORE = "TIME_TO_SHOW_DIRECT_STORE"
    const val CLICK_BUY_TRIAL_TIME_STAMP = "CLICK_BUY_TRIAL_TIME_STAMP"

    const val IS_EXISTED_GROUP = "IS_EXISTED_GROUP"

    /// MISS STUFF ///
    const val TAP_MISS_TIME = "TAP_MISS_TIME"
    const val TAP_MISS_BUTTON_COUNT = "TAP_MISS_BUTTON_COUNT"

    const val RECEIVED_MISSES = "RECEIVED_MISSES"

    const val FLOAT_SCREEN_BRIGHTNESS = "FLOAT_SCREEN_BRIGHTNESS"

    // app open interstitial constant
    const val LONG_LAST_TIME_DISPLAY_INTERSTITIAL_ADS = "LONG_LAST_TIME_DISPLAY_INTERSTITIAL_ADS"

    /**
     * Prefixes such as BOOL_, LONG_, INT_ and STRING_ show the value type by name only, and
     * nothing here enforces it.
     */
    const val BOOL_FROM_SCAN_QR_CODE = "BOOL_FROM_SCAN_QR_CODE"
    const val BOOL_FIST_TIME_SEND_ACTION = "BOOL_FIST_TIME_SEND_ACTION"
    const val BOOL_SHOW_GUIDE_ACTION = "BOOL_SHOW_GUIDE_ACTION"

    ////////// SP //////////
    const val ALLOW_MISS_WIDGET = "ALLOW_MISS_WIDGET"
    const val DENIED_PERMISSION_COUNT = "DENIED_PERMISSION_COUNT"
    const val DENIED_STORAGE_PERMISSION_COUNT = "DENIED_STORAGE_PERMISSION_COUNT"

    /**
     * Unlike most keys, this value is in camel case, widgetEnable, so it must be written exactly
     * as it is.
     */
    const val WIDGET_ENABLE = "widgetEnable"       // widget
    const val TOGETHER_ICON = "TOGETHER_ICON"           // placeholder widget no linked
    const val TOGETHER_LABEL = "TOGETHER_LABEL"         // for update on app
    const val FIRST_LINK_ICON = "FIRST_LINK_ICON"       // first link avatar to widget
    const val SELECTED_NOTE_WIDGET = "SELECTED_NOTE_WIDGET"   // select widget type note
    const val QUOTE_GUIDE = "QUOTE_GUIDE"                // support popup in quote widget
    const val IS_NEW_USER = "IS_NEW_USER"
    const val PARTNER_INFO = "PARTNER_INFO"
    const val IS_LINK_FRIEND = "IS_LINK_FRIEND"
    const val STRING_LINK_USER_MODE = "STRING_LINK_USER_MODE"
    const val HAD_PARTNER = "HAD_PARTNER"
    const val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
    const val DEVICE_TOKEN = "DEVICE_TOKEN"

    const val WIDGET_MAP = "WIDGET_MAP"
    const val REMINDER_TIME_STAMP = "REMINDER_TIME_STAMP"

    const val JSON_DELETION_ITEM = "JSON_DELETION_ITEM"
    /**
     * Unlike the entries around it, this holds a user id value, not a key name.
     */
    const val LOVE_IT_BOT_USER_ID = "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52"

    const val IS_SHOW_REMIND_FIRST = "IS_SHOW_REMIND_FIRST"
    const val INT_COUNT_OPEN_APP = "INT_COUNT_OPEN_APP"
    const val ALREADY_SENT_FIRST_MESSAGE = "ALREADY_SENT_FIRST_MESSAGE"

    // Intent information for system push message
    @Deprecated("Removed from version 2.1")
    const val PUSH_SYSTEM_INTENT = "PUSH_SYSTEM_INTENT"

    const val IS_SHOW_ON_BOARDING = "IS_SHOW_ON_BOARDING"

    /* premium */
    const val USER_PURCHASED = "USER_PURCHASED"
    /**
     * USER_PURCHASED and HAS_PREMIUM are separate keys with different strings, so each is read and
     * written on its own.
     */
    const val HAS_PREMIUM = "HAS_PREMIUM"

    /* receive message */
    const val ACTIVE_USER_LIST = "ACTIVE_USER_LIST"
    const val RECEIVED_MISS_LAST_TIME = "RECEIVED_MISS_LAST_TIME"

    /* Firestore collections and collection field */
// User
    const val FIRE_STORE_USER_INFO = "userInfo"
    const val FIRE_STORE_USER_ID = "userID"
    const val FIRE_STORE_USER_NAME = "displayName"
    const val FIRE_STORE_USER_AVATAR = "avatar"
    const val FIRE_STORE_USER_BIRTHDAY = "birthday"
    const val FIRE_STORE_USER_GENDER = "gender"
    const val FIRE_STORE_USER_LINKED = "isReceivedLinkedNoti"
    /**
     * There is one field for each notification kind: linked, action and push.
     */
    const val FIRE_STORE_USER_RECEIVED_ACTION = "isReceivedActionNoti"
    const val FIRE_STORE_USER_PUSH = "isReceivedPushNoti"
    const val FIRE_STORE_USER_PREMIUM = "isPremium"
    const val FIRE_STORE_USER_IS_DELETED = "isDeleted"
    const val FIRE_STORE_USER_EXISTED = "existed"

    const val FIRE_STORE_USER_TOKENS = "tokens"
    const val FIRE_STORE_USER_TOKEN = "token"
    const val FIRE_STORE_USER_TOKEN_CREATED_TIME = "createdTime"

// User group
    const val FIRE_STORE_GROUP = "groups"
    const val FIRE_STORE_GROUP_ANNIVERSARY_TIME = "anniversaryTime"
    /**
     * The stored field name is isActived, and queries and writes must use that exact spelling.
     */
    const val FIRE_STORE_GROUP_IS_ACTIVE = "isActived"

// Reaction
    const val FIRE_STORE_REACTIONS_COLLECTION = "reactions"
    const val FIRE_STORE_REACTIONS_ID = "reactionID"
    const val FIRE_STORE_REACTIONS_MESSAGE_ID = "messageID"
    const val FIRE_STORE_REACTIONS_USER_ID = "userID"
    const val FIRE_STORE_REACTION = "reaction"

// Message
    const val FIRE_STORE_MESSAGE = "messages"
    const val FIRE_STORE_MESSAGE_ID = "messageID"
    const val FIRE_STORE_MESSAGE_SENDER_ID = "senderID"
    const val FIRE_STORE_MESSAGE_GROUP_ID = "groupID"
    const val FIRE_STORE_MESSAGE_CONTENT = "content"
    const val FIRE_STORE_MESSAGE_CREATE_TIME = "createdTime"

// Miss
    const val FIRE_STORE_MISSES_COLLECTION = "misses"
    const val FIRE_STORE_MISS_ID = "missID"
    const val FIRE_STORE_MISS_SENDER_ID = "senderID"
    const val FIRE_STORE_MISS_RECEIVER_ID = "receiverID"
    const val FIRE_STORE_MISS_VALUE = "value"
    const val FIRE_STORE_MISS_CREATED_TIME = "createdTime"

// Action
    const val FIRE_STORE_ACTIONS_COLLECTION = "actions"
    const val FIRE_STORE_ACTION_ID = "actionID"
    const val FIRE_STORE_ACTION_SENDER_ID = "senderID"
    const val FIRE_STORE_ACTION_RECEIVER_ID = "receiverID"
    const val FIRE_STORE_ACTION_TYPE_ID = "type"
    const val FIRE_STORE_ACTION_IS_READ = "isRead"
    const val FIRE_STORE_ACTION_CREATED_TIME = "createdTime"

// Deletion
    const val FIRE_STORE_DELETION_COLLECTION = "deletions"
    const val FIRE_STORE_DELETION_USER_ID = "userID"
    const val FIRE_STORE_DELETION_EMAIL = "email"
    const val FIRE_STORE_DELETION_REASONS = "reasons"
    const val FIRE_STORE_DELETION_DELETE_TIME = "deleteTime"
    const val FIRE_STORE_DELETION_CREATED_TIME = "createdTime"

// Scheduled Messages
    const val FIRE_STORE_SCHEDULES_COLLECTION = "schedules"
    /**
     * status and isCurrent are field names only; their allowed values are not defined here.
     */
    const val FIRE_STORE_SCHEDULE_ID = "scheduleID"
    const val FIRE_STORE_SCHEDULE_SENDER_ID = "senderID"
    const val FIRE_STORE_SCHEDULE_GROUP_ID = "groupID"
    const val FIRE_STORE_SCHEDULE_CONTENT = "content"
    const val FIRE_STORE_SCHEDULE_SCHEDULED_TIME = "scheduledTime"
    const val FIRE_STORE_SCHEDULE_CREATED_TIME = "createdTime"
    const val FIRE_STORE_SCHEDULE_STATUS = "status"
    const val FIRE_STORE_SCHEDULE_IS_CURRENT = "isCurrent"

    /**
     * These group fields sit apart from FIRE_STORE_GROUP above. FIRE_STORE_GROUP_ID has the same
     * value, groupID, as the message and schedule group fields.
     */
    const val FIRE_STORE_GROUP_ID = "groupID"
    const val FIRE_STORE_GROUP_CREATE_TIME = "createdTime"
    const val FIRE_STORE_GROUP_MEMBERS = "members"
    const val FIRE_STORE_GROUP_IS_PARTNER = "isPartner"
}
