/*
 * Concrete binding for the home fragment layout, which declares no variables but exposes 39 views
 * with ids through FragmentHomeBinding's fields. The static table gives each id a slot, and the
 * public constructor has mapBindings walk the view tree into a 40-entry array. The private
 * constructor casts each slot to its view type and hands them to the base constructor in slot
 * order. It then keeps the root, tags it and marks the binding dirty. From then on, invalidateAll
 * sets the dirty flag and executeBindings clears it, always under the object's lock.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  /**
   * Nothing is included from other layouts, so no nested binding is built.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keyed by view id, with the array index as the value; mapBindings stores each found view at
    // that index. For example, the view with id ivEmpty lands in slot 10 and is later cast to
    // RoundedImageView.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is the root; each view with an id has its own slot after it.
    sViewsWithIds.put(R.id.btnSendNewNote, 1);
    sViewsWithIds.put(R.id.cpbSendMisses, 2);
    sViewsWithIds.put(R.id.frLoading, 3);
    sViewsWithIds.put(R.id.itemAction, 4);
    sViewsWithIds.put(R.id.itemDraw, 5);
    sViewsWithIds.put(R.id.itemMoment, 6);
    sViewsWithIds.put(R.id.itemQuote, 7);
    sViewsWithIds.put(R.id.ivChristmasBanner, 8);
    sViewsWithIds.put(R.id.ivChristmasHeader, 9);
    sViewsWithIds.put(R.id.ivEmpty, 10);
    sViewsWithIds.put(R.id.ivHeader, 11);
    sViewsWithIds.put(R.id.ivHeart, 12);
    sViewsWithIds.put(R.id.ivHeartAnim, 13);
    sViewsWithIds.put(R.id.ivHeartSend, 14);
    sViewsWithIds.put(R.id.ivMissNumber, 15);
    sViewsWithIds.put(R.id.ivPartnerAvatar, 16);
    sViewsWithIds.put(R.id.ivUserAvatar, 17);
    sViewsWithIds.put(R.id.layoutEmptyNote, 18);
    sViewsWithIds.put(R.id.layoutHeader, 19);
    sViewsWithIds.put(R.id.layoutHeartAnim, 20);
    sViewsWithIds.put(R.id.layoutRecentNote, 21);
    sViewsWithIds.put(R.id.layoutSending, 22);
    sViewsWithIds.put(R.id.linearNewFeature, 23);
    sViewsWithIds.put(R.id.nestedScrollView, 24);
    sViewsWithIds.put(R.id.progressBar, 25);
    sViewsWithIds.put(R.id.rvNotes, 26);
    sViewsWithIds.put(R.id.rvPartnerInfo, 27);
    sViewsWithIds.put(R.id.shadowSendNewNote, 28);
    sViewsWithIds.put(R.id.tvAddFriend, 29);
    sViewsWithIds.put(R.id.tvFriendTitle, 30);
    sViewsWithIds.put(R.id.tvMissYou, 31);
    sViewsWithIds.put(R.id.tvNoteTitle, 32);
    sViewsWithIds.put(R.id.tvNumber, 33);
    sViewsWithIds.put(R.id.tvSending, 34);
    sViewsWithIds.put(R.id.vBackground, 35);
    sViewsWithIds.put(R.id.vSpace, 36);
    sViewsWithIds.put(R.id.vSpaceAvatar, 37);
    sViewsWithIds.put(R.id.vSpaceHeader, 38);
    // waveLoading takes the highest slot, 39, so the array needs 40 entries.
    sViewsWithIds.put(R.id.waveLoading, 39);
  }

  /**
   * The root view, held in slot 0. It has no id, so it has no entry in the table above.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty before the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 40 must stay one more than the largest slot in sViewsWithIds, since a slot past the end
    // cannot be stored. Adding a view id means a new slot, a larger count and a matching cast
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 39 are passed in order, so the argument order must match the base constructor's
    // parameter order. Each cast throws ClassCastException if the view in the layout has another
    // type. A view the layout lacks leaves its slot null, and null is passed through.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.solrilin.notetogether.ui.custom_view.CircleProgressBar) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
        , (com.solrilin.notetogether.ui.custom_view.overscrollview.OverScrollScrollView) bindings[24]
        , (android.widget.ProgressBar) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (com.solrilin.notetogether.ui.custom_view.StrokedTextView) bindings[33]
        , (com.solrilin.notetogether.ui.custom_view.StrokedTextView) bindings[34]
        , (android.view.View) bindings[35]
        , (android.view.View) bindings[36]
        , (android.view.View) bindings[37]
        , (android.view.View) bindings[38]
        , (com.solrilin.notetogether.ui.custom_view.WaveLoadingView) bindings[39]
        );
    // The root has no id, so it is found by its layout tag, which is then cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root so a later bind on the same view returns this binding.
    setRootTag(root);
    // Called after the root is tagged. It replaces the all-ones start value with the single dirty
    // bit and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit: the layout has no variables or observable fields.
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings instead of running it now; until it runs,
    // hasPendingBindings reports true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writes in invalidateAll and executeBindings, so it sees
    // their latest value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flag is all that makes hasPendingBindings go false.
      mDirtyFlags = 0;
    }
  }
}
