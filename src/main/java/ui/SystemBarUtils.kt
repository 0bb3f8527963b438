/*
 * Applies hex color strings to the activity's status and navigation bars. When readableIcons is
 * set, it gives each light bar dark icons.
 */
package ui

import android.app.Activity
import android.graphics.Color
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

object SystemBarUtils {

    fun setSystemBarColors(navigationBarColor: String, statusBarColor: String, activity: Activity, readableIcons: Boolean) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, before either
        // bar is changed.
        val navigation = Color.parseColor(navigationBarColor)
        val status = Color.parseColor(statusBarColor)
        activity.window.navigationBarColor = navigation
        activity.window.statusBarColor = status
        if (readableIcons) {
            // Dark icons on a light bar, light icons on a dark one
            val appearance = (if (Color.luminance(status) > 0.5f) APPEARANCE_LIGHT_STATUS_BARS else 0) or
                (if (Color.luminance(navigation) > 0.5f) APPEARANCE_LIGHT_NAVIGATION_BARS else 0)
            // The mask limits the change to the two light-bar flags. For example, #FFFFFF has
            // luminance 1.0 and sets the status flag, while #102030 sets nothing.
            activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(
                appearance, APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
    }
}
