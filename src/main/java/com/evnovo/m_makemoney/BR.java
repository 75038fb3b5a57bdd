/*
 * Constant table of binding ids; the module's mapper turns only three of them back into names.
 */
package com.evnovo.m_makemoney;

/**
 * Integer ids for binding variables and properties; _all (0) means every property of an object
 * changed.
 */
public class BR {
  public static final int _all = 0;
  public static final int AddBdData = 1;
  /**
   * LoginInfo and loginInfo are separate ids, because case matters.
   */
  public static final int LoginInfo = 2;
  public static final int NewPasswordBean = 3;
  public static final int PasswordData = 4;
  public static final int User = 5;
  public static final int addRes = 6;
  public static final int bean = 7;
  public static final int details = 8;
  public static final int forgetPassword = 9;
  public static final int loginInfo = 10;
  public static final int realUser = 11;
  public static final int viewmodel = 12;
}
