/*
 * Integer ids 0 to 12 for bindable properties and variables, passed to setVariable,
 * notifyPropertyChanged and field-change callbacks in the binding code.
 */
package com.evnovo.hq.m_action;

public class BR {
  public static final int _all;

  public static final int AddBdData = 1;

  public static final int LoginInfo = 2;

  public static final int NewPasswordBean = 3;

  public static final int PasswordData = 4;

  public static final int User = 5;

  public static final int addRes = 6;

  public static final int bean;

  public static final int details = 8;

  public static final int forgetPassword = 9;

  public static final int loginInfo = 10;

  public static final int realUser = 11;

  public static final int viewmodel = 12;

  static {
    // Set here rather than at declaration, so _all and bean are not compile-time constants and
    // cannot serve as switch labels.
    _all = 0;
    bean = 7;
  }
}
