/*
 * Holds a WebViewController reference and has no other members at all.
 */
package handlers

import app.web.config.WebViewController

class ViewUtils(val controller: WebViewController)
