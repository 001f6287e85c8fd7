/*
 * Notification page shown inside the settings pager; it shares the activity-scoped UserViewModel,
 * and its setupView adds nothing to the view.
 */
package com.solrilin.notetogether.ui.notification

import android.os.Bundle
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.databinding.FragmentNotificationBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationFragment : BaseFragment<FragmentNotificationBinding>(
    FragmentNotificationBinding::class.java
) {
    override val viewModel: UserViewModel by sharedViewModel()

    override fun setupView(savedInstanceState: Bundle?) {
    }
}
