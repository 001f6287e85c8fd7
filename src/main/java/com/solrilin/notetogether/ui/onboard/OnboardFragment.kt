/*
 * Shows a paged onboarding flow whose content and styling depend on a variant name read from
 * remote config. setupView waits 1600 ms, sets obName, builds the page list and adapter, then
 * creates the indicator row and selects the first indicator. Page changes go through
 * onPageChangeCallback, which repaints the indicators and, for "vDec2022", also moves a progress
 * bar and plays one of five Lottie views. Each next control advances the ViewPager2 until the last
 * page. There it sets onboarding flags in storage and either opens the direct store, whose result
 * then leads to login, or goes to login directly.
 */
package com.solrilin.notetogether.ui.onboard

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solvaza.library.extension.convert
import com.airbnb.lottie.LottieAnimationView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.base.NotificationPermissionAction
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentOnboardBinding
import com.solrilin.notetogether.extension.navigateTo
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment holding the onboarding pager; obName, currentIndex and onBoardingAdapter are shared
 * state read by the setup methods, the page callback and the lifecycle overrides.
 */
class OnboardFragment :
    BaseFragment<FragmentOnboardBinding>(FragmentOnboardBinding::class.java) {

    /**
     * Stays null until setOnBoardingItems runs after the startup delay; setupIndicators returns
     * without adding views while it is null.
     */
    private var onBoardingAdapter: OnBoardingAdapter? = null
    override val viewModel: UserViewModel by sharedViewModel()
    private val pref: IStorage by inject()
    /**
     * Pager position kept for the "vDec2022" variant: onPageSelected writes it there, layoutNext
     * advances it, and onResume restores the pager to it.
     */
    private var currentIndex: Int = 0

    override fun setupView(savedInstanceState: Bundle?) {
        // The coroutine only waits on IO; all view work switches to Main, since views may only be
        // touched on the main thread. The loading overlay stays visible until the delay ends.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1600)
            withContext(Dispatchers.Main) {
                // Any value other than the four names matched in setOnBoardingItems, including the
                // default "v2", selects the three-page fallback list.
                obName = RemoteConfigValues.ONBOARDING_TYPE.second.convert() as String
                setOnBoardingItems()
                setupIndicators()
                // Order matters: setupIndicators sizes its row from the adapter built in
                // setOnBoardingItems, and setCurrentIndicator can only mark views that already
                // exist.
                setCurrentIndicator(0)
                viewbinding?.frLoading?.gone()
            }
        }
        // Written right away, without waiting for the delayed setup.
        pref.setBoolean("IS_NEW_USER", true)
    }

    /**
     * Holds "v2" until the delayed assignment in setupView. The first onResume runs before that
     * assignment, so its "vDec2022" branch only applies on later resumes.
     */
    private var obName: String = "v2"

    private fun setOnBoardingItems() {
        // Page counts per variant: vRealPeople 5, vCartoon 5, vRealPeople2 3, vDec2022 5, fallback
        // 3. Only the fallback gives image and rImage different resources.
        val onboardingItems: List<OnBoardingItem> = when (obName) {
            "vRealPeople" -> {
                listOf(
                    OnBoardingItem(
                        title = getString(R.string.title_one_ob_real_people),
                        image = R.drawable.bg_ob_1_real_people,
                        subtitle = getString(R.string.description_one_ob_real_people),
                        rImage = R.drawable.bg_ob_1_real_people
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_two_ob_real_people),
                        image = R.drawable.bg_ob_2_real_people,
                        subtitle = getString(R.string.description_two_ob_real_people),
                        rImage = R.drawable.bg_ob_2_real_people
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_three_ob_real_people),
                        image = R.drawable.bg_ob_3_real_people,
                        subtitle = getString(R.string.description_three_ob_real_people),
                        rImage = R.drawable.bg_ob_3_real_people
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_four_ob_real_people),
                        image = R.drawable.bg_ob_4_real_people,
                        subtitle = getString(R.string.description_four_ob_real_people),
                        rImage = R.drawable.bg_ob_4_real_people
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_five_ob_real_people),
                        image = R.drawable.bg_ob_5_real_people,
                        subtitle = getString(R.string.description_five_ob_real_people),
                        rImage = R.drawable.bg_ob_5_real_people
                    ),
                )
            }

            "vCartoon" -> {
                // These pages pass R.raw resources rather than drawables as image; the adapter
                // also receives obName along with the items.
                listOf(
                    OnBoardingItem(
                        title = getString(R.string.title_one_ob_cartoon),
                        image = R.raw.bg_ob_cartoon_1,
                        subtitle = getString(R.string.subtitle_one_ob_cartoon),
                        rImage = R.raw.bg_ob_cartoon_1,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_two_ob_cartoon),
                        image = R.raw.bg_ob_cartoon_2,
                        subtitle = getString(R.string.subtitle_two_ob_cartoon),
                        rImage = R.raw.bg_ob_cartoon_2,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_three_ob_cartoon),
                        image = R.raw.bg_ob_cartoon_3,
                        subtitle = getString(R.string.subtitle_three_ob_cartoon),
                        rImage = R.raw.bg_ob_cartoon_3,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_four_ob_cartoon),
                        image = R.raw.bg_ob_cartoon_4,
                        subtitle = getString(R.string.subtitle_four_ob_cartoon),
                        rImage = R.raw.bg_ob_cartoon_4,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_five_ob_cartoon),
                        image = R.raw.bg_ob_cartoon_5,
                        subtitle = getString(R.string.subtitle_five_ob_cartoon),
                        rImage = R.raw.bg_ob_cartoon_5,
                    )
                )
            }

            "vRealPeople2" -> {
                listOf(
                    OnBoardingItem(
                        title = getString(R.string.title_one_ob_real_people_two),
                        image = R.drawable.bg_ob_1_real_people_two,
                        subtitle = getString(R.string.description_one_ob_real_people_two),
                        rImage = R.drawable.bg_ob_1_real_people_two
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_two_ob_real_people_two),
                        image = R.drawable.bg_ob_2_real_people_two,
                        subtitle = getString(R.string.description_two_ob_real_people_two),
                        rImage = R.drawable.bg_ob_2_real_people_two
                    ),
                    OnBoardingItem(
                        title = getString(R.string.title_three_ob_real_people_two),
                        image = R.drawable.bg_ob_3_real_people_two,
                        subtitle = getString(R.string.description_three_ob_real_people_two),
                        rImage = R.drawable.bg_ob_3_real_people_two
                    ),
                )
            }

            "vDec2022" -> {
                listOf(
                    OnBoardingItem(
                        title = getString(R.string.str_title_one_ob_cartoon_two),
                        image = R.raw.bg_ob_cartoon_anim_one,
                        subtitle = getString(R.string.str_description_one_ob_cartoon_two),
                        rImage = R.raw.bg_ob_cartoon_anim_one,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.str_title_two_ob_cartoon_two),
                        image = R.raw.bg_ob_cartoon_anim_two,
                        subtitle = getString(R.string.str_description_two_ob_cartoon_two),
                        rImage = R.raw.bg_ob_cartoon_anim_two,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.str_title_three_ob_cartoon_two),
                        image = R.raw.bg_ob_cartoon_anim_three,
                        subtitle = getString(R.string.str_description_three_ob_cartoon_two),
                        rImage = R.raw.bg_ob_cartoon_anim_three,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.str_title_four_ob_cartoon_two),
                        image = R.raw.bg_ob_cartoon_anim_four,
                        subtitle = getString(R.string.str_description_four_ob_cartoon_two),
                        rImage = R.raw.bg_ob_cartoon_anim_four,
                    ),
                    OnBoardingItem(
                        title = getString(R.string.str_title_five_ob_cartoon_two),
                        image = R.raw.bg_ob_cartoon_anim_five,
                        subtitle = getString(R.string.str_description_five_ob_cartoon_two),
                        rImage = R.raw.bg_ob_cartoon_anim_five,
                    )
                )
            }

            else -> {
                listOf(
                    OnBoardingItem(
                        title = getString(R.string.intro_one),
                        image = R.drawable.bg_onboarding_1,
                        subtitle = getString(R.string.intro_two),
                        rImage = R.drawable.bg_onboarding_2
                    ),
                    OnBoardingItem(
                        title = getString(R.string.intro_three),
                        image = R.drawable.bg_onboarding_3,
                        subtitle = getString(R.string.intro_four),
                        rImage = R.drawable.bg_onboarding_4
                    ),
                    OnBoardingItem(
                        title = getString(R.string.intro_five),
                        image = R.drawable.bg_onboarding_5,
                        subtitle = getString(R.string.intro_six),
                        rImage = R.drawable.bg_onboarding_6
                    ),
                )
            }
        }
        // onAboutClick receives an int code: 0 opens AboutDialog, 1 opens GuideWidgetDialog, and
        // any other value does nothing. The trailing lambda stores the display name it receives
        // under "displayName".
        onBoardingAdapter = OnBoardingAdapter(
            onBoardingItems = onboardingItems,
            obName = obName,
            onAboutClick = { view ->
                checkIfFragmentAttached {
                    when (view) {
                        0 -> {
                            // A dialog instance is created on every tap, but it is shown only when
                            // no fragment with the same tag is already in childFragmentManager, so
                            // repeated taps open at most one.
                            AboutDialog().also { dialog -> // about
                                if (childFragmentManager.findFragmentByTag("AboutDialog") == null) {
                                    dialog.show(childFragmentManager, "AboutDialog")
                                }
                            }
                        }

                        1 -> { // widget
                            GuideWidgetDialog().also { dialog ->
                                if (childFragmentManager.findFragmentByTag("GuideWidgetDialog") == null) {
                                    dialog.show(childFragmentManager, "GuideWidgetDialog")
                                }
                            }
                        }
                    }
                }
            }) { displayName ->
            pref.setString("displayName", displayName)
        }

        viewbinding?.apply {
            // Only the four named variants change the styling below; the fallback keeps the layout
            // as inflated.
            vpScreen.adapter = onBoardingAdapter
            when (obName) {
                "vCartoon" -> {
                    (vpScreen.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Zeroed margins let the pager span the full width. Assigning the params
                        // back through layoutParams applies the change, because editing the fields
                        // alone does not request a new layout.
                        leftMargin = 0
                        rightMargin = 0
                    }.also { params -> vpScreen.layoutParams = params }

                    rootView.setPadding(0, 0, 0, 0)
                    rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_selected_icon
                        )
                    )
                    // A transparent shadow color hides the button shadow while leaving the view in
                    // place.
                    shadowNext.setShadowColor(Color.TRANSPARENT)
                    btnNext.setBackgroundResource(R.drawable.bg_button_ob_cartoon_rounded)
                    btnNext.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.item_onboarding_cartoon_button_text_color
                        )
                    )
                }

                "vRealPeople" -> {
                    (vpScreen.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = 0
                        rightMargin = 0
                    }.also { params -> vpScreen.layoutParams = params }
                    rootView.setPadding(0, 0, 0, 0)
                    rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_selected_icon
                        )
                    )
                }

                "vRealPeople2" -> {
                    (vpScreen.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = 0
                        rightMargin = 0
                    }.also { params -> vpScreen.layoutParams = params }

                    rootView.setPadding(0, 0, 0, 0)
                    rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_alice_blue
                        )
                    )
                    // This variant advances with btnArrow instead of the shadowed btnNext.
                    shadowNext.gone()
                    btnArrow.show()
                    rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.layout_background_color_ver_3
                        )
                    )
                }

                "vDec2022" -> {
                    (vpScreen.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = 0
                        rightMargin = 0
                    }.also { params -> vpScreen.layoutParams = params }

                    // Each of the five Lottie views is loaded with one animation, matching the
                    // five vDec2022 pages; onPageSelected plays the view for the selected index.
                    vpScreen.setBackgroundColor(Color.TRANSPARENT)
                    lottieView.setAnimation(R.raw.bg_ob_cartoon_anim_one)
                    lottieView1.setAnimation(R.raw.bg_ob_cartoon_anim_two)
                    lottieView2.setAnimation(R.raw.bg_ob_cartoon_anim_three)
                    lottieView3.setAnimation(R.raw.bg_ob_cartoon_anim_four)
                    lottieView4.setAnimation(R.raw.bg_ob_cartoon_anim_five)

                    // Here layoutNext is the visible next control and the progress bar replaces
                    // the dot row. The indicators are still created but stay hidden.
                    progressBar.show()
                    shadowNext.gone()
                    layoutNext.show()
                    indicatorsContainer.hide()
                    rootView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_alice_blue
                        )
                    )

                    (vpScreen[0] as? RecyclerView)?.addOnItemTouchListener(swipeControlTouchListener)
                    // vpScreen[0] is ViewPager2's internal RecyclerView, the child at index 0; the
                    // safe cast skips attaching the listener if that child is something else.
                    swipeControlTouchListener.setSwipeDirection(SwipeDirection.RIGHT)
                }
            }

            // Registered for every variant here. onPause unregisters it for every variant, while
            // onResume registers it again only for "vDec2022".
            vpScreen.registerOnPageChangeCallback(onPageChangeCallback)

            (vpScreen.getChildAt(0) as RecyclerView).apply {
                // Turns off the overscroll glow on the pager's inner RecyclerView. This hard cast
                // assumes child 0 is a RecyclerView.
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }

            // Advances one page until the last one. Example with 3 pages: at currentItem 2, 3 < 3
            // is false, so the finish branch runs. In the direct-store case, navigation and the
            // permission request wait for resultDirectStoreLauncher's callback.
            btnNext.setClickWithDebounce { // next
                onBoardingAdapter?.let { adapter ->
                    if (vpScreen.currentItem + 1 < adapter.itemCount) {
                        vpScreen.currentItem += 1
                    } else {
                        pref.setBoolean("IS_SHOW_ON_BOARDING", true)
                        pref.setBoolean("SHOW_DS_FROM_OB", true)
                        if (RemoteConfigValues.SHOW_HIDE_DS_FROM_OB.second.convert() as Boolean) {
                            startDirectStoreActivity(
                                activity = requireActivity(),
                                condition = "onboarding",
                                launcher = resultDirectStoreLauncher
                            )
                        } else {
                            navigateTo(R.id.action_onboarding_to_login)
                            askNotificationPermission()
                        }
                    }
                }
            }
            // Same page and finish logic as btnNext; its login branch only navigates.
            btnArrow.setClickWithDebounce { // next
                onBoardingAdapter?.let { adapter ->
                    if (vpScreen.currentItem + 1 < adapter.itemCount) {
                        vpScreen.currentItem += 1
                    } else {
                        pref.setBoolean("IS_SHOW_ON_BOARDING", true)
                        pref.setBoolean("SHOW_DS_FROM_OB", true)
                        if (RemoteConfigValues.SHOW_HIDE_DS_FROM_OB.second.convert() as Boolean) {
                            startDirectStoreActivity(
                                activity = requireActivity(),
                                condition = "onboarding",
                                launcher = resultDirectStoreLauncher
                            )
                        } else {
                            navigateTo(R.id.action_onboarding_to_login)
                        }
                    }
                }
            }

            // Checks the bound against vpScreen.currentItem but moves with currentIndex, so the
            // two must agree; onPageSelected keeps them equal for "vDec2022", the variant that
            // shows this control.
            layoutNext.setClickWithDebounce {
                onBoardingAdapter?.let { adapter ->
                    if (vpScreen.currentItem + 1 < adapter.itemCount) {
                        currentIndex += 1
                        vpScreen.setCurrentItem(currentIndex)
                    } else {
                        pref.setBoolean("IS_SHOW_ON_BOARDING", true)
                        pref.setBoolean("SHOW_DS_FROM_OB", true)
                        if (RemoteConfigValues.SHOW_HIDE_DS_FROM_OB.second.convert() as Boolean) {
                            startDirectStoreActivity(
                                activity = requireActivity(),
                                condition = "onboarding",
                                launcher = resultDirectStoreLauncher
                            )
                        } else {
                            navigateTo(R.id.action_onboarding_to_login)
                        }
                    }
                }
            }
        }
    }

    private fun setupIndicators() {
        viewbinding?.apply {
            // vRealPeople2 uses rectangle icons with 2sdp spacing; every other variant uses the
            // default dots with 4sdp.
            val indicatorIcon = if (obName == "vRealPeople2") {
                R.drawable.ic_rectangle_indicator
            } else {
                R.drawable.indicator_default
            }
            val spacing =
                if (obName == "vRealPeople2") R.dimen._2sdp else R.dimen._4sdp
            val sizeSpacing = resources.getDimensionPixelSize(spacing)
            // One slot per page; a null adapter returns from apply before anything is added.
            val indicators = arrayOfNulls<ImageView>(onBoardingAdapter?.itemCount ?: return@apply)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // One LayoutParams instance with a right margin is shared by all indicators except the
            // last. With 3 pages, the first two get the gap and the last has no trailing margin.
            layoutParams.setMargins(0, 0, sizeSpacing, 0)
            for (i in indicators.indices) {
                indicators[i] = ImageView(requireContext())
                indicators[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        indicatorIcon
                    )
                )
                if (i != (indicators.size - 1)) {
                    indicators[i]?.layoutParams = layoutParams
                }
                // Views are appended, so the container is expected to be empty when this runs.
                indicatorsContainer.addView(indicators[i])
            }
        }
    }

    /**
     * Repaints every child, selecting only the one at index; an index outside 0 until childCount
     * leaves all of them unselected. Every child is cast to ImageView.
     */
    private fun setCurrentIndicator(index: Int) {
        viewbinding?.apply {
            val selectedIndicatorIcon =
                if (obName == "vRealPeople2") R.drawable.ic_selected_rectangle_indicator else R.drawable.indicator_selected
            val indicatorIcon =
                if (obName == "vRealPeople2") R.drawable.ic_rectangle_indicator else R.drawable.indicator_default
            // Reads the children rather than the adapter, so it matches whatever setupIndicators
            // added.
            val childCount = indicatorsContainer.childCount
            for (i in 0 until childCount) {
                val imageView = indicatorsContainer.getChildAt(i) as ImageView
                if (i == index) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            selectedIndicatorIcon
                        )
                    )
                } else {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            indicatorIcon
                        )
                    )
                }
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentIndicator(position)
            // Extra work runs only for "vDec2022"; the other variants get only the indicator
            // update.
            if (obName == "vDec2022") {
                currentIndex = position
                viewbinding?.apply {
                    // Progress grows 10 per page: page 0 gives 10, page 4 gives 50.
                    progressBar.progress = 10 + 10 * position
                    // The adapter is only checked for non-null; the switch uses currentIndex,
                    // which was just set to position.
                    onBoardingAdapter?.let { _ ->
                        when (currentIndex) {
                            0 -> {
                                // Each selected page shows and plays its own view. Views played
                                // for earlier pages are not stopped or hidden here.
                                playAnimation(lottieView)
                            }

                            1 -> {
                                playAnimation(lottieView1)
                            }

                            2 -> {
                                playAnimation(lottieView2)
                            }

                            3 -> {
                                playAnimation(lottieView3)
                            }

                            4 -> {
                                playAnimation(lottieView4)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For "vDec2022", registers the page callback again after onPause removed it and returns the
     * pager to the saved page.
     */
    override fun onResume() {
        super.onResume()
        if (obName == "vDec2022") {
            viewbinding?.vpScreen?.registerOnPageChangeCallback(onPageChangeCallback)
            viewbinding?.vpScreen?.currentItem = currentIndex
        }
    }

    /**
     * Removes the callback for every variant, so no page events arrive while paused.
     */
    override fun onPause() {
        super.onPause()
        viewbinding?.vpScreen?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Created on first use, in the "vDec2022" styling branch.
     */
    private val swipeControlTouchListener by lazy { SwipeControlTouchListener() }
    private fun playAnimation(lottieView: LottieAnimationView) {
        lottieView.show()
        lottieView.playAnimation()
    }

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment reaches STARTED. The result code and data are ignored: any return
     * from the direct store leads to login.
     */
    private val resultDirectStoreLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The callback can arrive after the fragment is detached, so navigation runs only
            // inside checkIfFragmentAttached.
            checkIfFragmentAttached {
                navigateTo(R.id.action_onboarding_to_login)
                askNotificationPermission()
            }
        }

    /**
     * Does nothing when the host activity does not implement NotificationPermissionAction.
     */
    private fun askNotificationPermission() {
        (activity as? NotificationPermissionAction)?.askNotificationPermission()
    }

    override fun onBackPress(): Boolean {
        return true
    }
}
