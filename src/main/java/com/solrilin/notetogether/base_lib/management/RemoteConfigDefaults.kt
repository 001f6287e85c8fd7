/*
 * Holds raw JSON text for store items, store layouts, rating limits, locked sticker categories and
 * direct-adapter item settings as compile-time constants. The text of the first four also appears,
 * trimmed, in the matching RemoteConfigValues entries; those are separate literals, so editing one
 * copy leaves the other unchanged. Each string starts with its opening bracket right after the
 * quotes and has no indentation to strip, so it parses as written. Nothing here is computed at run
 * time; callers parse the strings themselves.
 */
package com.solrilin.notetogether.base_lib.management

/**
 * Nine items: six of type subs and three of type inapp, and only
 * com.solrilin.notetogether.weeklytrial has isPromoted true. Titles repeat (two WEEKLY, three
 * MONTHLY, three LIFETIME), so the item string is the only field that tells entries apart. Every
 * id in the items lists of DEFAULT_STORE_CONFIG is one of these item strings.
 */
const val DEFAULT_ITEM_STORE_CONFIG = """[
  {
    "item": "com.solrilin.notetogether.weeklytrial",
    "title": "WEEKLY",
    "format": "Get premium for 1 week",
    "type": "subs",
    "isPromoted": true
  },
  {
    "item": "com.solrilin.notetogether.weeklytrial1",
    "title": "WEEKLY",
    "format": "Get premium for 1 week",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.monthly",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.monthly1",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.mthlytl",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.yearly",
    "title": "YEARLY",
    "format": "Get premium for 1 year",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.lifetime",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.lifetime1",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  },
  {
    "item": "loveit.lifetime2",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  }
]"""

/**
 * Three store layouts, one each of type direct, action and gift_box, all enabled and all with
 * empty trial_items. The items lists use full item strings from DEFAULT_ITEM_STORE_CONFIG, while
 * promoted holds a short word such as lifetime2 rather than a full id.
 */
const val DEFAULT_STORE_CONFIG = """[
  {
    "name": "DirectStoreFour",
    "items": [
      "com.solrilin.notetogether.weeklytrial",
      "com.solrilin.notetogether.monthly",
      "com.solrilin.notetogether.lifetime"
    ],
    "promoted": "yearly",
    "trial_items": [],
    "type": "direct",
    "enabled": true
  },
  {
    "name": "DSSingleFeature",
    "items": [
      "com.solrilin.notetogether.weeklytrial1",
      "com.solrilin.notetogether.monthly1",
      "com.solrilin.notetogether.lifetime1"
    ],
    "promoted": "lifetime",
    "trial_items": [],
    "type": "action",
    "enabled": true
  },
  {
    "name": "DSGiftbox",
    "items": [
      "loveit.lifetime2"
    ],
    "promoted": "lifetime2",
    "trial_items": [],
    "type": "gift_box",
    "enabled": true
  }
]"""
/**
 * One object with dailyLimit 1 and sendMessageThreshold 2, identical to the RATING_LIMIT value in
 * RemoteConfigValues.
 */
const val DEFAULT_RATING_CONFIG = """{"dailyLimit":1,"sendMessageThreshold":2}"""
/**
 * Seventeen categories; only characters and cute_girls have isLocked false, and characters has an
 * empty stickerIds list. Sticker ids repeat across categories (asset_2 is in cats 1, baby girl and
 * doodles_1), so an id alone does not single out a sticker. Ids are kept exactly as written,
 * including spaces (cats 1, baby girl) and mixed forms such as 012, asset_2 and Asset 3.
 */
const val DEFAULT_STICKER_CATEGORIES_LOCKED = """[
  {
    "id": "reaction",
    "name": "Reaction",
    "stickerIds": [
      "012",
      "013",
      "014",
      "015",
      "016",
      "017"
    ],
    "isLocked": true
  },
  {
    "id": "characters",
    "name": "Characters",
    "stickerIds": [],
    "isLocked": false
  },
  {
    "id": "cats 1",
    "name": "Cats 1",
    "stickerIds": [
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6",
      "asset_7"
    ],
    "isLocked": true
  },
  {
    "id": "baby girl",
    "name": "Baby Girl",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "bunny_easter",
    "name": "Bunny Easter",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "cartoon_1",
    "name": "Cartoon 1",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "stickers",
    "name": "Stickers",
    "stickerIds": [
      "001",
      "002",
      "003",
      "004",
      "005",
      "006"
    ],
    "isLocked": true
  },
  {
    "id": "cute_girls",
    "name": "Cute Girls",
    "stickerIds": [
      "1",
      "2",
      "3",
      "4",
      "5",
      "6"
    ],
    "isLocked": false
  },
  {
    "id": "cute_retro_1",
    "name": "Cute Retro 1",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "cute_stuff_1",
    "name": "Cute Stuff 1",
    "stickerIds": [
      "asset_6",
      "asset_7",
      "asset_8",
      "asset_9",
      "asset_10",
      "asset_11"
    ],
    "isLocked": true
  },
  {
    "id": "cute_stuff_2",
    "name": "Cute Stuff 2",
    "stickerIds": [
      "asset_50",
      "asset_51",
      "asset_52",
      "asset_53",
      "asset_54",
      "asset_55"
    ],
    "isLocked": true
  },
  {
    "id": "doodles_1",
    "name": "Doodles 1",
    "stickerIds": [
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6",
      "asset_7"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_1",
    "name": "Hororscope 1",
    "stickerIds": [
      "asset_26",
      "asset_27",
      "asset_28",
      "asset_29",
      "asset_30",
      "asset_31"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_2",
    "name": "Hororscope 2",
    "stickerIds": [
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6",
      "Asset 7",
      "Asset 8"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_3",
    "name": "Hororscope 3",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  },
  {
    "id": "pastel_party",
    "name": "Pastel Party",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  },
  {
    "id": "washi_tape",
    "name": "Washi Tape",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  }
]"""

/**
 * One entry whose name, DSGiftbox, matches the gift_box store in DEFAULT_STORE_CONFIG; priceStrike
 * is the text 200% rather than a number, and the spaces after the commas are ignored by JSON
 * parsing.
 */
const val DIRECT_ADAPTER_ITEM_CONFIGS_DEFAULT = """[
  {
    "name": "DSGiftbox",
    "priceStrike": "200%", 
    "subTitle": "" 
  }
]"""
