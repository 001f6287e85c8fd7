/*
 * Feeds a RecyclerView with the user's sent notes, newest first, and for non-premium users mixes
 * in native ad slots and a trailing "see more" footer. setItems sorts the messages and, for free
 * users, inserts String placeholders between notes in the shared messageList. getItemCount then
 * caps the visible range by noteLimit, and getItemViewType maps each position to a note, an ad or
 * the footer. onCreateViewHolder and onBindViewHolder turn those types into NoteViewHolder,
 * AdsViewHolder or FooterViewHolder, which report taps through onItemClick. Ad rows load a fresh
 * AdMob or AppLovin MAX native ad each time they are bound.
 */
package com.solrilin.notetogether.ui.notes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Message
import com.solrilin.notetogether.base_lib.data.local.entry.Reaction
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NoteAction
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemFooterBinding
import com.solrilin.notetogether.databinding.ItemMessageBinding
import com.solrilin.notetogether.databinding.ItemNativeAdsBinding
import timber.log.Timber

/**
 * hasPremium is read on every count, view-type and bind call, and setItems only inserts ad
 * placeholders while it is false. noteLimit caps how many notes a free user sees before the
 * footer. nativeAdsId is used only on the AdMob path, and adsType picks between AdMob and MAX.
 */
class SentNotesAdapter(
    var userId: String,
    var hasPremium: Boolean,
    private val adsType: MultiAdsManager.AdsType,
    private val noteLimit: Int,
    private val nativeAdsId: String,
    val onItemClick: (item: Message?, action: NoteAction, view: View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ITEM, ITEM_ADS and FOOTER are the view-type ids returned by getItemViewType and switched on
     * in onCreateViewHolder. OFFSET is both the spacing of ad slots and the threshold: ad and
     * footer logic only applies once messageList holds more than OFFSET + 1 entries.
     */
    companion object {
        const val ITEM = 0
        const val ITEM_ADS = 1
        const val OFFSET = 3
        const val FOOTER = 2
    }

    /**
     * Holds Message entries plus String placeholders that mark ad slots. Adapter positions index
     * this list directly, so each placeholder takes up its own row.
     */
    private val messageList: ArrayList<Any> = ArrayList()

    /**
     * Before inflating, it clears the activity's current focus, so the parent's context must be an
     * Activity or the cast throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        (parent.context as Activity).currentFocus?.clearFocus()
        return when (viewType) {
            ITEM -> {
                NoteViewHolder(
                    ItemMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ITEM_ADS -> {
                AdsViewHolder(
                    ItemNativeAdsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any type other than ITEM or ITEM_ADS, which in practice means FOOTER, gets the
                // footer layout.
                FooterViewHolder(
                    ItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is checked first because a footer position may sit on a Message entry. The
        // bounds and is-Message checks leave a note holder unbound rather than crash if the
        // position points at a placeholder or falls outside the list.
        if (getItemViewType(position) == ITEM) {
            if (position > -1 && position < messageList.size) {
                if (messageList[position] is Message) {
                    (holder as NoteViewHolder).bind(messageList[position] as Message)
                }
            }
        } else if (getItemViewType(position) == ITEM_ADS) {
            (holder as AdsViewHolder).bind()
        } else {
            (holder as FooterViewHolder).bind()
        }
    }

    override fun getItemCount(): Int {
        if (messageList.size == 0) {
            return 0
        }
        // Premium users see every entry. For free users, lists of four or fewer entries are also
        // shown in full.
        return if (hasPremium) {
            messageList.size
        } else {
            val exceedOfLimit =
                messageList.size - 1 > OFFSET
            if (exceedOfLimit) {
                if (messageList.size - 1 > noteLimit) {
                    // This keeps noteLimit notes, one ad per OFFSET notes, and one extra row that
                    // getItemViewType turns into the footer. Example: noteLimit 6 with 10 notes
                    // gives a 13-entry list with three placeholders. min(6 + 2 + 1, 13) = 9 rows:
                    // positions 0–7 hold six notes and two ads, and position 8 is the footer.
                    minOf(noteLimit + noteLimit.div(OFFSET) + 1, messageList.size)
                } else {
                    // From five entries up to noteLimit + 1, the whole list is counted, and
                    // getItemViewType still renders its last entry as the footer.
                    messageList.size
                }
            } else {
                messageList.size
            }
        }
    }

    /**
     * Premium users see only notes. For free users, the footer and ad types only apply once the
     * list has at least five entries. Then the last counted position is always the footer,
     * whatever entry sits there, and any other String entry is an ad. This calls getItemCount, so
     * both must use the same threshold.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasPremium) {
            return ITEM
        }
        val exceedOfLimit = messageList.size - 1 > OFFSET
        if (exceedOfLimit) {
            if (position == itemCount - 1) {
                return FOOTER
            }
            if (position > -1 && position < messageList.size) {
                if (messageList[position] is String) {
                    return ITEM_ADS
                }
            }
        }
        return ITEM
    }

    /**
     * index is an adapter position, which equals the messageList index. If four or fewer entries
     * remain, every ad placeholder is dropped so the data matches getItemViewType's threshold;
     * otherwise placeholders stay where they are. A full refresh is posted because positions and
     * footer placement can all shift.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(index: Int) {
        if (index >= 0 && index < messageList.size) {
            messageList.removeAt(index)
            if (messageList.size - 1 <= OFFSET) messageList.removeAll { it is String }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<Message>) {
        // Sorts newest first by createdTime, and every message must have a non-null createdTime or
        // the !! throws. t1CreatedTime is read from t and t2CreatedTime from t1, so returning -1
        // when the first is larger puts larger timestamps first.
        list.sortWith { t, t1 ->
            val t1CreatedTime = t.createdTime!!
            val t2CreatedTime = t1.createdTime!!
            when {
                t1CreatedTime > t2CreatedTime -> {
                    -1
                }
                t1CreatedTime < t2CreatedTime -> {
                    1
                }
                else -> {
                    0
                }
            }
        }
        // The RecyclerView is told to drop all rows before the list is rebuilt, and it is notified
        // again once the list is filled.
        messageList.clear()
        notifyDataSetChanged()
        messageList.addAll(list)
        // Free users with four or more notes get an ad placeholder before every third note after
        // the first three. Example: five notes m0..m4 become m0 m1 m2 ads m3 m4. Ten notes become
        // 13 entries, with placeholders before m3, m6 and m9.
        if (list.size > OFFSET && !hasPremium) {
            val list = ArrayList<Any>()
            var i = 0
            repeat(messageList.size) {
                // i is the index of the last note that got a placeholder. When the loop index
                // reaches i + OFFSET, a placeholder is added first and i moves on by three.
                if (i + OFFSET == it) {
                    i += 3
                    list.add("ads")
                }
                list.add(messageList[it])
            }
            // The contents are replaced in place, so messageList stays the same instance.
            messageList.clear()
            messageList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps the ad objects and MAX loader of its current slot so a recycled holder can release
     * them before loading the next ad.
     */
    inner class AdsViewHolder(val binding: ItemNativeAdsBinding) : RecyclerView.ViewHolder(binding.root) {
        private var adMobAd: NativeAd? = null
        private var maxAd: MaxAd? = null
        private var maxLoader: MaxNativeAdLoader? = null

        /**
         * Runs on every bind, so each time an ad row scrolls into view the previous ad is
         * destroyed and a new one is requested. The MAX ad is destroyed through the loader that
         * produced it, before the loader itself is released.
         */
        fun bind() {
            adMobAd?.destroy()
            adMobAd = null
            maxAd?.let { maxLoader?.destroy(it) }
            maxAd = null
            maxLoader?.destroy()
            maxLoader = null
            if (adsType == MultiAdsManager.AdsType.ADMOB) {
                // nativeAd is local to this bind, so the destroy in the callback only covers ads
                // delivered by this loader. adMobAd lets the next bind release it.
                var nativeAd: NativeAd? = null
                val binder = this
                val builder =
                    AdLoader.Builder(binding.root.context, nativeAdsId).forNativeAd { nAd ->
                        // Destroy the previously loaded ad before replacing it.
                        nativeAd?.destroy()
                        nativeAd = nAd
                        adMobAd = nAd
                        // The callback runs after loading finishes and renders into this holder's
                        // container through the captured binder.
                        val layoutNativeAds = binder.binding.layoutNativeAds
                        createNativeAdView(layoutNativeAds, nAd)
                    }.withAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                        }
                    }).build()
                // Requests a single ad for this slot with a default request.
                builder.loadAds(AdRequest.Builder().build(), 1)
            } else {
                var minNativeAd: MaxAd? = null
                // The MAX path renders through a template view built from the custom layout, and
                // it uses the remote-config unit id rather than nativeAdsId.
                val nativeAdView = createNativeAdView()
                val nativeAdLoader = MaxNativeAdLoader(RemoteConfigValues.maxNativeId, binding.root.context)
                // Stored so the next bind can destroy both this loader and its ad.
                maxLoader = nativeAdLoader
                nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd?) {
                        Timber.d("load ads success")
                        // Destroys an ad this loader delivered earlier before keeping the new one.
                        if (minNativeAd != null) {
                            nativeAdLoader.destroy(minNativeAd)
                        }
                        minNativeAd = ad
                        maxAd = ad
                        // Replaces whatever the container held, including an earlier ad view, with
                        // the filled template view.
                        binding.layoutNativeAds.run {
                            removeAllViews()
                            addView(adView)
                        }
                    }

                    // Load failures and clicks are ignored, so a failed slot keeps the views left
                    // from the previous bind.
                    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    }

                    override fun onNativeAdClicked(ad: MaxAd?) {
                    }
                })
                nativeAdLoader.loadAd(nativeAdView)
            }

        }

        /**
         * Maps the custom layout's title, body, media container and call-to-action ids so MAX can
         * fill them. A new view is built for each load.
         */
        private fun createNativeAdView(): MaxNativeAdView {
            val binder = MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.tvTitle)
                .setBodyTextViewId(R.id.tvBody)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.btnCTA)
                .build()

            return MaxNativeAdView(binder, binding.root.context)
        }

        /**
         * Render the native ad into a view.
         *
         * @param parent the view wrapper for the native ad view.
         * @param nativeAd the native ad to render into the view.
         */
        private fun createNativeAdView(parent: ViewGroup, nativeAd: NativeAd) {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val layoutResource =
                R.layout.native_ads_view
            // Inflated without a parent because it is attached to parent at the end. The layout's
            // root must be a NativeAdView or the cast throws.
            val adView = inflater.inflate(layoutResource, null) as NativeAdView

            val headlineView: TextView = adView.findViewById(R.id.tvTitle)
            headlineView.text = nativeAd.headline
            // Each asset view is registered on the NativeAdView before setNativeAd so the SDK can
            // track clicks and impressions on it.
            adView.headlineView = headlineView

            val mediaView: MediaView = adView.findViewById(R.id.media_view)
            val mediaContent = nativeAd.mediaContent
            // Media content may be absent; the MediaView is still registered but left without
            // content.
            if (mediaContent != null) {
                mediaView.setMediaContent(mediaContent)
                mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
            }
            adView.mediaView = mediaView

            adView.bodyView = adView.findViewById(R.id.tvBody)
            // INVISIBLE rather than GONE keeps the layout's space when the ad has no body, and the
            // call to action below is handled the same way.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            adView.callToActionView = adView.findViewById(R.id.btnCTA)
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            // Called after all assets are assigned. The inflated view then replaces the
            // container's previous child.
            adView.setNativeAd(nativeAd)
            parent.removeAllViews()
            parent.addView(adView)
        }
    }

    inner class FooterViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The footer carries no note, so the callback gets null with SEE_MORE and the clicked
            // button as the view.
            binding.btnSeeMore.setOnSingleClickListener {
                onItemClick(
                    null, NoteAction.SEE_MORE, it
                )
            }
        }


    }

    inner class NoteViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Message) {
            // Views that change state are reset first because holders are recycled. The reply and
            // sent-reaction layouts are removed and the reaction layout is hidden, and the
            // branches below turn back on only what this note needs.
            binding.run {
                layoutReply.gone()
                layoutReactionSent.gone()
                layoutReaction.hide()
                val ivWatermarkImage = ivWatermark
                setResource(ivWatermarkImage, R.drawable.ic_watermark)
                // The watermark shows only for non-premium users.
                ivWatermark.visibility = if (!hasPremium) View.VISIBLE else View.GONE

                // The title is "N friends" for several recipients, otherwise the single
                // recipient's name. An empty name, or no recipient, falls back to the first six
                // characters of senderID, which must be at least that long for substring to
                // succeed.
                val name = if (item.receivedUsers.size > 1) {
                    item.receivedUsers.size.toString() + " friends"
                } else if (item.receivedUsers.size == 1) {
                    item.receivedUsers[0].displayName.takeIf { !it.isNullOrEmpty() } ?: item.senderID?.substring(0, 6)
                        .toString()
                } else {
                    item.senderID?.substring(0, 6).toString()
                }

                tvUserName.text = name
                // createdTime is in seconds, hence the multiplication by 1000. The relative string
                // has minute resolution, for example "2 minutes ago".
                tvTime.text =
                    DateUtils.getRelativeTimeSpanString(
                        (item.createdTime!! * 1000L),
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS
                    )

                // ivAvatar is shown in every case, while ivAvatar1, ivAvatar2 and tvUserCount are
                // toggled by recipient count.
                if (item.receivedUsers.size == 1) {
                    ivAvatar1.gone()
                    ivAvatar2.gone()
                    tvUserCount.gone()
                    showAvatar(ivAvatar, item.receivedUsers[0])
                } else if (item.receivedUsers.size == 2) {
                    ivAvatar1.show()
                    ivAvatar2.gone()
                    tvUserCount.gone()
                    showAvatar(ivAvatar, item.receivedUsers[0])
                    showAvatar(ivAvatar1, item.receivedUsers[1])
                } else if (item.receivedUsers.size == 3) {
                    ivAvatar1.show()
                    ivAvatar2.show()
                    tvUserCount.gone()
                    showAvatar(ivAvatar, item.receivedUsers[0])
                    showAvatar(ivAvatar1, item.receivedUsers[1])
                    showAvatar(ivAvatar2, item.receivedUsers[2])
                } else if (item.receivedUsers.size > 3) {
                    ivAvatar1.show()
                    ivAvatar2.show()
                    tvUserCount.show()
                    // More than three recipients shows three avatars plus the remainder; for
                    // example, five recipients give "+ 2".
                    tvUserCount.text = "+ ${item.receivedUsers.size - 3}"
                    showAvatar(ivAvatar, item.receivedUsers[0])
                    showAvatar(ivAvatar1, item.receivedUsers[1])
                    showAvatar(ivAvatar2, item.receivedUsers[2])
                } else {
                    // With no recipients, the default avatar is loaded directly, skipping the
                    // deleted-account and scale-type handling in showAvatar.
                    ivAvatar1.gone()
                    ivAvatar2.gone()
                    tvUserCount.gone()
                    Glide.with(ivAvatar).load(R.drawable.ic_default_avatar).into(ivAvatar)
                }

                // The count text is set in every case but only made visible for two or more
                // reactions.
                binding.tvReactionCount.text = item.receivedReactions.size.toString()
                when (item.receivedReactions.size) {
                    0 -> {
                        // With no reactions, the single-reaction layout shows a "0" label with the
                        // default color and icon.
                        binding.layoutReaction.show()
                        binding.tvReactionCount.gone()
                        binding.tvReact.text = "0"
                        binding.tvReact.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_color))
                        binding.ivReaction.setImageResource(R.drawable.ic_love_message)
                    }
                    1 -> {
                        // With one reaction, showReaction gets isShowCount false, so the
                        // reaction's label and color are also written into tvReact.
                        binding.layoutReaction.show()
                        binding.tvReactionCount.gone()
                        val itemReaction = item.receivedReactions[0] as Reaction
                        showReaction(binding.ivReaction, itemReaction.reaction!!, false)
                    }
                    2 -> {
                        // Two or more reactions switch to the layoutReactionSent row, and
                        // layoutReaction stays hidden from the reset. Each entry must be a
                        // Reaction with a non-null reaction key, or the cast or !! throws.
                        binding.layoutReactionSent.show()
                        binding.ivReactionOne.show()
                        binding.ivReactionTwo.show()
                        binding.ivReactionThree.gone()
                        binding.tvReactionCount.show()
                        val itemReaction1 = item.receivedReactions[0] as Reaction
                        val itemReaction2 = item.receivedReactions[1] as Reaction
                        showReaction(binding.ivReactionOne, itemReaction1.reaction!!)
                        showReaction(binding.ivReactionTwo, itemReaction2.reaction!!)

                    }
                    3 -> {
                        binding.layoutReactionSent.show()
                        binding.ivReactionOne.show()
                        binding.ivReactionTwo.show()
                        binding.ivReactionThree.show()
                        binding.tvReactionCount.show()

                        val itemReaction1 = item.receivedReactions[0] as Reaction
                        val itemReaction2 = item.receivedReactions[1] as Reaction
                        val itemReaction3 = item.receivedReactions[2] as Reaction

                        showReaction(binding.ivReactionOne, itemReaction1.reaction!!)
                        showReaction(binding.ivReactionTwo, itemReaction2.reaction!!)
                        showReaction(binding.ivReactionThree, itemReaction3.reaction!!)

                    }
                    else -> {
                        // More than three reactions show only the first three icons, and
                        // tvReactionCount carries the total.
                        binding.layoutReactionSent.show()
                        binding.ivReactionOne.show()
                        binding.ivReactionTwo.show()
                        binding.ivReactionThree.show()
                        binding.tvReactionCount.show()
                        val itemReaction1 = item.receivedReactions[0] as Reaction
                        val itemReaction2 = item.receivedReactions[1] as Reaction
                        val itemReaction3 = item.receivedReactions[2] as Reaction
                        showReaction(binding.ivReactionOne, itemReaction1.reaction!!)
                        showReaction(binding.ivReactionTwo, itemReaction2.reaction!!)
                        showReaction(binding.ivReactionThree, itemReaction3.reaction!!)
                    }
                }

                // item.content is handed to Glide as the note's image source.
                Glide.with(ivNote).load(item.content).into(ivNote)
                // Share reports layoutNote rather than the tapped view, while a tap anywhere else
                // on the row reports root with DETAIL.
                layoutShare.setOnSingleClickListener { onItemClick(item, NoteAction.SHARE, layoutNote) }
                root.setOnSingleClickListener { onItemClick(item, NoteAction.DETAIL, root) }
            }
        }

        /**
         * Accepts a null view and does nothing. If starting the Glide load throws, the view is
         * removed instead of being left blank.
         */
        private fun setResource(imv: AppCompatImageView?, source: Int) {
            if (imv != null) {
                try {
                    Glide.with(imv).asBitmap().load(source).into(imv)
                } catch (e: Exception) {
                    imv.gone()
                }
            }
        }

        /**
         * Maps a reaction key to an icon, a color and a label. An unrecognised key changes
         * nothing, so a recycled view keeps its earlier icon. The label always goes to
         * binding.tvReact, whichever image view is passed, and only when isShowCount is false.
         */
        private fun showReaction(reactionView: AppCompatImageView, reaction: String, isShowCount: Boolean = true) {
            when (reaction) {
                "hug" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_hug_reaction,
                        R.color.color_yellow_react,
                        "Hug",
                        isShowCount
                    )
                }
                "sad" -> {
                    setReaction(
                        reactionView, binding.tvReact, R.drawable.ic_sad_reaction, R.color.color_blue_react, "Sad",
                        isShowCount
                    )
                }
                "wow" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_suprise_reaction,
                        R.color.color_yellow_react,
                        "Wow",
                        isShowCount
                    )
                }
                "haha" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_smile_reaction,
                        R.color.color_yellow_react,
                        "LOL",
                        isShowCount
                    )
                }
                "kiss" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_kiss_reaction,
                        R.color.color_yellow_react,
                        "Kiss",
                        isShowCount
                    )
                }
                "love" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_love_reaction,
                        R.color.color_pink_react,
                        "Loveit",
                        isShowCount
                    )
                }
                "angry" -> {
                    setReaction(
                        reactionView,
                        binding.tvReact,
                        R.drawable.ic_angry_reaction,
                        R.color.color_red_react,
                        "Angry",
                        isShowCount
                    )
                }
            }

        }

        /**
         * textColor is a color resource id, resolved against the text view's context.
         */
        private fun setReaction(
            view: AppCompatImageView,
            textView: AppCompatTextView,
            sourceImage: Int,
            textColor: Int,
            typeReaction: String,
            isShowCount: Boolean
        ) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, sourceImage))
            if (!isShowCount) {
                textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
                textView.text = typeReaction
            }
        }

        /**
         * A displayName of "Deleted Account" gets a fixed icon. Otherwise the avatar loads with
         * the default avatar as the error fallback. The listener sets CENTER_INSIDE on failure so
         * the fallback icon isn't cropped, and CENTER_CROP on success, because a recycled view
         * keeps its last scale type.
         */
        private fun showAvatar(view: AppCompatImageView, user: UserInfo) {
            if (user.displayName == "Deleted Account") {
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(view).load(R.drawable.ic_deleted_account).centerInside().into(view)
            } else {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(view).load(user.avatar).error(R.drawable.ic_default_avatar)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            // Returning false lets Glide still put the error drawable, or the
                            // loaded resource below, into the view.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }

                    }).into(view)
            }
        }
    }

}
