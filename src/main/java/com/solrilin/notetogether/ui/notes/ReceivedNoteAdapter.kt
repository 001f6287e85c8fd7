/*
 * Shows received notes in a RecyclerView list, with native ad rows and a "see more" footer for
 * users without premium. setItems sorts the notes newest first and, for free users, puts an "ads"
 * string placeholder after every OFFSET notes in the shared messages list. getItemCount and
 * getItemViewType read that same list to cap how many rows a free user sees and to choose a note,
 * ad or footer holder for each position. Every user action, whether a reaction, reply, share,
 * detail or see more, goes back to the host through the single onItemClick callback, together with
 * the row position and the view involved.
 */
package com.solrilin.notetogether.ui.notes

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.MultiAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.ReactEnum
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.model.NoteAction
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.databinding.ItemFooterBinding
import com.solrilin.notetogether.databinding.ItemMessageBinding
import com.solrilin.notetogether.databinding.ItemNativeAdsBinding
import com.solrilin.notetogether.ui.custom_view.reaction_view.ReactionPopup
import com.solrilin.notetogether.ui.custom_view.reaction_view.reactionConfig
import com.solrilin.notetogether.ui.custom_view.reaction_view.reactions
import timber.log.Timber

/**
 * userId is written into each new Reaction, and hasPremium drives row counting, view types, ad
 * placeholder insertion and the watermark. Changing hasPremium only reshapes the list on the next
 * setItems, because the placeholders are added or left out there.
 */
class ReceivedNoteAdapter(
    var userId: String,
    var hasPremium: Boolean,
    private val adsType: MultiAdsManager.AdsType,
    private val noteLimit: Int,
    private val nativeAdsId: String,
    val onItemClick: (
        position: Int,
        message: Message?,
        type: NoteAction,
        reactEnum: ReactEnum?,
        isSelected: Boolean,
        view: View
    ) -> kotlin.Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Message entries mixed with "ads" String placeholders. Adapter positions index straight
     * into this list, so placeholders take up positions just as notes do.
     */
    private val messages: ArrayList<Any> = arrayListOf()

    /**
     * Keys are the reaction strings that handleSelectReaction stores on a message, plus "default",
     * which is used when a note has no reaction yet. Each value pairs a drawable resource, a color
     * resource and a label.
     */
    val reactItemMap: Map<String, ReactItem> = linkedMapOf(
        Pair(
            "default",
            ReactItem(R.drawable.ic_love_message, R.color.text_color, "Love")
        ),
        Pair(
            "love",
            ReactItem(R.drawable.ic_love_reaction, R.color.color_pink_react, "Loveit")
        ),
        Pair(
            "haha",
            ReactItem(R.drawable.ic_smile_reaction, R.color.color_yellow_react, "LOL")
        ),
        Pair(
            "wow",
            ReactItem(R.drawable.ic_suprise_reaction, R.color.color_yellow_react, "Wow")
        ),
        Pair(
            "kiss",
            ReactItem(R.drawable.ic_kiss_reaction, R.color.color_yellow_react, "Kiss")
        ),
        Pair(
            "hug",
            ReactItem(R.drawable.ic_hug_reaction, R.color.color_yellow_react, "Hug")
        ),
        Pair(
            "sad",
            ReactItem(R.drawable.ic_sad_reaction, R.color.color_blue_react, "Sad")
        ),
        Pair(
            "angry",
            ReactItem(R.drawable.ic_angry_reaction, R.color.color_red_react, "Angry")
        )
    )

    /**
     * Any view type other than ITEM or ITEM_ADS gets a footer holder. The parent context is cast
     * to Activity so that whichever view currently has focus loses it before rows are inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        (parent.context as Activity).currentFocus?.clearFocus()
        return when (viewType) {
            ITEM -> {
                val itemBinding = ItemMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoteViewHolder(itemBinding)
            }

            ITEM_ADS -> {
                val itemBinding = ItemNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdsViewHolder(itemBinding)
            }

            else -> {
                val itemFooterBinding = ItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FooterViewHolder(itemFooterBinding)
            }
        }
    }

    /**
     * A note is bound only when the entry at that position really is a Message. An ITEM position
     * that holds a placeholder, or that lies past the end of the list, is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM) {
            if (position > -1 && position < messages.size) {
                if (messages[position] is Message) {
                    val message = messages[position] as Message
                    (holder as NoteViewHolder).bind(message)
                }
            }
        } else if (getItemViewType(position) == ITEM_ADS) {
            (holder as AdsViewHolder).bind()
        } else {
            (holder as FooterViewHolder).bind()
        }
    }

    /**
     * An empty list gives 0 rows, and premium users see every entry. Free users with fewer than
     * five entries also see all of them.
     */
    override fun getItemCount(): Int {
        if (messages.size == 0) return 0
        return if (hasPremium) {
            messages.size
        } else {
            if (messages.size - 1 > OFFSET) {
                // For example, with noteLimit 9 and 20 notes the list has 26 entries (6
                // placeholders), so max is 25 and the count is 9 + 3 + 1 = 13. With 7 notes the
                // list has 9 entries, max is 8, which is at most 9, so the count stays 9.
                val max = messages.size - 1
                // Free users see at most noteLimit notes, their ad slots and the footer
                if (max <= noteLimit) messages.size else noteLimit + noteLimit / OFFSET + 1
            } else {
                messages.size
            }
        }
    }

    /**
     * Premium lists never contain ad or footer rows here, so every position is treated as a note.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasPremium) {
            return ITEM
        } else {
            if (messages.size - 1 > OFFSET) {
                // Once the list has five or more entries, the last visible row is always the
                // footer, even when a list entry exists at that index.
                if (position == itemCount - 1) {
                    return FOOTER
                }
                // Inside the list, a String entry marks an ad row. Positions past the list end
                // fall back to ITEM.
                if (position > -1 && position < messages.size) {
                    if (messages[position] is String) {
                        return ITEM_ADS
                    }
                } else {
                    return ITEM
                }
            }
            return ITEM
        }
    }

    /**
     * Returns the live backing list with its placeholders, not a copy, so changes made by the
     * caller affect what the adapter shows.
     */
    fun getItems(): ArrayList<Any> {
        return messages
    }

    /**
     * Gives null for ad placeholders and for out-of-range positions, so a caller can pass any
     * adapter position safely.
     */
    fun getItem(position: Int): Message? {
        if (position >= 0 && position <= messages.size - 1) {
            return if (messages[position] is String) {
                null
            } else {
                messages[position] as Message
            }
        }
        return null
    }

    /**
     * Only redraws the row, which makes it show whatever the Message at that position now holds.
     */
    fun updateItem(position: Int, isSuccess: Boolean) {
        notifyItemChanged(position)
    }

    /**
     * Sorts the caller's list in place by createdTime, newest first. Any message with a null
     * createdTime throws here.
     */
    fun setItems(items: ArrayList<Message>) {
        items.sortWith { message, message1 ->
            val timeFirst = message.createdTime!!
            val timeSecond = message1.createdTime!!
            when {
                timeFirst > timeSecond -> -1
                timeFirst < timeSecond -> 1
                else -> 0
            }
        }
        // Clears and notifies first, then fills and notifies again, so observers see an empty list
        // before the new contents.
        messages.clear()
        notifyDataSetChanged()

        messages.addAll(items)
        // Placeholders are added only for free users with more than OFFSET notes, which is why
        // hasPremium must be set before this call.
        if (items.size > OFFSET && !hasPremium) {
            // Insert an ad placeholder after every OFFSET notes
            val newItems = arrayListOf<Any>()
            var indexDiff = 0
            for (i in messages.indices) {
                // indexDiff moves forward by OFFSET each time a placeholder goes in, so ads land
                // before notes 3, 6, 9 and so on. For example, 7 notes become n0 n1 n2 ads n3 n4
                // n5 ads n6. With 6 notes no placeholder follows the last note.
                if (indexDiff + OFFSET == i) {
                    newItems.add("ads")
                    indexDiff += OFFSET
                }
                newItems.add(messages[i])
            }
            messages.clear()
            messages.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Treats two messages as the same when their createdTime values are equal, and skips
     * placeholder entries.
     */
    private fun checkExistedMessage(message: Message): Boolean {
        messages.forEach {
            if (it is Message && it.createdTime == message.createdTime) return true
        }
        return false
    }

    inner class NoteViewHolder(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds every view and listener on each call, because holders are recycled across notes.
         */
        fun bind(message: Message) {
            binding.apply {
                tvUserName.text = message.senderName
                // createdTime is read as seconds and turned into milliseconds, then shown relative
                // to now with minute resolution, for example "5 minutes ago".
                tvTime.text = DateUtils.getRelativeTimeSpanString(
                    message.createdTime!! * 1000L, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                setResource(ivWatermark, R.drawable.ic_watermark)
                // The watermark image is always loaded, but it is hidden for premium users.
                ivWatermark.isGone = hasPremium

                // On failure the fallback avatar is centered without cropping, and a loaded image
                // is center-cropped. Both listener methods return false so that Glide still sets
                // the drawable, or the error drawable, into the view.
                Glide.with(ivAvatar).load(message.senderAvatar).error(R.drawable.ic_default_avatar)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }

                    })
                    .into(ivAvatar)
                // message.content is used as the image source for the note.
                Glide.with(ivNote).load(message.content).into(ivNote)

                // For a stored reaction, tvReact first shows the raw key. bindReactIem then
                // replaces it with the mapped label, icon and color whenever the key exists in
                // reactItemMap.
                if (message.reaction == null) {
                    bindReactIem(reactItemMap["default"])
                } else {
                    message.reaction?.reaction?.let {
                        tvReact.text = it
                        bindReactIem(reactItemMap[it])
                    }
                }


                // The seven animation resources are listed in the same order as the keys love,
                // haha, wow, kiss, hug, sad, angry used in the branches below.
                val config = reactionConfig(root.context) {
                    reactions {
                        resId { R.raw.love }
                        resId { R.raw.lol }
                        resId { R.raw.wow }
                        resId { R.raw.kiss }
                        resId { R.raw.hug }
                        resId { R.raw.sad }
                        resId { R.raw.angry }
                    }
                }

                // Long-press selection callback. layoutPosition is checked against the list on
                // every event because the holder may have moved or been detached since it was
                // bound, and entries that are not a Message are ignored.
                val popup = ReactionPopup(root.context, config, { index ->
                    if (layoutPosition > -1 && layoutPosition < messages.size) {
                        (messages[layoutPosition] as? Message)?.let { item ->
                            if (index > -1 && index < ReactEnum.values().size) {
                                // The popup index is mapped to a ReactEnum by ordinal.
                                // Out-of-range indexes are dropped by the check above.
                                val reactEnum = ReactEnum.values()[index]
                                when (reactEnum) {
                                    ReactEnum.LOVE -> {
                                        // handleSelectReaction runs as an argument, before the
                                        // callback, so the message already carries the new
                                        // reaction when the host receives it.
                                        onItemClick.invoke(
                                            layoutPosition,
                                            item,
                                            NoteAction.REACTION,
                                            ReactEnum.LOVE,
                                            handleSelectReaction(item, "love"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.HAHA -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            item,
                                            NoteAction.REACTION,
                                            ReactEnum.HAHA,
                                            handleSelectReaction(item, "haha"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.WOW -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            item,
                                            NoteAction.REACTION,
                                            ReactEnum.WOW,
                                            handleSelectReaction(item, "wow"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.KISS -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            item,
                                            NoteAction.REACTION,
                                            ReactEnum.KISS,
                                            handleSelectReaction(item, "kiss"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.HUG -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            message,
                                            NoteAction.REACTION,
                                            ReactEnum.HUG,
                                            handleSelectReaction(item, "hug"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.SAD -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            message,
                                            NoteAction.REACTION,
                                            ReactEnum.SAD,
                                            handleSelectReaction(item, "sad"),
                                            binding.root
                                        )
                                    }

                                    ReactEnum.ANGRY -> {
                                        onItemClick.invoke(
                                            layoutPosition,
                                            message,
                                            NoteAction.REACTION,
                                            ReactEnum.ANGRY,
                                            handleSelectReaction(item, "angry"),
                                            binding.root
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Returning true tells the popup that the selection was handled.
                    true
                }, onClickListener = {
                    if (layoutPosition > -1 && layoutPosition < messages.size) {
                        (messages[layoutPosition] as? Message)?.let { item ->

                            if (message.reaction == null) {
                                // A plain tap on a note without a reaction acts as choosing
                                // "love", so it creates the reaction and passes false for
                                // isSelected.
                                onItemClick.invoke(
                                    layoutPosition,
                                    item,
                                    NoteAction.REACTION,
                                    ReactEnum.LOVE,
                                    handleSelectReaction(item, "love"),
                                    binding.root
                                )
                            } else {
                                // A tap on a note that already has a reaction leaves the message
                                // unchanged and passes a null reaction with false, leaving the
                                // host to decide how to handle it.
                                onItemClick.invoke(
                                    layoutPosition,
                                    item,
                                    NoteAction.REACTION,
                                    null,
                                    false,
                                    binding.root
                                )
                            }
                        }
                    }
                })

                // The popup works as a touch listener, so it receives the raw touch events of the
                // reaction area and tells a tap from a long press.
                layoutReaction.setOnTouchListener(popup)
                layoutReply.setOnSingleClickListener {
                    // Reply and detail pass the tapped view, while share passes layoutNote, which
                    // is presumably the area to be captured or shared.
                    onItemClick.invoke(layoutPosition, message, NoteAction.REPLY, null, false, it)
                }
                layoutShare.setOnSingleClickListener {
                    onItemClick.invoke(
                        layoutPosition,
                        message,
                        NoteAction.SHARE,
                        null,
                        false,
                        binding.layoutNote
                    )
                }

                root.setOnSingleClickListener {
                    onItemClick.invoke(layoutPosition, message, NoteAction.DETAIL, null, false, it)
                }
            }
        }

        /**
         * Loads a drawable resource through Glide as a bitmap. If starting the load throws, the
         * image is hidden instead.
         */
        private fun setResource(imageView: AppCompatImageView?, source: Int) {
            if (imageView == null) return
            try {
                Glide.with(imageView).asBitmap().load(source).into(imageView)
            } catch (e: Exception) {
                imageView.gone()
            }
        }

        /**
         * Writes the reaction onto the message itself. It returns false when a new Reaction was
         * created (none existed before) and true when an existing reaction's value was
         * overwritten.
         */
        private fun handleSelectReaction(message: Message, reaction: String): Boolean {
            val isSelected: Boolean
            if (message.reaction == null) {
                message.reaction = Reaction(
                    reaction = reaction,
                    userId = userId,
                    messageId = message.messageID
                )
                isSelected = false
            } else {
                message.reaction?.reaction = reaction
                isSelected = true
            }
            return isSelected
        }

        /**
         * A null item, which means an unknown reaction key, leaves the icon, color and label as
         * they were.
         */
        private fun bindReactIem(reactItem: ReactItem?) {
            if (reactItem == null) return
            binding.apply {
                ivReaction.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        reactItem.imageDrawable
                    )
                )
                tvReact.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        reactItem.textColor
                    )
                )
                tvReact.text = reactItem.label
            }
        }
    }

    /**
     * One native ad slot. The fields below keep the current ad and loader so that a rebind can
     * release them before loading again.
     */
    inner class AdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var adMobAd: NativeAd? = null
        private var maxAd: MaxAd? = null
        private var maxLoader: MaxNativeAdLoader? = null
        /**
         * Works as a generation counter: every bind increments it, so a callback can tell whether
         * it belongs to the latest bind.
         */
        private var bindCount = 0

        fun bind() {
            // Releases the ad and loader from any earlier bind before starting a new request, so a
            // recycled holder does not keep old ads.
            val current = ++bindCount
            adMobAd?.destroy()
            adMobAd = null
            maxAd?.let { maxLoader?.destroy(it) }
            maxAd = null
            maxLoader?.destroy()
            maxLoader = null
            // AdMob loads with the constructor's nativeAdsId, while any other ads type uses
            // AppLovin MAX with the unit ID from RemoteConfigValues.
            if (adsType == MultiAdsManager.AdsType.ADMOB) {
                var nativeAd: NativeAd? = null
                // The request below asks for at most one ad.
                val builder = AdLoader.Builder(binding.root.context, nativeAdsId)
                builder.forNativeAd { ad ->
                    if (current != bindCount) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    // nativeAd is local to this bind, so it only catches a second ad delivered to
                    // the same request, which replaces the first.
                    if (nativeAd != null) {
                        nativeAd?.destroy()
                    }
                    nativeAd = ad
                    adMobAd = ad
                    createNativeAdView(binding.layoutNativeAds, ad)
                }.withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Timber.d("Load native ads successfully")
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Timber.d("Load native ads failed")
                    }
                }).build().loadAds(AdRequest.Builder().build(), 1)
            } else {
                // MAX renders into a view built in advance from the custom binder layout, and that
                // view is added to the slot only once loading succeeds.
                var nativeAd: MaxAd? = null
                val nativeAdView = createMaxNativeAdView()
                // The loader is stored at once so that the next bind can destroy it even if no ad
                // ever arrives.
                val loader = MaxNativeAdLoader(RemoteConfigValues.maxNativeId, binding.root.context)
                maxLoader = loader
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                        Timber.d("load ads success")
                        if (nativeAd != null) {
                            loader.destroy(nativeAd)
                        }
                        // Save ad for cleanup.
                        nativeAd = ad
                        maxAd = ad
                        // Add ad view to view.
                        binding.layoutNativeAds.removeAllViews()
                        binding.layoutNativeAds.addView(nativeAdView)
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                    }
                })
                // Load failures and clicks on MAX ads are ignored, so the slot stays empty when no
                // ad loads.
                loader.loadAd(nativeAdView)
            }
        }

        /**
         * Maps the MAX title, body, media container and call-to-action assets to view IDs in
         * native_custom_ad_view.
         */
        private fun createMaxNativeAdView(): MaxNativeAdView {
            val binder = MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.tvTitle)
                .setBodyTextViewId(R.id.tvBody)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.btnCTA)
                .build()
            return MaxNativeAdView(binder, binding.root.context)
        }

        /**
         * Each asset view must be registered on the NativeAdView before setNativeAd, so that the
         * SDK can track and handle clicks on it.
         */
        private fun createNativeAdView(parent: ViewGroup, ad: NativeAd) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.native_ads_view, null) as NativeAdView
            adView.findViewById<AppCompatTextView>(R.id.tvTitle).apply {
                text = ad.headline
                adView.headlineView = this
            }
            adView.findViewById<MediaView>(R.id.media_view).apply {
                ad.mediaContent?.let {
                    setMediaContent(it)
                    setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                }
                adView.mediaView = this
            }

            adView.bodyView = adView.findViewById<AppCompatTextView>(R.id.tvBody)
            // INVISIBLE rather than GONE keeps the layout size stable when the ad has no body or
            // call to action.
            if (ad.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }
            adView.callToActionView = adView.findViewById<AppCompatButton>(R.id.btnCTA)

            if (ad.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = ad.callToAction
            }
            adView.setNativeAd(ad)
            // The slot is emptied first so that each bind shows exactly one ad view.
            parent.removeAllViews()
            parent.addView(adView)
        }
    }

    inner class FooterViewHolder(val binding: ItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                btnSeeMore.setOnSingleClickListener {
                    // The footer reports itemCount as its position and null as the message, so the
                    // host can tell "see more" apart from a note's DETAIL tap.
                    onItemClick.invoke(itemCount, null, NoteAction.DETAIL, null, false, it)
                }
            }
        }
    }

    /**
     * imageDrawable and textColor hold resource IDs, which are resolved against the row's context
     * when bound.
     */
    data class ReactItem(val imageDrawable: Int, val textColor: Int, val label: String)

    companion object {
        const val ITEM = 0
        const val ITEM_ADS = 1
        const val FOOTER: Int = 2
        /**
         * The number of notes between ad placeholders. It also sets the minimum list size, five or
         * more entries, at which free users get capped rows and a footer.
         */
        const val OFFSET = 3
    }
}
