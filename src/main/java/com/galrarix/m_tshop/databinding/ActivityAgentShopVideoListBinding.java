/*
 * Typed access to the activity_agent_shop_video_list layout: two edit fields, two images and two
 * text views. inflate produces the tree and passes its root to bind. bind looks each child up by
 * ID and only constructs the binding when all six exist; otherwise it throws naming the first one
 * missing.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;

public final class ActivityAgentShopVideoListBinding implements ViewBinding {
  /**
   * The layout root; bind's cast requires it to be a ConstraintLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText asVlEt1;

  @NonNull
  public final EditText asVlEt2;

  @NonNull
  public final ImageView asVlImg1;

  @NonNull
  public final ImageView asVlImg2;

  @NonNull
  public final TextView asVlTv1;

  @NonNull
  public final TextView enterStoreAdded;

  private ActivityAgentShopVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText asVlEt1, @NonNull EditText asVlEt2, @NonNull ImageView asVlImg1,
      @NonNull ImageView asVlImg2, @NonNull TextView asVlTv1, @NonNull TextView enterStoreAdded) {
    this.rootView = rootView;
    this.asVlEt1 = asVlEt1;
    this.asVlEt2 = asVlEt2;
    this.asVlImg1 = asVlImg1;
    this.asVlImg2 = asVlImg2;
    this.asVlTv1 = asVlTv1;
    this.enterStoreAdded = enterStoreAdded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentShopVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are dropped and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentShopVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agent_shop_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentShopVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: id is updated before each lookup, so a break leaves it on the
    // first absent view. For example, it holds as_vl_img_1 if both edit fields exist but that
    // image does not.
    missingId: {
      id = R.id.as_vl_et_1;
      EditText asVlEt1 = rootView.findViewById(id);
      if (asVlEt1 == null) {
        break missingId;
      }

      id = R.id.as_vl_et_2;
      EditText asVlEt2 = rootView.findViewById(id);
      if (asVlEt2 == null) {
        break missingId;
      }

      id = R.id.as_vl_img_1;
      ImageView asVlImg1 = rootView.findViewById(id);
      if (asVlImg1 == null) {
        break missingId;
      }

      id = R.id.as_vl_img_2;
      ImageView asVlImg2 = rootView.findViewById(id);
      if (asVlImg2 == null) {
        break missingId;
      }

      id = R.id.as_vl_tv_1;
      TextView asVlTv1 = rootView.findViewById(id);
      if (asVlTv1 == null) {
        break missingId;
      }

      id = R.id.enter_store_added;
      TextView enterStoreAdded = rootView.findViewById(id);
      if (enterStoreAdded == null) {
        break missingId;
      }

      return new ActivityAgentShopVideoListBinding((ConstraintLayout) rootView, asVlEt1, asVlEt2,
          asVlImg1, asVlImg2, asVlTv1, enterStoreAdded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the readable resource name of id rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
