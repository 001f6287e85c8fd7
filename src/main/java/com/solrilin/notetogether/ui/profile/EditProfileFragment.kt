/*
 * Lets the user edit a display name, birthday and gender. The current values come from the user
 * info stored as JSON, and changes are sent through the view model. onCreate reads that JSON into
 * userInfo, and setupView and pushTrackingEvent then depend on it. The date picker and the gender
 * dialog write into dateOfBirthday and currentGender, and saveUserInfo reads both. When the update
 * succeeds, an observer writes the returned user back to storage and navigates back; when it
 * fails, a toast is shown and the error is cleared.
 */
package com.solrilin.notetogether.ui.profile

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import co.solvaza.library.managers.BaseEventTrackingManager
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Gender
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.management.ProfileGenderSavedEvent
import com.solrilin.notetogether.base_lib.management.ProfileGeneralSavedEvent
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentEditProfileBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.extension.showShortToast
import com.solrilin.notetogether.ui.dialog.GenderDialog
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EditProfileFragment :
    BaseFragment<FragmentEditProfileBinding>(FragmentEditProfileBinding::class.java) {
    override val viewModel: UserViewModel by viewModel()

    private val pref: IStorage by inject()
    /**
     * Parsed once in onCreate and never reassigned, so it keeps the values from before this edit
     * for the change checks in pushTrackingEvent.
     */
    private lateinit var userInfo: UserInfo
    /**
     * Epoch seconds, set only when a date is picked in this session; while it stays null,
     * saveUserInfo passes null for the birthday.
     */
    private var dateOfBirthday: Long? = null
    /**
     * Defaults to OTHERS until it is replaced by the stored gender string or by a choice in the
     * gender dialog.
     */
    private var currentGender: Gender = Gender.OTHERS
    /**
     * Read from the "senderID" entry, falling back to an empty string, and passed as the first
     * argument of every update request.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID", "")
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->
            binding.layoutToolbar.btnClose.show()
            // The interstitial is attempted only while an activity is attached, but goBack runs in
            // both cases.
            binding.layoutToolbar.btnClose.setOnSingleClickListener {
                activity?.let { activitySafe ->
                    activitySafe.showInterstitialAd()
                }
                goBack()
            }
            binding.layoutToolbar.tvTitle.show()
            binding.layoutToolbar.tvTitle.text = getString(R.string.edit_profile)

            binding.etName.setOnSingleClickListener {
                selectView(it)
            }
            binding.tvBirthday.setOnSingleClickListener {
                // The picker opens on today's date, not on the stored birthday.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DAY_OF_MONTH]

                activity?.let {
                    val datePickerDialog = DatePickerDialog(
                        it,
                        { view, year, monthOfYear, dayOfMonth ->
                            val dateFormat = SimpleDateFormat("dd MMM, yyyy")
                            // The calendar starts at the current moment, so only day, month and
                            // year change and the current time of day stays in the saved value.
                            val calendar = Calendar.getInstance()
                            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                            // The picker's month index is zero-based, the same as Calendar.MONTH,
                            // so it is assigned without adjustment.
                            calendar[Calendar.MONTH] = monthOfYear
                            calendar[Calendar.YEAR] = year

                            binding.tvBirthday.text = dateFormat.format(calendar.time)
                            // Birthday is kept in seconds
                            dateOfBirthday = calendar.timeInMillis / 1000
                        },
                        year,
                        month,
                        day
                    )
                    // Setting the latest selectable date to now keeps future birthdays out of the
                    // picker.
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                    datePickerDialog.show()
                }
                // Highlights the birthday field as soon as it is tapped, independent of whether a
                // date is later picked.
                selectView(it)
            }
            binding.tvSelectGender.setOnSingleClickListener {
                val dialog = GenderDialog.newInstance()
                // The selection goes through handleOnResponse, so the stored field and the label
                // update together.
                dialog.onSelect = { gender ->
                    handleOnResponse(gender)
                }
                dialog.show(childFragmentManager, "GenderDialog")
                selectView(it)
            }
            binding.btnSave.setOnSingleClickListener {
                saveUserInfo()
            }

            binding.etName.setText(userInfo.displayName)

            // The stored birthday is in seconds and is multiplied by 1000 for Date, for example
            // 946684800 becomes 946684800000 ms. dateOfBirthday is not filled from it, so it is
            // shown only and not resent.
            userInfo.birthday?.let {
                val calendar = Calendar.getInstance()
                calendar.time = Date(it * 1000)
                val dateFormat = SimpleDateFormat("dd MMMM, yyyy")

                binding.tvBirthday.text = dateFormat.format(calendar.time)
            }

            // An empty string leaves the label untouched. Any string not listed keeps
            // currentGender at OTHERS, and the label then shows "Others".
            if (userInfo.gender.isNotEmpty()) {
                when (userInfo.gender) {
                    "male" -> {
                        currentGender = Gender.MALE
                    }
                    "female" -> {
                        currentGender = Gender.FEMALE
                    }
                    "notToTell" -> {
                        currentGender = Gender.NOT_TELL
                    }
                    "others" -> {
                        currentGender = Gender.OTHERS
                    }
                }
                setGender(currentGender)
            }
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        // Loading is hidden on every emission. Only a non-null result is saved under "userInfo"
        // and closes the screen.
        viewModel.updateUserInfoResponse.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let {
                pref.setString("userInfo", Gson().toJson(it))
                goBack()
            }
        }

        // Posting null after showing the toast clears the message, so a later observer does not
        // show the same error again; the null emission falls through the let.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                hideLoading()
                showShortToast(it)
                viewModel.errorMessage.postValue(null)
            }
        }
    }

    /**
     * Runs before the update request, so these events are logged whatever the server answers. The
     * name is counted only when it is non-empty and differs from the stored one, and the birthday
     * whenever any date was picked, even the same date.
     */
    private fun pushTrackingEvent(name: String) {
        if (name.isNotEmpty()) {
            if (userInfo.displayName != name) {
                BaseEventTrackingManager.getInstance()?.logEvent(ProfileGeneralSavedEvent("name"))
            }
        }

        dateOfBirthday?.let {
            BaseEventTrackingManager.getInstance()?.logEvent(ProfileGeneralSavedEvent("birthday"))
        }

        // Compares the enum's type string with the stored string. For example, stored "male" with
        // FEMALE selected logs "gender" and then a ProfileGenderSavedEvent carrying FEMALE's type.
        if (userInfo.gender != currentGender.type) {
            BaseEventTrackingManager.getInstance()
                ?.logEvent(ProfileGeneralSavedEvent("gender"))

            // NOT_TELL is reported with a readable label instead of its type string.
            if (currentGender == Gender.NOT_TELL) {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(ProfileGenderSavedEvent("prefer not to tell"))
            } else {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(ProfileGenderSavedEvent(currentGender.type))
            }
        }
    }

    private fun saveUserInfo() {
        // Loading is hidden again by either the response observer or the error observer.
        showLoading()
        viewbinding?.let {
            pushTrackingEvent(it.etName.text.toString().trim())
            // Sends the trimmed name, a null second argument, the birthday in seconds or null, and
            // the current gender.
            viewModel.updateUserInfo(
                userId,
                null,
                it.etName.text.toString().trim(),
                dateOfBirthday,
                currentGender
            )
        }
    }

    /**
     * Receives the gender dialog's selection and keeps the field and the label in step.
     */
    fun handleOnResponse(type: Gender) {
        currentGender = type
        setGender(type)
    }

    /**
     * Accepts null, which, like OTHERS, falls to the "Others" label.
     */
    private fun setGender(type: Gender?) {
        viewbinding?.let {
            it.tvSelectGender.text = when (type) {
                Gender.MALE -> {
                    "Male"
                }
                Gender.FEMALE -> {
                    "Female"
                }
                Gender.NOT_TELL -> {
                    "Prefer not to tell"
                }
                else -> "Others"
            }
        }
    }

    /**
     * Gives the tapped field the selected black drawable and resets the other two to white. Views
     * other than these three leave all backgrounds unchanged.
     */
    private fun selectView(view: View) {
        viewbinding?.let {
            when (view) {
                it.tvBirthday -> {
                    it.tvBirthday.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_selected_both_black_rounded_6_stroke_1
                    )
                    it.tvSelectGender.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                    it.etName.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                }
                it.tvSelectGender -> {
                    it.tvSelectGender.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_selected_both_black_rounded_6_stroke_1
                    )
                    it.tvBirthday.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                    it.etName.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                }
                it.etName -> {
                    it.etName.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_selected_both_black_rounded_6_stroke_1
                    )
                    it.tvSelectGender.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                    it.tvBirthday.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_both_white_rounded_6_stroke_1
                    )
                }
            }
        }
    }
}
