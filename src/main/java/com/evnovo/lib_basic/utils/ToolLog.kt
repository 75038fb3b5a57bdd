package com.evnovo.lib_basic.utils

/**
 * 日志
 */
class ToolLog {
}
