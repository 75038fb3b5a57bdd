/*
 * Declares an empty class with no members, state or behavior.
 */
package com.evnovo.xhhq.service

class MyJCommonService
