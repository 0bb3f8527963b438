/*
 * Launches MainActivity through its full lifecycle. It checks that the content view is a RootView
 * holding the WebView, and that the page load uses the bundled config's URL and headers.
 */
package com.web2native

import android.view.ViewGroup
import android.webkit.WebView
import app.web.config.RootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsRootViewAndLoadsConfiguredSiteWithHeaders() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first child of android.R.id.content is the view passed to setContentView.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertTrue(root is RootView)
        assertSame(root, webView.parent)

        val config = MainActivity.readConfig(activity.assets.open("app_config.json").reader().readText())
        assertEquals(config.websiteUrl, shadowOf(webView).lastLoadedUrl)
        // The load must carry the X-App-Platform header with the value "android".
        assertEquals("android", shadowOf(webView).lastAdditionalHttpHeaders["X-App-Platform"])
    }
}
