/*
 * Plain FrameLayout subclass; the activity test checks it is the WebView's parent.
 */
package app.web.config

import android.content.Context
import android.widget.FrameLayout

class RootView(context: Context) : FrameLayout(context)
