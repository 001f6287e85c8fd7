/*
 * Supplies the pages of an onboarding list from OnBoardingItem values, using one of five layouts
 * that the obName string fixes for every page. onCreateViewHolder picks the holder class from
 * obName, and onBindViewHolder repeats the same string test before casting the holder and calling
 * its bind, so the two tests must stay in step. Each bind fills a title and a description, mostly
 * parsed as HTML, and loads the page image through setResource or the view's own setAnimation. Two
 * holders show extra controls by page position and report taps and typed names through the
 * optional onAboutClick and onNameChange callbacks.
 */
package com.solrilin.notetogether.ui.onboard

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemOnboardingBinding
import com.solrilin.notetogether.databinding.ItemOnboardingCartoonBinding
import com.solrilin.notetogether.databinding.ItemOnboardingCartoonTwoBinding
import com.solrilin.notetogether.databinding.ItemOnboardingRealPeopleBinding
import com.solrilin.notetogether.databinding.ItemOnboardingRealPeopleTwoBinding
import timber.log.Timber

/**
 * obName fixes one layout for the whole adapter. onAboutClick receives a page position or a
 * constant 1, depending on the layout, and onNameChange receives the trimmed text of the name
 * field.
 */
class OnBoardingAdapter(
    private val onBoardingItems: List<OnBoardingItem>,
    private val obName: String,
    val onAboutClick: ((Int) -> Unit)? = null,
    val onNameChange: ((String) -> Unit)? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored and getItemViewType is not overridden, so all pages share one holder
     * class. An obName that matches none of the four names falls back to ItemOnboardingBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (obName) {
            "vCartoon" -> {
                ItemCartoonViewHolder(
                    ItemOnboardingCartoonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            "vRealPeople" -> {
                ItemRealPeopleViewHolder(
                    ItemOnboardingRealPeopleBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            "vRealPeople2" -> {
                ItemRealPeopleTwoViewHolder(
                    ItemOnboardingRealPeopleTwoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            "vDec2022" -> {
                ItemCartoonTwoViewHolder(
                    ItemOnboardingCartoonTwoBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                ItemViewHolder(
                    ItemOnboardingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Because of the safe casts, if this chain and onCreateViewHolder ever disagree on a name, the
     * page is left unbound rather than throwing a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (obName == "vCartoon") {
            (holder as? ItemCartoonViewHolder)?.bind(onBoardingItems[position])
        } else if (obName == "vRealPeople") {
            (holder as? ItemRealPeopleViewHolder)?.bind(onBoardingItems[position])
        } else if (obName == "vRealPeople2") {
            (holder as? ItemRealPeopleTwoViewHolder)?.bind(onBoardingItems[position])
        } else if (obName == "vDec2022") {
            (holder as? ItemCartoonTwoViewHolder)?.bind(onBoardingItems[position])
        } else {
            (holder as? ItemViewHolder)?.bind(onBoardingItems[position])
        }
    }

    override fun getItemCount(): Int {
        return onBoardingItems.size
    }

    /**
     * Loads a drawable resource id into the view as a bitmap through Glide. A null view is
     * ignored. An exception thrown by the Glide call itself hides the view through gone() and is
     * logged, while the page's text still binds.
     */
    private fun setResource(ivResource: AppCompatImageView?, source: Int) {
        if (ivResource == null) {
            return
        } else {
            try {
                Glide.with(ivResource).asBitmap()
                    .load(source)
                    .into(ivResource)
            } catch (e: Exception) {
                ivResource.gone()
                Timber.e(e)
            }

        }
    }

    /**
     * Default two-part layout, in which each description and image pair fills its own text view
     * and image view.
     */
    inner class ItemViewHolder(private val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OnBoardingItem) {
            // Item 1
            data.descriptionOne?.let {
                // A null description leaves whatever text the recycled view already shows.
                binding.tvIntroDescriptionOne.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            setResource(binding.ivIntroOne, data.imageOne)

            // Item 2
            data.descriptionTwo?.let {
                binding.tvIntroDescriptionTwo.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            setResource(binding.ivIntroTwo, data.imageTwo)
        }

        /**
         * Reads the whole display width from system resources, not the width of the parent
         * RecyclerView.
         */
        private fun getScreenWidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        /**
         * Halves what is left after one _6sdp gap and two common_margin_2 margins. For example,
         * with a 1080 px screen, a 12 px gap and 24 px margins, the result is (1080 - 12 - 48) / 2
         * = 510 px, and integer division drops any odd pixel.
         */
        private fun getItemWidth(resources: Resources): Int {
            return (getScreenWidth() - resources.getDimensionPixelSize(R.dimen._6sdp) - resources.getDimensionPixelSize(
                R.dimen.common_margin_2
            ) * 2) / 2
        }
    }

    /**
     * Single-image layout: descriptionOne becomes the HTML title and descriptionTwo the HTML body
     * around imageOne.
     */
    inner class ItemRealPeopleViewHolder(private val binding: ItemOnboardingRealPeopleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OnBoardingItem) {
            // Title
            data.descriptionOne?.let {
                binding.tvTitle.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Image
            setResource(binding.iv, data.imageOne)

            // Description
            data.descriptionTwo?.let {
                binding.tvDescription.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Works like the real-people layout, but the image framing and the about button depend on
     * which page the holder is bound to.
     */
    inner class ItemRealPeopleTwoViewHolder(private val binding: ItemOnboardingRealPeopleTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OnBoardingItem) {
            // Title
            data.descriptionOne?.let {
                binding.tvTitle.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Image
            when (layoutPosition) {
                // Page 0 hides the spacer and crops the image to fill. Page 1 keeps the spacer and
                // stretches the image. Every later page keeps the spacer, fits the image without
                // distortion and hides the about button.
                0 -> {
                    binding.vSpace.gone()
                    binding.ivAbout.show()
                    binding.iv.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                1 -> {
                    binding.vSpace.show()
                    binding.ivAbout.show()
                    binding.iv.scaleType = ImageView.ScaleType.FIT_XY
                }
                else -> {
                    binding.vSpace.show()
                    binding.ivAbout.gone()
                    binding.iv.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            setResource(binding.iv, data.imageOne)

            // Description
            data.descriptionTwo?.let {
                binding.tvDescription.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // layoutPosition is read when the tap happens, so the callback gets the page the
            // holder shows at that moment.
            binding.ivAbout.setOnSingleClickListener {
                onAboutClick?.invoke(layoutPosition)
            }
            startAnimation(binding.ivAbout)
        }

        /**
         * Pulses the view: both scales animate to 0.75 over 500 ms, reverse back and repeat
         * without end. A new animator is started on every bind.
         */
        private fun startAnimation(view: View) {
            val p1 = PropertyValuesHolder.ofFloat("scaleX", 0.75f)
            val p2 = PropertyValuesHolder.ofFloat("scaleY", 0.75f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2)
            animator.duration = 500L
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
        }
    }

    /**
     * The title is plain text and the description is HTML. Null values become empty strings, so a
     * recycled view never keeps the previous page's text.
     */
    inner class ItemCartoonViewHolder(private val binding: ItemOnboardingCartoonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OnBoardingItem) {
            binding.tvTitle.text = data.descriptionOne ?: ""
            binding.tvDescription.text =
                HtmlCompat.fromHtml(data.descriptionTwo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // imageOne goes to the view's setAnimation instead of setResource, so Glide is not
            // used for this layout.
            binding.iv.setAnimation(data.imageOne)
        }
    }

    /**
     * Cartoon layout whose extra controls appear only on fixed pages.
     */
    inner class ItemCartoonTwoViewHolder(private val binding: ItemOnboardingCartoonTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OnBoardingItem) {
            // Clears the root background for every page.
            binding.rootView.setBackgroundColor(Color.TRANSPARENT)

            binding.tvTitle.text = data.descriptionOne ?: ""
            binding.tvDescription.text =
                HtmlCompat.fromHtml(data.descriptionTwo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Position 4 shows the name prompt and field, and position 2 shows the about and
            // add-widget controls. Setting isVisible to false makes a view GONE, so the other
            // pages collapse that space.
            binding.tvTap.isVisible = layoutPosition == 4
            binding.etName.isVisible = layoutPosition == 4
            binding.ivAbout.isVisible = layoutPosition == 2
            binding.tvAddWidget.isVisible = layoutPosition == 2

            // Each bind registers another watcher on the same field. onTextChanged sends the
            // trimmed text, so "  ab " arrives as "ab" and an all-blank entry arrives as an empty
            // string.
            binding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onNameChange?.invoke(s.toString().trim())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Both the about icon and the add-widget text report 1 to onAboutClick, not the page
            // position.
            binding.ivAbout.setClickWithDebounce {
                onAboutClick?.invoke(1)
            }
            binding.tvAddWidget.setClickWithDebounce {
                onAboutClick?.invoke(1)
            }
        }
    }
}
