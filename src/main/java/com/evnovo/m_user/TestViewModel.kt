/*
 * Empty subclass of BaseViewModel used as UserTestActivity's view model.
 */
package com.evnovo.m_user

import com.evnovo.lib_basic.base.BaseViewModel

class TestViewModel:BaseViewModel() {

}
