/*
 * Holds typed references to the views in the dialog_edit_link_date layout, so callers can skip
 * repeated findViewById calls and casts. Either inflate method builds the view tree from
 * R.layout.dialog_edit_link_date and passes its root to bind. bind looks up each required child by
 * id, fails fast by naming the first id it cannot find, and hands all references to the private
 * constructor. The resulting object keeps the root for getRoot and exposes each child as a public
 * final field. Nothing is reassigned after construction, so one instance stays tied to one
 * inflated tree.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solrilin.notetogether.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot; instances
 * come only from bind because the constructor is private.
 */
public final class DialogEditLinkDateBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the passed view to
   * ConstraintLayout to fill it, so a root of any other class cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Every public field below is marked NonNull because bind refuses to construct an instance until
   * each lookup has returned a view; none of them can be reassigned after the constructor since
   * all are final.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * MaterialCheckBox comes from the Material Components library, so the view inflated under
   * R.id.checkbox must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DatePicker dpAnniversary;

  /**
   * Both EmojiEditText fields are widgets from the vanniktech emoji library rather than the
   * platform, so their text handling follows that library's API.
   */
  @NonNull
  public final EmojiEditText etFirstLinkEditIcon;

  @NonNull
  public final EmojiEditText etTogetherEditIcon;

  @NonNull
  public final AppCompatEditText etTogetherEditLabel;

  /**
   * Image fields from img through ivTogetherEdit are narrowed to AppCompatImageView by assignment
   * in bind, so the inflated view under each id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgFirstLink;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgLinkIcon;

  @NonNull
  public final AppCompatImageView imgMiss;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatImageView ivFirstLinkEdit;

  @NonNull
  public final AppCompatImageView ivMissCrown;

  @NonNull
  public final AppCompatImageView ivMissEdit;

  @NonNull
  public final AppCompatImageView ivTogetherCrown;

  @NonNull
  public final AppCompatImageView ivTogetherEdit;

  /**
   * layoutCalendar is the only LinearLayout field; if the layout puts a view of another class
   * under this id, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutFirstLink;

  @NonNull
  public final ConstraintLayout layoutFirstLinkEdit;

  @NonNull
  public final ConstraintLayout layoutFirstLinkIconEdit;

  @NonNull
  public final ConstraintLayout layoutFirstLinkInfo;

  @NonNull
  public final ConstraintLayout layoutMiss;

  @NonNull
  public final ConstraintLayout layoutMissBelow;

  @NonNull
  public final ConstraintLayout layoutMissInfo;

  @NonNull
  public final ConstraintLayout layoutTogether;

  @NonNull
  public final ConstraintLayout layoutTogetherBelow;

  @NonNull
  public final ConstraintLayout layoutTogetherEdit;

  @NonNull
  public final ConstraintLayout layoutTogetherInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Public alias for the root: bind passes its cast local rootView_ into this slot, so this field
   * and getRoot refer to the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The AppCompatTextView fields from here through tvTogetherLabelTitle are also narrowed by
   * assignment in bind, so each id must resolve to that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvAddWidget;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFirstLinkContent;

  @NonNull
  public final AppCompatTextView tvFirstLinkDate;

  @NonNull
  public final AppCompatTextView tvFirstLinkDescription;

  @NonNull
  public final AppCompatTextView tvFirstLinkEmoji;

  @NonNull
  public final AppCompatTextView tvFirstLinkIconTitle;

  @NonNull
  public final AppCompatTextView tvFirstLinkTime;

  @NonNull
  public final AppCompatTextView tvMissAddWidget;

  @NonNull
  public final AppCompatTextView tvMissContent;

  @NonNull
  public final AppCompatTextView tvMissDescription;

  @NonNull
  public final AppCompatTextView tvMissTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTogetherEmoji;

  @NonNull
  public final AppCompatTextView tvTogetherIconTitle;

  @NonNull
  public final AppCompatTextView tvTogetherLabelTitle;

  /**
   * The View-typed fields from here on need no narrowing, so bind checks only that a view with
   * each id exists, whatever its class.
   */
  @NonNull
  public final View vCalendarLine;

  @NonNull
  public final View vFirstLink;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMiss;

  @NonNull
  public final View vMissSelectArea;

  @NonNull
  public final View vMissSelected;

  @NonNull
  public final View vSpaceIcon;

  @NonNull
  public final View vSpaceIconLink;

  @NonNull
  public final View vTogether;

  @NonNull
  public final View vTogetherSelectArea;

  @NonNull
  public final View vTogetherSelected;

  @NonNull
  public final View viewLine;

  /**
   * Private so the only path to an instance is bind, which has already proven every argument
   * non-null; each parameter is stored in the field of the same name, with no further checks.
   */
  private DialogEditLinkDateBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialCheckBox checkbox,
      @NonNull ConstraintLayout containerLayout, @NonNull DatePicker dpAnniversary,
      @NonNull EmojiEditText etFirstLinkEditIcon, @NonNull EmojiEditText etTogetherEditIcon,
      @NonNull AppCompatEditText etTogetherEditLabel, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgFirstLink, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgLinkIcon, @NonNull AppCompatImageView imgMiss,
      @NonNull AppCompatImageView ivDone, @NonNull AppCompatImageView ivFirstLinkEdit,
      @NonNull AppCompatImageView ivMissCrown, @NonNull AppCompatImageView ivMissEdit,
      @NonNull AppCompatImageView ivTogetherCrown, @NonNull AppCompatImageView ivTogetherEdit,
      @NonNull LinearLayout layoutCalendar, @NonNull ConstraintLayout layoutDate,
      @NonNull ConstraintLayout layoutFirstLink, @NonNull ConstraintLayout layoutFirstLinkEdit,
      @NonNull ConstraintLayout layoutFirstLinkIconEdit,
      @NonNull ConstraintLayout layoutFirstLinkInfo, @NonNull ConstraintLayout layoutMiss,
      @NonNull ConstraintLayout layoutMissBelow, @NonNull ConstraintLayout layoutMissInfo,
      @NonNull ConstraintLayout layoutTogether, @NonNull ConstraintLayout layoutTogetherBelow,
      @NonNull ConstraintLayout layoutTogetherEdit, @NonNull ConstraintLayout layoutTogetherInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddWidget, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvFirstLinkContent, @NonNull AppCompatTextView tvFirstLinkDate,
      @NonNull AppCompatTextView tvFirstLinkDescription,
      @NonNull AppCompatTextView tvFirstLinkEmoji, @NonNull AppCompatTextView tvFirstLinkIconTitle,
      @NonNull AppCompatTextView tvFirstLinkTime, @NonNull AppCompatTextView tvMissAddWidget,
      @NonNull AppCompatTextView tvMissContent, @NonNull AppCompatTextView tvMissDescription,
      @NonNull AppCompatTextView tvMissTime, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTogetherEmoji,
      @NonNull AppCompatTextView tvTogetherIconTitle,
      @NonNull AppCompatTextView tvTogetherLabelTitle, @NonNull View vCalendarLine,
      @NonNull View vFirstLink, @NonNull View vLine, @NonNull View vMiss,
      @NonNull View vMissSelectArea, @NonNull View vMissSelected, @NonNull View vSpaceIcon,
      @NonNull View vSpaceIconLink, @NonNull View vTogether, @NonNull View vTogetherSelectArea,
      @NonNull View vTogetherSelected, @NonNull View viewLine) {
    // The first parameter backs getRoot; the separate rootView parameter later in the list
    // receives the same object when called from bind.
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.checkbox = checkbox;
    this.containerLayout = containerLayout;
    this.dpAnniversary = dpAnniversary;
    this.etFirstLinkEditIcon = etFirstLinkEditIcon;
    this.etTogetherEditIcon = etTogetherEditIcon;
    this.etTogetherEditLabel = etTogetherEditLabel;
    this.img = img;
    this.imgFirstLink = imgFirstLink;
    this.imgIcon = imgIcon;
    this.imgLinkIcon = imgLinkIcon;
    this.imgMiss = imgMiss;
    this.ivDone = ivDone;
    this.ivFirstLinkEdit = ivFirstLinkEdit;
    this.ivMissCrown = ivMissCrown;
    this.ivMissEdit = ivMissEdit;
    this.ivTogetherCrown = ivTogetherCrown;
    this.ivTogetherEdit = ivTogetherEdit;
    this.layoutCalendar = layoutCalendar;
    this.layoutDate = layoutDate;
    this.layoutFirstLink = layoutFirstLink;
    this.layoutFirstLinkEdit = layoutFirstLinkEdit;
    this.layoutFirstLinkIconEdit = layoutFirstLinkIconEdit;
    this.layoutFirstLinkInfo = layoutFirstLinkInfo;
    this.layoutMiss = layoutMiss;
    this.layoutMissBelow = layoutMissBelow;
    this.layoutMissInfo = layoutMissInfo;
    this.layoutTogether = layoutTogether;
    this.layoutTogetherBelow = layoutTogetherBelow;
    this.layoutTogetherEdit = layoutTogetherEdit;
    this.layoutTogetherInfo = layoutTogetherInfo;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.tvAddWidget = tvAddWidget;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvFirstLinkContent = tvFirstLinkContent;
    this.tvFirstLinkDate = tvFirstLinkDate;
    this.tvFirstLinkDescription = tvFirstLinkDescription;
    this.tvFirstLinkEmoji = tvFirstLinkEmoji;
    this.tvFirstLinkIconTitle = tvFirstLinkIconTitle;
    this.tvFirstLinkTime = tvFirstLinkTime;
    this.tvMissAddWidget = tvMissAddWidget;
    this.tvMissContent = tvMissContent;
    this.tvMissDescription = tvMissDescription;
    this.tvMissTime = tvMissTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTogetherEmoji = tvTogetherEmoji;
    this.tvTogetherIconTitle = tvTogetherIconTitle;
    this.tvTogetherLabelTitle = tvTogetherLabelTitle;
    this.vCalendarLine = vCalendarLine;
    this.vFirstLink = vFirstLink;
    this.vLine = vLine;
    this.vMiss = vMiss;
    this.vMissSelectArea = vMissSelectArea;
    this.vMissSelected = vMissSelected;
    this.vSpaceIcon = vSpaceIcon;
    this.vSpaceIconLink = vSpaceIconLink;
    this.vTogether = vTogether;
    this.vTogetherSelectArea = vTogetherSelectArea;
    this.vTogetherSelected = vTogetherSelected;
    this.viewLine = viewLine;
  }

  /**
   * Returns the tree root so a caller can place the inflated layout on screen; repeated calls
   * yield the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container; the caller must add getRoot to a window or view itself.
   */
  @NonNull
  public static DialogEditLinkDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches afterwards, so the value handed to bind
   * is the inflated root itself and not the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static DialogEditLinkDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build layout params of the parent's
    // type from the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_edit_link_date, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here; the
    // attach happens before bind, so a later lookup failure still leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, because every lookup searches only
    // beneath the root and never through the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout; it performs one pass of
   * lookups and either returns a fully populated instance or throws, never a partly filled one.
   */
  @NonNull
  public static DialogEditLinkDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block with id still
    // holding the failed view's id, while full success returns from inside and never reaches that
    // code. Example: if R.id.checkbox is absent, btnClose is found, id becomes R.id.checkbox, the
    // null check breaks, and the exception names that id.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id; the result type comes from the variable, so a view of
      // another class under this id throws ClassCastException here.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the written order, so when several ids are absent only the first one checked
      // appears in the exception message.
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dpAnniversary;
      DatePicker dpAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (dpAnniversary == null) {
        break missingId;
      }

      id = R.id.etFirstLinkEditIcon;
      EmojiEditText etFirstLinkEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (etFirstLinkEditIcon == null) {
        break missingId;
      }

      id = R.id.etTogetherEditIcon;
      EmojiEditText etTogetherEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (etTogetherEditIcon == null) {
        break missingId;
      }

      id = R.id.etTogetherEditLabel;
      AppCompatEditText etTogetherEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (etTogetherEditLabel == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgFirstLink;
      AppCompatImageView imgFirstLink = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstLink == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgLinkIcon;
      AppCompatImageView imgLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkIcon == null) {
        break missingId;
      }

      id = R.id.imgMiss;
      AppCompatImageView imgMiss = ViewBindings.findChildViewById(rootView, id);
      if (imgMiss == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivFirstLinkEdit;
      AppCompatImageView ivFirstLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstLinkEdit == null) {
        break missingId;
      }

      id = R.id.ivMissCrown;
      AppCompatImageView ivMissCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivMissCrown == null) {
        break missingId;
      }

      id = R.id.ivMissEdit;
      AppCompatImageView ivMissEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMissEdit == null) {
        break missingId;
      }

      id = R.id.ivTogetherCrown;
      AppCompatImageView ivTogetherCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivTogetherCrown == null) {
        break missingId;
      }

      id = R.id.ivTogetherEdit;
      AppCompatImageView ivTogetherEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTogetherEdit == null) {
        break missingId;
      }

      // Lookups for container views run before the text views; a missing container is reported
      // even if views inside it also lack their ids.
      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutFirstLink;
      ConstraintLayout layoutFirstLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLink == null) {
        break missingId;
      }

      id = R.id.layoutFirstLinkEdit;
      ConstraintLayout layoutFirstLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLinkEdit == null) {
        break missingId;
      }

      id = R.id.layoutFirstLinkIconEdit;
      ConstraintLayout layoutFirstLinkIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLinkIconEdit == null) {
        break missingId;
      }

      id = R.id.layoutFirstLinkInfo;
      ConstraintLayout layoutFirstLinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLinkInfo == null) {
        break missingId;
      }

      id = R.id.layoutMiss;
      ConstraintLayout layoutMiss = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiss == null) {
        break missingId;
      }

      id = R.id.layoutMissBelow;
      ConstraintLayout layoutMissBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMissBelow == null) {
        break missingId;
      }

      id = R.id.layoutMissInfo;
      ConstraintLayout layoutMissInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMissInfo == null) {
        break missingId;
      }

      id = R.id.layoutTogether;
      ConstraintLayout layoutTogether = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogether == null) {
        break missingId;
      }

      id = R.id.layoutTogetherBelow;
      ConstraintLayout layoutTogetherBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogetherBelow == null) {
        break missingId;
      }

      id = R.id.layoutTogetherEdit;
      ConstraintLayout layoutTogetherEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogetherEdit == null) {
        break missingId;
      }

      id = R.id.layoutTogetherInfo;
      ConstraintLayout layoutTogetherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogetherInfo == null) {
        break missingId;
      }

      // nestedScrollView is the last lookup before the root cast below; its failure still reports
      // a missing id rather than a wrong root type.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root cast sits midway through the lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here, which escapes the labeled block instead of producing the
      // missing-view message.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Lookups resume after the cast and still search from the uncast rootView parameter, which
      // refers to the same object as rootView_.
      id = R.id.tvAddWidget;
      AppCompatTextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWidget == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkContent;
      AppCompatTextView tvFirstLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkContent == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkDate;
      AppCompatTextView tvFirstLinkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkDate == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkDescription;
      AppCompatTextView tvFirstLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkEmoji;
      AppCompatTextView tvFirstLinkEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkEmoji == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkIconTitle;
      AppCompatTextView tvFirstLinkIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkIconTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstLinkTime;
      AppCompatTextView tvFirstLinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLinkTime == null) {
        break missingId;
      }

      id = R.id.tvMissAddWidget;
      AppCompatTextView tvMissAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvMissAddWidget == null) {
        break missingId;
      }

      id = R.id.tvMissContent;
      AppCompatTextView tvMissContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMissContent == null) {
        break missingId;
      }

      id = R.id.tvMissDescription;
      AppCompatTextView tvMissDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMissDescription == null) {
        break missingId;
      }

      id = R.id.tvMissTime;
      AppCompatTextView tvMissTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMissTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTogetherEmoji;
      AppCompatTextView tvTogetherEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherEmoji == null) {
        break missingId;
      }

      id = R.id.tvTogetherIconTitle;
      AppCompatTextView tvTogetherIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherIconTitle == null) {
        break missingId;
      }

      id = R.id.tvTogetherLabelTitle;
      AppCompatTextView tvTogetherLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherLabelTitle == null) {
        break missingId;
      }

      // From here the targets are plain View, so these calls check only that each id is present
      // under the root.
      id = R.id.vCalendarLine;
      View vCalendarLine = ViewBindings.findChildViewById(rootView, id);
      if (vCalendarLine == null) {
        break missingId;
      }

      id = R.id.vFirstLink;
      View vFirstLink = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLink == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vMiss;
      View vMiss = ViewBindings.findChildViewById(rootView, id);
      if (vMiss == null) {
        break missingId;
      }

      id = R.id.vMissSelectArea;
      View vMissSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vMissSelectArea == null) {
        break missingId;
      }

      id = R.id.vMissSelected;
      View vMissSelected = ViewBindings.findChildViewById(rootView, id);
      if (vMissSelected == null) {
        break missingId;
      }

      id = R.id.vSpaceIcon;
      View vSpaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceIcon == null) {
        break missingId;
      }

      id = R.id.vSpaceIconLink;
      View vSpaceIconLink = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceIconLink == null) {
        break missingId;
      }

      id = R.id.vTogether;
      View vTogether = ViewBindings.findChildViewById(rootView, id);
      if (vTogether == null) {
        break missingId;
      }

      id = R.id.vTogetherSelectArea;
      View vTogetherSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vTogetherSelectArea == null) {
        break missingId;
      }

      id = R.id.vTogetherSelected;
      View vTogetherSelected = ViewBindings.findChildViewById(rootView, id);
      if (vTogetherSelected == null) {
        break missingId;
      }

      // viewLine is the last required id; once it is found, every local holds a non-null view and
      // the constructor call below can run.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView appears twice: first cast
      // inline for the private root field, later as the local rootView_ for the public rootView
      // field, so both fields reference one object. Many parameters share a type, so reordering
      // here without matching the constructor would swap views silently.
      return new DialogEditLinkDateBinding((ConstraintLayout) rootView, btnClose, checkbox,
          containerLayout, dpAnniversary, etFirstLinkEditIcon, etTogetherEditIcon,
          etTogetherEditLabel, img, imgFirstLink, imgIcon, imgLinkIcon, imgMiss, ivDone,
          ivFirstLinkEdit, ivMissCrown, ivMissEdit, ivTogetherCrown, ivTogetherEdit, layoutCalendar,
          layoutDate, layoutFirstLink, layoutFirstLinkEdit, layoutFirstLinkIconEdit,
          layoutFirstLinkInfo, layoutMiss, layoutMissBelow, layoutMissInfo, layoutTogether,
          layoutTogetherBelow, layoutTogetherEdit, layoutTogetherInfo, nestedScrollView, rootView_,
          tvAddWidget, tvContent, tvDate, tvDescription, tvFirstLinkContent, tvFirstLinkDate,
          tvFirstLinkDescription, tvFirstLinkEmoji, tvFirstLinkIconTitle, tvFirstLinkTime,
          tvMissAddWidget, tvMissContent, tvMissDescription, tvMissTime, tvTime, tvTitle,
          tvTogetherEmoji, tvTogetherIconTitle, tvTogetherLabelTitle, vCalendarLine, vFirstLink,
          vLine, vMiss, vMissSelectArea, vMissSelected, vSpaceIcon, vSpaceIconLink, vTogether,
          vTogetherSelectArea, vTogetherSelected, viewLine);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its full
    // package:type/entry name, and itself throws Resources.NotFoundException if the id has no name
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that full resource name; for example, when the very first lookup fails
    // it ends in id/btnClose, which points straight at the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
