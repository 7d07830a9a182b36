/*
 * Shows one InfoLink as a detail screen: newInstance puts the link and any about configuration
 * into the arguments, onCreate reads them back, and onCreateView picks a layout, loads the header
 * image and adds one inflated view per Info, with its sub-infos, to a linear layout. The link's id
 * selects extra behaviour. About pages use an app-info layout and count taps on the scroll view.
 * Directions pages make the description open a map query, and hidden-settings pages make bodies
 * selectable. Enough taps on an about page register a test device, and the result becomes a new
 * hidden-settings InfoLink handed to the parent fragment.
 */
package com.renvodex.android.te2.infos.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renvodex.android.te2.infos.InfoModuleListener
import com.renvodex.android.te2.infos.R
import com.renvodex.android.te2.infos.configuration.AboutInfoConfig
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.Info
import com.renvodex.te2.core.model.InfoLink
import com.renvodex.te2.core.model.TestDevice
import com.renvodex.te2.core.util.HtmlContentUtils

import java.util.Objects

/**
 * Every method after onCreate dereferences infoLink with !!, so they rely on onCreateView having
 * returned early when no link was passed in the arguments.
 */
class InfoDetailFragment : Fragment() {
    internal lateinit var contentLinearLayout: LinearLayout
    internal lateinit var nestedScrollView: NestedScrollView
    /**
     * Read from the arguments in onCreate; when it stays null, onCreateView returns no view and
     * none of the population methods run.
     */
    internal var infoLink: InfoLink? = null
    /**
     * Set only through newInstance, outside the arguments bundle; while it is null the tap
     * handler's safe call skips test-device registration entirely.
     */
    internal var infoDataProvider: InfoDataProvider? = null

    /**
     * These header views stay null when the inflated layout has no view with their ids, and
     * setupScrollingBehavior and setupImageView check for that before using them.
     */
    internal var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    internal var appBarLayout: AppBarLayout? = null
    private var infoImageView: ImageView? = null
    private lateinit var descriptionTextView: TextView

    /**
     * Receives the throwable when test-device registration reports an error.
     */
    internal var moduleListener: InfoModuleListener? = null
    internal var aboutTheAppListener: AboutTheAppListener? = null
    /**
     * Holds the about configuration from the arguments; null when the data provider had none, in
     * which case createInfoView leaves the logo and app name as inflated and uses a default
     * AboutInfoConfig for buildBy and poweredBy.
     */
    private var infoConfig: AboutInfoConfig? = null

    /**
     * Counts ACTION_DOWN touches on the about page's scroll view; it is reset after each
     * registration request.
     */
    private var tapCount = 0

    /**
     * Implemented by the parent fragment to receive the hidden-settings link built from a
     * registered test device.
     */
    interface AboutTheAppListener {
        fun onHiddenSettingsReady(infoLink: InfoLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            infoLink = args.getParcelable(ARG_INFO_LINK)
            infoConfig = args.getParcelable(ABOUT_CONFIGURATION)
        }

        // The safe cast yields null rather than throwing when there is no parent fragment or it
        // does not implement the interface; the hidden-settings result is then silently dropped.
        aboutTheAppListener = parentFragment as? AboutTheAppListener
        if (aboutTheAppListener == null) {
            Log.d(TAG, "Parent is not an instance of AboutTheAppListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (infoLink == null) {
            Log.d(TAG, "Fragment should be started using " + TAG + "#newInstance(InfoLink).")
            return null
        }
        var layoutId = R.layout.info_detail_scroll_layout
        // The layout with the collapsing header is used only when the link has an image with a
        // non-empty URL; otherwise the plain scroll layout is used.
        if (infoLink!!.image != null && !TextUtils.isEmpty(infoLink!!.image.url)) {
            layoutId = R.layout.fragment_info_detail
        }
        val view = inflater.inflate(layoutId, container, false)
        try {
            // Diagnostic logging only: any exception here, such as a ClassCastException when the
            // background is not a ColorDrawable, is caught and printed, so inflation continues.
            val colorOne = (view.background as ColorDrawable).color
            Log.d(TAG, "colorOne: " + colorOne + ", view.getWidth(): " + view.id
                + ", view.getHeight(): " + view.height)
            Log.d(TAG, "getResources().getColor(R.color.colorDiscount): "
                + if (context != null) ContextCompat.getColor(context!!, R.color.colorDiscount) else null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // All views must be looked up before the setup and populate calls below, which read these
        // fields; the lateinit ones would throw if accessed first.
        appBarLayout = view.findViewById(R.id.info_detail_app_bar_layout)
        collapsingToolbarLayout = view.findViewById(R.id.info_detail_collapsing_toolbar)
        infoImageView = view.findViewById(R.id.info_detail_header_image_view)
        nestedScrollView = view.findViewById(R.id.info_detail_nested_scroll_view)
        contentLinearLayout = view.findViewById(R.id.info_detail_content_linear_layout)
        descriptionTextView = view.findViewById(R.id.info_detail_description_text_view)
        setupScrollingBehavior(view)
        setupImageView(inflater.context)

        populateScrollView(container)

        // Repeated taps on the about page register a test device and show the hidden settings
        if (infoLink?.id == INFO_ABOUT || infoLink?.id == INFO_ES_ABOUT) {
            nestedScrollView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // With tapCount starting at 0, taps one to four raise it to 4, and the
                        // fifth tap triggers registration, resets it to 0 and then increments it
                        // to 1. After that, every fourth tap (the ninth, the thirteenth, and so
                        // on) triggers again.
                        if (tapCount >= 4) {
                            infoDataProvider?.registerTestDevice(object : DataCallback<TestDevice> {
                                override fun onData(data: TestDevice) {
                                    // The callback may arrive after the fragment is detached, and
                                    // getString below needs an attached fragment, so a detached
                                    // fragment ignores the result.
                                    if (!isAdded) return
                                    val hiddenSettingsLink = InfoLink()
                                    // Giving the new link the hidden-settings id makes
                                    // createInfoView and createSubInfoView mark its bodies as
                                    // selectable when it is displayed.
                                    hiddenSettingsLink.id = INFO_HIDDEN_SETTINGS
                                    hiddenSettingsLink.name = getString(R.string.hidden_settings)
                                    val hiddenInfos = ArrayList<Info>()
                                    hiddenInfos.add(Info(getString(R.string.app_id), data.appId))
                                    // The colour-vision version row is added only when the version
                                    // is present and non-empty; the other identifier rows are
                                    // always added.
                                    if (data.colorvisionVersion != null && data.colorvisionVersion.isNotEmpty()) {
                                        hiddenInfos.add(Info(getString(R.string.cv_version),
                                            data.colorvisionVersion))
                                    }
                                    hiddenInfos.add(Info(getString(R.string.app_user_id), data.appUserId))
                                    hiddenInfos.add(Info(getString(R.string.test_device_id), data.registrationCode))

                                    // Each library version becomes its own Info row, titled with
                                    // the library name.
                                    if (data.libraryVersions != null) {
                                        for (libraryInfo in data.libraryVersions) {
                                            hiddenInfos.add(Info(libraryInfo.name, libraryInfo.versionName))
                                        }
                                    }
                                    hiddenSettingsLink.infos = hiddenInfos
                                    if (aboutTheAppListener != null) {
                                        aboutTheAppListener!!.onHiddenSettingsReady(hiddenSettingsLink)
                                    }
                                }

                                override fun onError(throwable: Throwable) {
                                    if (moduleListener != null)
                                        moduleListener!!.onModuleStopped(throwable)
                                }
                            })
                            // The reset happens right after the request is made, not when it
                            // completes, so further taps start counting again while the request is
                            // still pending.
                            tapCount = 0
                        }
                        ++tapCount
                    }
                    // Returning false leaves the touch unconsumed, so the NestedScrollView still
                    // scrolls normally.
                    return false
                }
            })
        }
        return view
    }

    private fun setupScrollingBehavior(view: View) {
        if (collapsingToolbarLayout != null) {
            // The check waits for a global layout pass, because view heights are zero before the
            // first layout.
            view.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rect = Rect()
                        nestedScrollView.getGlobalVisibleRect(rect)
                        val height = rect.height()
                        // When the content fits within the visible height of the scroll view,
                        // clearing the scroll flags keeps the toolbar from collapsing over content
                        // that has nowhere to scroll.
                        if (contentLinearLayout.height <= height) {
                            val coordinatorLayoutParams = Objects
                                .requireNonNull(collapsingToolbarLayout!!.layoutParams,
                                    "null cannot be cast to non-null type " + "com.google.android.material.appbar.AppBarLayout.LayoutParams") as AppBarLayout.LayoutParams // NOQA
                            coordinatorLayoutParams.scrollFlags = 0
                        }
                        // Removing the listener makes this check run once, on the first layout
                        // pass only.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    private fun setupImageView(context: Context) {
        // Both the image data and the image view must exist; the plain scroll layout may lack the
        // view, in which case nothing is loaded.
        if (infoLink!!.image != null && infoImageView != null) {
            infoImageView!!.contentDescription = infoLink!!.image.contentDescription
            Glide.with(context).load(infoLink!!.image.url).into(infoImageView!!)
        }
    }

    private fun populateScrollView(container: ViewGroup?) {
        // Add description
        if (!TextUtils.isEmpty(infoLink!!.description)) {
            val description = infoLink!!.description
            descriptionTextView.text = description
            // Only directions pages make the description clickable and colour it with the accent
            // colour as a cue.
            if (infoLink!!.id == INFO_DIRECTIONS || infoLink!!.id == INFO_ES_DIRECTIONS) {
                descriptionTextView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val mapIntent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(GOOGLE_MAPS_QUERY + Uri.encode(description)))
                        context!!.startActivity(mapIntent)
                    }
                })
                descriptionTextView.setTextColor(ContextCompat.getColor(activity!!.applicationContext,
                    R.color.colorAccent))
            }
        } else {
            // Without a description the text view is removed from layout entirely rather than left
            // blank.
            descriptionTextView.visibility = View.GONE
        }
        // Add each Info in infos to detail screen
        for (info in infoLink!!.infos) {
            val infoViewGroup = createInfoView(info, container)
            // Get any subinfos, add to InfoItem, if applicable.
            if (info.infos != null && info.infos.isNotEmpty()) {
                for (subInfo in info.infos) {
                    val subInfoViewGroup = createSubInfoView(subInfo, container)
                    infoViewGroup.addView(subInfoViewGroup)
                }
            }
            contentLinearLayout.addView(infoViewGroup)
        }
    }

    private fun createInfoView(info: Info, container: ViewGroup?): ViewGroup {
        // Use the about layout for items of the about page
        return if (infoLink!!.id == INFO_ABOUT || infoLink!!.id == INFO_ES_ABOUT) {
            val aboutInfoLayout = LayoutInflater
                .from(context)
                .inflate(R.layout
                    .info_about_app_layout, container, false) as ViewGroup

            val version = aboutInfoLayout.findViewById<TextView>(R.id.info_version_build)
            // The body is wrapped as "Version " plus the body before the emptiness check, so an
            // empty body would otherwise still show "Version ".
            version.text = HtmlContentUtils.fromHtml("Version ${info.body}")
            // Make version text invisible if body string is empty
            if (TextUtils.isEmpty(info.body)) {
                version.visibility = View.GONE
            }

            val supportedLanguages = aboutInfoLayout.findViewById<TextView>(R.id.info_supported_languages)
            // Two string resources are joined and parsed as HTML, so markup in either one is
            // rendered.
            supportedLanguages.text = HtmlContentUtils.
                fromHtml(getString(R.string.supported_languages) + getString(R
                    .string.supported_language_list))

            // Set the image and app name.
            if (infoConfig != null) {
                val appLogo = aboutInfoLayout.findViewById<ImageView>(R.id.appLogo)
                // An appIcon of 0 means no icon resource, so the logo view is hidden.
                if (infoConfig!!.appIcon != 0) {
                    appLogo.setImageResource(infoConfig!!.appIcon)
                } else {
                    appLogo.visibility = View.GONE
                }
                val appName = aboutInfoLayout.findViewById<TextView>(R.id.info_app_name)
                appName.text = HtmlContentUtils.fromHtml(infoConfig!!.appName)
                if (TextUtils.isEmpty(infoConfig!!.appName)) {
                    appName.visibility = View.GONE
                }
            }

            // The passed configuration is used when present; otherwise buildBy and poweredBy come
            // from the defaults of a fresh AboutInfoConfig.
            val appInfo = infoConfig ?: AboutInfoConfig()
            val buildBy = aboutInfoLayout.findViewById<TextView>(R.id.info_build_by)
            buildBy.text = HtmlContentUtils.fromHtml(appInfo.buildBy)
            if (TextUtils.isEmpty(appInfo.buildBy)) {
                buildBy.visibility = View.GONE
            }

            val poweredBy = aboutInfoLayout.findViewById<TextView>(R.id.info_powered_by)
            poweredBy.text = HtmlContentUtils.fromHtml(appInfo.poweredBy)
            if (TextUtils.isEmpty(appInfo.poweredBy)) {
                poweredBy.visibility = View.GONE
            }

            aboutInfoLayout
        } else {
            val infoLayout = LayoutInflater
                .from(context)
                .inflate(R.layout
                    .info_item_layout, container, false) as ViewGroup

            val infoTitle = infoLayout.findViewById<TextView>(R.id.info_item_title_text_view)
            val infoBody = infoLayout.findViewById<TextView>(R.id.info_item_body_text_view)
            infoTitle.text = HtmlContentUtils.fromHtml(info.title)
            // Titles and bodies go through HtmlContentUtils.fromHtml, so markup in the data is
            // rendered, unlike the plain text used for sub-infos.
            infoBody.text = HtmlContentUtils.fromHtml(info.body)
            // Make infoTitle and infoBody invisible if none are present in data.
            if (TextUtils.isEmpty(info.title)) {
                infoTitle.visibility = View.GONE
            }
            if (TextUtils.isEmpty(info.body)) {
                infoBody.visibility = View.GONE
            }
            // If this is the hidden settings menu, make the info copiable
            if (INFO_HIDDEN_SETTINGS == infoLink!!.id) {
                infoBody.setTextIsSelectable(true)
            }
            infoLayout
        }
    }

    private fun createSubInfoView(info: Info, container: ViewGroup?): ViewGroup {
        val subInfoLayout = LayoutInflater
            .from(context)
            .inflate(R.layout
                .info_subitem_layout, container, false) as ViewGroup

        val subInfoTitle = subInfoLayout.findViewById<TextView>(R.id
            .info_subitem_title_text_view)
        val subInfoBody = subInfoLayout.findViewById<TextView>(R.id
            .info_subitem_body_text_view)
        // Sub-info text is set as plain strings, so any HTML markup appears literally.
        subInfoTitle.text = info.title
        subInfoBody.text = info.body

        // Make invisible if none are present in data
        if (TextUtils.isEmpty(info.title)) {
            subInfoTitle.visibility = View.GONE
        }
        if (TextUtils.isEmpty(info.body)) {
            subInfoBody.visibility = View.GONE
        }
        // If this is the hidden settings menu, make the info copiable
        if (INFO_HIDDEN_SETTINGS == infoLink!!.id) {
            subInfoBody.setTextIsSelectable(true)
        }
        return subInfoLayout
    }

    companion object {
        private val TAG: String = InfoDetailFragment::class.java.simpleName
        /**
         * A URL-encoded address or place is appended to this prefix to form the map query.
         */
        private const val GOOGLE_MAPS_QUERY = "https://maps.google.com/maps?q="
        /**
         * Exposed to tests so they can build the arguments bundle directly.
         */
        @VisibleForTesting
        internal val ARG_INFO_LINK = "arg-info-link"
        private const val ABOUT_CONFIGURATION = "ABOUT_CONFIGURATION"

        private const val INFO_ABOUT = "info_about"
        private const val INFO_ABOUT_ES = "info_es_about"
        private const val INFO_DIRECTIONS = "info_directions"
        private const val INFO_ES_ABOUT = "info_es_about"
        private const val INFO_ES_DIRECTIONS = "info_es_directions"
        private const val INFO_HIDDEN_SETTINGS = "info_hidden_settings"

        /**
         * The link and about configuration travel in the arguments bundle, which onCreate reads,
         * while the data provider is kept only in a field.
         */
        fun newInstance(infoLink: InfoLink, infoDataProvider: InfoDataProvider?): InfoDetailFragment {
            val infoDetailFragment = InfoDetailFragment()
            infoDetailFragment.infoDataProvider = infoDataProvider

            val args = Bundle()
            args.putParcelable(ARG_INFO_LINK, infoLink)
            // The about configuration is added only when the provider, its config and the about
            // entry are all non-null; otherwise infoConfig stays null in onCreate.
            if (infoDataProvider?.config?.aboutInfoConfig != null) {
                args.putParcelable(ABOUT_CONFIGURATION, infoDataProvider.config
                    .aboutInfoConfig)
            }
            infoDetailFragment.arguments = args

            return infoDetailFragment
        }
    }
}
