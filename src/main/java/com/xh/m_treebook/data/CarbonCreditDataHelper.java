/*
 * Empty public class with no fields, methods or constructors beyond the default.
 */
package com.xh.m_treebook.data;

public class CarbonCreditDataHelper {
}
