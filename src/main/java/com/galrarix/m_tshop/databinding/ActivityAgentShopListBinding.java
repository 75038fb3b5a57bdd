/*
 * Typed handle on the activity_agent_shop_list layout: inflate builds the view tree and hands its
 * root to bind. bind looks up five required children by ID and passes them to the private
 * constructor. A missing child makes bind throw, so every field of a built instance is non-null.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrarix.m_tshop.R;

public final class ActivityAgentShopListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView asLaImg1;

  @NonNull
  public final ImageView asLaImg2;

  @NonNull
  public final RecyclerView aslRecyclerview;

  @NonNull
  public final SmartRefreshLayout aslSmartrefreshlayout;

  @NonNull
  public final RecyclerView aslTopRecyclerview;

  private ActivityAgentShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView asLaImg1, @NonNull ImageView asLaImg2,
      @NonNull RecyclerView aslRecyclerview, @NonNull SmartRefreshLayout aslSmartrefreshlayout,
      @NonNull RecyclerView aslTopRecyclerview) {
    this.rootView = rootView;
    this.asLaImg1 = asLaImg1;
    this.asLaImg2 = asLaImg2;
    this.aslRecyclerview = aslRecyclerview;
    this.aslSmartrefreshlayout = aslSmartrefreshlayout;
    this.aslTopRecyclerview = aslTopRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs;
    // attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_agent_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentShopListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the first missing
    // view and skips the rest.
    missingId: {
      id = R.id.as_la_img_1;
      // findViewById searches the root and all its descendants, so the ID may sit at any depth.
      ImageView asLaImg1 = rootView.findViewById(id);
      if (asLaImg1 == null) {
        break missingId;
      }

      id = R.id.as_la_img_2;
      ImageView asLaImg2 = rootView.findViewById(id);
      if (asLaImg2 == null) {
        break missingId;
      }

      id = R.id.asl_recyclerview;
      RecyclerView aslRecyclerview = rootView.findViewById(id);
      if (aslRecyclerview == null) {
        break missingId;
      }

      id = R.id.asl_smartrefreshlayout;
      SmartRefreshLayout aslSmartrefreshlayout = rootView.findViewById(id);
      if (aslSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.asl_top_recyclerview;
      RecyclerView aslTopRecyclerview = rootView.findViewById(id);
      if (aslTopRecyclerview == null) {
        break missingId;
      }

      return new ActivityAgentShopListBinding((ConstraintLayout) rootView, asLaImg1, asLaImg2,
          aslRecyclerview, aslSmartrefreshlayout, aslTopRecyclerview);
    }
    // Reached only through a break; getResourceName gives the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
