/*
 * Empty public class with no fields, methods or constructors beyond the default.
 */
package com.evnovo.hq.lib_common;

public class CommonPlaceholder {
}
