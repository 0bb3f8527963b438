/*
 * Sets up the app's main WebView and the helpers around it in a single constructor pass, driven by
 * the AppConfigData passed in. The init block tints the system bars and inflates the layout. It
 * then configures WebView settings, the user agent and cookies, and attaches a view client and a
 * chrome client that share one WebClientState. Finally it wraps the view in a RootView and builds
 * the JavaScript bridge and extra request headers. Most helpers receive the controller itself and
 * reach shared state such as webView, appConfig and the URL fields through it. Kotlin runs
 * property initializers and the init block in textual order, so helpers created before webView is
 * assigned receive a partly built controller.
 */
package app.web.config

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import bridge.BridgeParams
import cache.ConfigCache
import com.web2native.AppAutoLaunchUtil
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import contracts.ResultContract
import download.Downloader
import handlers.LocationHandler
import handlers.LocationManager
import handlers.PermissionHandler
import handlers.ViewUtils
import navigation.BackHandler
import permissions.PermissionManager
import state.CallbackHub
import state.DialogState
import state.NavigationState
import state.SessionTracker
import transfer.DownloadHandler
import ui.SystemBarUtils
import webclient.AppWebChromeClient
import webclient.AppWebViewClient
import webclient.WebClientState

/**
 * Builds the app's WebView and its helper components from the app configuration.
 */
@SuppressLint("SetJavaScriptEnabled", "StaticFieldLeak")
class WebViewController(
    val hostActivity: MainActivity,
    val secondaryActivity: MainActivity, appConfigData: AppConfigData
) {

    /**
     * Refers to the same activity object as hostActivity.
     */
    val context: MainActivity = hostActivity

    /**
     * Held in Compose state, so code reading it during composition is notified when the config
     * object is replaced; appConfig reads the current value on every access.
     */
    val appConfigState: MutableState<AppConfigData?> = mutableStateOf(appConfigData)

    val appConfig get() = appConfigState.value

    /**
     * Read once at construction and never updated when appConfigState changes. Construction throws
     * if the initial config or its websiteUrl is null.
     */
    val homeUrl: String = appConfigState.value?.websiteUrl!!
    var originalUrl: String? = null

    var currentUrl: String? = null
    private var savedState: Bundle? = null

    var downloadHandler: DownloadHandler? = null
    var uploadHandler: DownloadHandler? = null
    lateinit var locationManager: LocationManager
    private var pageLoader: PageLoader? = null


    private var dialogState: DialogState? = null
    private var analyticsClient: com.google.android.gms.clearcut.ClearcutLogger? = null


    // State holders
    private var webClientState: WebClientState? = null
    private var downloader: Downloader? = null

    private var selectedIndex = -1
    private var startPage = "splashScreen"
    private var pendingPage: String = ""

    private val callbackHub = CallbackHub()

    // Settings
    private var allowBack: Boolean = true
    private var allowZoom: Boolean = true
    private var allowGeolocation: Boolean = true
    private var allowCamera: Boolean = true

    var isRetrying: Boolean = true


    private var isOnline: Boolean = true
    var hasLoaded: Boolean = true

    var retryCount = 0

    // Error page
    private var errorLayout: RelativeLayout? = null
    private var progressLayout: RelativeLayout? = null

    // Request codes
    private val fileChooserRequest = 101
    private val cameraRequest = 102
    private val locationRequest = 102
    private val storageRequest = 103
    private val resultOk = 200
    private val notificationPermissionRequestCode = 1003

    /**
     * Created during field initialization, before the init block assigns webView and the other
     * late fields. BackHandler's constructor must therefore not read those fields from the
     * controller.
     */
    private val backHandler: BackHandler = BackHandler(this)

    val lifecycleState: MutableState<LifecycleState?> = mutableStateOf(null)

    var isReady = false

    /**
     * Written only by the scroll listener below; it is true while the page sits at scroll position
     * 0 and isReady is set.
     */
    private val loadingFlagState: MutableState<Boolean> = mutableStateOf(false)

    private val configCache = ConfigCache()

    var lastTitle: String? = null

    private var lastFooter: String? = null

    private var autoLaunchUtil: AppAutoLaunchUtil? = null

    private var oneConnectHandler: OrufyConnectHandlerUtil? = null

    var pendingMessage: Message? = null

    private val permissionHandler: PermissionHandler

    val webView: WebView

    private val locationHandler: LocationHandler
    private val sessionTracker: SessionTracker
    private val bridgeParams: BridgeParams
    private val permissionManager: PermissionManager

    private val navigationState: NavigationState

    private var isFullscreen = false

    val rootLayout: RootView

    // Custom JavaScript interface
    private val jsBridge: JsBridge

    val extraHeaders: Map<String, String>?

    init {
        // When the config combines the bars with the background, no bar colours are applied here.
        val combineForBackground = appConfig?.combineForBackground == true
        if (!combineForBackground) {
            // Bar colours are set only on API 30 (Android R) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Uses the configured colour when custom colours are on, falling back to white if
                // it is unset. Otherwise the black resource colour is masked to its RGB bits and
                // formatted as hex; for example, 0xFF112233 becomes "#112233" because the alpha
                // byte is dropped.
                val statusBarColor =
                    if (appConfig?.useCustomColors == true) appConfig?.statusBarColor ?: "#FFFFFF" else String.format(
                        "#%06X",
                        0xFFFFFF and hostActivity.getColor(R.color.black)
                    )
                val navigationBarColor =
                    if (appConfig?.useCustomColors == true) appConfig?.navigationBarColor ?: "#FFFFFF" else String.format(
                        "#%06X",
                        0xFFFFFF and hostActivity.getColor(R.color.black)
                    )
                // Arguments go navigation bar first, then status bar.
                SystemBarUtils.setSystemBarColors(navigationBarColor, statusBarColor, secondaryActivity, true)
            }
        }

        // Constructed before webView is assigned, so it has the same partly built controller
        // constraint as backHandler.
        permissionHandler = PermissionHandler(this)

        // Inflated without a parent; it is attached to rootLayout further down.
        val view = LayoutInflater.from(hostActivity).inflate(R.layout.webview_layout, null)

        // Set up WebView
        webView = view.findViewById<WebView>(R.id.webView)!!
        val settings = webView.settings

        // Enable JavaScript and DOM storage
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        // Allow file access
        settings.allowContentAccess = true

        settings.allowFileAccess = true

        // Requires minimumFontSize to be non-null. Only a positive value overrides the WebView
        // default.
        if (appConfig!!.minimumFontSize!! > 0) {
            settings.minimumFontSize = appConfig!!.minimumFontSize ?: 0
        }
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Disable caching if enabled
        if (appConfig!!.disableCache == true) {
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        } else {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Keep text zoom fixed at 100%
        if (appConfig!!.disableTextZoom == true) {
            // Pins text scaling to 100% so system font-size settings do not resize page text.
            settings.textZoom = 100
        }

        // Set mixed content mode
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.pluginState = WebSettings.PluginState.ON
        settings.mediaPlaybackRequiresUserGesture = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // Enables pinch zoom while hiding the on-screen zoom buttons.
        if (appConfig!!.enableZoom == true) {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }

        // A single state instance is shared by both clients, so navigation and chrome callbacks
        // see the same values; it is also kept in webClientState.
        val webState = WebClientState()
        webView.webViewClient = AppWebViewClient(this, webState)
        webView.webChromeClient = AppWebChromeClient(this, webState)
        webClientState = webState

        // User agent: replaced (CUSTOM) or extended (APPEND) from config, default suffix otherwise
        if (appConfig!!.userAgent?.type != null && appConfig!!.userAgent?.value != null) {
            if (appConfig!!.userAgent?.type.equals("CUSTOM", ignoreCase = true)) {
                settings.userAgentString = appConfig!!.userAgent?.value
            } else if (appConfig!!.userAgent?.type.equals("APPEND", ignoreCase = true)) {
                settings.userAgentString = "${settings.userAgentString} ${appConfig!!.userAgent?.value}"
            }
        } else {
            settings.userAgentString = "${settings.userAgentString} w2n/Android"
        }


        // Cookies
        val cookieManager = CookieManager.getInstance()
        // Cookies are accepted by default; the config overrides this only when acceptCookies is
        // non-null.
        cookieManager.setAcceptCookie(true)
        if (appConfig?.acceptCookies != null) {
            cookieManager.setAcceptCookie(appConfig?.acceptCookies == true)
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are always accepted for this WebView, whatever acceptCookies says.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // Allow JavaScript to open new windows
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Defaults to supporting multiple windows when the config leaves it unset; new-window
        // requests then go to the chrome client's onCreateWindow.
        settings.setSupportMultipleWindows(appConfig!!.supportMultipleWindows ?: true)
        Log.e(
            "RazorPayTestLog",
            "open link in same ${appConfig!!.supportMultipleWindows},\n type=  ${appConfig!!.userAgent?.type}, value =${appConfig!!.userAgent?.value}"
        )


        // Recomputes the flag on every scroll, so it is false whenever the page is scrolled down
        // or before isReady is set.
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            loadingFlagState.value = scrollY == 0 && isReady
        }

        // Must be built before bridgeParams, which copies its location manager, preferences,
        // session tracker and home URL.
        locationHandler = LocationHandler(this.secondaryActivity, this)
        sessionTracker = SessionTracker()
        bridgeParams = BridgeParams().apply {
            controller = this@WebViewController
            activity = context
            locationManager = locationHandler.locationManager
            sharedPreferences = locationHandler.prefs
            sessionTracker = locationHandler.sessionTracker
            homeUrl = locationHandler.homeUrl
        }
        permissionManager = PermissionManager(this)
        ViewUtils(this)
        navigationState = NavigationState()
        isFullscreen = appConfig?.fullscreen == true

        // Set up UI
        rootLayout = RootView(hostActivity)
        // A generated id keeps the root view distinct from ids declared in the layout.
        rootLayout.id = View.generateViewId()
        rootLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )

        rootLayout.addView(view)

        // registerForActivityResult must run before the activity is started, so this controller
        // has to be constructed early in the activity lifecycle; the callback ignores the result.
        if (appConfig?.appLaunch?.options?.enabled == true) {
            secondaryActivity.registerForActivityResult(ResultContract(6)) { }
        }

        // Created last among the views because it takes the fully configured webView.
        jsBridge = JsBridge(this, hostActivity, webView)

        // Extra request headers from config; known placeholder values are replaced with device details
        if (!appConfig?.customHeaders.isNullOrEmpty()) {
            extraHeaders =
                appConfig!!.customHeaders?.filter {
                    !it.key.isNullOrEmpty() && !it.value.isNullOrEmpty() &&
                        !it.key.isNullOrBlank() && !it.value.isNullOrBlank()
                }
                    ?.associate { header ->
                        val headerKey = header.key!!.replace("\\s".toRegex(), "-")
                        val placeholder = header.value!!.lowercase()
                        // Device details are fetched again for each header entry.
                        val phoneDetails = DeviceInfoUtils.getAllPhoneDetails(hostActivity)
                        val value = when (placeholder) {
                            "language" -> phoneDetails["language"].toString()
                            "device" -> phoneDetails["model"].toString().replace(" ", "_")
                            "os" -> phoneDetails["osVersion"].toString()
                            "appid" -> phoneDetails["appId"].toString()
                            "version" -> phoneDetails["appVersion"].toString()
                            "platform" -> "android"
                            else -> ""
                        }
                        // Unknown values map to an empty string and then fall back to the original
                        // text; for example, "abc" stays "abc".
                        headerKey to value.ifBlank { header.value!! }
                    } ?: emptyMap()
        } else extraHeaders = null

    }

}
