/*
 * Groups the objects that a bridge call shares as mutable nullable properties. Each stays null
 * until a caller assigns it, so readers must null-check it.
 */
package bridge

import android.content.SharedPreferences
import app.web.config.WebViewController
import com.web2native.MainActivity
import handlers.LocationManager
import state.SessionTracker

class BridgeParams {
    var controller: WebViewController? = null
    var activity: MainActivity? = null
    var locationManager: LocationManager? = null
    var sharedPreferences: SharedPreferences? = null
    var sessionTracker: SessionTracker? = null
    var homeUrl: String? = null
}
