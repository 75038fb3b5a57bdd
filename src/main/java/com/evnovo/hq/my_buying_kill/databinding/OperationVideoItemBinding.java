/*
 * Wraps a LinearLayout row that contains one TextView and exposes that view as a typed field. Both
 * inflate overloads end in bind, which checks the single ID and throws a NullPointerException with
 * its resource name if the view is absent.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class OperationVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ovItemTv;

  private OperationVideoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ovItemTv) {
    this.rootView = rootView;
    this.ovItemTv = ovItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take layout params from the
    // parent. addView below attaches only on request, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.operation_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ov_item_tv;
      TextView ovItemTv = rootView.findViewById(id);
      if (ovItemTv == null) {
        break missingId;
      }

      // This binding needs the root to be a LinearLayout, not a ConstraintLayout; any other root
      // type fails the cast.
      return new OperationVideoItemBinding((LinearLayout) rootView, ovItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
