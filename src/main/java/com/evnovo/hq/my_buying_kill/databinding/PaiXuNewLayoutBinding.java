/*
 * Binds a LinearLayout that holds three TextViews and exposes them as pxPopTv1 to pxPopTv3, in the
 * order of their numbered IDs. inflate builds the tree from pai_xu_new_layout and passes it to
 * bind. bind looks up the three IDs in turn and throws on the first one that is absent. The
 * binding keeps only these references and the root.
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

public final class PaiXuNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields map one to one onto px_pop_tv_1, px_pop_tv_2 and px_pop_tv_3.
   */
  @NonNull
  public final TextView pxPopTv1;

  @NonNull
  public final TextView pxPopTv2;

  @NonNull
  public final TextView pxPopTv3;

  private PaiXuNewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView pxPopTv1,
      @NonNull TextView pxPopTv2, @NonNull TextView pxPopTv3) {
    this.rootView = rootView;
    this.pxPopTv1 = pxPopTv1;
    this.pxPopTv2 = pxPopTv2;
    this.pxPopTv3 = pxPopTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiXuNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiXuNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.pai_xu_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiXuNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run 1, 2, 3. If both px_pop_tv_2 and px_pop_tv_3 are missing, the block breaks at
    // px_pop_tv_2 with id set to it, so only that name appears in the exception.
    missingId: {
      id = R.id.px_pop_tv_1;
      TextView pxPopTv1 = rootView.findViewById(id);
      if (pxPopTv1 == null) {
        break missingId;
      }

      id = R.id.px_pop_tv_2;
      TextView pxPopTv2 = rootView.findViewById(id);
      if (pxPopTv2 == null) {
        break missingId;
      }

      id = R.id.px_pop_tv_3;
      TextView pxPopTv3 = rootView.findViewById(id);
      if (pxPopTv3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PaiXuNewLayoutBinding((LinearLayout) rootView, pxPopTv1, pxPopTv2, pxPopTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
