/*
 * Base binding type for the instruction fragment layout, whose one exposed member is the included
 * toolbar as its own LayoutToolbarBinding. A subclass constructor hands in that nested binding
 * along with the root. The static inflate and bind methods go through the data binding library
 * with the fragment_instruction layout id. The overloads without a component use the library
 * default; the deprecated ones take a component chosen by the caller.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Binding for fragment_instruction, which declares no variables: the included toolbar over the
 * widget instructions.
 */
public abstract class FragmentInstructionBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the value the subclass passes.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * The subclass builds layoutToolbar from the include's root before calling this, and passes 0
   * observable fields.
   */
  protected FragmentInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstructionBinding>inflateInternal(inflater,
          R.layout.fragment_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstructionBinding>inflateInternal(inflater,
          R.layout.fragment_instruction, null, false, component);
  }

  public static FragmentInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view is bound to a different layout's binding.
    return (FragmentInstructionBinding)bind(component, view, R.layout.fragment_instruction);
  }
}
