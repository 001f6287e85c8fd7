/*
 * Handles sign-in, either through Google or anonymously through Firebase Auth, then stores the
 * user locally and picks the next screen. The Google button launches the Google sign-in intent.
 * onActivityResult takes the ID token from the result and passes it to firebaseAuthWithGoogle.
 * That method signs in to Firebase and calls checkUserExist. A known user is cached, a group
 * lookup picks navigationId, and then navigateToScreen runs. A new or anonymous user goes through
 * addUserToFireStore, and that reply arrives in the addUserResponse observer, which caches the
 * user and navigates in the same way. The navigationId field is always set before navigateToScreen
 * runs, because the direct-store launcher reads it later.
 */
package com.solrilin.notetogether.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import co.solvaza.library.extension.convert
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.SignInGoogleEvent
import com.solrilin.notetogether.base_lib.management.SignInLaterEvent
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.databinding.FragmentLoginBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.survey.AccountDeletionBehavior
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

const val ANONYMOUS_ACCOUNT = "Anonymous"

const val RC_SIGN_IN = 9001

class LoginFragment : BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::class.java) {
    /**
     * Shared with the host activity, so the googleSignInClient stored on it outlives this fragment
     * and is built only once.
     */
    override val viewModel: UserViewModel by sharedViewModel()
    private val groupViewModel: GroupViewModel by viewModel()
    private val pref: IStorage by inject()
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    /**
     * Read when the fragment is constructed, which already forces the lazy auth above; the sign-in
     * callbacks reassign it after success.
     */
    private var currentUser: FirebaseUser? = auth.currentUser
    /**
     * Stays 0 until a sign-in path picks a destination; navigateTo and resultDirectStoreLauncher
     * both read it.
     */
    private var navigationId: Int = 0

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let {
            it.btnGoogleLogin.setClickWithDebounce {
                // requireActivity and getString below throw when the fragment is detached, so the
                // body runs inside this guard.
                checkIfFragmentAttached {
                    try {
                        // Configure Google Sign In
                        if (viewModel.googleSignInClient == null) {
                            // The requested ID token is what onActivityResult later turns into a
                            // Firebase credential.
                            val gso =
                                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build()
                            viewModel.googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                        }
                        viewModel.googleSignInClient?.let { googleSignInClient ->
                            val signInIntent = googleSignInClient.signInIntent
                            // The result comes back through onActivityResult, matched by
                            // RC_SIGN_IN.
                            startActivityForResult(signInIntent, RC_SIGN_IN)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            it.tvLoginLater.setClickWithDebounce {
                // Unlike the Google path, there is no existence check here: the user is always
                // written with the third argument true, and the reply is handled by the
                // addUserResponse observer.
                auth.signInAnonymously().addOnCompleteListener { task ->
                    when (task.isSuccessful) {
                        true -> {
                            // Refreshed here because the field still holds the value read at
                            // construction.
                            currentUser = auth.currentUser
                            currentUser?.let { user ->
                                showLoading()
                                BaseEventTrackingManager.instance?.logEvent(SignInLaterEvent("success"))
                                viewModel.addUserToFireStore(
                                    user,
                                    pref.getString("DEVICE_TOKEN"),
                                    true,
                                    pref.getString("displayName", "")
                                )
                            }
                        }

                        false -> {
                            BaseEventTrackingManager.instance?.logEvent(SignInLaterEvent("fail"))
                            // The Task callback can fire after the user has left, so the toast is
                            // guarded again.
                            checkIfFragmentAttached {
                                showShortToast(getString(R.string.login_fail_msg))
                            }
                        }
                    }
                }
            }
            // A failed logo load is ignored, so the login controls stay usable.
            try {
                Glide.with(it.ivLogo).asBitmap()
                    .load(R.drawable.ic_pink_love_it)
                    .into(it.ivLogo)
            } catch (e: Exception) {
            }
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Receives the result of every addUserToFireStore call, from both the anonymous path and a
        // first-time Google user.
        viewModel.addUserResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseHandler.Success -> {
                    hideLoading()
                    //save data to cache
                    pref.setString("senderID", response.data.userID)
                    // Uses the same key as checkUserExist, so later screens read one format for
                    // either path.
                    val userInfoJson = Gson().toJson(response.data)
                    pref.setString("userInfo", userInfoJson)

                    // True only when the remote value converts to false and the onboarding flag is
                    // set. For example, remote false with the flag true opens the direct store,
                    // while remote true navigates straight to navigationId.
                    val shouldOpenDSFromOB =
                        (!(RemoteConfigValues.SHOW_HIDE_DS_FROM_OB.second.convert() as Boolean) && pref.getBoolean(
                            "SHOW_DS_FROM_OB",
                            false
                        ))
                    // No group lookup is done on this path, so home is never chosen here. A set
                    // flag with onboarding type vDec2022 gives the option screen, and every other
                    // case gives the link screen.
                    navigationId =
                        if (pref.getBoolean("SHOW_DS_FROM_OB", false)) {
                            when ((RemoteConfigValues.ONBOARDING_TYPE.second.convert<String>())) {
                                "vDec2022" -> R.id.action_login_to_option_after_ob
                                else -> R.id.action_login_to_link
                            }
                        } else {
                            R.id.action_login_to_link
                        }
                    // Must come after navigationId is assigned, because the store branch reads it
                    // only once the store closes.
                    navigateToScreen(shouldOpenDSFromOB)
                }

                is ResponseHandler.Failure -> {
                    hideLoading()
                    response.extra?.let { message ->
                        showShortToast(message)
                    }
                }
                else -> {

                }
            }
        }

        // A non-null message is posted back as null after handling, so a later observer does not
        // repeat it. An empty string is cleared without a toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errMsg ->
            if (errMsg == null) {
                return@observe
            }
            if (errMsg.isNotEmpty()) {
                showShortToast(errMsg)
            }
            viewModel.errorMessage.postValue(null)
        }

        // Here the message is not reset after it is shown.
        groupViewModel.errorMessage.observe(viewLifecycleOwner) { errMsg ->
            if (errMsg == null) {
                return@observe
            }
            if (errMsg.isNotEmpty()) {
                showShortToast(errMsg)
            }
        }
    }

    private fun navigateToScreen(shouldShowDS: Boolean) {
        // Cleared before branching, so the store is offered at most once per setting of the flag.
        // Callers read the flag before calling.
        pref.setBoolean("SHOW_DS_FROM_OB", false)
        if (shouldShowDS) {
            val paramsMap = hashMapOf(
                "page_name" to "dsfrom_onboarding"
            )
            // Whatever the store returns, resultDirectStoreLauncher then goes to navigationId, so
            // both branches end on the same destination.
            requireActivity().startDirectStoreActivity(
                "onboarding",
                params = paramsMap,
                launcher = resultDirectStoreLauncher
            )
        } else {
            navigateTo(navigationId)
        }
    }

    @Suppress("SameParameterValue")
    private fun firebaseAuthWithGoogle(idToken: String) {
        checkIfFragmentAttached {
            // Built from the Google ID token alone; the access token is null.
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            // Passing the activity ties the listener to its lifecycle, so it is removed when the
            // activity stops.
            auth.signInWithCredential(credential).addOnCompleteListener(activity!!) { task ->
                when (task.isSuccessful) {
                    true -> {
                        currentUser = auth.currentUser
                        currentUser?.let { user ->
                            showLoading()
                            BaseEventTrackingManager.instance?.logEvent(SignInGoogleEvent("success"))
                            // The loading indicator shown here is hidden in the group-check
                            // callback, or in the addUserResponse observer when the user is new.
                            checkUserExist(user.uid)
                        }
                    }

                    false -> {

                        BaseEventTrackingManager.instance?.logEvent(SignInGoogleEvent("fail"))
                        checkIfFragmentAttached {
                            showShortToast(getString(R.string.login_fail_msg))
                        }
                    }
                }
            }
        }
    }

    private fun checkUserExist(userId: String) {
        // The callback gets the stored user record, or null when none exists for this uid.
        viewModel.checkUserExist(userId, {
            if (it != null) {
                pref.setString("senderID", userId)
                // Only a record without a name is patched, both locally for the cache and remotely
                // through updateUserInfo.
                if (it.displayName.isNullOrEmpty()) {
                    // When the account has no photo, toString on null gives the text "null", and
                    // that is what gets stored.
                    val photoURL = currentUser?.photoUrl.toString()
                    // Falls back to the first six characters of the uid, so uid "abcdef1234"
                    // becomes "abcdef". The uid must have at least six characters.
                    it.displayName = if (
                        currentUser?.displayName.isNullOrEmpty()
                    ) userId.substring(0, 6) else currentUser?.displayName!!
                    it.avatar = photoURL
                    viewModel.updateUserInfo(userId, photoURL, it.displayName!!, null, null)
                }
                val userInfoJson = Gson().toJson(it)
                pref.setString("userInfo", userInfoJson)

                // The callback runs after the lookup, so loading is hidden and the destination is
                // chosen only then.
                groupViewModel.checkUserAlreadyHasAGroup(userId, { hadGroupOrNot: Boolean ->
                    hideLoading()
                    (activity as? AccountDeletionBehavior)?.reloadAccountDeletion()
                    val shouldOpenDSFromOB =
                        (!(RemoteConfigValues.SHOW_HIDE_DS_FROM_OB.second.convert() as Boolean) && pref.getBoolean(
                            "SHOW_DS_FROM_OB",
                            false
                        ))
                    // Having a group takes priority and leads home. Without one, the same flag and
                    // onboarding-type rule as in the addUserResponse observer applies.
                    navigationId = when {
                        hadGroupOrNot -> R.id.action_login_to_home
                        else -> {
                            if (pref.getBoolean("SHOW_DS_FROM_OB", false)) {
                                when ((RemoteConfigValues.ONBOARDING_TYPE.second.convert<String>())) {
                                    "vDec2022" -> R.id.action_login_to_option_after_ob
                                    else -> R.id.action_login_to_link
                                }
                            } else {
                                R.id.action_login_to_link
                            }
                        }
                    }
                    navigateToScreen(shouldOpenDSFromOB)
                })
            } else {
                // No stored record, so the user is created with the third argument false.
                // Navigation then happens in the addUserResponse observer.
                currentUser?.let { user ->
                    viewModel.addUserToFireStore(
                        user,
                        pref.getString("DEVICE_TOKEN"),
                        false,
                        pref.getString("displayName", "")
                    )
                }
            }
        })
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created.
     */
    private val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkIfFragmentAttached {
                // The store's result code is ignored; leaving the store always continues to the
                // chosen screen.
                navigateTo(navigationId)
            }
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when Google sign-in failed or was cancelled. That case
            // is only logged, and a null ID token is skipped the same way.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken
                if (idToken != null) {
                    firebaseAuthWithGoogle(idToken)
                }
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Timber.d("Google sign in failed + ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Inside this class it takes precedence over the top-level RC_SIGN_IN; both hold 9001.
         */
        private const val RC_SIGN_IN = 9001
    }
}
