/*
 * Builds a name-to-value map of device and app details: locale language, device model, OS release,
 * package name and installed version name.
 */
package app.web.config

import android.content.Context
import android.os.Build
import java.util.Locale

object DeviceInfoUtils {

    fun getAllPhoneDetails(context: Context): Map<String, String?> = mapOf(
        "language" to Locale.getDefault().language,
        "model" to Build.MODEL,
        "osVersion" to Build.VERSION.RELEASE,
        "appId" to context.packageName,
        "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
    )
}
