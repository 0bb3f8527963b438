/*
 * Creates a new location manager and session tracker at construction. It also takes the activity's
 * private preferences and the controller's home URL.
 */
package handlers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.web.config.WebViewController
import state.SessionTracker

class LocationHandler(activity: Activity, controller: WebViewController) {

    val locationManager = LocationManager()

    /**
     * Activity.getPreferences returns preferences private to this activity, named after its class.
     */
    val prefs: SharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)

    val sessionTracker = SessionTracker()

    val homeUrl: String = controller.homeUrl
}
