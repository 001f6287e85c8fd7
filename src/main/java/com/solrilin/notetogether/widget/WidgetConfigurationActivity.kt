/*
 * Lets the user choose which group a newly placed home-screen widget shows, then saves that choice
 * and closes. setupView reads the widget id from the launching intent and quits if it is absent.
 * initConfiguration loads the stored user list and widget map from IStorage as JSON and fills the
 * list. onClicked records the chosen group for this widget, redraws it through LoveItWidget and
 * returns RESULT_OK. Both methods share widgetMap, so initConfiguration must run before any click.
 */
package com.solrilin.notetogether.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseActivity
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ActivityWidgetConfigurationBinding
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WidgetConfigurationActivity :
    BaseActivity<ActivityWidgetConfigurationBinding>(ActivityWidgetConfigurationBinding::class.java) {

    override val viewModel: UserViewModel by viewModel()
    private val pref: IStorage by inject()
    private var appWidgetId = 0
    /**
     * Maps each widget id to its group id and is persisted as JSON under "WIDGET_MAP".
     */
    private lateinit var widgetMap: HashMap<Int, String>

    override fun setupView(savedInstanceState: Bundle?) {
        // Backing out before a choice reports the widget as unconfigured to the launcher.
        setResult(RESULT_CANCELED)
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        initConfiguration()
    }

    private fun initConfiguration() {
        val senderID = pref.getString("senderID", "")

        val data: ArrayList<UserInfo>? = Gson().fromJson(
            pref.getString("ACTIVE_USER_LIST", null),
            object : TypeToken<ArrayList<UserInfo>>() {}.type
        )

       // With nothing stored, the default is an empty map's JSON, so widgetMap starts empty
       // instead of null.
       widgetMap = Gson().fromJson(
            pref.getString("WIDGET_MAP", Gson().toJson(HashMap<Int, String>())),
            object : TypeToken<HashMap<Int, String>>() {}.type
        )

        // With no active users, the widget is bound at once with an empty group id and the screen
        // closes without user input.
        if (data.isNullOrEmpty()) {
            binding().rvFriends.gone()
            binding().tvDefault.show()
            onClicked("")
        } else if (senderID.isNotEmpty() && data.isNotEmpty()) {
            binding().rvFriends.show()
            binding().tvDefault.gone()

            // A tapped user's groupId is bound, or an empty id when groupId is null.
            val userAdapter = UserAdapter(data){ onClicked(it.groupId.orEmpty())}
            binding().rvFriends.addItemDecoration(
                VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt())
            )
            binding().rvFriends.layoutManager = LinearLayoutManager(this , LinearLayoutManager.VERTICAL ,false)
            binding().rvFriends.adapter = userAdapter
        } else {
            binding().rvFriends.gone()
            binding().tvDefault.show()
        }
    }

    private fun binding(): ActivityWidgetConfigurationBinding = viewbinding

    private fun onClicked(groupID: String){
        // Choosing again for the same widget id replaces its earlier group.
        widgetMap[appWidgetId] = groupID
        pref.setString("WIDGET_MAP",Gson().toJson(widgetMap))
        val context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)
        LoveItWidget.updateAppWidget(context, appWidgetManager!!, appWidgetId)
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

}
