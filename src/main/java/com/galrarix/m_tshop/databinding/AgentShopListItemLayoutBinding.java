/*
 * Binds the agent_shop_list_item_layout layout, whose root is a RelativeLayout holding two images
 * and two text views. inflate hands the root to bind, which requires all four children by ID. It
 * either constructs the binding or throws naming the first one absent.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;

public final class AgentShopListItemLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout; bind's cast throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView asLItemImg1;

  @NonNull
  public final ImageView asLItemImg2;

  @NonNull
  public final TextView asLItemTv1;

  @NonNull
  public final TextView asLItemTv2;

  private AgentShopListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView asLItemImg1, @NonNull ImageView asLItemImg2, @NonNull TextView asLItemTv1,
      @NonNull TextView asLItemTv2) {
    this.rootView = rootView;
    this.asLItemImg1 = asLItemImg1;
    this.asLItemImg2 = asLItemImg2;
    this.asLItemTv1 = asLItemTv1;
    this.asLItemTv2 = asLItemTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout parameters unapplied and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated root itself is returned and handed to bind;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.agent_shop_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentShopListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it on the first missing view and later
    // lookups don't run.
    missingId: {
      id = R.id.as_l_item_img_1;
      ImageView asLItemImg1 = rootView.findViewById(id);
      if (asLItemImg1 == null) {
        break missingId;
      }

      id = R.id.as_l_item_img_2;
      ImageView asLItemImg2 = rootView.findViewById(id);
      if (asLItemImg2 == null) {
        break missingId;
      }

      id = R.id.as_l_item_tv_1;
      TextView asLItemTv1 = rootView.findViewById(id);
      if (asLItemTv1 == null) {
        break missingId;
      }

      id = R.id.as_l_item_tv_2;
      TextView asLItemTv2 = rootView.findViewById(id);
      if (asLItemTv2 == null) {
        break missingId;
      }

      return new AgentShopListItemLayoutBinding((RelativeLayout) rootView, asLItemImg1, asLItemImg2,
          asLItemTv1, asLItemTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
