/*
 * Shows a notification settings screen with three toggles (note, link and action notifications)
 * and a widget-settings button. setupView reads the stored user info and widget data from
 * IStorage, sets the checkboxes and their indicator views, and then attaches the listeners. Each
 * toggle writes its flag into the in-memory userInfo, and selectedView sends all three flags to
 * the shared UserViewModel. setupDataObserver saves each non-null updated user returned by the
 * view model back into storage under "userInfo".
 */
package com.solrilin.notetogether.ui.notification

import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentConfigSettingBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.setting.WidgetSelectionFragment
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfigSettingFragment :
    BaseFragment<FragmentConfigSettingBinding>(FragmentConfigSettingBinding::class.java) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    private val pref: IStorage by inject()

    private var userId: String = ""
    /**
     * Assigned in setupView. selectedView reads it, so any call to selectedView before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfo

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            layoutToolbar.btnBack.apply {
                show()
                setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    goBack()
                }
            }
            layoutToolbar.tvTitle.apply {
                show()
                text = getString(R.string.notifications)
            }
            btnWidgetSetting.setOnSingleClickListener {
                WidgetSelectionFragment().show(
                    requireActivity().supportFragmentManager,
                    "WidgetSelectionFragment"
                )
            }

            val gson = Gson()
            val activeUserKey = "ACTIVE_USER_LIST"
            // The default is null, so if nothing is stored Gson returns null. The isNullOrEmpty
            // check below covers that case.
            val activeUserList =
                gson.fromJson<ArrayList<UserInfo>>(
                    pref.getString(activeUserKey, null),
                    object : TypeToken<ArrayList<UserInfo>>() {}.type
                )
            // The default is an empty map serialized to JSON, so widgetList is an empty map rather
            // than null when nothing is stored.
            val widgetList =
                Gson().fromJson<HashMap<Int, String>>(
                    pref.getString("WIDGET_MAP", Gson().toJson(HashMap<Int, String>())),
                    object : TypeToken<HashMap<Int, String>>() {}.type
                )

            // Widget settings are only offered below Android P, and only when active users and widgets exist
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                btnWidgetSetting.gone()
            } else {
                // For example, with one active user but an empty widget map, the button is still
                // hidden.
                if (activeUserList.isNullOrEmpty() || widgetList.size == 0) {
                    btnWidgetSetting.gone()
                }
            }

            btnWidgetSetting.setOnSingleClickListener {
                WidgetSelectionFragment().show(
                    requireActivity().supportFragmentManager,
                    "WidgetSelectionFragment"
                )
            }

            // This is a deserialized copy. The toggles change this copy, and storage is updated
            // only when the view model's response reaches the observer below.
            userInfo = Gson().fromJson<UserInfo>(pref.getString("userInfo"), UserInfo::class.java)
            userId = pref.getString("senderID", "")

            // Both lists line up by index with the flag array below: 0 is note, 1 is link, 2 is
            // action.
            val selectedViews = arrayListOf(vNoteSelected, vConnectionSelected, vActionSelected)
            val checkBoxes = arrayListOf(checkbox, checkboxLink, checkboxAction)

            // A null flag counts as enabled. The change listeners are attached only after this
            // loop, so setting isChecked here does not fire them. selectedView still sends one
            // status update per flag when the screen opens.
            arrayOf(
                userInfo.isReceivedPushNoti ?: true,
                userInfo.isReceivedLinkedNoti ?: true,
                userInfo.isReceivedActionNoti ?: true
            ).forEachIndexed { index, value ->
                checkBoxes.getOrNull(index)?.isChecked = value
                selectedViews.getOrNull(index)?.let { selectedView(it, value) }
            }

            // Tapping a row flips its checkbox, which fires that checkbox's change listener below.
            btnNoteNotification.setOnSingleClickListener { checkbox.isChecked = !checkbox.isChecked }
            btnLinkNotification.setOnSingleClickListener { checkboxLink.isChecked = !checkboxLink.isChecked }
            btnActionNotification.setOnSingleClickListener { checkboxAction.isChecked = !checkboxAction.isChecked }

            checkbox.setOnCheckedChangeListener { _, isChecked ->
                userInfo.isReceivedPushNoti = isChecked
                selectedView(vNoteSelected, isChecked)
            }

            checkboxLink.setOnCheckedChangeListener { _, isChecked ->
                userInfo.isReceivedLinkedNoti = isChecked
                selectedView(vConnectionSelected, isChecked)
            }

            checkboxAction.setOnCheckedChangeListener { _, isChecked ->
                userInfo.isReceivedActionNoti = isChecked
                selectedView(vActionSelected, isChecked)
            }
        }
    }

    /**
     * Shows or hides the indicator. It then sends all three current flags, so each change carries
     * the full state, not just the flag that changed.
     */
    private fun selectedView(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.show()
        } else {
            view.gone()
        }
        viewModel.changeNotificationStatus(
            userId,
            userInfo.isReceivedPushNoti,
            userInfo.isReceivedLinkedNoti,
            userInfo.isReceivedActionNoti
        )
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Null responses are ignored, so the stored "userInfo" keeps its last value.
        viewModel.updateUserInfoResponse.observe(viewLifecycleOwner) {
            it?.let {
                pref.setString("userInfo", Gson().toJson(it))
            }
        }
    }
}
