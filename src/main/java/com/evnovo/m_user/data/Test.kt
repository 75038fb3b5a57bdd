/*
 * Empty class with no fields or behaviour; constructing it does nothing.
 */
package com.evnovo.m_user.data

class Test()
