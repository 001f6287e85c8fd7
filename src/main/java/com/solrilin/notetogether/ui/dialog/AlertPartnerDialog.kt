/*
 * Tells the user about a new partner link and shows both avatars. show() puts the partner into the
 * arguments and adds the dialog under TAG. setupView reads the partner back from the arguments and
 * reads the current user from the JSON stored under "userInfo" in the injected storage, then fills
 * the views. Continue calls the callback set through setOnCallBack, if there is one, and then
 * dismisses. The callback is a plain field, so a recreated dialog only dismisses.
 */
package com.solrilin.notetogether.ui.dialog

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.DialogAlertPartnerConnectionBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tells the user who they are now linked with, showing both avatars; Continue closes it and runs
 * the callback.
 */
class AlertPartnerDialog : BaseDialogFragment<DialogAlertPartnerConnectionBinding>(
    DialogAlertPartnerConnectionBinding::class.java
) {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnCallBack {
        fun onCallBack()
    }

    override val viewModel: UserViewModel by viewModel()
    private val pref: IStorage by inject()
    private var callBack: OnCallBack? = null

    fun setOnCallBack(callBack: OnCallBack) {
        this.callBack = callBack
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a UserInfo, gives null: the name then shows empty
        // and the partner avatar keeps the placeholder.
        val partner = arguments?.getSerializable(ARG_PARTNER) as? UserInfo
        // When nothing is stored under "userInfo", Gson returns null and the user's avatar keeps
        // the placeholder.
        val user = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        viewbinding?.run {
            tvTitle.setText(R.string.you_are_link_with)
            tvUserName.text = partner?.displayName.orEmpty()
            loadAvatar(ivAvatar, user?.avatar)
            loadAvatar(ivPartnerAvatar, partner?.avatar)
            btnContinue.setOnSingleClickListener {
                // Runs before the dismiss, while the dialog is still attached.
                callBack?.onCallBack()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        // The placeholder shows while the image loads.
        Glide.with(view).load(url).placeholder(R.drawable.ic_default_avatar).into(view)
    }

    companion object {
        const val TAG = "AlertPartnerDialog"
        private const val ARG_PARTNER = "ARG_PARTNER"

        /**
         * Returns the dialog, so the caller can set the callback after showing it; the callback is
         * read only when Continue is tapped.
         */
        fun show(activity: AppCompatActivity, partner: UserInfo): AlertPartnerDialog =
            AlertPartnerDialog().apply {
                arguments = bundleOf(ARG_PARTNER to partner)
                show(activity.supportFragmentManager, TAG)
            }
    }
}
