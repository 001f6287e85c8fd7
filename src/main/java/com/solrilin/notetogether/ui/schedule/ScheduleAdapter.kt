/*
 * Shows scheduled notes in a RecyclerView, ordered by scheduled time. setItems sorts a list,
 * stores it and refreshes every row. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * the item at that position to ScheduleViewHolder.bind. bind fills in the date, time, note image,
 * recipient label and up to three avatars, loading images through Glide. Tapping a row passes its
 * Schedule to the onItemClick callback given at construction.
 */
package com.solrilin.notetogether.ui.schedule

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Schedule
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.utils.formatDate
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.ItemScheduleBinding

class ScheduleAdapter(val onItemClick: (Schedule) -> Unit) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

  /**
   * Holds the list last passed to setItems, already sorted by ascending scheduledTime. It starts
   * empty, so getItemCount is 0 until then.
   */
  private var scheduledNotes: ArrayList<Schedule> = arrayListOf()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ScheduleViewHolder {
    val binding = ItemScheduleBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ScheduleViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
    // getOrNull makes an out-of-range position bind nothing instead of throwing, which leaves the
    // holder's previous contents in place.
    scheduledNotes.getOrNull(index = position)?.let {
      holder.bind(it)
    }
  }

  override fun getItemCount(): Int = scheduledNotes.size

  inner class ScheduleViewHolder(val binding: ItemScheduleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(scheduledNote: Schedule) {
      // scheduledTime is multiplied by 1000 before formatting; for example, 1700000000 becomes the
      // timestamp 1700000000000 passed to formatDate.
      binding.tvDate.text = formatDate(
        timestamp = scheduledNote.scheduledTime * 1000, format = "dd MMM yyyy")
      binding.tvTime.text = formatDate(
        timestamp = scheduledNote.scheduledTime * 1000, format = "HH:mm")
      Glide.with(binding.ivNote).load(scheduledNote.content).into(binding.ivNote)
      // More than one recipient gives a count such as "3 friends". Exactly one recipient gives
      // that user's displayName, or the first six characters of senderID when the name is null or
      // empty. No recipients also falls back to the senderID prefix.
      binding.tvUserName.text =
        if (scheduledNote.receivedUsers.size > 1) {
          "${scheduledNote.receivedUsers.size} friends"
        } else if (scheduledNote.receivedUsers.size == 1) {
          if (scheduledNote.receivedUsers[0].displayName.isNullOrEmpty()) {
            scheduledNote.senderID?.substring(0, 6).toString()
          } else {
            scheduledNote.receivedUsers[0].displayName.toString()
          }

        } else scheduledNote.senderID?.substring(0, 6).toString()
      // Every branch sets the visibility of ivAvatar1, ivAvatar2 and tvUserCount explicitly,
      // because a recycled holder keeps whatever state the previous item left.
      if (scheduledNote.receivedUsers.size == 1) {
        binding.ivAvatar1.gone()
        binding.ivAvatar2.gone()
        binding.tvUserCount.gone()
        showAvatar(binding.ivAvatar, scheduledNote.receivedUsers[0])
      } else if (scheduledNote.receivedUsers.size == 2) {
        binding.ivAvatar1.show()
        binding.ivAvatar2.gone()
        binding.tvUserCount.gone()
        showAvatar(binding.ivAvatar, scheduledNote.receivedUsers[0])
        showAvatar(binding.ivAvatar1, scheduledNote.receivedUsers[1])
      } else if (scheduledNote.receivedUsers.size == 3) {
        binding.ivAvatar1.show()
        binding.ivAvatar2.show()
        binding.tvUserCount.gone()
        showAvatar(binding.ivAvatar, scheduledNote.receivedUsers[0])
        showAvatar(binding.ivAvatar1, scheduledNote.receivedUsers[1])
        showAvatar(binding.ivAvatar2, scheduledNote.receivedUsers[2])
      } else if (scheduledNote.receivedUsers.size > 3) {
        binding.ivAvatar1.show()
        binding.ivAvatar2.show()
        binding.tvUserCount.show()
        binding.tvUserCount.text = "+ " + (scheduledNote.receivedUsers.size - 3)
        showAvatar(binding.ivAvatar, scheduledNote.receivedUsers[0])
        showAvatar(binding.ivAvatar1, scheduledNote.receivedUsers[1])
        showAvatar(binding.ivAvatar2, scheduledNote.receivedUsers[2])
      } else {
        binding.ivAvatar1.gone()
        binding.ivAvatar2.gone()
        binding.tvUserCount.gone()
      }
      // The listener is re-registered on each bind, so a tap reports the Schedule currently shown
      // rather than one from an earlier binding of this recycled holder.
      binding.root.setOnSingleClickListener {
        onItemClick.invoke(scheduledNote)
      }
    }


    /**
     * Loads one recipient's avatar into a slot. A displayName equal to "Deleted Account" gets the
     * deleted-account drawable instead of loading userInfo.avatar.
     */
    private fun showAvatar(view: AppCompatImageView, userInfo: UserInfo) {
      if (userInfo.displayName == "Deleted Account") {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(view)
          .load(R.drawable.ic_deleted_account)
          .centerInside()
          .into(view)

      } else {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(view)
          .load(userInfo.avatar)
          .error(R.drawable.ic_default_avatar)
          .listener(object : RequestListener<Drawable> {
            // Switching to CENTER_INSIDE lets the default-avatar error drawable appear whole.
            // Returning false lets Glide still apply that error drawable to the view.
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>?,
              isFirstResource: Boolean
            ): Boolean {
              view.scaleType = ImageView.ScaleType.CENTER_INSIDE
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any?,
              target: Target<Drawable>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              view.scaleType = ImageView.ScaleType.CENTER_CROP
              return false
            }

          })
          .into(view)

      }
    }

  }

  /**
   * Sorts the caller's list in place by ascending scheduledTime, with ties keeping their order,
   * and keeps that same list object. Later changes the caller makes to it therefore reach the
   * adapter, and notifyDataSetChanged redraws every row.
   */
  fun setItems(list: ArrayList<Schedule>) {
    val comparator = Comparator<Schedule> { obj1, obj2 ->
      when {
        obj1.scheduledTime < obj2.scheduledTime -> -1
        obj1.scheduledTime > obj2.scheduledTime -> 1
        else -> 0
      }
    }
    list.sortWith(comparator)
    this.scheduledNotes = list
    notifyDataSetChanged()
  }
}
