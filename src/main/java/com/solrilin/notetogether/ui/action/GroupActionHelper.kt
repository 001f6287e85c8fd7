/*
 * Holds the app's fixed catalog of actions: four groups, labelled love, playful, naughty and cute,
 * each with a background color and four ActionItem entries carrying name, icon, animation, message
 * and description resources. The catalog is built once and shared by every caller. Lookups turn a
 * type-name string into an ActionItem or ActionType by comparing enum constant names.
 * lockedActionTypes derives the locked set by subtracting a fixed free set, and allActionItem
 * flattens the groups into one ordered list.
 */
package com.solrilin.notetogether.ui.action

import co.solvaza.library.extension.convert
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues

/**
 * As a Kotlin object it has a single instance, and the catalog below is built when the object is
 * first accessed and then kept for the life of the process.
 */
object GroupActionHelper {
    /**
     * Groups and items are kept in declaration order, which findActionItem and allActionItem both
     * follow. Every frames list rises from 0 to 120; spank has eight entries where the others have
     * four. The kiss animation is picked by converting the CHRISTMAS_EVENT remote-config value to
     * Boolean only once, when this property is initialized, so a later config change does not swap
     * the kiss animation within the same process.
     */
    private val listGroupAction = arrayListOf(
        //Love
        GroupAction(
            groupItem = GroupItem(
                resNameId = R.string.action_group_love,
                resColorBackgroundItem = R.color.color_pink_react,
            ),
            listActionItem = arrayListOf(
                ActionItem(
                    resNameId = R.string.action_group_love_item_kiss,
                    resIconId = R.drawable.ic_action_kiss,
                    resGridIconId = R.drawable.ic_action_grid_kiss,
                    frames = arrayListOf(0, 17, 90, 120),
                    type = ActionType.kiss,
                    animation = if (RemoteConfigValues.CHRISTMAS_EVENT.second.convert<Boolean>()) R.raw.action_animation_kiss_xmas else R.raw.action_animation_kiss,
                    resMessageId = R.string.kiss_action_message,
                    resDesId = R.string.kiss_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_love_item_hug,
                    resIconId = R.drawable.ic_action_hug,
                    resGridIconId = R.drawable.ic_action_grid_hug,
                    frames = arrayListOf(0, 30, 105, 120),
                    type = ActionType.hug,
                    animation = R.raw.action_animation_hug,
                    resMessageId = R.string.hug_action_message,
                    resDesId = R.string.hug_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_love_item_touch,
                    resIconId = R.drawable.ic_action_touch,
                    resGridIconId = R.drawable.ic_action_grid_touch,
                    frames = arrayListOf(0, 35, 95, 120),
                    type = ActionType.touch,
                    animation = R.raw.action_animation_touch,
                    resMessageId = R.string.touch_action_message,
                    resDesId = R.string.touch_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_love_item_caress,
                    resIconId = R.drawable.ic_action_caress,
                    resGridIconId = R.drawable.ic_action_grid_caress,
                    frames = arrayListOf(0, 40, 100, 120),
                    type = ActionType.caress,
                    animation = R.raw.action_animation_caress,
                    resMessageId = R.string.caress_action_message,
                    resDesId = R.string.caress_action_des
                )
            )
        ),
        //Playful
        GroupAction(
            groupItem = GroupItem(
                resNameId = R.string.action_group_playful,
                resColorBackgroundItem = R.color.color_yellow_react,
            ),
            listActionItem = arrayListOf(
                ActionItem(
                    resNameId = R.string.action_group_playful_item_pinch,
                    resIconId = R.drawable.ic_action_pinch,
                    resGridIconId = R.drawable.ic_action_grid_pinch,
                    frames = arrayListOf(0, 28, 90, 120),
                    type = ActionType.pinch,
                    animation = R.raw.action_animation_pinch,
                    resMessageId = R.string.pinch_action_message,
                    resDesId = R.string.pinch_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_playful_item_lick,
                    resIconId = R.drawable.ic_action_lick,
                    resGridIconId = R.drawable.ic_action_grid_lick,
                    frames = arrayListOf(0, 15, 94, 120),
                    type = ActionType.lick,
                    animation = R.raw.action_animation_lick,
                    resMessageId = R.string.lick_action_message,
                    resDesId = R.string.lick_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_playful_item_pat_head,
                    resIconId = R.drawable.ic_action_pat_head,
                    resGridIconId = R.drawable.ic_action_grid_pat_head,
                    frames = arrayListOf(0, 36, 82, 120),
                    type = ActionType.patTheHead,
                    animation = R.raw.action_animation_pat_the_head,
                    resMessageId = R.string.pat_the_head_action_message,
                    resDesId = R.string.pat_the_head_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_playful_item_slap,
                    resIconId = R.drawable.ic_action_slap_the_ass,
                    resGridIconId = R.drawable.ic_action_grid_slap_the_ass,
                    frames = arrayListOf(0, 33, 52, 120),
                    type = ActionType.slapTheAss,
                    animation = R.raw.action_animation_slap_the_ass,
                    resMessageId = R.string.slap_the_ass_action_message,
                    resDesId = R.string.slap_the_ass_action_des
                )
            )
        ),
        //Naughty
        GroupAction(
            groupItem = GroupItem(
                resNameId = R.string.action_group_naughty,
                resColorBackgroundItem = R.color.color_blue_react,
            ),
            listActionItem = arrayListOf(
                ActionItem(
                    resNameId = R.string.action_group_naughty_item_bite,
                    resIconId = R.drawable.ic_action_bite,
                    resGridIconId = R.drawable.ic_action_grid_bite,
                    frames = arrayListOf(0, 45, 95, 120),
                    type = ActionType.bite,
                    animation = R.raw.action_animation_bite,
                    resMessageId = R.string.bite_action_message,
                    resDesId = R.string.bite_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_naughty_item_slap,
                    resIconId = R.drawable.ic_action_slap,
                    resGridIconId = R.drawable.ic_action_grid_slap,
                    frames = arrayListOf(0, 27, 50, 120),
                    type = ActionType.slap,
                    animation = R.raw.action_animation_slap,
                    resMessageId = R.string.slap_action_message,
                    resDesId = R.string.slap_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_naughty_item_punch,
                    resIconId = R.drawable.ic_action_punch,
                    resGridIconId = R.drawable.ic_action_grid_punch,
                    frames = arrayListOf(0, 22, 91, 120),
                    type = ActionType.punch,
                    animation = R.raw.action_animation_punch,
                    resMessageId = R.string.punch_action_message,
                    resDesId = R.string.punch_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_naughty_item_spank,
                    resIconId = R.drawable.ic_action_spank,
                    resGridIconId = R.drawable.ic_action_grid_spank,
                    frames = arrayListOf(0, 30, 35, 46, 51, 61, 67, 120),
                    type = ActionType.spank,
                    animation = R.raw.action_animation_spank,
                    resMessageId = R.string.spank_action_message,
                    resDesId = R.string.spank_action_des
                )
            )
        ),
        //Cute
        GroupAction(
            groupItem = GroupItem(
                resNameId = R.string.action_group_cute,
                resColorBackgroundItem = R.color.color_red_react,
            ),
            listActionItem = arrayListOf(
                ActionItem(
                    resNameId = R.string.action_group_cute_item_tickle,
                    resIconId = R.drawable.ic_action_tickle,
                    resGridIconId = R.drawable.ic_action_grid_tickle,
                    frames = arrayListOf(0, 13, 105, 120),
                    type = ActionType.tickle,
                    animation = R.raw.action_animation_tickle,
                    resMessageId = R.string.tickle_action_message,
                    resDesId = R.string.tickle_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_cute_item_message,
                    resIconId = R.drawable.ic_action_massage,
                    resGridIconId = R.drawable.ic_action_grid_massage,
                    frames = arrayListOf(0, 9, 107, 120),
                    type = ActionType.massage,
                    animation = R.raw.action_animation_massage,
                    resMessageId = R.string.massage_action_message,
                    resDesId = R.string.massage_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_cute_item_cuddle,
                    resIconId = R.drawable.ic_action_cuddle,
                    resGridIconId = R.drawable.ic_action_grid_cuddle,
                    frames = arrayListOf(0, 30, 84, 120),
                    type = ActionType.cuddle,
                    animation = R.raw.action_animation_cuddle,
                    resMessageId = R.string.cuddle_action_message,
                    resDesId = R.string.cuddle_action_des
                ),
                ActionItem(
                    resNameId = R.string.action_group_cute_item_pat_softly,
                    resIconId = R.drawable.ic_action_pat_softly,
                    resGridIconId = R.drawable.ic_action_grid_pat_softly,
                    frames = arrayListOf(0, 18, 109, 120),
                    type = ActionType.patSoftly,
                    animation = R.raw.action_animation_pat_softly,
                    resMessageId = R.string.pat_softly_action_message,
                    resDesId = R.string.pat_softly_action_des
                )
            )
        ),
    )

    /**
     * Returns the shared catalog itself, not a copy, and its element lists are ArrayLists, so any
     * change made through them would be seen by every later caller and lookup.
     */
    fun fetchListGroupAction(): List<GroupAction> {
        return listGroupAction
    }

    /**
     * Compares the string exactly and case-sensitively with each item's enum constant name,
     * walking groups and then items in declaration order. For example, "patTheHead" finds the
     * pat-head item in the playful group, while "pat_the_head" or "Hug" return null, as does a
     * type that has no catalog entry.
     */
    fun findActionItem(type: String): ActionItem? {
        listGroupAction.forEach { groupAction ->
            groupAction.listActionItem.forEach {
                if (it.type.name == type) {
                    // Because forEach is inline, this return exits findActionItem itself, not just
                    // the lambda, so the remaining groups are not scanned.
                    return it
                }
            }
        }
        // Reached only when no catalog item's type name equals the input.
        return null
    }

    /**
     * Scans every ActionType constant, not only those in the catalog, using the same exact name
     * comparison. Unlike ActionType.valueOf, a null or unknown name gives null instead of
     * throwing, since no constant's name equals null.
     */
    fun findActionType(type: String?): ActionType? {
        ActionType.values().forEach {
            if (it.name == type) {
                return it
            }
        }
        return null
    }

    /**
     * Builds the locked set by subtraction, giving every ActionType constant except hug, pinch,
     * bite and tickle, kept in enum declaration order. The four free types are one per group. If
     * ActionType has no constants beyond the catalog's sixteen items, twelve come back locked.
     */
    fun lockedActionTypes(): List<ActionType> {
        // A fresh mutable list on each call, so removing entries never affects other callers'
        // results.
        val types = ActionType.values().toMutableList()
        types.removeAll(
            mutableListOf(
                ActionType.hug,
                ActionType.pinch,
                ActionType.bite,
                ActionType.tickle
            )
        )
        return types
    }

    /**
     * Flattens the groups into a new list, group by group, so indices 0 to 3 are the love items
     * with kiss at 0, and index 15 is patSoftly. The list is new on every call, but the ActionItem
     * objects inside are the shared catalog instances.
     */
    fun allActionItem(): List<ActionItem> {
        var actionItems = mutableListOf<ActionItem>()
        // addAll per group keeps each group's items in their declared order.
        listGroupAction.forEach { groupAction ->
            actionItems.addAll(groupAction.listActionItem)
        }
        return actionItems
    }

}
