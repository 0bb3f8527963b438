/*
 * WebViewClient subclass holding the controller and shared client state, with no overrides.
 */
package webclient

import android.webkit.WebViewClient
import app.web.config.WebViewController

class AppWebViewClient(val controller: WebViewController, val state: WebClientState) : WebViewClient()
