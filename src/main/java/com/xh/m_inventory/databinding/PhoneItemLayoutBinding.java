/*
 * Binds the phone_item_layout resource to one typed text view, phoneItemTvName, and its
 * ConstraintLayout root. The inflate overloads create the tree from that layout and delegate to
 * bind. Bind is the only path to the private constructor and returns an instance only after
 * finding the text view.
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

public final class PhoneItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneItemTvName;

  private PhoneItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phoneItemTvName) {
    this.rootView = rootView;
    this.phoneItemTvName = phoneItemTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is then called on it;
    // inflation itself never attaches.
    View root = inflater.inflate(R.layout.phone_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.phone_item_tv_name;
      TextView phoneItemTvName = rootView.findViewById(id);
      if (phoneItemTvName == null) {
        break missingId;
      }

      return new PhoneItemLayoutBinding((ConstraintLayout) rootView, phoneItemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
