/*
 * Wraps item_topic_group, a LinearLayout root holding rvTopic and tvGroupName, with typed fields.
 * Both inflate overloads inflate the layout unattached, attach it by hand if asked, and pass the
 * root to bind. bind looks up each child by id and fails fast with the resource name of the
 * missing id.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * View binding for item_topic_group: a group name over the horizontal list of its topics.
 */
public final class ItemTopicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final AppCompatTextView tvGroupName;

  private ItemTopicGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTopic,
        @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than parent;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_topic_group, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicGroupBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ItemTopicGroupBinding((LinearLayout) rootView, rvTopic, tvGroupName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
