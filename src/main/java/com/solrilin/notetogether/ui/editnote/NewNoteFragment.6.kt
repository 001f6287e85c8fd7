package com.solrilin.notetogether.ui.editnote

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import co.solvaza.library.extension.convert
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.minimize.android.rxrecycleradapter.SimpleViewHolder
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import java.util.Calendar

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    var curFrameIndex: Int = 0
    var isWatchedAds: Boolean = false
    var newDraftNote: DraftNoteEntity? = null
    private var prevFrameIndex: Int = 0
    private var rxFrameItemDataSource: RxDataSource<ItemFrameBinding, FrameItem>? = null
    private var selectedNewFrame: ArrayList<String>? = null
    var frameItems: ArrayList<FrameItem> = arrayListOf()
    private var contentUrl: String = ""
    lateinit var resultBuyFromFrameLauncher: ActivityResultLauncher<Intent>

    private fun bindingFrameView(
        viewHolder: SimpleViewHolder<FrameItem, out ItemFrameBinding>
    ) {
        viewHolder.viewDataBinding?.run {
            viewHolder.item?.let { item ->
                if (viewHolder.layoutPosition == 0) {
                    tvDefault.show()
                    Glide
                        .with(img)
                        .load(R.drawable.bg_default_white_rounded_16_stroke_1)
                        .into(img)
                    img.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_default_white_rounded_16_stroke_1
                    )

                } else {
                    tvDefault.gone()
                    Glide
                        .with(img)
                        .load(Uri.parse("file:///android_asset/frames/${item.id}"))
                        .into(img)
                }
                // The lock icon shows only for non-premium users; premium hides it even when the
                // item is locked.
                if (!pref.getBoolean("HAS_PREMIUM", false) && item.isLocked) {
                    imgLocked.show()
                } else {
                    imgLocked.gone()
                }

                if (item.isNew) {
                    // A new frame loses its "new" badge once its id is in selectedNewFrame, which
                    // selectFrame persists as JSON.
                    if (selectedNewFrame?.any { it == item.id } == true) {
                        tvNew.gone()
                    } else {
                        tvNew.show()
                    }
                } else {
                    tvNew.gone()
                }
                if (item.isSelected) {
                    img.borderColor = ContextCompat.getColor(
                        img.context,
                        R.color.black
                    )
                } else {
                    img.borderColor = ContextCompat.getColor(
                        img.context,
                        R.color.color_black_10
                    )
                }
                img.setOnSingleClickListener {
                    prevFrameIndex = curFrameIndex
                    curFrameIndex = viewHolder.layoutPosition

                    // Bounds check guards against a stale index, e.g. after frameItems is replaced
                    // with a shorter list.
                    if (prevFrameIndex > -1 && prevFrameIndex < frameItems.size) {
                        frameItems[prevFrameIndex].isSelected = false
                    }

                    frameItems[curFrameIndex].isSelected = true
                    rxFrameItemDataSource?.updateAdapter()
                    if (frameItems[curFrameIndex].isLocked && !isWatchedAds) {
                        // The daily cap comes from remote config; once today's click count reaches
                        // it, tapping a locked frame opens the store instead of granting access.
                        val maximumRewardAds = RemoteConfigValues.NUMBER_OF_REWARDED_ADS.second.convert<Int>()
                        // Update next day rewarded ads initial time
                        if (DateUtils.isToday(pref.getLong(
                                "REWARDED_ADS_INITIAL_TIME",
                                System.currentTimeMillis()
                            ))
                        ) {

                            // Reached when the stored initial time falls on today (including first
                            // use, where the default is now): the count resets and the next reset
                            // is scheduled one day ahead, so the counter restarts at most once per
                            // calendar day.
                            pref.setInt("FRAME_REWARDED_ADS_CLICK_COUNT", 0)
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.DAY_OF_YEAR, 1)
                            pref.setLong("REWARDED_ADS_INITIAL_TIME", cal.timeInMillis)
                        }

                        var rewardedAdsCount = pref.getInt("FRAME_REWARDED_ADS_CLICK_COUNT", 0)

                        if (rewardedAdsCount < maximumRewardAds) {
                            // The flag and counter change only while the fragment is attached, so
                            // a tap landing after detach neither uses up a daily slot nor touches
                            // the editor.
                            checkIfFragmentAttached {
                                // Marks one locked frame as granted; the next tap on a locked
                                // frame clears this through the unlocked branch only if that frame
                                // is unlocked, otherwise it skips the count check.
                                isWatchedAds = true
                                rewardedAdsCount++
                                pref.setInt("FRAME_REWARDED_ADS_CLICK_COUNT", rewardedAdsCount)
                                selectFrame(img)
                            }
                        } else {
                            startDirectStoreActivity(
                                requireActivity(),
                                placemen = "addframe",
                                launcher = resultBuyFromFrameLauncher
                            )
                        }
                    } else {
                        // Position 0 is the default "no frame" item: it clears the overlay image
                        // and the draft's frame instead of loading an asset.
                        isWatchedAds = false
                        if (viewHolder.layoutPosition == 0) {
                            viewbinding?.photoEditor?.mImgFrame?.setImageDrawable(null)
                            newDraftNote?.frame = null
                        } else {
                            selectFrame(this.img)
                        }

                    }
                }
            }
        }
    }
    fun selectFrame(view: View) {
        // Selecting a new frame records its id so the badge stays hidden; duplicates may be added
        // when the same frame is picked again.
        if(frameItems[curFrameIndex].isNew){
            if(selectedNewFrame == null){
                selectedNewFrame = arrayListOf()
            }
            selectedNewFrame?.add(frameItems[curFrameIndex].id)
            selectedNewFrame?.let {
                pref.setString("SELECTED_NEW_FRAME",Gson().toJson(it))

            }
            rxFrameItemDataSource?.updateAdapter()

        }

        // Loads the chosen asset as a bitmap; curFrameIndex is read again when the load finishes,
        // so a quick second tap can pair this bitmap with the later frame's name check.
        Glide.with(view.context)
            .asBitmap()
            .load(
                Uri.parse("file:///android_asset/frames/${frameItems[curFrameIndex].id}")
            )
            .into(object : CustomTarget<Bitmap>() {

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    viewbinding?.photoEditor?.mImgFrame?.setImageBitmap(resource)
                    // The frame named F00001.png gets the layout background colour as its border,
                    // all others a light black one.
                    if (frameItems[curFrameIndex].name == "F00001.png") {
                        viewbinding?.photoEditor?.mImgFrame?.borderColor =
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.layout_background_color
                            )
                    } else {
                        viewbinding?.photoEditor?.mImgFrame?.borderColor =
                            ContextCompat.getColor(requireContext(), R.color.color_black_10)
                    }
                    // A note is saved with the frame bitmap only when contentUrl is empty.
                    if (contentUrl.isEmpty()) {
                        saveNote(resource, BackgroundTypeEnum.FRAME)
                    }
                }
            })
    }

}
