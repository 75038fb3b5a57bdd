/*
 * Declares what the real-name layout's binding exposes. Eight id-bearing views are public final
 * fields, assigned once in the constructor: two image views, two date text views, a radio group
 * with its two radio buttons, and a submit text view. The bound RealBean lives in mRealUser, which
 * the subclass fills through setRealUser.
 */
package com.evnovo.m_user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovo.m_user.bean.RealBean;

/**
 * Holds the id-bearing views of activity_real_name and the bound RealBean.
 */
public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idcodeImage1;

  @NonNull
  public final ImageView idcodeImage2;

  @NonNull
  public final TextView realCodeEndtime;

  @NonNull
  public final TextView realCodeStarttime;

  @NonNull
  public final RadioGroup realSexGroup;

  @NonNull
  public final RadioButton realSexNan;

  @NonNull
  public final RadioButton realSexNv;

  @NonNull
  public final TextView realnameSubmit;

  @Bindable
  protected RealBean mRealUser;

  /**
   * Parameters come in this fixed order whatever slot each view occupies. For example, the
   * subclass passes slot 9 as realCodeEndtime and slot 8 as realCodeStarttime.
   */
  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idcodeImage1,
      ImageView idcodeImage2,
      TextView realCodeEndtime,
      TextView realCodeStarttime,
      RadioGroup realSexGroup,
      RadioButton realSexNan,
      RadioButton realSexNv,
      TextView realnameSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idcodeImage1 = idcodeImage1;
    this.idcodeImage2 = idcodeImage2;
    this.realCodeEndtime = realCodeEndtime;
    this.realCodeStarttime = realCodeStarttime;
    this.realSexGroup = realSexGroup;
    this.realSexNan = realSexNan;
    this.realSexNv = realSexNv;
    this.realnameSubmit = realnameSubmit;
  }

  /**
   * Implementations must also store the value in mRealUser for getRealUser to return it.
   */
  public abstract void setRealUser(@Nullable RealBean realUser);

  @Nullable
  public RealBean getRealUser() {
    return mRealUser;
  }
}
