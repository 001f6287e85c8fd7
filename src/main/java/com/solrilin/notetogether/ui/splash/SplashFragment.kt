package com.solrilin.notetogether.ui.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import co.solvaza.library.managers.MultiAdsManager
import com.solrilin.notetogether.App
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.databinding.FragmentSplashBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BuildOption

/**
 * Splash screen that waits for app start-up to finish, shows the consent form, then picks the
 * first destination from the sign-in state, stored preferences and the user and group lookups made
 * through the view models.
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::class.java) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the error message and Google
     * sign-in client set here outlive this fragment.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val pref: IStorage by inject()
    private val auth: FirebaseAuth by lazy {
        Firebase.auth
    }
    private val multiAdsManager: MultiAdsManager by inject()
    /**
     * Last chosen navigation action id, where 0 means none; onResume navigates to it again and
     * resets it, so a destination chosen before the fragment resumes is still applied.
     */
    private var navigateToScreen: Int = 0

    /**
     * Every observer uses viewLifecycleOwner so callbacks stop when the fragment's view is
     * destroyed.
     */
    override fun setupDataObserver() {
        groupViewModel.currentGroup.observe(this.viewLifecycleOwner) { groupResponse ->
            groupResponse?.let { group ->
                val groupId = group.groupID
                // Only a non-empty group id updates the cached user; a null group or empty id
                // leaves preferences as they are.
                if (!groupId.isNullOrEmpty()) {
                    // save pref
                    val userInfoJson = pref.getString("userInfo")
                    // Round-trips the userInfo JSON cached by setupNavigation, so only groupId
                    // changes and every other stored field is kept.
                    val userInfo = Gson().fromJson(userInfoJson, UserInfo::class.java)
                    userInfo.groupId = groupId
                    // A null isPartner is stored as false.
                    pref.setBoolean("HAD_PARTNER", group.isPartner ?: false)
                    val jsonInfo = Gson().toJson(userInfo)
                    pref.setString("userInfo", jsonInfo)
                }
            }
        }
        groupViewModel.errorMessage.observe(this.viewLifecycleOwner) { message ->
            message?.let { _message ->
                if (_message.isNotEmpty()) showShortToast(_message)
            }
        }
        viewModel.errorMessage.observe(this.viewLifecycleOwner) { message ->
            message?.let { _message ->
                if (_message.isNotEmpty()) showShortToast(_message)
                // Clearing the message after the toast keeps the activity-scoped LiveData from
                // showing it again to a later observer.
                viewModel.errorMessage.postValue(null)
            }
        }
        App.instance.liveDataFirstInit.observe(this.viewLifecycleOwner) { status ->
            if (status.isSuccess || status.isTimeout)
                // The consent form, and the navigation that follows it, starts only after start-up
                // reports success or timeout; other statuses keep the splash waiting.
                showConsentForm()
        }
    }

    private fun setupNavigation() {
        val currentUser = auth.currentUser
        val userId = currentUser?.uid
        // The fixed 2-second pause runs on the IO dispatcher, and the work after it switches back
        // to Main for navigation and view model calls.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) {
                if (userId.isNullOrEmpty()) {
                    // user is not signed in
                    navigateToScreen = if (!pref.getBoolean("IS_SHOW_ON_BOARDING", false)) {
                        R.id.action_splash_to_onboarding
                    } else {
                        R.id.action_splash_to_login
                    }
                    navigateTo(navigateToScreen)
                } else {
                    // user is signed in, need to get userInfo to store to Shared Preferences
                    viewModel.checkUserExist(userId, { user ->
                        user?.let {
                            pref.setString("senderID", userId)
                            // Fills an empty profile from the signed-in account; with no account
                            // display name, a uid such as "abc123xyz" yields the name "abc123".
                            if (user.displayName.isNullOrEmpty()) {
                                val avatar = auth.currentUser?.photoUrl.toString()
                                val displayName =
                                    if (auth.currentUser?.displayName.isNullOrEmpty()) userId.substring(
                                        0,
                                        6
                                    ) else auth.currentUser?.displayName
                                // The local user is patched too, so the JSON cached below already
                                // holds the new name and avatar.
                                user.displayName = displayName
                                user.avatar = avatar
                                viewModel.updateUserInfo(userId, avatar, displayName, null, null)
                            } else {
                                // An account being deleted is logged out and sent to login,
                                // skipping the caching and group check below.
                                if (user.isDeletingAccount()) {
                                    viewModel.logout()
                                    navigateTo(R.id.action_splash_to_login)
                                    return@checkUserExist
                                }
                            }

                            // The anonymous flag comes from the current sign-in, not from the
                            // stored user record.
                            if (auth.currentUser != null && auth.currentUser!!.isAnonymous) {
                                user.isAnonymous = true
                            }
                            // This cached JSON is what the currentGroup observer later reads back
                            // and updates with the group id.
                            pref.setString("userInfo", Gson().toJson(user))

                            groupViewModel.checkUserAlreadyHasAGroup(
                                userId!!
                            ) { hasGroup ->
                                checkIfFragmentAttached {
                                    // Users who already have a group go home; others go to the
                                    // link screen.
                                    navigateToScreen = if (hasGroup) {
                                        R.id.action_splash_to_home
                                    } else {
                                        R.id.action_splash_to_link
                                    }
                                    navigateTo(navigateToScreen)
                                }
                            }
                        } ?: run {
                            // No user record: the Google client is built from the web client id if
                            // none exists yet, then signed out; any exception is ignored and
                            // finally still sends the user to login.
                            try {
                                if (viewModel.googleSignInClient == null) {
                                    val gso =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .requestIdToken(getString(R.string.default_web_client_id))
                                            .requestEmail().build()
                                    viewModel.googleSignInClient =
                                        GoogleSignIn.getClient(requireActivity(), gso)
                                }
                                viewModel.googleSignInClient?.signOut()
                            } catch (e: Exception) {
                            } finally {
                                navigateTo(R.id.action_splash_to_login)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun showConsentForm() {
        // Guards onFormFailure so it calls setupNavigation at most once even if the failure
        // callback fires more than once; onFormSuccess does not set this flag.
        var isHandledSuccess = false
        multiAdsManager.showConsentForm(
            requireActivity(),
            RemoteConfigValues.needShowConsent(),
            BuildOption.SHOW_ADS,
            BuildOption.TESTING_ADS,
            "",
            0,
            onFormSuccess = {
                multiAdsManager.showAd = false
                setupNavigation()
            },
            onFormFailure = {
                if (App.instance.isPremiumAccount().not()) {
                    // Ads are turned on and the ads manager initialized only for non-premium
                    // accounts.
                    multiAdsManager.showAd = true
                    App.instance.initAdsManager()
                }
                if (isHandledSuccess.not()) {
                    isHandledSuccess = true
                    setupNavigation()
                }
            }
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()

        // Replays a destination chosen earlier, then clears it so the same navigation is not
        // triggered twice.
        if (navigateToScreen != 0) {
            navigateTo(navigateToScreen)
            navigateToScreen = 0
        }
    }
}
