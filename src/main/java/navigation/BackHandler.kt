/*
 * Holds a WebViewController reference; it declares no other members.
 */
package navigation

import app.web.config.WebViewController

class BackHandler(val controller: WebViewController)
