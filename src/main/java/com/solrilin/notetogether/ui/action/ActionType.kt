/*
 * Lists the action kinds, each with an event string made of its group word and its wording.
 * ActionState compares the constant names with stored action types, so renaming a constant changes
 * that match.
 */
package com.solrilin.notetogether.ui.action

enum class ActionType(val event: String) {
    // love & pure
    kiss("love kiss"),
    hug("love hug"),
    touch("love touch"),
    caress("love caress"),

    // playful
    pinch("playful pinch"),
    lick("playful lick"),
    patTheHead("playful pat the head"),
    slapTheAss("playful slap the ass"),

    // naughty & Kink
    bite("naughty bite"),
    slap("naughty slap"),
    punch("naughty punch"),
    spank("naughty spank"),

    // cute
    tickle("cute tickle"),
    massage("cute massage"),
    cuddle("cute cuddle"),
    patSoftly("cute pat softly")
}
