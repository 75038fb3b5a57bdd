/*
 * Wraps a view tree from R.layout.text_address_down that has one required TextView. inflate builds
 * the tree, and bind finds the TextView by id, returning a binding with it and the
 * ConstraintLayout root, or throwing when it is absent.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class TextAddressDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAddressDownName;

  private TextAddressDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAddressDownName) {
    this.rootView = rootView;
    this.textAddressDownName = textAddressDownName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAddressDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAddressDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives parent-based layout params while
    // keeping the returned view the layout's own root.
    View root = inflater.inflate(R.layout.text_address_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAddressDownBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.text_address_down_name;
      // A null here means no view with this id exists under rootView, rootView itself included.
      // Control then skips the constructor and reaches the throw.
      TextView textAddressDownName = rootView.findViewById(id);
      if (textAddressDownName == null) {
        break missingId;
      }

      return new TextAddressDownBinding((ConstraintLayout) rootView, textAddressDownName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
