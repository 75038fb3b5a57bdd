/*
 * Binds the activity_agent_shop_list_main layout: an inflated or supplied root goes through bind,
 * which requires three views by ID and stores them with the root in a new instance. If any view is
 * absent, bind throws instead of returning a partial binding.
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

public final class ActivityAgentShopListMainBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout; bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView asLmImgBack;

  @NonNull
  public final RecyclerView asLmRecyclerView;

  @NonNull
  public final SmartRefreshLayout asLmSmartrefreshlayout;

  private ActivityAgentShopListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView asLmImgBack, @NonNull RecyclerView asLmRecyclerView,
      @NonNull SmartRefreshLayout asLmSmartrefreshlayout) {
    this.rootView = rootView;
    this.asLmImgBack = asLmImgBack;
    this.asLmRecyclerView = asLmRecyclerView;
    this.asLmSmartrefreshlayout = asLmSmartrefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentShopListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters from XML go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentShopListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the return value the inflated root rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_agent_shop_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentShopListMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is set first each time, so after a break it holds
    // the ID of the first view not found.
    missingId: {
      id = R.id.as_lm_img_back;
      ImageView asLmImgBack = rootView.findViewById(id);
      if (asLmImgBack == null) {
        break missingId;
      }

      id = R.id.as_lm_recycler_view;
      RecyclerView asLmRecyclerView = rootView.findViewById(id);
      if (asLmRecyclerView == null) {
        break missingId;
      }

      id = R.id.as_lm_smartrefreshlayout;
      SmartRefreshLayout asLmSmartrefreshlayout = rootView.findViewById(id);
      if (asLmSmartrefreshlayout == null) {
        break missingId;
      }

      return new ActivityAgentShopListMainBinding((ConstraintLayout) rootView, asLmImgBack,
          asLmRecyclerView, asLmSmartrefreshlayout);
    }
    // The exception names the missing view by its resource name, not its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
