/*
 * Binds a layout whose ConstraintLayout root holds one CheckBox and gives callers a typed
 * reference to it. inflate builds the view tree and hands it to bind, which either returns the
 * binding or throws with the missing ID's name.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class KillPredictListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox killPopPredictCheckBosItem;

  private KillPredictListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox killPopPredictCheckBosItem) {
    this.rootView = rootView;
    this.killPopPredictCheckBosItem = killPopPredictCheckBosItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KillPredictListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KillPredictListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added
    // afterwards, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.kill_predict_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KillPredictListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the throw below is reached only when kill_pop_predict_check_bos_item
    // is absent from rootView's tree. findViewById also checks rootView itself.
    missingId: {
      id = R.id.kill_pop_predict_check_bos_item;
      CheckBox killPopPredictCheckBosItem = rootView.findViewById(id);
      if (killPopPredictCheckBosItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new KillPredictListLayoutBinding((ConstraintLayout) rootView,
          killPopPredictCheckBosItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the ID in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
