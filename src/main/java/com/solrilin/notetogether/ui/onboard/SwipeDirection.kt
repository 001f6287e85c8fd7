/*
 * Read by SwipeControlTouchListener, which blocks drags against the chosen value.
 */
package com.solrilin.notetogether.ui.onboard

/**
 * The one way a finger may drag the pager: RIGHT goes back to earlier pages, LEFT on to later ones.
 */
enum class SwipeDirection {
    LEFT, RIGHT
}
