/*
 * WebChromeClient subclass holding the controller and shared client state, with no overrides.
 */
package webclient

import android.webkit.WebChromeClient
import app.web.config.WebViewController

class AppWebChromeClient(val controller: WebViewController, val state: WebClientState) : WebChromeClient()
