/*
 * Shows a dialog listing the app's home-screen widgets and lets the user pick which group each one
 * shows. Setup reads two JSON strings from storage: the active user list and a map from widget id
 * to group id. Each map entry becomes a row whose user is found by matching group id. Tapping a
 * row opens a user picker, and the chosen user is written back to the stored map before that
 * widget is redrawn and the hosting activity's result is set.
 */
package com.solrilin.notetogether.ui.setting

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.WidgetSetting
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentWidgetSelectionBinding
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.viewmodel.UserViewModel
import com.solrilin.notetogether.widget.LoveItWidget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WidgetSelectionFragment : BaseDialogFragment<FragmentWidgetSelectionBinding>(FragmentWidgetSelectionBinding::class.java) {

    override val viewModel: UserViewModel by sharedViewModel()
    private val pref: IStorage by inject()
    /**
     * Filled in setupView before any row lookup; stays null when no user list is stored, so every
     * lookup then gives null.
     */
    private var userList: ArrayList<UserInfo>? = null

    private lateinit var widgetAdapter: WidgetAdapter

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.tvTitle.show()
            layoutToolbar.tvTitle.text = getString(R.string.widget_setting)
            layoutToolbar.btnClose.show()
            layoutToolbar.btnClose.setOnSingleClickListener {
                dismiss()
            }
            var widgetSettings = ArrayList<WidgetSetting>()

            val gson = Gson()

            val json = pref.getString("ACTIVE_USER_LIST", null)
            val type = object : TypeToken<ArrayList<UserInfo>>() {}.type
            userList = gson.fromJson<ArrayList<UserInfo>>(json, type)

            // Falls back to an empty map's JSON, so a missing entry yields zero rows.
            val jsonWidgetMap = pref.getString("WIDGET_MAP", Gson().toJson(HashMap<Int, String>()))
            val type2 = object : TypeToken<HashMap<Int, String?>>() {}.type
            val widgetIdMap = Gson().fromJson<HashMap<Int, String?>>(jsonWidgetMap, type2)

            // Labels follow HashMap iteration order, so "Widget 1" is whichever id the map yields
            // first, not the lowest id.
            widgetIdMap.entries.forEachIndexed {pos, it ->
                val userInfo = getUserInfoByGroup(it.value)
                widgetSettings.add(WidgetSetting(it.key, "Widget ${pos + 1}", userInfo))
            }

            widgetAdapter = WidgetAdapter(widgetSettings) { position ->
                val userSelectionDialog = UserSelectionDialog.newInstance(false)
                userSelectionDialog.onResponse = { userList ->
                    if (userList.isNotEmpty()) {
                        // Only the first picked user is used; an empty pick changes nothing.
                        widgetAdapter.updateItem(position, userList[0])
                        val widgetSetting = widgetAdapter.getItem(position)
                        widgetIdMap[widgetSetting.appwidgetId] = widgetSetting.userInfo?.groupId
                        // The whole map is saved again so the stored mapping matches the row just
                        // changed.
                        pref.setString("WIDGET_MAP", Gson().toJson(widgetIdMap))

                        val appWidgetManager = AppWidgetManager.getInstance(userSelectionDialog.requireContext())
                        LoveItWidget.updateAppWidget(userSelectionDialog.requireContext(), appWidgetManager, widgetSetting.appwidgetId)

                        val data = Intent()
                        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetSetting.appwidgetId)
                        // With RESULT_OK and EXTRA_APPWIDGET_ID, a widget configuration flow keeps
                        // the widget placed.
                        userSelectionDialog.requireActivity().setResult(Activity.RESULT_OK, data)
                    }
                }
                // Skips opening a second picker while one is already showing, such as after a
                // quick double tap.
                if (childFragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
                    userSelectionDialog.show(childFragmentManager, "UserSelectionDialog")
                }
            }
            rvWidget.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            rvWidget.adapter = widgetAdapter
        }
    }

    private fun getUserInfoByGroup(groupId: String?): UserInfo? {
        // Returns the first user whose groupId equals the given one, or null when none match.
        return userList?.find { it.groupId == groupId }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open picker along with this view; the state-loss variant does not fail if
        // state was already saved.
        childFragmentManager.findFragmentByTag("UserSelectionDialog")?.run {
            (this as UserSelectionDialog).dismissAllowingStateLoss()
        }
    }
    companion object {
        const val TAG = "WidgetSelectionFragment"
    }
}
