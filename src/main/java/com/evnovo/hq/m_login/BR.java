/*
 * Holds the two binding variable ids that this module's data binding refers to.
 */
package com.evnovo.hq.m_login;

/**
 * Variable ids for setVariable and notifyPropertyChanged (the values the other modules' BR use).
 * 0 (_all) means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int loginInfo = 10;
}
