/*
 * Holds a WebViewController reference; it declares no further members.
 */
package permissions

import app.web.config.WebViewController

class PermissionManager(val controller: WebViewController)
