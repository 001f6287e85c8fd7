/*
 * Gives typed access to the create-message screen: the camera, the photo editor, tool lists, send
 * controls, and the nested toolbar, draw, done and media bindings. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_create_message.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so what the factories return is a subclass the data binding runtime resolves for that
 * layout ID. The protected constructor only stores the views it is given and passes the root and
 * local field count up to ViewDataBinding.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public abstract class FragmentCreateMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAddImage;

  @NonNull
  public final AppCompatImageView btnAddSticker;

  @NonNull
  public final AppCompatImageView btnAddText;

  @NonNull
  public final AppCompatImageView btnDeleted;

  @NonNull
  public final AppCompatImageView btnFillBackground;

  @NonNull
  public final AppCompatImageView btnRedoDrawing;

  @NonNull
  public final AppCompatImageView btnUndoDrawing;

  @NonNull
  public final AppCompatImageView btnZoom;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout containerSubTools;

  @NonNull
  public final ConstraintLayout containerTools;

  @NonNull
  public final AppCompatImageView imgLockedBackgroundColor;

  @NonNull
  public final AppCompatImageView imgLockedImage;

  @NonNull
  public final AppCompatImageView imgLockedSticker;

  @NonNull
  public final AppCompatImageView imgLockedText;

  @NonNull
  public final ShapeableImageView ivCapture;

  @NonNull
  public final ShapeableImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivSwapCamera;

  @NonNull
  public final ConstraintLayout layoutCameraTools;

  @NonNull
  public final FrameLayout layoutGallery;

  @NonNull
  public final ConstraintLayout layoutModeSelection;

  @NonNull
  public final LinearLayout layoutSend;

  /**
   * This is a nested binding, not a View, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutTools;

  @NonNull
  public final PhotoEditorView photoEditor;

  /**
   * This field is the view whose layout ID is rootView. getRoot() inherited from ViewDataBinding
   * returns the _root given to the constructor, which this field need not match.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final RecyclerView rvSuggestTemplate;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final ShadowLayout shadowLayoutSend;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvDrawing;

  @NonNull
  public final View vBelowLine;

  @NonNull
  public final View vTopLine;

  /**
   * This is a nested binding for an included layout, like viewDraw and viewMedia below; each
   * exposes its views and its own root.
   */
  @NonNull
  public final ViewDrawingDoneBinding viewDone;

  @NonNull
  public final ViewDrawBinding viewDraw;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewMediaBinding viewMedia;

  protected FragmentCreateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAddImage, AppCompatImageView btnAddSticker,
      AppCompatImageView btnAddText, AppCompatImageView btnDeleted,
      AppCompatImageView btnFillBackground, AppCompatImageView btnRedoDrawing,
      AppCompatImageView btnUndoDrawing, AppCompatImageView btnZoom, CameraView cameraView,
      ConstraintLayout containerSubTools, ConstraintLayout containerTools,
      AppCompatImageView imgLockedBackgroundColor, AppCompatImageView imgLockedImage,
      AppCompatImageView imgLockedSticker, AppCompatImageView imgLockedText,
      ShapeableImageView ivCapture, ShapeableImageView ivDefault, AppCompatImageView ivGallery,
      AppCompatImageView ivSwapCamera, ConstraintLayout layoutCameraTools,
      FrameLayout layoutGallery, ConstraintLayout layoutModeSelection, LinearLayout layoutSend,
      LayoutToolbarBinding layoutToolbar, ConstraintLayout layoutTools, PhotoEditorView photoEditor,
      ConstraintLayout rootView, RecyclerView rvFrame, RecyclerView rvSuggestTemplate,
      RecyclerView rvTools, ShadowLayout shadowLayoutSend, AppCompatTextView tvCamera,
      AppCompatTextView tvDrawing, View vBelowLine, View vTopLine,
      ViewDrawingDoneBinding viewDone, ViewDrawBinding viewDraw, View viewLine,
      ViewMediaBinding viewMedia) {
    // Must run first, as Java requires. ViewDataBinding keeps _root as the value of getRoot() and
    // sizes its tracking of observed values by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImage = btnAddImage;
    this.btnAddSticker = btnAddSticker;
    this.btnAddText = btnAddText;
    this.btnDeleted = btnDeleted;
    this.btnFillBackground = btnFillBackground;
    this.btnRedoDrawing = btnRedoDrawing;
    this.btnUndoDrawing = btnUndoDrawing;
    this.btnZoom = btnZoom;
    this.cameraView = cameraView;
    this.containerSubTools = containerSubTools;
    this.containerTools = containerTools;
    this.imgLockedBackgroundColor = imgLockedBackgroundColor;
    this.imgLockedImage = imgLockedImage;
    this.imgLockedSticker = imgLockedSticker;
    this.imgLockedText = imgLockedText;
    this.ivCapture = ivCapture;
    this.ivDefault = ivDefault;
    this.ivGallery = ivGallery;
    this.ivSwapCamera = ivSwapCamera;
    this.layoutCameraTools = layoutCameraTools;
    this.layoutGallery = layoutGallery;
    this.layoutModeSelection = layoutModeSelection;
    this.layoutSend = layoutSend;
    this.layoutToolbar = layoutToolbar;
    this.layoutTools = layoutTools;
    this.photoEditor = photoEditor;
    this.rootView = rootView;
    this.rvFrame = rvFrame;
    this.rvSuggestTemplate = rvSuggestTemplate;
    this.rvTools = rvTools;
    this.shadowLayoutSend = shadowLayoutSend;
    this.tvCamera = tvCamera;
    this.tvDrawing = tvDrawing;
    this.vBelowLine = vBelowLine;
    this.vTopLine = vTopLine;
    this.viewDone = viewDone;
    this.viewDraw = viewDraw;
    this.viewLine = viewLine;
    this.viewMedia = viewMedia;
  }

  /**
   * Unlike the ViewBinding-style inflate, attachToRoot is handed straight to the inflater, so when
   * it is true the parent itself does the attaching.
   */
  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness lets the generic result come back as this type without a cast. The
    // layout ID tells the runtime which binding to create.
    return ViewDataBinding.<FragmentCreateMessageBinding>inflateInternal(inflater, R.layout.fragment_create_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with a null parent and
    // no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means LayoutInflater builds no LayoutParams for the root from its XML
    // layout attributes; the caller must provide them when adding the view.
    return ViewDataBinding.<FragmentCreateMessageBinding>inflateInternal(inflater, R.layout.fragment_create_message, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static FragmentCreateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCreateMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding, so the cast is needed. The layout
    // ID it receives is what selects the binding for this layout.
    return (FragmentCreateMessageBinding)bind(component, view, R.layout.fragment_create_message);
  }
}
