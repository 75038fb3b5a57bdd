/*
 * Exposes the four text views of the my_pay_item_layout resource as public final fields behind a
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind, which
 * resolves each view by id and either returns a complete instance or throws, naming the first
 * absent view.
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

public final class MyPayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myPayItemFy;

  @NonNull
  public final TextView myPayItemFyTv;

  @NonNull
  public final TextView myPayItemSj;

  @NonNull
  public final TextView myPayItemZf;

  /**
   * Only bind calls this, after checking all four views, so no field is ever null.
   */
  private MyPayItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myPayItemFy, @NonNull TextView myPayItemFyTv,
      @NonNull TextView myPayItemSj, @NonNull TextView myPayItemZf) {
    this.rootView = rootView;
    this.myPayItemFy = myPayItemFy;
    this.myPayItemFyTv = myPayItemFyTv;
    this.myPayItemSj = myPayItemSj;
    this.myPayItemZf = myPayItemZf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater attaching; a given parent only supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.my_pay_item_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPayItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // For example, with my_pay_item_fy and my_pay_item_fy_tv present but my_pay_item_sj absent,
    // the block exits with id set to my_pay_item_sj's id and the last lookup never runs.
    missingId: {
      id = R.id.my_pay_item_fy;
      TextView myPayItemFy = rootView.findViewById(id);
      if (myPayItemFy == null) {
        break missingId;
      }

      id = R.id.my_pay_item_fy_tv;
      TextView myPayItemFyTv = rootView.findViewById(id);
      if (myPayItemFyTv == null) {
        break missingId;
      }

      id = R.id.my_pay_item_sj;
      TextView myPayItemSj = rootView.findViewById(id);
      if (myPayItemSj == null) {
        break missingId;
      }

      id = R.id.my_pay_item_zf;
      TextView myPayItemZf = rootView.findViewById(id);
      if (myPayItemZf == null) {
        break missingId;
      }

      return new MyPayItemLayoutBinding((ConstraintLayout) rootView, myPayItemFy, myPayItemFyTv,
          myPayItemSj, myPayItemZf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
