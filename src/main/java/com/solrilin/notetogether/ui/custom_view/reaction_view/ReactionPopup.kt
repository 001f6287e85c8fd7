/*
 * Builds a ReactionsConfig through a small builder that collects raw resource ids in order. It
 * also provides a popup that doubles as the anchor's touch listener. A down schedules showAbove
 * after the long-press timeout, and moving past the touch slop first cancels it. While the popup
 * shows, moves enlarge the reaction under the finger and a release selects it. A release before
 * the timeout is a click.
 */
package com.solrilin.notetogether.ui.custom_view.reaction_view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.math.abs

/** The reactions a popup offers, as raw Lottie animation ids, in index order. */
class ReactionsConfig(val reactionIds: List<Int>)

class ReactionsConfigBuilder {
    internal val reactionIds = mutableListOf<Int>()
}

class ReactionsBuilder(private val reactionIds: MutableList<Int>) {
    fun resId(block: () -> Int) {
        reactionIds.add(block())
    }
}

/**
 * Each resId call inside reactions appends to the builder's own list, in call order.
 */
fun ReactionsConfigBuilder.reactions(block: ReactionsBuilder.() -> Unit) {
    ReactionsBuilder(reactionIds).block()
}

/**
 * The context is never read. The JVM name keeps this overload from clashing with the extension
 * below, which has the same parameters once compiled.
 */
@JvmName("reactionConfigFor")
fun reactionConfig(context: Context, block: ReactionsConfigBuilder.() -> Unit): ReactionsConfig =
    ReactionsConfig(ReactionsConfigBuilder().apply(block).reactionIds.toList())

fun Context.reactionConfig(block: ReactionsConfigBuilder.() -> Unit): ReactionsConfig = reactionConfig(this, block)

/**
 * A touch listener for a view: a tap calls onClickListener; a long press opens a row of animated
 * reactions above the view, and releasing the finger over one (or tapping one) calls
 * onReactionListener with its index (-1 when released over none). The popup closes when that
 * returns true.
 */
class ReactionPopup(
    context: Context,
    private val config: ReactionsConfig,
    private val onReactionListener: (Int) -> Boolean,
    private val onClickListener: () -> Unit
) : PopupWindow(context), View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val itemSize = (40 * context.resources.displayMetrics.density).toInt()
    // The padding is a fifth of the 40dp item and the corner radius is the full item size, so the
    // row's short ends are fully rounded.
    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val padding = itemSize / 5
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = itemSize.toFloat()
        }
    }
    private var downX = 0f
    private var downY = 0f
    private var longPressed = false
    // The highlighted index, or -1 for none; it is reset on every down so the first hover always
    // animates.
    private var selected = -1
    private var anchor: View? = null
    // Setting longPressed keeps the later release from also counting as a click.
    private val showRunnable = Runnable {
        longPressed = true
        anchor?.let { showAbove(it) }
    }

    init {
        config.reactionIds.forEachIndexed { index, resId ->
            row.addView(LottieAnimationView(context).apply {
                setAnimation(resId)
                repeatCount = LottieDrawable.INFINITE
                setOnClickListener { select(index) }
            }, LinearLayout.LayoutParams(itemSize, itemSize))
        }
        contentView = row
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Any dismissal, whether by selection, cancel or an outside tap, pauses the looping
        // animations.
        setOnDismissListener { playAll(false) }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                anchor = v
                downX = event.rawX
                downY = event.rawY
                longPressed = false
                selected = -1
                handler.postDelayed(showRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                if (isShowing) {
                    // Raw screen coordinates are needed because the moves still arrive on the
                    // anchor's touch stream, not the popup's.
                    highlight(indexAt(event.rawX, event.rawY))
                } else if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) {
                    handler.removeCallbacks(showRunnable)
                }
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(showRunnable)
                if (isShowing) {
                    select(indexAt(event.rawX, event.rawY))
                } else if (!longPressed) {
                    onClickListener()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(showRunnable)
                dismiss()
            }
        }
        return true
    }

    private fun showAbove(view: View) {
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The row is measured first because its height is needed before it shows. The offset lifts
        // it from the anchor's bottom so its bottom meets the anchor's top.
        showAsDropDown(view, 0, -(view.height + row.measuredHeight))
        playAll(true)
    }

    private fun select(index: Int) {
        if (onReactionListener(index)) dismiss()
    }

    /** The index of the reaction under the screen point, or -1. */
    private fun indexAt(rawX: Float, rawY: Float): Int {
        val location = IntArray(2)
        for (i in 0 until row.childCount) {
            val child = row.getChildAt(i)
            child.getLocationOnScreen(location)
            // The hit box extends one child height above and one below the child. For example, an
            // 80 px child with its top at 500 takes y from 420 up to 660.
            if (rawX >= location[0] && rawX < location[0] + child.width &&
                rawY >= location[1] - child.height && rawY < location[1] + 2 * child.height
            ) return i
        }
        return -1
    }

    private fun highlight(index: Int) {
        // Repeat moves over the same item are skipped. Otherwise the hovered child scales to 1.3
        // and the rest go back to 1, and -1 shrinks them all.
        if (index == selected) return
        selected = index
        for (i in 0 until row.childCount) {
            val scale = if (i == index) 1.3f else 1f
            row.getChildAt(i).animate().scaleX(scale).scaleY(scale).setDuration(100).start()
        }
    }

    private fun playAll(play: Boolean) {
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as LottieAnimationView).run { if (play) playAnimation() else pauseAnimation() }
        }
    }
}
