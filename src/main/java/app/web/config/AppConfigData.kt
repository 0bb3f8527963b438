/*
 * Holds the app settings that MainActivity.readConfig decodes from the bundled JSON. Each field is
 * nullable with a default, so a key left out of the JSON decodes to null, or to 0 for
 * minimumFontSize.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigData(
    val websiteUrl: String? = null,
    val combineForBackground: Boolean? = null,
    val useCustomColors: Boolean? = null,
    val statusBarColor: String? = null,
    val navigationBarColor: String? = null,
    val minimumFontSize: Int? = 0,
    val disableCache: Boolean? = null,
    val disableTextZoom: Boolean? = null,
    val enableZoom: Boolean? = null,
    val userAgent: UserAgentData? = null,
    val acceptCookies: Boolean? = null,
    val supportMultipleWindows: Boolean? = null,
    val fullscreen: Boolean? = null,
    val appLaunch: AppLaunchData? = null,
    val customHeaders: List<CustomHeaderData>? = null,
)
