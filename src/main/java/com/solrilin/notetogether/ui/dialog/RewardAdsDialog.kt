/*
 * Shows a non-cancelable dialog that offers to unlock locked content, either by watching a
 * rewarded ad or by taking a premium path. newInstance packs the lock type, an animation resource
 * and an asset name into the arguments, and onCreate copies them into fields. setupView uses the
 * type to choose which views are shown and what they load. The host learns the outcome only
 * through the onWatchedAds, onShowDs and onClose properties, and each tap path invokes its
 * callback before calling dismiss.
 */
package com.solrilin.notetogether.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.MultiAdsManager
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.management.RewardAdsGrant
import com.solrilin.notetogether.base_lib.management.RewardAdsImp
import com.solrilin.notetogether.base_lib.utils.ScreenSizeUtils
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.DialogRewardAdsBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import kotlin.math.roundToInt

class RewardAdsDialog :
    BaseDialogFragment<DialogRewardAdsBinding>(DialogRewardAdsBinding::class.java) {
    override val viewModel by sharedViewModel<UserViewModel>()
    private val multiAdsManager by inject<MultiAdsManager>()
    /**
     * Compared against the TypeLockEnum values in setupView; a value that matches no branch leaves
     * the layout's default views, with only the background and height set.
     */
    private var type = TypeLockEnum.ACTION_LOCK.value
    var onWatchedAds: (() -> Unit)? = null
    var onShowDs: ((HashMap<String, String>) -> Unit)? = null
    var onClose: (() -> Unit)? = null
    /**
     * Used only by the ACTION_LOCK branch, as the animation for lavActionView.
     */
    private var drawRes: Int = 0
    /**
     * Asset file name that setAssetSource appends to a folder prefix for sticker and frame locks.
     */
    private var assetRes: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, so this impression can be logged
        // more than once for one dialog.
        BaseEventTrackingManager.instance?.logEvent(RewardAdsImp())
        arguments?.let {
            type = it.getString(TYPE, "") ?: ""
            drawRes = it.getInt(DRAW_RES)
            assetRes = it.getString(ASSET_RES, "") ?: ""
        }
    }


    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // Back presses and outside taps do not dismiss the dialog, so closing goes through the
            // click handlers below.
            setCancelable(false)

            this.btnClose.setOnSingleClickListener {
                onClose?.invoke()
                dismiss()
            }

            this.btnUnlock.setOnSingleClickListener {
                // After the fragment detaches, activity is null and the tap is ignored.
                val act = activity ?: return@setOnSingleClickListener
                // Both callbacks have the same body, and each grants only when rewarded is true;
                // otherwise the dialog stays open so the user can try again or close it.
                multiAdsManager.showAdsRewards(act, { _, rewarded ->
                    if (rewarded) {
                        onWatchedAds?.invoke()
                        BaseEventTrackingManager.instance?.logEvent(RewardAdsGrant())
                        dismiss()
                    }
                }, { _, rewarded ->
                    if (rewarded) {
                        onWatchedAds?.invoke()
                        BaseEventTrackingManager.instance?.logEvent(RewardAdsGrant())
                        dismiss()
                    }
                })
            }

            this.shadowPremium.setOnSingleClickListener {
                // The host receives the current lock type under the PARAM key.
                onShowDs?.invoke(hashMapOf<String, String>().apply {
                    this[PARAM] = this@RewardAdsDialog.type
                })
                dismiss()
            }

            // Loaded for every type; setResource hides the view if Glide throws while the load is
            // being set up.
            setResource(ivBackground, R.drawable.ic_stage)
            if (type == TypeLockEnum.ACTION_LOCK.value) {
                ivFrame.gone()
                lavActionView.setAnimation(drawRes)
            } else if (type == TypeLockEnum.STICKER_LOCK.value) {
                ivFrame.gone()
                // Sticker and frame content is shrunk to 0.8, while theme and topic use 0.7.
                ivType.scaleX = 0.8f
                ivType.scaleY = 0.8f
                setAssetSource(ivType, TypeLockEnum.STICKER_LOCK, assetRes)
            } else if (type == TypeLockEnum.FRAME_LOCK.value) {
                ivFrame.show()
                ivFrame.scaleX = 0.8f
                ivFrame.scaleY = 0.8f
                (ivBackground.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    resources.getDimension(R.dimen._53sdp).roundToInt()
                setAssetSource(ivFrame, TypeLockEnum.FRAME_LOCK, assetRes)
            } else if (type == TypeLockEnum.THEME_LOCK.value) {
                ivFrame.gone()
                tvTitleType.show()
                ivPremium.show()
                ivType.scaleX = 0.7f
                ivType.scaleY = 0.7f
                tvTitle.text = getString(R.string.str_motivation)
                btnUnlock.text = getString(R.string.str_unlock_for_free)
                tvTitleType.text =
                    HtmlCompat.fromHtml(getString(R.string.str_change_theme), 0)
                Glide.with(ivType).load(R.drawable.ic_default_theme_reward_ads).into(ivType)
            } else if (type == TypeLockEnum.TOPIC_LOCK.value) {
                ivFrame.gone()
                tvTitleType.show()
                ivPremium.show()
                ivType.scaleX = 0.7f
                ivType.scaleY = 0.7f
                tvTitle.text = getString(R.string.str_motivation)
                tvTitleType.text = HtmlCompat.fromHtml(getString(R.string.str_change_topic), 0)
                btnUnlock.text = getString(R.string.str_unlock_for_free)
                Glide.with(ivType).load(R.drawable.ic_default_theme_reward_ads).into(ivType)
            }

            // Posted so it runs after the view is laid out; the height uses integer math, e.g. a
            // 1920 px screen gives 1920 * 5 / 7 = 1371.
            rootView.post {
                val height = ScreenSizeUtils.getScreenSize(requireContext())[1]
                rootView.layoutParams.height = height * 5 / 7
                rootView.requestLayout()
            }
        }
    }

    private fun setResource(imageView: AppCompatImageView?, source: Int) {
        if (imageView == null) {
            return
        }
        try {
            Glide.with(this).asBitmap().load(source).into(imageView)
        } catch (e: Exception) {
            imageView.gone()
            Timber.e(e)
        }
    }

    private fun setAssetSource(imageView: ImageView, type: TypeLockEnum, source: String) {
        val pre = if (type == TypeLockEnum.STICKER_LOCK) "file:///android_asset/category/" else "file:///android_asset/frames/"
        Glide.with(imageView)
            .load(Uri.parse(pre + source))
            .into(imageView)
    }

    companion object {
        const val TAG = "RewardAdsDialog"

        // Warning if type is STICKER_LOCK or FRAME_LOCK assetRes is require
        fun newInstance(
            type: String,
            drawRes: Int = 0,
            assetRes: String = "",
        ): RewardAdsDialog {
            // Values are stored in the arguments so onCreate can read them back after recreation;
            // the callback properties are not part of this bundle.
            return RewardAdsDialog().apply {
                arguments = bundleOf(
                    TYPE to type,
                    DRAW_RES to drawRes,
                    ASSET_RES to assetRes,
                )
            }
        }
    }
}
