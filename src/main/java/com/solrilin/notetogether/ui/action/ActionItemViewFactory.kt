/*
 * Builds the view for an ActionType. create picks the matching ActionItemView implementation, and
 * createRootView inflates the layout it names. build then passes the root view, its context and
 * the caller's behavior to onViewCreate before returning the root.
 */
package com.solrilin.notetogether.ui.action

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable

object ActionItemViewFactory {
    private fun create(actionType: ActionType): ActionItemView {
        // The when has no else branch, so it compiles only while each ActionType value has a
        // branch here.
        return when (actionType) {
            ActionType.hug -> HugAction()
            ActionType.touch -> TouchAction()
            ActionType.kiss -> KissAction()
            ActionType.caress -> CaressAction()
            ActionType.pinch -> PinchAction()
            ActionType.lick -> LickAction()
            ActionType.patTheHead -> PatTheHeadAction()
            ActionType.slapTheAss -> SlapTheAssAction()
            ActionType.bite -> BiteAction()
            ActionType.slap -> SlapAction()
            ActionType.punch -> PunchAction()
            ActionType.spank -> SpankAction()
            ActionType.tickle -> TickleAction()
            ActionType.massage -> MassageAction()
            ActionType.cuddle -> CuddleAction()
            ActionType.patSoftly -> PatSoftlyAction()
        }
    }

    @Nullable
    private fun createRootView(inflater: LayoutInflater, @LayoutRes layoutId: Int): View? {
        var rootView: View? = null
        try {
            // Inflated with no parent. Any exception, such as an id with no layout like the
            // default 0, is swallowed and leaves null.
            rootView = inflater.inflate(layoutId, null)
        } catch (ignore: Exception) {
        }
        return rootView
    }

    fun build(actionType: ActionType, inflater: LayoutInflater, behavior: ActionItemViewBehavior): View? {
        val createdView = create(actionType)
        val rootView = createRootView(inflater, createdView.layoutViewId())
        if (rootView != null) {
            val context = rootView.context
            createdView.onViewCreate(rootView, context, behavior)
            return rootView
        }

        // When inflation failed, onViewCreate is skipped and callers get null.
        return null
    }
}
