/*
 * Holds a WebViewController reference and has no other members.
 */
package handlers

import app.web.config.WebViewController

class PermissionHandler(val controller: WebViewController)
