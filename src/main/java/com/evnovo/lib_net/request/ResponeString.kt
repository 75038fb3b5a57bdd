/*
 * Holds one string result; reading it before assignment throws.
 */
package com.evnovo.lib_net.request

class ResponeString {
    lateinit var result: String
}
