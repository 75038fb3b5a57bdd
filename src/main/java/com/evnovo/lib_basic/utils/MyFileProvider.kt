/*
 * Subclasses androidx FileProvider without overrides, keeping FileProvider's behaviour unchanged.
 */
package com.evnovo.lib_basic.utils

import androidx.core.content.FileProvider

class MyFileProvider:FileProvider() {
}
