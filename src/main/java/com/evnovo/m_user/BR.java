/*
 * Ids are matched with == in setVariable and convertBrIdToString, so each value must stay
 * distinct.
 */
package com.evnovo.m_user;

/**
 * Variable ids for setVariable and notifyPropertyChanged (the values the other modules' BR use).
 * 0 (_all) means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 7;

  public static final int realUser = 11;

  public static final int viewmodel = 12;
}
