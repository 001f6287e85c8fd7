/*
 * Gives typed handles to the views of the text editor screen: an auto-fitting text field inside a
 * frame, a blur view, a set of tool icons, three RecyclerViews, a vertical seek bar and several
 * plain views. When no component is given, the static factories fill in DataBindingUtil's default
 * one. They end in the runtime with R.layout.fragment_text_editor, which creates the concrete
 * subclass and passes the found views to the protected constructor. Callers then only read the
 * public final fields.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.AutoFitEditText;
import com.solrilin.notetogether.ui.custom_view.VerticalSeekBar;

/**
 * Abstract so that the runtime can return its concrete subclass for this layout.
 */
public abstract class FragmentTextEditorBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * etAddText and seekBar are the app's own custom_view classes, so their behaviour is defined in
   * those classes rather than by the standard widgets.
   */
  @NonNull
  public final AutoFitEditText etAddText;

  @NonNull
  public final AppCompatImageView ivAlign;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivStyle;

  @NonNull
  public final FrameLayout layoutEditText;

  @NonNull
  public final ConstraintLayout layoutFormatText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColorPicker;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvTempFont;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvFont;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vLineAlign;

  @NonNull
  public final View vLinePicker;

  @NonNull
  public final ConstraintLayout vTool;

  /**
   * Parameters follow the alphabetical order of the view ids, and the subclass must pass its views
   * in the same order. Seven are AppCompatImageView, and three each are ConstraintLayout,
   * RecyclerView and View, so a swap within any of these groups still compiles but binds the wrong
   * view.
   */
  protected FragmentTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, AppCompatImageView btnClose, AutoFitEditText etAddText,
      AppCompatImageView ivAlign, AppCompatImageView ivClose, AppCompatImageView ivColorPicker,
      AppCompatImageView ivDone, AppCompatImageView ivLock, AppCompatImageView ivStyle,
      FrameLayout layoutEditText, ConstraintLayout layoutFormatText, ConstraintLayout rootView,
      RecyclerView rvColorPicker, RecyclerView rvFont, RecyclerView rvTempFont,
      VerticalSeekBar seekBar, AppCompatTextView tvFont, View vBackground, View vLineAlign,
      View vLinePicker, ConstraintLayout vTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.etAddText = etAddText;
    this.ivAlign = ivAlign;
    this.ivClose = ivClose;
    this.ivColorPicker = ivColorPicker;
    this.ivDone = ivDone;
    this.ivLock = ivLock;
    this.ivStyle = ivStyle;
    this.layoutEditText = layoutEditText;
    this.layoutFormatText = layoutFormatText;
    this.rootView = rootView;
    this.rvColorPicker = rvColorPicker;
    this.rvFont = rvFont;
    this.rvTempFont = rvTempFont;
    this.seekBar = seekBar;
    this.tvFont = tvFont;
    this.vBackground = vBackground;
    this.vLineAlign = vLineAlign;
    this.vLinePicker = vLinePicker;
    this.vTool = vTool;
  }

  /**
   * root may be null; when it is given but attachToRoot is false, LayoutInflater still derives the
   * top view's layout params from it.
   */
  @NonNull
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextEditorBinding>inflateInternal(inflater, R.layout.fragment_text_editor, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextEditorBinding>inflateInternal(inflater, R.layout.fragment_text_editor, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the top of an inflated fragment_text_editor layout,
   * since the runtime selects the binding class by that layout id.
   */
  public static FragmentTextEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding type returned by the inherited bind.
    return (FragmentTextEditorBinding)bind(component, view, R.layout.fragment_text_editor);
  }
}
