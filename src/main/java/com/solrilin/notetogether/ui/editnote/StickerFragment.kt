/*
 * Shows a sticker picker dialog whose stickers are the image files under assets/category, one
 * folder per category. setupView reads the category config from remote config, or from an embedded
 * JSON fallback. initCategory scans the asset folders into categoryMap, and mapConfig then builds
 * the category tabs and sets each sticker's lock state. updateStickerTags builds the keyword
 * search index from the raw tags resource. The adapter shows the lists held in categoryMap, not
 * copies, so unlockAllStickers only needs a rebind to drop every lock. A tap on a sticker passes
 * the lock gate (premium, rewarded ad or store), then loadSticker decodes it, resizes it and hands
 * it to the listener before the dialog closes.
 */
package com.solrilin.notetogether.ui.editnote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.widget.textChanges
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.model.NewStickerCategoryConfig
import com.solrilin.notetogether.base_lib.data.model.StickerCategory
import com.solrilin.notetogether.base_lib.data.model.StickerCategoryConfig
import com.solrilin.notetogether.base_lib.data.model.StickerItem
import com.solrilin.notetogether.base_lib.data.model.TagSearchSticker
import com.solrilin.notetogether.base_lib.management.NoteAddStickerEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.StickerCategoryEvent
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.hideKeyBoard
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.base_lib.utils.showKeyBoard
import com.solrilin.notetogether.databinding.FragmentStickerBinding
import com.solrilin.notetogether.databinding.ItemStickerCategoryBinding
import com.solrilin.notetogether.ui.custom_view.SpacingItemDecorator
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.dialog.TypeLockEnum
import com.solrilin.notetogether.viewmodel.UserViewModel
import co.solvaza.library.extension.convert
import co.solvaza.library.managers.BaseEventTrackingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Dialog fragment that owns all picker state: category tabs, sticker grid, search box and the
 * unlock flow for locked stickers.
 */
class StickerFragment :
    BaseDialogFragment<FragmentStickerBinding>(FragmentStickerBinding::class.java) {
    companion object {
        /**
         * Simple class name, for callers that need a fragment tag when they show this dialog.
         */
        val TAG = StickerFragment::class.java.simpleName
    }

    override val viewModel: UserViewModel by viewModel()
    /**
     * Receives the final resized bitmap from loadSticker. It may be null, and then a picked
     * sticker is decoded and the dialog still closes.
     */
    private var mStickerListener: StickerListener? = null
    /**
     * Set when a rewarded ad finishes. While it is true, the next sticker tap skips the lock check
     * once and clears the flag at the end of the click handler.
     */
    private var isWatchedAds: Boolean = false
    /**
     * Key-value storage injected by Koin. It holds the premium flag, the seen new-category ids and
     * the rewarded-ad counters.
     */
    private val pref by inject<IStorage>()
    /**
     * Drives the horizontal category strip from stickerCategoryList. updateAdapter on it rebinds
     * every tab after a selection changes.
     */
    private var rxItemDataSource: RxDataSource<ItemStickerCategoryBinding, StickerCategory>? = null

    /**
     * Index of the tab selected before the latest tap, used to clear its isSelected flag.
     */
    private var prevToolIndex = 0
    /**
     * Index into stickerCategoryList of the selected tab. It starts at 0, which is the "All" tab
     * that mapConfig creates already selected.
     */
    private var curToolIndex = 0
    /**
     * Ids of categories marked new that the user has already opened. It is persisted as a JSON
     * array, and a listed id stops showing the red dot.
     */
    private var selectedNewCategory: ArrayList<String>? = null

    /**
     * Grid adapter. It is created in setupView, so before that unlockAllStickers skips the
     * refresh.
     */
    private var stickerAdapter: StickerAdapter? = null
    /**
     * Sticker lists keyed by lowercase category id, plus the key "all" for the combined list. The
     * adapter displays these same list objects.
     */
    private val categoryMap: HashMap<String, ArrayList<StickerItem>> = hashMapOf()
    /**
     * Tab models in display order, with "All" first when the first config entry has a matching
     * asset folder.
     */
    private val stickerCategoryList: ArrayList<StickerCategory> = arrayListOf()
    /**
     * Assigned once in init and shared by both store entry points in the click handler.
     */
    private lateinit var resultDirectStoreLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult has to run before the fragment reaches the created state, so
     * registering in init meets that rule for every instance.
     */
    init {
        resultDirectStoreLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a RESULT_OK return from the store unlocks everything; a cancel leaves the
                // locks as they are.
                if (it.resultCode == Activity.RESULT_OK) {
                    unlockAllStickers()
                }
            }
    }

    /**
     * Must be set before the user picks a sticker, or the picked bitmap goes nowhere.
     */
    fun setStickerListener(mStickerListener: StickerListener?) {
        this.mStickerListener = mStickerListener
    }

    /**
     * Builds the whole picker in order: the seen-new ids, the category config, the asset scan, the
     * tag index, and then the views that read them.
     */
    @Throws(IOException::class, JSONException::class)
    override fun setupView(savedInstanceState: Bundle?) {
        // Restores the seen-new ids. With nothing stored, the json string is null, Gson returns
        // null, and every new category shows its dot.
        val gson = Gson()
        val json = pref.getString("SELECTED_NEW_CATEGORY", null)
        val type = object : TypeToken<ArrayList<String?>?>() {}.type
        // The TypeToken keeps the element type, so Gson builds a list of strings instead of a raw
        // list.
        selectedNewCategory = gson.fromJson(json, type)
        // Category config comes from the remote config value. Only when that string is empty does
        // the embedded JSON array below stand in, with the same id, name, stickerIds and isLocked
        // fields.
        val list = StickerCategoryConfig.getStickersConfigList(
            RemoteConfigValues.STICKER_CATEGORIES_LOCKED.second.toString().ifEmpty {
                "[\n" +
                        "  {\n" +
                        "    \"id\": \"reaction\",\n" +
                        "    \"name\": \"Reaction\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"012\",\n" +
                        "      \"013\",\n" +
                        "      \"014\",\n" +
                        "      \"015\",\n" +
                        "      \"016\",\n" +
                        "      \"017\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"characters\",\n" +
                        "    \"name\": \"Characters\",\n" +
                        "    \"stickerIds\": [],\n" +
                        "    \"isLocked\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cats 1\",\n" +
                        "    \"name\": \"Cats 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\",\n" +
                        "      \"asset_7\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"baby girl\",\n" +
                        "    \"name\": \"Baby Girl\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_1\",\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"bunny_easter\",\n" +
                        "    \"name\": \"Bunny Easter\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_1\",\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cartoon_1\",\n" +
                        "    \"name\": \"Cartoon 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_1\",\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"stickers\",\n" +
                        "    \"name\": \"Stickers\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"001\",\n" +
                        "      \"002\",\n" +
                        "      \"003\",\n" +
                        "      \"004\",\n" +
                        "      \"005\",\n" +
                        "      \"006\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cute_girls\",\n" +
                        "    \"name\": \"Cute Girls\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"1\",\n" +
                        "      \"2\",\n" +
                        "      \"3\",\n" +
                        "      \"4\",\n" +
                        "      \"5\",\n" +
                        "      \"6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": false\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cute_retro_1\",\n" +
                        "    \"name\": \"Cute Retro 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_1\",\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cute_stuff_1\",\n" +
                        "    \"name\": \"Cute Stuff 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_6\",\n" +
                        "      \"asset_7\",\n" +
                        "      \"asset_8\",\n" +
                        "      \"asset_9\",\n" +
                        "      \"asset_10\",\n" +
                        "      \"asset_11\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"cute_stuff_2\",\n" +
                        "    \"name\": \"Cute Stuff 2\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_50\",\n" +
                        "      \"asset_51\",\n" +
                        "      \"asset_52\",\n" +
                        "      \"asset_53\",\n" +
                        "      \"asset_54\",\n" +
                        "      \"asset_55\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"doodles_1\",\n" +
                        "    \"name\": \"Doodles 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_2\",\n" +
                        "      \"asset_3\",\n" +
                        "      \"asset_4\",\n" +
                        "      \"asset_5\",\n" +
                        "      \"asset_6\",\n" +
                        "      \"asset_7\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"hororscope_1\",\n" +
                        "    \"name\": \"Hororscope 1\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"asset_26\",\n" +
                        "      \"asset_27\",\n" +
                        "      \"asset_28\",\n" +
                        "      \"asset_29\",\n" +
                        "      \"asset_30\",\n" +
                        "      \"asset_31\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"hororscope_2\",\n" +
                        "    \"name\": \"Hororscope 2\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"Asset 3\",\n" +
                        "      \"Asset 4\",\n" +
                        "      \"Asset 5\",\n" +
                        "      \"Asset 6\",\n" +
                        "      \"Asset 7\",\n" +
                        "      \"Asset 8\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"hororscope_3\",\n" +
                        "    \"name\": \"Hororscope 3\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"Asset 1\",\n" +
                        "      \"Asset 2\",\n" +
                        "      \"Asset 3\",\n" +
                        "      \"Asset 4\",\n" +
                        "      \"Asset 5\",\n" +
                        "      \"Asset 6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"pastel_party\",\n" +
                        "    \"name\": \"Pastel Party\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"Asset 1\",\n" +
                        "      \"Asset 2\",\n" +
                        "      \"Asset 3\",\n" +
                        "      \"Asset 4\",\n" +
                        "      \"Asset 5\",\n" +
                        "      \"Asset 6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\": \"washi_tape\",\n" +
                        "    \"name\": \"Washi Tape\",\n" +
                        "    \"stickerIds\": [\n" +
                        "      \"Asset 1\",\n" +
                        "      \"Asset 2\",\n" +
                        "      \"Asset 3\",\n" +
                        "      \"Asset 4\",\n" +
                        "      \"Asset 5\",\n" +
                        "      \"Asset 6\"\n" +
                        "    ],\n" +
                        "    \"isLocked\": true\n" +
                        "  }\n" +
                        "]"
            })
        // Must run before the grid adapter is filled, because that step reads categoryMap["all"],
        // which only mapConfig creates.
        initCategory(list)
        // Built once per setupView and captured by the search subscription, so later lock changes
        // in unlockAllStickers do not reach these tag items.
        val stickerTagsList: ArrayList<TagSearchSticker> = updateStickerTags(list)
        viewbinding?.apply {
            // Closing hides the keyboard first, since the search field may still hold focus. The
            // state-loss-tolerant dismiss also works after onSaveInstanceState.
            btnClose.setOnSingleClickListener {
                hideKeyBoard(etSearch)
                dismissAllowingStateLoss()
            }
            // Three columns, matching the span count given to SpacingItemDecorator below.
            rvSticker.layoutManager = GridLayoutManager(requireContext(), 3)
            rvSticker.addItemDecoration(
                SpacingItemDecorator(
                    3,
                    resources.getDimension(R.dimen._10sdp).toInt(),
                    resources.getDimension(R.dimen._5sdp).toInt(),
                    false
                )
            )
            // The grid opens on the "All" list. The non-null assertion throws if the asset scan
            // found no category folders, because mapConfig never ran to add "all".
            stickerAdapter = StickerAdapter()
            stickerAdapter?.addItems(categoryMap["all"]!!)
            rvSticker.adapter = stickerAdapter
            rvSticker.setHasFixedSize(true)

            // RxDataSource renders stickerCategoryList through the item_sticker_category layout;
            // the subscriber below binds each tab as it is created or rebound.
            rxItemDataSource = RxDataSource(R.layout.item_sticker_category, stickerCategoryList)
            rxItemDataSource?.bindRecyclerView(rvStickerCategory)
                ?.subscribe({ viewHolder ->
                    val item = viewHolder.item
                    // Every branch below sets the text color, background, dot and tint explicitly,
                    // because recycled tab views keep whatever the previous tab set.
                    viewHolder.viewDataBinding?.apply {
                        item?.let {
                            tvTool.text = it.name
                            // The three night-mode cases differ only in the tint of the
                            // "hororscope 3" icon: white when selected and black otherwise in
                            // light and undefined mode, the reverse in night mode.
                            when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                                // Selected tab: highlighted text and border, and no new-dot,
                                // whatever its new state.
                                Configuration.UI_MODE_NIGHT_NO -> if (it.isSelected) {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_bg_note_tool
                                        )
                                    )
                                    root.setBackgroundResource(R.drawable.bg_black_white_rounded_10_stroke_1)
                                    imgDot.gone()
                                    // Only the category with id "hororscope 3" gets an explicit
                                    // tint. Every other category clears it, so a recycled view
                                    // does not keep that tint.
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                } else {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_text_tool
                                        )
                                    )
                                    // A new category keeps its red dot and red border until its id
                                    // is in selectedNewCategory. A null list counts as not seen.
                                    if (it.isNew) {
                                        if (selectedNewCategory?.any { item -> item == it.id } == true) {
                                            imgDot.gone()
                                            root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                        } else {
                                            imgDot.show()
                                            root.setBackgroundResource(R.drawable.bg_white_eerie_rounded_8_stroke_red_1)
                                        }
                                    } else {
                                        imgDot.gone()
                                        root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                    }
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.black
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                }

                                // Night mode uses the same layout rules as light mode, with the
                                // selected and unselected tints of "hororscope 3" swapped.
                                Configuration.UI_MODE_NIGHT_YES -> if (it.isSelected) {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_bg_note_tool
                                        )
                                    )
                                    root.setBackgroundResource(R.drawable.bg_black_white_rounded_10_stroke_1)
                                    imgDot.gone()
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.black
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                } else {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_text_tool
                                        )
                                    )
                                    if (it.isNew) {
                                        if (selectedNewCategory?.any { item -> item == it.id } == true) {
                                            imgDot.gone()
                                            root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                        } else {
                                            imgDot.show()
                                            root.setBackgroundResource(R.drawable.bg_white_eerie_rounded_8_stroke_red_1)
                                        }
                                    } else {
                                        imgDot.gone()
                                        root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                    }
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                }

                                // Undefined night mode is styled exactly like light mode.
                                Configuration.UI_MODE_NIGHT_UNDEFINED -> if (it.isSelected) {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_bg_note_tool
                                        )
                                    )
                                    root.setBackgroundResource(R.drawable.bg_black_white_rounded_10_stroke_1)
                                    imgDot.gone()
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                } else {
                                    tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_text_tool
                                        )
                                    )
                                    if (it.isNew) {
                                        if (selectedNewCategory?.any { item -> item == it.id } == true) {
                                            imgDot.gone()
                                            root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                        } else {
                                            imgDot.show()
                                            root.setBackgroundResource(R.drawable.bg_white_eerie_rounded_8_stroke_red_1)
                                        }
                                    } else {
                                        imgDot.gone()
                                        root.setBackgroundResource(R.drawable.bg_both_white_rounded_8_stroke_1)
                                    }
                                    if (it.id == "hororscope 3") {
                                        ImageViewCompat.setImageTintList(
                                            img,
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.black
                                                )
                                            )
                                        )
                                    } else {
                                        ImageViewCompat.setImageTintList(img, null)
                                    }
                                }
                            }
                            // The lock badge follows the tab's isLocked flag, which mapConfig sets
                            // only for locked categories with no free sticker ids.
                            if (it.isLocked) {
                                imgLocked.show()
                            } else {
                                imgLocked.hide()
                            }
                            // Tab icon is the asset path that mapConfig stored, "<category>/<first
                            // sticker file>", under assets/category.
                            Glide.with(img).load(Uri.parse("file:///android_asset/category/${it.imagePath}")).into(img)
                            // Tap handler: moves the selection, records a first visit to a new
                            // category, centres the tab and loads that category's stickers.
                            root.setOnSingleClickListener { view ->
                                prevToolIndex = curToolIndex
                                // layoutPosition is read at tap time, so the index is correct even
                                // after the list has rebound.
                                curToolIndex = viewHolder.layoutPosition
                                // Clearing the old tab before setting the new one means a tap on
                                // the already selected tab leaves it selected.
                                stickerCategoryList[prevToolIndex].isSelected = false
                                it.isSelected = true

                                // The id is appended and saved on every tap of a new tab, so the
                                // stored array can repeat ids; the any check at bind time is not
                                // affected.
                                if(it.isNew) {
                                    if (selectedNewCategory == null) {
                                        selectedNewCategory = arrayListOf()
                                    }
                                    selectedNewCategory?.add(it.id)

                                    // Saved straight away, so the dot stays hidden the next time
                                    // the picker opens.
                                    selectedNewCategory?.let { categoryIds ->
                                        pref.setString("SELECTED_NEW_CATEGORY", Gson().toJson(categoryIds))
                                    }
                                }

                                // The offset puts the tab's left edge so that the tab sits
                                // centred: with a 1000 px strip and a 200 px tab, left = 500 - 100
                                // = 400.
                                val left: Int = rvStickerCategory.width / 2 - view.width / 2
                                // The cast assumes the strip uses a LinearLayoutManager; with any
                                // other manager the centring step is skipped.
                                val layoutManager: LinearLayoutManager? =
                                    rvStickerCategory.layoutManager as LinearLayoutManager?
                                layoutManager?.scrollToPositionWithOffset(curToolIndex, left)
                                // Rebinds every tab so the old and new selection styles and the
                                // dot state are redrawn.
                                rxItemDataSource?.updateAdapter()
                                // Key "all" for the first tab maps to the combined list built in
                                // mapConfig. A category id missing from categoryMap gives null,
                                // which addItems ignores.
                                val stickerCategory = if (curToolIndex >= 0 && stickerCategoryList.size > curToolIndex) stickerCategoryList[curToolIndex] else null
                                stickerCategory?.let { item ->
                                    item.id?.let { id ->
                                        BaseEventTrackingManager.instance?.logEvent(StickerCategoryEvent(id))
                                        stickerAdapter?.addItems(categoryMap[id])
                                    }
                                }
                            }
                        }
                    }
                }, { it.fillInStackTrace() })
            // One button toggles between the category strip and the search field; the current
            // visibility of layoutTypeSearch decides which way it goes.
            layoutSearch.setOnSingleClickListener {
                // Closing search restores the search icon and its smaller padding, and shows the
                // selected category's stickers again in place of the search results.
                if (layoutTypeSearch.visibility == View.VISIBLE) {
                    hideKeyBoard(etSearch)
                    layoutTypeSearch.gone()
                    rvStickerCategory.show()
                    img.setImageResource(R.drawable.ic_search)
                    img.setPadding(
                        resources.getDimensionPixelSize(R.dimen._2sdp),
                        resources.getDimensionPixelSize(R.dimen._2sdp),
                        resources.getDimensionPixelSize(R.dimen._2sdp),
                        resources.getDimensionPixelSize(R.dimen._2sdp)
                    )
                    // The selected category survives a search, so closing returns to the tab that
                    // was active before.
                    val stickerCategory = if (stickerCategoryList.size > curToolIndex) stickerCategoryList[curToolIndex] else null
                    stickerCategory?.let { item ->
                        item.id?.let { id ->
                            stickerAdapter?.addItems(categoryMap[id])
                        }
                    }
                } else {
                    // Opening search clears the old query. That emits an empty text, which the
                    // debounced subscription below answers by reloading the current category.
                    etSearch.requestFocus()
                    etSearch.setText("")
                    // The keyboard is shown after a delay, which lets the search field become
                    // visible and focused first.
                    etSearch.showKeyBoard(500)
                    img.setImageResource(R.drawable.ic_removed)
                    img.setPadding(
                        resources.getDimensionPixelSize(R.dimen._4sdp),
                        resources.getDimensionPixelSize(R.dimen._4sdp),
                        resources.getDimensionPixelSize(R.dimen._4sdp),
                        resources.getDimensionPixelSize(R.dimen._4sdp)
                    )
                    // The search row replaces the category strip; the strip's tap handlers stay
                    // bound.
                    layoutTypeSearch.show()
                    rvStickerCategory.hide()
                }
            }
            // RxBinding emits the current text at once and then every edit. A 700 ms debounce
            // means only a pause in typing triggers a search, and the result is handled on the
            // main thread.
            etSearch.textChanges()
                .toFlowable(BackpressureStrategy.BUFFER)
                .debounce(700, TimeUnit.MILLISECONDS)
                .switchMap { text: CharSequence ->
                    Flowable.just(text.toString())
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text: String? ->
                    if (layoutTypeSearch.visibility == View.VISIBLE) {
                        // Results change only while the search row is visible, so a text event
                        // that fires after search closes leaves the grid alone.
                        val isEmpty = text.isNullOrEmpty()
                        if (isEmpty) {
                            val stickerCategory = if (stickerCategoryList.size > curToolIndex) stickerCategoryList[curToolIndex] else null
                            stickerCategory?.let { item ->
                                item.id?.let { id ->
                                    stickerAdapter?.addItems(categoryMap[id])
                                }
                            }
                        } else {
                            // A case-sensitive substring match on each tag's keyword. Typing "cat"
                            // would match the keywords "cat" and "cats" alike, and merge their
                            // stickers.
                            val stickerTags = stickerTagsList.filter { it.keyword.contains(text ?: "") }
                            // Merges the stickers of every matching tag. Duplicates are dropped as
                            // StickerItem equality decides, and the set gives no fixed order.
                            val hashSet = hashSetOf<StickerItem>()
                            for (tag in stickerTags) {
                                val item = tag.stickerItem
                                item?.let { hashSet.addAll(it) }
                            }
                            // The results go in as a new list, so the adapter stops pointing at
                            // any categoryMap list until the next category load.
                            stickerAdapter?.addItems(hashSet.toCollection(ArrayList()))
                            // The keyboard is hidden only after a non-empty search, so an empty
                            // field keeps it open for typing.
                            hideKeyBoard(etSearch)
                        }
                    }
                }
        }
    }

    /**
     * Turns the raw folder lists in categoryMap into tabs and lock states, in the order of the
     * config list. Config entries with no matching folder are skipped.
     */
    private fun mapConfig(list: List<StickerCategoryConfig>) {
        val allItemArray = arrayListOf<StickerItem>()
        // Premium users get every category and sticker unlocked; only non-premium users reach the
        // free-id matching below.
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        // Ids in this remote list mark their tabs as new, which drives the red dot and border in
        // setupView.
        val newCategory = NewStickerCategoryConfig.getStickerCategoryConfig(
            RemoteConfigValues.NEW_STICKER_CATEGORIES.second.toString()
        )
        // The index matters only for the first entry, which also seeds the "All" tab.
        for (i in list.indices) {
            val configCategory = list[i]
            // Config ids are lowercased to match folder names. A config id "Cats 1" still finds
            // the folder "cats 1", but not "cats_1".
            configCategory.id.lowercase().let { id ->
                categoryMap[id]?.let { itemArray ->
                    if (i == 0) {
                        // "All" is added only when the first config entry has a folder. Its icon
                        // is that category's first sticker after sorting, and it starts selected
                        // to match curToolIndex 0.
                        stickerCategoryList.add(StickerCategory("All", "all", "$id/${itemArray[0].name}", isSelected = true))
                    }
                    // Membership is an exact match on the lowercased id.
                    val isNew = newCategory.categoryList.contains(id)
                    // Tab icon path is "<id>/<first file>". An empty folder throws here on index
                    // 0.
                    val item = StickerCategory(
                        configCategory.name,
                        id,
                        "$id/${itemArray[0].name}",
                        isLocked = if (!hasPremium && configCategory.isLocked) {
                            // A locked category shows a lock on its tab only when it lists no free
                            // sticker ids. Listing any free id leaves the tab unlocked, while its
                            // other stickers stay locked one by one.
                            if (configCategory.stickerIds.isNullOrEmpty()) {
                                true
                            } else {
                                false
                            }
                        } else false,
                        isNew = isNew
                    )
                    stickerCategoryList.add(item)
                    // In a locked category, a sticker becomes unlocked when its file name matches
                    // one of the free ids. Stickers that match no id keep the lock value they
                    // already hold.
                    if (!hasPremium && configCategory.isLocked) {
                        for (sticker in itemArray) {
                            for (stickerId in configCategory.stickerIds) {
                                // Matches the id, lowercased with spaces turned into underscores,
                                // against the file name before its first dot: "Asset 3" matches
                                // "asset_3.png". A file name with no dot makes substring throw.
                                if (stickerId.lowercase()
                                        .replace(" ", "_") == sticker.name.lowercase().substring(0, sticker.name.indexOf("."))
                                ) {
                                    sticker.isLocked = false
                                    break
                                }
                            }
                            // Each sticker's id is its full file name, and idCategory is the
                            // folder. loadSticker and the adapter build asset paths from these
                            // two.
                            sticker.id = sticker.name
                            sticker.idCategory = id
                        }
                        // Unlocked stickers move to the front. Kotlin's list sort is stable, so
                        // the name order set in initCategory holds within each group.
                        itemArray.sortWith { o1, o2 -> (if (o1.isLocked) 1 else 0) - (if (o2.isLocked) 1 else 0) }
                    } else {
                        // Premium users, and categories not locked in config, get every sticker
                        // unlocked.
                        for (sticker in itemArray) {
                            sticker.isLocked = false
                            sticker.id = sticker.name
                            sticker.idCategory = id
                        }
                    }
                    // "All" collects every mapped category's list in config order, sharing the
                    // same StickerItem objects, so one lock change shows in both views.
                    allItemArray.addAll(itemArray)
                }
            }
        }
        // Written even when empty, so after any mapConfig call the "all" lookup in setupView finds
        // a list.
        categoryMap["all"] = allItemArray
    }

    /**
     * Runs after a successful store purchase. It clears every lock on tabs and stickers in place,
     * then rebinds the current category so the badges disappear.
     */
    private fun unlockAllStickers() {
        for (stickerCategory in stickerCategoryList) stickerCategory.isLocked = false
        // Covers "all" as well, though it shares its items with the category lists.
        for (key in categoryMap.keys) {
            for (sticker in categoryMap[key]!!) sticker.isLocked = false
        }
        // Only the grid is refreshed here; the tab strip shows its new lock badges the next time
        // it rebinds.
        if (stickerAdapter != null) {
            stickerAdapter?.addItems(categoryMap[stickerCategoryList[curToolIndex].id])
        }
    }

    /**
     * Fills categoryMap from the asset folders and then calls mapConfig, so tabs exist only for
     * folders that are also named in the config.
     */
    @Throws(IOException::class)
    private fun initCategory(list: List<StickerCategoryConfig>) {
        // Each subfolder of assets/category is one sticker category, keyed by folder name, and
        // each file in it is one sticker. With no folders the method returns before mapConfig
        // runs, so categoryMap has no "all" entry.
        // Only a name's first segment is the folder: some asset hosts (Robolectric) list the files
        // under the subfolders, "reaction/012.png", where a device lists "reaction".
        val categoryList = requireContext().assets.list("category")?.map { it.substringBefore('/') }?.distinct()
        if (categoryList.isNullOrEmpty()) {
            return
        }
        // A folder that asset listing returns as null is skipped; an empty folder still gets an
        // empty list.
        for (category in categoryList) {
            val itemList = requireContext().assets.list("category/$category")
            itemList?.let {
                val arr = arrayListOf<StickerItem>()
                for (item in it) {
                    arr.add(StickerItem(item))
                }
                // Shorter names come first, and equal lengths compare as text, so "asset_2.png"
                // sorts before "asset_10.png", which a plain text sort would not do.
                arr.sortWith { o1, o2 -> if (o1.name.length != o2.name.length) o1.name.length - o2.name.length else o1.name.compareTo(o2.name) }
                categoryMap[category] = arr
            }
        }
        // Runs only after every folder is in categoryMap, because mapConfig looks each config id
        // up there.
        mapConfig(list)
    }

    /**
     * Loads the search tags and recomputes each tagged sticker's lock from the premium flag and
     * the category config, ignoring the isLocked values stored in the tags file.
     */
    @Throws(IOException::class, JSONException::class)
    private fun updateStickerTags(configList:List<StickerCategoryConfig>): ArrayList<TagSearchSticker> {
        val stickerTagsList: ArrayList<TagSearchSticker> = readJSONFile(requireContext())
        // Read separately from mapConfig, so both use the premium state at setup time.
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        for (tags in stickerTagsList) {
            tags.stickerItem?.let {
                for (item in it) {
                    // For non-premium users a sticker starts locked and stays locked unless its
                    // category is found in config and is either unlocked or lists the sticker's id
                    // as free.
                    if (!hasPremium) {
                        item.isLocked = true
                        // Config ids are compared here without lowercasing, unlike mapConfig, so a
                        // category matches only when its tag idCategory has the same case.
                        for (config in configList) {
                            if (config.id == item.idCategory) {
                                if (config.isLocked) {
                                    // Checked against the normalised id from readJSONFile, so a
                                    // free id only counts if it is spelled the same way in both
                                    // files.
                                    item.isLocked = !config.stickerIds.contains(item.id)
                                }else{
                                    item.isLocked = false
                                }
                                // The first config with this id decides; later duplicates are
                                // ignored.
                                break
                            }
                        }
                    } else {
                        item.isLocked = false
                    }
                }
            }
        }
        return stickerTagsList
    }

    /**
     * Parses the raw tags resource: an array of objects, each with a keyword and a stickers array
     * whose entries carry idCategory, isLocked, name and id. A missing field throws JSONException.
     */
    @Throws(IOException::class, JSONException::class)
    fun readJSONFile(context: Context): ArrayList<TagSearchSticker> {
        val stickerTagsList = arrayListOf<TagSearchSticker>()
        // Reads the whole resource at once; a malformed file fails in the JSONArray constructor
        // before any tag is built.
        val json = readText(context, R.raw.tags)
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val keyword = jsonObject.getString("keyword")
            val stickersArray = jsonObject.getJSONArray("stickers")
            val stickerItems = arrayListOf<StickerItem>()
            for (j in 0 until stickersArray.length()) {
                val stickerObject = stickersArray.getJSONObject(j)
                val idCategory = stickerObject.getString("idCategory")
                val isLocked = stickerObject.getBoolean("isLocked")
                // Names are turned into asset file names the way folders store them: "Asset 3"
                // becomes "asset_3.png".
                val name = stickerObject.getString("name").lowercase().replace(" ", "_") + ".png"
                // Ids use the same normalisation without the extension, so "Asset 3" becomes
                // "asset_3".
                val id = stickerObject.getString("id").lowercase().replace(" ", "_")
                val stickerItem = StickerItem(name, id, idCategory, isLocked)
                stickerItems.add(stickerItem)
            }
            // Each keyword keeps its own sticker instances, so one sticker listed under two
            // keywords appears as two separate objects.
            val stickerTags = TagSearchSticker(keyword, stickerItems)
            stickerTagsList.add(stickerTags)
        }
        return stickerTagsList
    }

    /**
     * Reads a raw resource line by line into one string; every line, the last included, ends with
     * a newline.
     */
    @Throws(IOException::class)
    private fun readText(context: Context, resId: Int): String {
        // openRawResource throws NotFoundException for a bad id, which @Throws does not list.
        val input = context.resources.openRawResource(resId)
        val byteArrayOutputStream = BufferedReader(InputStreamReader(input))
        val builder = StringBuilder()
        var line: String?
        while (byteArrayOutputStream.readLine().also { line = it } != null) {
            // readLine strips the line ending, so the newline is added back to keep the text's
            // line structure.
            builder.append(line)
            builder.append("\n")
        }
        return builder.toString()
    }

    /**
     * Decodes the chosen sticker from assets as a bitmap, and only after decoding does it notify
     * the listener and close the dialog.
     */
    private fun loadSticker(item: StickerItem) {
        // Glide is bound to the fragment's context, so the load is tied to that context's
        // lifecycle.
        Glide.with(requireContext())
            .asBitmap()
            .load(Uri.parse("file:///android_asset/category/${item.idCategory}/${item.name}"))
            .into(object : CustomTarget<Bitmap>() {
                // Runs once the bitmap is ready; if the decode fails this never runs, and the
                // dialog stays open.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The analytics event carries the sticker file name, for example
                    // "asset_3.png".
                    BaseEventTrackingManager.instance?.logEvent(NoteAddStickerEvent(item.name))
                    // Resized to fit a 256 by 256 box before it reaches the listener.
                    mStickerListener?.onStickerClick(resize(resource, 256, 256))
                    // Closes the picker only after the listener has the bitmap.
                    dismissAllowingStateLoss()
                }

                // Nothing holds the bitmap outside onResourceReady, so there is nothing to release
                // when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Scales the image to fit inside maxWidth by maxHeight, keeping its aspect ratio. It scales up
     * as well as down, so a 100 by 100 image becomes 256 by 256.
     */
    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var image = image
        var width = maxWidth
        var height = maxHeight
        // A zero or negative bound skips scaling and returns the input unchanged.
        if (height > 0 && width > 0) {
            // Width over height of the source: 512 by 256 gives 2.0.
            val ratioBitmap = image.width.toFloat() / image.height
            val ratioMax = width.toFloat() / height
            // A box wider than the image keeps the full height and shrinks the width: 100 by 400
            // (ratio 0.25) in a 256 box becomes 64 by 256.
            if (ratioMax > ratioBitmap) {
                width = (height * ratioBitmap).toInt()
            } else {
                // Otherwise the full width is kept: 512 by 256 (ratio 2.0) becomes 256 by 128. The
                // Int conversion truncates any fraction.
                height = (width / ratioBitmap).toInt()
            }
            // Filtering is off, so the scaling uses no bilinear smoothing.
            image = image.scale(width, height, false)
        }
        return image
    }

    /**
     * Inner class, so it can reach the fragment's prefs, ad flag, launcher and loadSticker from
     * its click handler.
     */
    inner class StickerAdapter : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
        /**
         * Holds the list passed to addItems itself, not a copy, so lock changes made elsewhere
         * show on the next rebind.
         */
        private var stickers: ArrayList<StickerItem> = arrayListOf()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_sticker, parent, false)
            return ViewHolder(view)
        }

        /**
         * Loads each sticker from assets/category/<idCategory>/<name>, and shows the lock badge
         * from the item's current isLocked.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Timber.d("item ${stickers[position].idCategory}/${stickers[position].name}")
            Glide.with(holder.imgSticker).load(Uri.parse("file:///android_asset/category/${stickers[position].idCategory}/${stickers[position].name}"))
                .into(holder.imgSticker)
            // The badge is set on every bind, because recycled holders keep the previous sticker's
            // state.
            if (stickers[position].isLocked) {
                holder.imgLocked.show()
            } else {
                holder.imgLocked.gone()
            }
        }

        /**
         * A null list is ignored, so the grid keeps its old content when a category key is missing
         * from categoryMap.
         */
        fun addItems(list: ArrayList<StickerItem>?) {
            list?.let {
                stickers = it
                // Redraws the whole grid, because the new list can differ in size and content from
                // the old one.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return stickers.size
        }

        /**
         * Click logic lives in the holder's init and reads layoutPosition at tap time, so it acts
         * on the sticker shown there now.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imgSticker: ImageView = itemView.findViewById(R.id.imgSticker)
            val imgLocked: ImageView = itemView.findViewById(R.id.imgLocked)
            init {
                // Plain click listener, unlike the single-click helper used on the tabs and
                // buttons.
                itemView.setOnClickListener {
                    checkIfFragmentAttached {
                        // Locked stickers go through the ad or store gate unless an ad has just
                        // been watched; otherwise the code falls through to the load at the end.
                        if (stickers[layoutPosition].isLocked && !isWatchedAds) {
                            // With no stored time the default is now. DateUtils.isToday is then
                            // true, so the first locked tap resets the count.
                            val time = pref.getLong(
                                "REWARDED_ADS_INITIAL_TIME",
                                System.currentTimeMillis()
                            )
                            // The daily ad limit comes from remote config as a Number and is cast
                            // to Int; a non-number value throws ClassCastException.
                            val numberOfWatchAdsInDay = (RemoteConfigValues.NUMBER_OF_REWARDED_ADS.second as Number).toInt()
                            // Reset the daily click count and schedule the next reset for tomorrow
                            if(DateUtils.isToday(time)){
                                // When the stored time falls on today, the count goes back to 0
                                // and the time moves to one day from now, so the next reset
                                // happens on that later day.
                                pref.setInt("STICKER_REWARDED_ADS_CLICK_COUNT",0)
                                val calendar = Calendar.getInstance()
                                calendar.add(Calendar.DAY_OF_YEAR,1)
                                pref.setLong("REWARDED_ADS_INITIAL_TIME", calendar.timeInMillis)
                            }
                            // A local var, so the onWatchedAds lambda can increment it and save
                            // the new count.
                            var watchedAdsCount = pref.getInt("STICKER_REWARDED_ADS_CLICK_COUNT", 0)
                            // Below the daily limit the user is offered a rewarded ad; at or above
                            // it they go straight to the store.
                            if (watchedAdsCount < numberOfWatchAdsInDay) {
                                val rewardedAdsDialog = RewardAdsDialog.newInstance(
                                    TypeLockEnum.STICKER_LOCK.value,
                                    assetRes = "${stickers[layoutPosition].idCategory}/${stickers[layoutPosition].name}"
                                )
                                // Only a finished ad counts toward the daily limit, and then the
                                // locked sticker is loaded.
                                rewardedAdsDialog.onWatchedAds = {
                                    isWatchedAds = true
                                    watchedAdsCount++
                                    pref.setInt("STICKER_REWARDED_ADS_CLICK_COUNT", watchedAdsCount)
                                    loadSticker(stickers[layoutPosition])
                                }
                                // The ad dialog can send the user to the store with params it
                                // supplies; a successful purchase ends in unlockAllStickers
                                // through the shared launcher.
                                rewardedAdsDialog.onShowDs = { params ->
                                    startDirectStoreActivity(
                                        rewardedAdsDialog.requireActivity(),
                                        "reward_ad",
                                        params,
                                        launcher = resultDirectStoreLauncher,
                                    )
                                }
                                // Shown with the child fragment manager, so the ad dialog belongs
                                // to this picker.
                                rewardedAdsDialog.show(
                                    childFragmentManager,
                                    "RewardAdsDialog"
                                )
                                // Ends the click here; the load waits for onWatchedAds.
                                return@checkIfFragmentAttached
                            }else{
                                // The daily ad limit is used up, so the store is the only way to
                                // unlock from here.
                                startDirectStoreActivity(
                                    requireActivity(),
                                    "locked_sticker",
                                    launcher = resultDirectStoreLauncher,
                                )
                                return@checkIfFragmentAttached
                            }
                        }
                        // Reached for unlocked stickers, or once after an ad. Clearing the flag
                        // makes the next locked tap go through the gate again.
                        isWatchedAds = false
                        // The sticker is decoded, passed to the listener, and then the dialog
                        // closes.
                        loadSticker(stickers[layoutPosition])
                    }
                }
            }
        }
    }

    /**
     * Callback for the picked sticker, which arrives already resized to fit 256 by 256.
     */
    interface StickerListener {
        fun onStickerClick(bitmap: Bitmap)
    }
}
