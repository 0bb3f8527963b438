/*
 * Keeps the controller, activity and WebView together as read-only properties.
 */
package app.web.config

import android.webkit.WebView
import com.web2native.MainActivity

class JsBridge(
    val controller: WebViewController,
    val activity: MainActivity,
    val webView: WebView,
)
