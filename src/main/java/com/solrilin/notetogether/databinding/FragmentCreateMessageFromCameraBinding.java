/*
 * Declares the typed handle for the camera message layout: one public final field per named view,
 * plus bindings for the toolbar, the drawing-done bar and the media and drawing includes. The
 * protected constructor only stores the references that a concrete subclass extracts from the
 * inflated tree. The static inflate and bind methods all pass the
 * fragment_create_message_from_camera layout id to the data binding library and cast its result to
 * this type. Overloads without a component argument use the library's default component.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public abstract class FragmentCreateMessageFromCameraBinding extends ViewDataBinding {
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

  /**
   * Parent view of the media include; the include's own binding is held in viewMedia.
   */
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
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivSwap;

  @NonNull
  public final ConstraintLayout layoutCameraTools;

  @NonNull
  public final LinearLayout layoutSend;

  /**
   * A binding wrapped around the toolbar view found by id, not an include tracked for changes.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * Parent view of the drawing include, whose binding is viewDraw.
   */
  @NonNull
  public final ConstraintLayout layoutTools;

  @NonNull
  public final PhotoEditorView photoEditor;

  /**
   * The layout's root, slot 0 of the mapped array, which is the view the binding is attached to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final RecyclerView rvFrame;

  @Nullable
  public final RecyclerView rvSuggestTemplate;

  @Nullable
  public final RecyclerView rvTools;

  @Nullable
  public final ShadowLayout shadowLayoutSend;

  @Nullable
  public final View vBelowLine;

  @Nullable
  public final View vTopLine;

  /**
   * Wraps the view found under R.id.viewDone. The concrete subclass passes null here when that
   * view is absent.
   */
  @NonNull
  public final ViewDrawingDoneBinding viewDone;

  @NonNull
  public final ViewDrawBinding viewDraw;

  @Nullable
  public final View viewLine;

  @NonNull
  public final ViewMediaBinding viewMedia;

  /**
   * _localFieldCount is the number of observed local fields tracked by the subclass and goes
   * straight to ViewDataBinding. Every other argument is stored as given, with no null check.
   */
  protected FragmentCreateMessageFromCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAddImage, AppCompatImageView btnAddSticker,
      AppCompatImageView btnAddText, AppCompatImageView btnDeleted,
      AppCompatImageView btnFillBackground, AppCompatImageView btnRedoDrawing,
      AppCompatImageView btnUndoDrawing, AppCompatImageView btnZoom,
      ConstraintLayout containerSubTools, ConstraintLayout containerTools,
      AppCompatImageView imgLockedBackgroundColor, AppCompatImageView imgLockedImage,
      AppCompatImageView imgLockedSticker, AppCompatImageView imgLockedText,
      ShapeableImageView ivCapture, AppCompatImageView ivGallery, AppCompatImageView ivSwap,
      ConstraintLayout layoutCameraTools, LinearLayout layoutSend, LayoutToolbarBinding layoutToolbar,
      ConstraintLayout layoutTools, PhotoEditorView photoEditor, ConstraintLayout rootView,
      RecyclerView rvFrame, RecyclerView rvSuggestTemplate, RecyclerView rvTools,
      ShadowLayout shadowLayoutSend, View vBelowLine, View vTopLine, ViewDrawingDoneBinding viewDone,
      ViewDrawBinding viewDraw, View viewLine, ViewMediaBinding viewMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImage = btnAddImage;
    this.btnAddSticker = btnAddSticker;
    this.btnAddText = btnAddText;
    this.btnDeleted = btnDeleted;
    this.btnFillBackground = btnFillBackground;
    this.btnRedoDrawing = btnRedoDrawing;
    this.btnUndoDrawing = btnUndoDrawing;
    this.btnZoom = btnZoom;
    this.containerSubTools = containerSubTools;
    this.containerTools = containerTools;
    this.imgLockedBackgroundColor = imgLockedBackgroundColor;
    this.imgLockedImage = imgLockedImage;
    this.imgLockedSticker = imgLockedSticker;
    this.imgLockedText = imgLockedText;
    this.ivCapture = ivCapture;
    this.ivGallery = ivGallery;
    this.ivSwap = ivSwap;
    this.layoutCameraTools = layoutCameraTools;
    this.layoutSend = layoutSend;
    this.layoutToolbar = layoutToolbar;
    this.layoutTools = layoutTools;
    this.photoEditor = photoEditor;
    this.rootView = rootView;
    this.rvFrame = rvFrame;
    this.rvSuggestTemplate = rvSuggestTemplate;
    this.rvTools = rvTools;
    this.shadowLayoutSend = shadowLayoutSend;
    this.vBelowLine = vBelowLine;
    this.vTopLine = vTopLine;
    this.viewDone = viewDone;
    this.viewDraw = viewDraw;
    this.viewLine = viewLine;
    this.viewMedia = viewMedia;
  }

  /**
   * Inflates the layout under root, which also supplies its layout parameters. The new tree is
   * attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateMessageFromCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static FragmentCreateMessageFromCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding registered for this layout id, so the cast
    // holds only for that layout.
    return (FragmentCreateMessageFromCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_message_from_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters; the
   * caller must add the root view to a container.
   */
  @NonNull
  public static FragmentCreateMessageFromCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static FragmentCreateMessageFromCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCreateMessageFromCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_message_from_camera, null, false, component);
  }

  /**
   * Binds a view that is already inflated. It must be the root of a
   * fragment_create_message_from_camera inflation.
   */
  public static FragmentCreateMessageFromCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentCreateMessageFromCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind, which takes the component first and the layout id
    // last.
    return (FragmentCreateMessageFromCameraBinding)bind(component, view, R.layout.fragment_create_message_from_camera);
  }
}
