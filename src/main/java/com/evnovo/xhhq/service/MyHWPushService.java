/*
 * Empty class declaring no fields, methods or supertype.
 */
package com.evnovo.xhhq.service;

public class MyHWPushService {
}
