/*
 * Shows a single URL in a WebView and routes link clicks either back into the WebView or out to
 * other apps, such as maps, PDF viewers, the dialer, email and the Play Store. The URL comes from
 * the arguments bundle, is loaded in onViewCreated, and its first 100 characters are sent to
 * analytics in onActivityCreated. The WebViewClient sends every navigation through
 * launchNativeApp, and every resource load through launchIfAR. googleMapsLaunched is the shared
 * state. Opening a map or PDF externally sets it, which blocks further routing and the initial
 * load until onResume clears it.
 */
package com.renvodex.android.te2.infos.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.renvodex.android.te2.infos.InfoModule
import com.renvodex.android.te2.infos.R
import com.renvodex.android.te2.infos.analytics.InfoAnalytics
import java.util.regex.Pattern

class InfoWebViewFragment : Fragment() {

    private lateinit var webView: WebView
    /**
     * While true, every navigation is consumed without loading and resource URLs are not
     * inspected.
     */
    private var googleMapsLaunched = false
    private var mapLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_info_web_view, container, false)
        webView = view.findViewById<View>(R.id.webview) as WebView
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cookies are enabled both on the shared manager and for file-scheme URLs; third-party
        // cookies need API 21, hence the version check below.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.setAcceptFileSchemeCookies(true)
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                setAcceptThirdPartyCookies(webView, true)
            }
        }

        with(webView.settings) {
            // 8 * 1024 * 1024 = 8,388,608 bytes of app cache, stored under the application's cache
            // directory.
            setAppCacheMaxSize((8 * 1024 * 1024).toLong())
            setAppCachePath(activity!!.applicationContext.cacheDir.absolutePath)
            setAppCacheEnabled(true)
            // Cached copies are used even when expired, and the network is hit only on a cache
            // miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // launchNativeApp returns true on every path, so the WebView never navigates by
                // itself; http links are reloaded explicitly through loadUrl instead.
                return if (!googleMapsLaunched && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    launchNativeApp(request.url.toString())
                } else {
                    true
                }
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (!googleMapsLaunched) {
                    launchNativeApp(url)
                } else {
                    true
                }
            }

            override fun onLoadResource(view: WebView, url: String) {
                if (!googleMapsLaunched) {
                    launchIfAR(url)
                }
            }
        }

        // The URL comes from the arguments bundle set in newInstance, so it belongs to this
        // instance.
        if (!googleMapsLaunched) {
            arguments?.getString(URL)?.let { webView.loadUrl(it) }
        }

        mapLoaded = false
    }

    override fun onResume() {
        super.onResume()
        googleMapsLaunched = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var url = arguments?.getString(URL)
        // Null stays null; a 150-character URL is sent as its first 100 characters.
        url = url?.take(100)
        InfoAnalytics.sendInfoAnalyticsItem(activity!!, InfoAnalytics.InfoAnalyticsItem.WebView, InfoModule.getInstance().infoDataProvider.isInVenue, InfoModule.getInstance().infoDataProvider.venueId, url)
    }

    private fun launchIfAR(url: String) {
        if (url.startsWith(INTENT_SCHEMA)) {
            val appMatcher = PACKAGE_NAME_PATTERN.matcher(url)
            if (appMatcher.find()) {
                val packageName = appMatcher.group(1)
                val intentToLaunch = buildOpenAppIntent(packageName)
                handlePlaystoreIntent(intentToLaunch, packageName)
            }
        } else if (url.startsWith(PLAYSTORE_SCHEMA)) {
            val appMatcher = ID_NAME_PATTERN.matcher(url)
            if (appMatcher.find()) {
                var packageName = appMatcher.group(1)
                try {
                    // For "...id=com.example.app&hl=en" this yields "com.example.app"; with no
                    // "&", indexOf gives -1 and substring throws, so the full value is kept.
                    packageName = packageName.substring(0, packageName.indexOf("&"))
                } catch (e: Exception) {
                    // Hit when the packageName contains no "&".
                }
                val intentToLaunch = buildOpenAppIntent(packageName)
                handlePlaystoreIntent(intentToLaunch, packageName)
            }
        }
    }

    private fun handlePlaystoreIntent(intent: Intent?, packageName: String) {
        if (intent?.resolveActivity(activity!!.packageManager) != null) {
            activity!!.startActivity(intent)
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_SCHEMA + packageName)))
            }
        }
    }

    private fun launchNativeApp(url: String): Boolean {
        // The match is case-sensitive and needs no dot, so any URL ending in "pdf" qualifies;
        // context!! throws if the fragment is detached.
        if (url.contains(GOOGLE_MAPS) || url.endsWith(PDF)) {
            googleMapsLaunched = true
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context!!.startActivity(intent)
            return true
        }

        if (url.startsWith(PLAYSTORE_SCHEMA)) {
            launchIfAR(url)
            return true
        }
        if (url.startsWith(TEL)) {
            val intent = buildCallIntent(url)
            startActivity(intent)
            // The page is reloaded after handing the number to the dialer.
            webView.reload()
            return true
        }
        // This prefix also matches https URLs, which are loaded in this WebView.
        if (url.startsWith(HTTP)) {
            webView.loadUrl(url)
            return true
        }
        if (url.startsWith(MAIL_TO)) {
            val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse(url))
            startActivity(Intent.createChooser(intent, context!!.getString(R.string.send_email)))
            return true
        }

        // Any other scheme is swallowed: it is neither loaded nor launched.
        return true
    }

    fun buildOpenAppIntent(packageName: String): Intent? {
        // Null when no launchable app with that package is installed.
        val openAppIntent = activity!!.packageManager.getLaunchIntentForPackage(packageName)
        if (null != openAppIntent) {
            openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        return openAppIntent
    }

    companion object {

        private const val PDF = "pdf"
        private const val GOOGLE_MAPS = "google.com/maps/"

        private const val HTTP = "http"
        private const val MAIL_TO = "mailto"
        private const val INTENT_SCHEMA = "intent://"
        private const val TEL = "tel:"

        private val PACKAGE_NAME_PATTERN = Pattern.compile("package=([^;]+)")
        private val ID_NAME_PATTERN = Pattern.compile("id=([^;]+)")
        private const val PLAYSTORE_SCHEMA = "https://play.google.com/store/apps/details?id="

        private const val URL = "url"
        /**
         * Shared by all instances and overwritten by each newInstance call with the latest URL.
         */
        private var url: String? = null

        fun newInstance(productUrl: String): InfoWebViewFragment {
            val fragment = InfoWebViewFragment()
            val args = Bundle()
            args.putString(URL, productUrl)
            // Keeping the URL in the arguments bundle lets it survive recreation of the fragment
            // by the system.
            fragment.arguments = args
            url = productUrl
            return fragment
        }

        @SuppressWarnings("TypeMayBeWeakened")
        fun buildCallIntent(phone: String): Intent {
            return buildCallIntent(buildPhoneUri(phone))
        }

        fun buildCallIntent(phone: Uri): Intent {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            return Intent(Intent.ACTION_DIAL, phone)
        }

        @SuppressWarnings("TypeMayBeWeakened")
        fun buildPhoneUri(phone: String): Uri {
            // remove spaces and forward slashes from the number being dialed
            return Uri.parse(phone.replace(" ", "").replace("/", ""))
        }
    }
}
