/*
 * Rewrites server addresses for a local override; the property is read on every call, so a change
 * takes effect at once.
 */
package com.evnovo.lib_net

/**
 * Every server address the app names goes through here. When the system property `app.server`
 * is set (e.g. `http://127.0.0.1:8080`), it replaces the scheme, host and port of [url], with a
 * ws scheme for a ws:// address; otherwise [url] is returned as given. Java calls it as
 * `ServerSettingKt.serverUrl(url)`.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("app.server") ?: return url
    // Skips past "://" and then drops the host and port up to the first slash, so the path and
    // query survive; an address with no path leaves rest empty.
    val rest = url.substring(url.indexOf("://") + 3).dropWhile { it != '/' }
    // replaceFirst turns http into ws and https into wss; trimEnd stops a double slash forming
    // before rest.
    return (if (url.startsWith("ws")) server.replaceFirst("http", "ws") else server).trimEnd('/') + rest
}
