/*
 * Topic picker: a fixed set of grouped topics is shown as one horizontal list per group, with
 * locks from the remote free-topic list and search over group names and topic titles. Tapping a
 * new topic marks it, then opens the store (locked, not premium), sends it through
 * motivationViewModel.selectTopic and goes back (premium), or shows a RewardAdsDialog. Selection
 * flags live on the Topic objects; rxMap and positionMap let a refused purchase or closed dialog
 * clear the new mark and restore the previous one. Store results go to setPremiumAccount, and the
 * isPremiumAccount observer acts on them.
 */
package com.solrilin.notetogether.ui.motivation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.widget.textChanges
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.model.QuoteTopicConfig
import com.solrilin.notetogether.base_lib.data.model.Topic
import com.solrilin.notetogether.base_lib.data.model.TopicGroup
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.ScreenSizeUtils
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentMotivationTopicBinding
import com.solrilin.notetogether.databinding.ItemTopicBinding
import com.solrilin.notetogether.databinding.ItemTopicGroupBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.ui.custom_view.SpacingItemDecorator
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.dialog.TypeLockEnum
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.viewmodel.MotivationViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit

/**
 * Argument key for the topic MotivationFragment passes in when opening this screen.
 */
const val SELECTED_TOPIC = "SELECTED_TOPIC"

class MotivationTopicFragment :
    BaseFragment<FragmentMotivationTopicBinding>(FragmentMotivationTopicBinding::class.java) {

    /**
     * selectedTopic is the current choice, starting from the argument; previousSelectedTopic is
     * the one it replaced and is restored when unlocking fails.
     */
    private var selectedTopic: Topic? = null
    private var previousSelectedTopic: Topic? = null
    override val viewModel: UserViewModel by sharedViewModel()
    private val motivationViewModel: MotivationViewModel by sharedViewModel()
    private val pref:IStorage by inject()
    private val topicGroups = ArrayList<TopicGroup>()
    /**
     * Screen size from setupFirst; index 0 is used as the width when sizing topic images.
     */
    private var screenSize = IntArray(2)
    /**
     * Group name to that group's data source, rebuilt whenever the group views are rebuilt.
     */
    private val rxMap = HashMap<String, RxDataSource<ItemTopicBinding, Topic>>()
    /**
     * Group name to positions: index 0 holds the currently marked position in that group and index
     * 1, once present, an earlier one used for restoring. E.g. [3], then a tap on 5 gives [5,3],
     * and a tap on 7 then gives [7,3].
     */
    private val positionMap = HashMap<String, java.util.ArrayList<Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without the argument no topic starts selected.
            selectedTopic = it.getSerializable(SELECTED_TOPIC) as Topic?
        }
    }

    override fun setupFirst() {
        super.setupFirst()
        checkIfFragmentAttached {
            screenSize = ScreenSizeUtils.getScreenSize(this)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            //toolbar
            layoutToolbar.apply {
                btnClose.show()
                btnClose.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    goBack()
                }
                tvTitle.show()
                tvTitle.text = getString(R.string.str_topics)
            }

            //search
            etSearch.textChanges().toFlowable(BackpressureStrategy.BUFFER)
                .debounce(700L, TimeUnit.MILLISECONDS)
                .switchMap { searchKey ->
                    Flowable.just(searchKey.toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchKey ->
                    if (searchKey.isEmpty()) {
                        // Empty text shows every group; textChanges also emits the starting text,
                        // so this branch first draws the list once the 700 ms debounce has passed.
                        addTopicGroupView(layoutTopic, topicGroups)
                    } else {
                        // Group names are matched first, ignoring case; only when none match are
                        // topic titles searched, and a matching group is then shown with all its
                        // topics. E.g. "love" matches no group name but finds Love and
                        // Love-myself, so Relationship and Personal Growth appear.
                        val searchGroups = ArrayList<TopicGroup>().apply {
                            addAll(topicGroups.filter {
                                it.groupName.lowercase().contains(searchKey.lowercase())
                            })
                        }
                        if (searchGroups.isEmpty()) {
                            topicGroups.forEach { group ->
                                val topics =
                                    group.topics.filter { it.title.lowercase().contains(searchKey.lowercase()) }
                                if (topics.isNotEmpty()) {
                                    searchGroups.add(group)
                                }
                            }
                        }
                        addTopicGroupView(layoutTopic, searchGroups)
                    }
                }

            // Fills topicGroups right after the search stream is subscribed; the debounce means
            // its first emission already sees the filled list.
            divideTopicsIntoGroup()
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()
        motivationViewModel.apply {
            // True: the pending topic is sent back and the screen closes. False: the new mark is
            // cleared from its group, the previous topic is marked again, and the selection rolls
            // back to it.
            isPremiumAccount.observe(viewLifecycleOwner) {
                if(it){
                    selectedTopic?.let { topic ->
                        motivationViewModel.selectTopic(topic)
                    }
                    goBack()
                }else{
                    selectedTopic?.let {
                        // The new topic sits at index 0 of its group's positions.
                        val position = positionMap[it.parentGroup]?.firstOrNull()
                        if(position != null && position >= 0){
                            val rx = rxMap[it.parentGroup]
                            if(rx != null && position >= 0 && position < rx.dataSet.size){
                                rx.dataSet[position].isSelected = false
                                rx.updateAdapter()
                            }
                        }
                    }

                    previousSelectedTopic?.let {
                        val positions = positionMap[it.parentGroup]
                        if(positions != null && positions.isNotEmpty()){
                            // The previous topic is taken from index 1 if present, else index 0,
                            // and moved to index 0. E.g. both in one group with [5,3]: 5 is
                            // cleared, 3 marked again, and the list becomes [3,3].
                            val position = if(positions.size == 1){ positions[0] } else positions[1]
                            val rx = rxMap[it.parentGroup]
                            if(rx != null && position >= 0 && position < rx.dataSet.size){
                                rx.dataSet[position].isSelected = true
                                if(positions.size <= 1){
                                    positions.add(0, position)
                                }else{
                                    positions[0] = position
                                }
                                rx.updateAdapter()
                            }
                        }
                    }

                    selectedTopic = previousSelectedTopic
                }
            }
        }
    }

    /**
     * Defines the five groups and their topics; when the remote free list has entries it locks
     * each topic not on it for non-premium users and marks the incoming selection. With an empty
     * free list no lock or selection flags are set here.
     */
    private fun divideTopicsIntoGroup() {
        topicGroups.addAll(listOf(
            TopicGroup(
                groupName = "Contemplation",
                topics = listOf(
                    Topic(title = "General", parentGroup = "Contemplation"),
                    Topic(title = "Life", parentGroup = "Contemplation"),
                    Topic(title = "Worth", parentGroup = "Contemplation"),
                    Topic(title = "Life-lessons", parentGroup = "Contemplation"),
                    Topic(title = "Honesty", parentGroup = "Contemplation"),
                    Topic(title = "Inspirational", parentGroup = "Contemplation"),
                    Topic(title = "Positive-affirmation", parentGroup = "Contemplation"),
                    Topic(title = "Optimism", parentGroup = "Contemplation"),
                    Topic(title = "Time", parentGroup = "Contemplation")
                )
            ),
            TopicGroup(
                groupName = "Relationship",
                topics = listOf(
                    Topic(title = "Family", parentGroup = "Relationship"),
                    Topic(title = "Friend", parentGroup = "Relationship"),
                    Topic(title = "Love", parentGroup = "Relationship"),
                    Topic(title = "Marriage", parentGroup = "Relationship"),
                    Topic(title = "Single", parentGroup = "Relationship")
                )
            ),
            TopicGroup(
                groupName = "Personal Growth",
                topics = listOf(
                    Topic(title = "Love-myself", parentGroup = "Personal Growth"),
                    Topic(title = "Growth-mindset", parentGroup = "Personal Growth"),
                    Topic(title = "Be-yourself", parentGroup = "Personal Growth"),
                    Topic(title = "Mindfulness", parentGroup = "Personal Growth"),
                    Topic(title = "Self-love", parentGroup = "Personal Growth")
                )
            ),
            TopicGroup(
                groupName = "Hard Times",
                topics = listOf(
                    Topic(title = "Failure", parentGroup = "Hard Times"),
                    Topic(title = "Mistake", parentGroup = "Hard Times")
                )
            ),
            TopicGroup(
                groupName = "Career",
                topics = listOf(
                    Topic(title = "Proactivity", parentGroup = "Career"),
                    Topic(title = "Positive", parentGroup = "Career"),
                    Topic(title = "Motivational", parentGroup = "Career"),
                    Topic(title = "Success", parentGroup = "Career"),
                    Topic(title = "Focus", parentGroup = "Career"),
                    Topic(title = "Courage", parentGroup = "Career"),
                    Topic(title = "Imagination", parentGroup = "Career")
                )
            )
        ))

        val topicConfig = QuoteTopicConfig.getFreeTopicsConfig(RemoteConfigValues.QUOTE_TOPIC_CONFIG.second.toString())
        if(topicConfig.freeList.isNotEmpty()){
            val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
            topicGroups.forEach { group ->
                for(i in 0 until group.topics.size){
                    group.topics[i].apply {
                        isLocked = if(!hasPremium){
                            //not premium
                            var lock = true
                            // A topic stays locked unless its title equals a free-list entry
                            // exactly, e.g. an entry "Love" unlocks Love but not Love-myself.
                            topicConfig.freeList.forEach { topic ->
                                if (this.title == topic) {
                                    lock = false
                                }
                            }
                            lock
                        }else{
                            //has premium
                            false
                        }

                        //find selected topic
                        if(title.lowercase() == selectedTopic?.title?.lowercase()){
                            selectedTopic?.parentGroup = group.groupName
                            selectedTopic?.isSelected = true
                            isSelected = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every group view from scratch for the given groups and resets rxMap and
     * positionMap, so earlier marked positions are forgotten and worked out again from
     * selectedTopic.
     */
    private fun addTopicGroupView(parent: LinearLayout, topicGroupList: ArrayList<TopicGroup>) {
        viewbinding?.frLoading?.show()
        parent.removeAllViews()
        rxMap.clear()
        positionMap.clear()

        topicGroupList.forEachIndexed { _, group ->
            val itemView = ItemTopicGroupBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            itemView.apply {
                tvGroupName.text = group.groupName
                // Groups of up to three topics use one horizontal row, larger ones a two-row
                // horizontal grid; the decoration checks keep spacing from being added twice to
                // the same list.
                if (group.topics.size <= 3) {
                    rvTopic.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    if (rvTopic.itemDecorationCount == 0) {
                        rvTopic.addItemDecoration(
                            VerticalSpaceItemDecoration(resources.getDimension(R.dimen._8sdp).toInt(), false)
                        )
                    }
                } else {
                    rvTopic.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
                    if (rvTopic.itemDecorationCount == 0) {
                        rvTopic.addItemDecoration(
                            SpacingItemDecorator(
                                2,
                                resources.getDimension(R.dimen._8sdp).toInt(),
                                resources.getDimension(R.dimen._10sdp).toInt(),
                                false,
                                true
                            )
                        )
                    }
                }
                rvTopic.setItemViewCacheSize(20)
                rvTopic.setHasFixedSize(true)

                val rxAdapter = RxDataSource<ItemTopicBinding, Topic>(R.layout.item_topic, group.topics)
                // Runs for every bound row: title, sized image, lock badge, selection style and
                // click handling.
                rxAdapter.bindRecyclerView(rvTopic).subscribe { viewHolder ->
                    val viewDataBinding = viewHolder.viewDataBinding
                    val topic = viewHolder.item
                    if (viewDataBinding != null && topic != null) {
                        viewDataBinding.tvTopic.text = topic.title
                        //Resize Image
                        viewDataBinding.img.post {
                            // Width is 6/16 of the screen and height keeps a 152:100 ratio, e.g.
                            // 1080 px gives 405 x 266 (40500 / 152, truncated).
                            val layoutParams = viewDataBinding.img.layoutParams
                            layoutParams.width = screenSize[0] * 6 / 16
                            layoutParams.height = layoutParams.width * 100 / 152
                            viewDataBinding.img.layoutParams = layoutParams
                            viewDataBinding.img.requestLayout()
                        }
                        //Load images
                        Glide.with(viewDataBinding.img)
                            .load(Uri.parse("file:///android_asset/topic_images/${topic.title}.png"))
                            .into(viewDataBinding.img)

                        //Icon premium
                        if(!pref.getBoolean("HAS_PREMIUM", false)){
                            //not premium
                            if(topic.isLocked){
                                viewDataBinding.imgLocked.show()
                            }else{
                                viewDataBinding.imgLocked.gone()
                            }
                        }else{
                            //has premium
                            viewDataBinding.imgLocked.gone()
                        }

                        //selected background
                        if(topic.isSelected){
                            viewDataBinding.layoutImg.background = ContextCompat.getDrawable(
                                viewDataBinding.layoutImg.context,
                                R.drawable.bg_rounded_6_stroke_2_corn_flower_blue
                            )
                            viewDataBinding.tvTopic.setTextColor(ContextCompat.getColor(viewDataBinding.tvTopic.context,
                                R.color.text_color
                            ))
                        }else{
                            viewDataBinding.layoutImg.background = ContextCompat.getDrawable(viewDataBinding.layoutImg.context, R.drawable.bg_both_white_rounded_6_stroke_1)
                            viewDataBinding.tvTopic.setTextColor(ContextCompat.getColor(viewDataBinding.tvTopic.context,
                                R.color.text_color_40_60
                            ))
                        }

                        //click
                        viewDataBinding.root.setOnSingleClickListener {
                            // Each tap shifts the current choice into previousSelectedTopic; a tap
                            // on the same title as before does nothing more.
                            previousSelectedTopic = selectedTopic
                            selectedTopic = topic
                            if(previousSelectedTopic == null || previousSelectedTopic?.title != topic.title){
                                val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
                                // Locked topic for a non-premium user: the store opens with the
                                // topic title, and its result is passed to setPremiumAccount
                                // through resultDirectStoreLauncher.
                                if(!hasPremium && topic.isLocked){
                                    //open direct store
                                    val params = HashMap<String, String>()
                                    params["value"] = topic.title
                                    params["page_name"] = "dsfrom_quote_category"
                                    startDirectStoreActivity(requireActivity(), "quote_category", params, launcher = resultDirectStoreLauncher)
                                }else if(hasPremium){
                                    selectedTopic?.let { topic ->
                                        motivationViewModel.selectTopic(topic)
                                    }
                                    goBack()
                                } else {
                                    // Free topic for a non-premium user: a reward ad dialog
                                    // decides. Watching an ad selects the topic and closes the
                                    // dialog, its store button uses the same launcher, and closing
                                    // undoes the mark just as the isPremiumAccount false branch
                                    // does.
                                    checkIfFragmentAttached {
                                        val dialog = RewardAdsDialog.newInstance(type = TypeLockEnum.TOPIC_LOCK.value)
                                        dialog.onWatchedAds = {
                                            selectedTopic?.let { topic ->
                                                motivationViewModel.selectTopic(topic)
                                            }
                                            dialog.goBack()
                                        }
                                        dialog.onShowDs = { params ->
                                            startDirectStoreActivity(dialog.requireActivity(), "reward_ad", params, launcher = resultDirectStoreLauncher)
                                        }
                                        dialog.onClose = {
                                            selectedTopic?.let {
                                                val position = positionMap[it.parentGroup]?.firstOrNull()
                                                if(position != null && position >= 0){
                                                    val rx = rxMap[it.parentGroup]
                                                    if(rx != null && position >= 0 && position < rx.dataSet.size){
                                                        rx.dataSet[position].isSelected = false
                                                        rx.updateAdapter()
                                                    }
                                                }
                                            }

                                            previousSelectedTopic?.let {
                                                val positions = positionMap[it.parentGroup]
                                                if(positions != null && positions.isNotEmpty()){
                                                    val position = if(positions.size == 1){ positions[0] } else positions[1]
                                                    val rx = rxMap[it.parentGroup]
                                                    if(rx != null && position >= 0 && position < rx.dataSet.size){
                                                        rx.dataSet[position].isSelected = true
                                                        if(positions.size <= 1){
                                                            positions.add(0, position)
                                                        }else{
                                                            positions[0] = position
                                                        }
                                                        rx.updateAdapter()
                                                    }
                                                }
                                            }

                                            selectedTopic = previousSelectedTopic
                                        }
                                        dialog.show(childFragmentManager, "RewardAdsDialog")
                                    }
                                }

                                // In every branch the previous mark is cleared at index 0 of its
                                // group, the tapped topic is marked, and its position stored at
                                // index 0 for its own group.
                                previousSelectedTopic?.let {
                                    val position = positionMap[it.parentGroup]?.firstOrNull()
                                    if(position != null && position >= 0){
                                        val rx = rxMap[it.parentGroup]
                                        if(rx != null && position >= 0 && position < rx.dataSet.size){
                                            rx.dataSet[position].isSelected = false
                                            rx.updateAdapter()
                                        }
                                    }
                                }

                                topic.isSelected = true
                                rxAdapter.updateAdapter()

                                // An existing list gets the position inserted at the front while
                                // it has at most one entry; otherwise index 0 is overwritten and
                                // index 1 kept.
                                if(positionMap.containsKey(group.groupName)){
                                    val positions = positionMap[group.groupName]
                                    positions?.let { pos ->
                                        if(pos.size <= 1){
                                            pos.add(0, viewHolder.layoutPosition)
                                        }else{
                                            pos[0] = viewHolder.layoutPosition
                                        }
                                    }
                                }else{
                                    positionMap[group.groupName] = java.util.ArrayList<Int>().apply {
                                        add(viewHolder.layoutPosition)
                                    }
                                }
                            }
                        }
                    }
                }
                rxMap[group.groupName] = rxAdapter
                // While positionMap is empty, the index of the incoming selection is stored for
                // the first group holding a topic with exactly that title, so later deselects can
                // find it.
                selectedTopic?.let { selected ->
                    if(positionMap.isEmpty()){
                        for(i in group.topics.indices){
                            if(selected.title == group.topics[i].title){
                                if(positionMap.containsKey(group.groupName)){
                                    val positions = positionMap[group.groupName]
                                    positions?.clear()
                                    positions?.add(i)
                                }else{
                                    positionMap[group.groupName] = java.util.ArrayList<Int>().apply {
                                        add(i)
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            }
            parent.addView(itemView.root)
        }
        viewbinding?.frLoading?.gone()
    }

    /**
     * Clears every lock flag and rebuilds all group views.
     */
    private fun unlockTopic() {
        viewbinding?.apply {
            topicGroups.forEachIndexed { _, group ->
                group.topics.forEachIndexed { _, topic ->
                    topic.isLocked = false
                }
            }
            addTopicGroupView(layoutTopic, topicGroups)
        }
    }

    /**
     * Reports the store result: RESULT_OK as premium and anything else as not premium, for both
     * the locked-topic and the reward dialog paths.
     */
    private val resultDirectStoreLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        motivationViewModel.setPremiumAccount(result.resultCode == Activity.RESULT_OK)
    }
}
