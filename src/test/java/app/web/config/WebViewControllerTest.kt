/*
 * Builds WebViewController under Robolectric from small JSON configs. It checks how fields shape
 * WebView settings, user agent, cookies, request headers and system bar colors, with every
 * controller reusing one activity.
 */
package app.web.config

import android.graphics.Color
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewControllerTest {

    /**
     * The activity is built but not taken through its lifecycle, so onCreate's config load and
     * page load never run here.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    /**
     * Extra fields must begin with a comma because they are spliced after the unknown "other" key.
     */
    private fun controller(fields: String = "") =
        WebViewController(activity, activity, MainActivity.readConfig("""{"websiteUrl": "https://a.test/", "other": 1 $fields}"""))

    @Test
    fun settingsFollowConfig() {
        val webView = controller(""", "minimumFontSize": 21, "disableCache": true, "enableZoom": true, "supportMultipleWindows": false""").webView
        val settings = webView.settings
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled)
        assertEquals(21, settings.minimumFontSize)
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
        val shadow = shadowOf(webView)
        // Turning the cache off is expected to also clear cache, history and form data.
        assertTrue(shadow.wasClearCacheCalled() && shadow.wasClearHistoryCalled() && shadow.wasClearFormDataCalled())
        assertFalse(settings.displayZoomControls || settings.supportMultipleWindows())

        // Without these keys, caching stays at LOAD_DEFAULT and multiple windows stay supported.
        val defaults = controller().webView.settings
        assertEquals(WebSettings.LOAD_DEFAULT, defaults.cacheMode)
        assertTrue(defaults.supportMultipleWindows())
    }

    @Test
    fun userAgentIsReplacedAppendedOrSuffixed() {
        val default = controller().webView.settings.userAgentString
        // The default user agent gains a " w2n/Android" suffix.
        assertTrue(default.endsWith(" w2n/Android"))
        val custom = controller(""", "userAgent": {"type": "CUSTOM", "value": "Mine/1"}""").webView.settings
        assertEquals("Mine/1", custom.userAgentString)
        val appended = controller(""", "userAgent": {"type": "append", "value": "Mine/1"}""").webView.settings
        // Append swaps that suffix for the value, so "X w2n/Android" becomes "X Mine/1".
        assertEquals(default.removeSuffix("w2n/Android") + "Mine/1", appended.userAgentString)
    }

    @Test
    fun cookiesAreAcceptedUnlessConfigSaysNo() {
        // Cookies are switched off first, so the assertion proves the controller turns them back
        // on.
        CookieManager.getInstance().setAcceptCookie(false)
        controller()
        assertTrue(CookieManager.getInstance().acceptCookie())
        controller(""", "acceptCookies": false""")
        assertFalse(CookieManager.getInstance().acceptCookie())
    }

    @Test
    fun headersDropBlankEntriesAndFillPlaceholders() {
        val headers = controller(
            """, "customHeaders": [{"key": "App Version", "value": "version"}, {"key": " ", "value": "x"},
                {"key": "X-Empty", "value": ""}, {"key": "X-Plain", "value": "hello"}]"""
        ).extraHeaders
        // In "App Version" the space becomes a hyphen, and the "version" placeholder becomes the
        // app version, 1.0 here. The blank-key and empty-value entries are dropped.
        assertEquals(mapOf("App-Version" to "1.0", "X-Plain" to "hello"), headers)
    }

    @Test
    fun systemBarColorsAreCustomOrBlackWithReadableIcons() {
        val window = activity.window
        val light = APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS
        controller(""", "useCustomColors": true, "statusBarColor": "#FFFFFF", "navigationBarColor": "#102030"""")
        assertEquals(Color.WHITE, window.statusBarColor)
        assertEquals(Color.parseColor("#102030"), window.navigationBarColor)
        // White is light, so only the status-bar icon flag is set; the dark navigation color
        // leaves its flag clear.
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, window.insetsController!!.systemBarsAppearance and light)

        // With combineForBackground, the custom red status color gives way to white.
        controller(""", "combineForBackground": true, "useCustomColors": true, "statusBarColor": "#FF0000"""")
        assertEquals(Color.WHITE, window.statusBarColor)

        // Without custom colors, both bars fall back to black and neither light-icon flag is set.
        controller()
        assertEquals(Color.BLACK, window.statusBarColor)
        assertEquals(Color.BLACK, window.navigationBarColor)
        assertEquals(0, window.insetsController!!.systemBarsAppearance and light)
    }
}
