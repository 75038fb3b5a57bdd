/*
 * Binds the agent_shop_list_fragment_layout layout, whose two text views bind finds by ID under a
 * ConstraintLayout root. inflate routes through bind, so a missing view or another root type stops
 * construction with an exception.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;

public final class AgentShopListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asListFmtTitleTv;

  @NonNull
  public final TextView asListFmtTop;

  private AgentShopListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asListFmtTitleTv, @NonNull TextView asListFmtTop) {
    this.rootView = rootView;
    this.asListFmtTitleTv = asListFmtTitleTv;
    this.asListFmtTop = asListFmtTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentShopListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentShopListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root for bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.agent_shop_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentShopListFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out here with id still holding that view's ID;
    // as_list_fmt_top is only searched after the title view is found.
    missingId: {
      id = R.id.as_list_fmt_title_tv;
      TextView asListFmtTitleTv = rootView.findViewById(id);
      if (asListFmtTitleTv == null) {
        break missingId;
      }

      id = R.id.as_list_fmt_top;
      TextView asListFmtTop = rootView.findViewById(id);
      if (asListFmtTop == null) {
        break missingId;
      }

      return new AgentShopListFragmentLayoutBinding((ConstraintLayout) rootView, asListFmtTitleTv,
          asListFmtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by resource name in the thrown message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
