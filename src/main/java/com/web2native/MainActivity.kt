/*
 * onCreate reads assets/app_config.json and decodes it. It then builds a WebViewController, shows
 * its root layout and loads the home URL with any extra headers.
 */
package com.web2native

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.web.config.AppConfigData
import app.web.config.WebViewController
import kotlinx.serialization.json.Json

/**
 * Shows the website of the bundled JSON config in the WebView that [WebViewController] builds.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = assets.open("app_config.json").bufferedReader().use { readConfig(it.readText()) }
        val controller = WebViewController(this, this, config)
        setContentView(controller.rootLayout)
        controller.webView.loadUrl(controller.homeUrl, controller.extraHeaders ?: emptyMap())
    }

    companion object {
        /**
         * Unknown JSON keys are skipped instead of failing the decode; the tests' extra "other"
         * key depends on this.
         */
        private val json = Json { ignoreUnknownKeys = true }

        fun readConfig(text: String): AppConfigData = json.decodeFromString(text)
    }
}
