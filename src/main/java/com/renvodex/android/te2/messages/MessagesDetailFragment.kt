/*
 * Shows one message passed in through the fragment arguments: either a header image or a plain
 * accent-colored toolbar, then the title, description, savings, fine print, expiry note, action
 * links and an optional barcode redemption area. onCreate reads the message and registers a
 * redeemed-state observer. onViewCreated binds the views in setupUI before setupDetailView,
 * initBarcode and addViewBehaviors use them, and onResume records the read state and analytics.
 * Two activity-scoped view models are shared with the host: MessagesViewModel holds the
 * link-pressed guard, redemption calls and action clicks, and MessageDetailViewModel filters
 * actions and reports barcode loading.
 */
package com.renvodex.android.te2.messages

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renvodex.android.te2.messages.analytics.MessagesAnalytics
import com.renvodex.android.te2.messages.util.DateTimeUtil
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.android.te2.messages.view.BarcodeView
import com.renvodex.te2.core.MessageHolder
import com.renvodex.te2.core.model.Barcode
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageAction
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageTriggeredAction
import com.renvodex.te2.core.util.ImageUtils

class MessagesDetailFragment : Fragment(R.layout.fragment_messages_detail_view) {

    /**
     * Assigned in onAttach and nullable, so every use is a safe call and does nothing while it is
     * null.
     */
    private var mMessagesViewModel: MessagesViewModel? = null
    /**
     * Lazy, so the provider is first built in onAttach, where context is set; the cast requires
     * the host to be a FragmentActivity, and view models come from the activity's store, so they
     * are shared with other fragments of that activity.
     */
    private val provider by lazy { ViewModelProviders.of(context as FragmentActivity) }
    /**
     * First read in setupDetailView, when the action list is filtered.
     */
    private val messageDetailViewModel by lazy { provider.get(MessageDetailViewModel::class.java) }

    /**
     * View fields filled by setupUI; a field stays null if its id is absent from the layout, and
     * every use is a safe call, so that part of the screen is simply skipped.
     */
    private var expiringTextView: TextView? = null
    private var finePrintTitleLinearLayout: ConstraintLayout? = null
    private var messageDataLinearLayout: LinearLayout? = null
    private var messageTitleLinearLayout: LinearLayout? = null
    private var backNavigationImageButton: ImageButton? = null
    private var messagesDescriptionTextView: TextView? = null
    private var headerImageView: ImageView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var appBarLayout: AppBarLayout? = null
    private var tcDescriptionTextView: TextView? = null
    private var messageSavingsTextView: TextView? = null
    private var messageTitleTextView: TextView? = null
    private var collapsingToolBar: CollapsingToolbarLayout? = null
    private var toolbar: Toolbar? = null
    private var bottomButtonContainerLayout: ViewGroup? = null
    private var bottomButton: Button? = null
    private var heroContainer: ViewGroup? = null
    private var barcodeView: BarcodeView? = null
    /**
     * Set by initBarcode: true only when a barcode with data and a coupon id is present.
     */
    private var barcodeExists = false
    private var barcodeTitleTv: TextView? = null
    private var barcodeProgressBar: ProgressBar? = null
    private var barcodeTitleContainer: View? = null

    /**
     * Registered in onCreate with the fragment as owner, so values arrive only while the fragment
     * is started, which is after onViewCreated; that lets requireView succeed here.
     */
    private val isOfferAlreadyRedeemedObserver = object : Observer<Boolean> {
        override fun onChanged(isAlreadyRedeemed: Boolean) {
            if (isAlreadyRedeemed) {
                requireView().findViewById<TextView>(R.id.text_code_view)?.visibility = GONE
                requireView().findViewById<BarcodeView>(R.id.barcode_view)?.visibility = GONE
                requireView().findViewById<Group>(R.id.pre_redeem_group)?.visibility = GONE
                // TEXT codes show the text redeemed group; any other type, or a null barcode,
                // shows the barcode redeemed group.
                if (message.barcode?.type() == Barcode.Type.TEXT)
                    requireView().findViewById<Group>(R.id.text_code_redeemed_group)?.visibility = VISIBLE
                else
                    requireView().findViewById<Group>(R.id.barcode_redeemed_group)?.visibility = VISIBLE

            } else {
                // Not redeemed: restores the pre-redeem group and hides both redeemed groups,
                // leaving the code views as they were.
                requireView().findViewById<Group>(R.id.pre_redeem_group)?.visibility = VISIBLE
                requireView().findViewById<Group>(R.id.barcode_redeemed_group)?.visibility = GONE
                requireView().findViewById<Group>(R.id.text_code_redeemed_group)?.visibility = GONE
            }
        }
    }

    /**
     * Module singleton supplying the tracker, the data provider and the analytics listener.
     */
    private var messagesModule = MessagesModule.instance

    /**
     * Assigned in onCreate and read by every later callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var message: Message

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // First access of the lazy provider, safe here because the context has just been attached.
        mMessagesViewModel = provider.get(MessagesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Key shared with newInstance; requireNotNull throws IllegalArgumentException when the
        // argument is missing.
        val parcelable = arguments?.getParcelable<Message>(MESSAGE_DETAIL_FRAGMENT_MESSAGE)
        requireNotNull(parcelable) { "Message must not be null" }
        this.message = parcelable
        // Posted from onCreate, so it is sent again whenever the fragment is re-created from its
        // saved arguments.
        messagesModule.getMessagesModuleTracker().postMessageAction(message, MessageActionEvent.Action.Read)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // Observed with the fragment, not the view, as owner, so this one observer outlives view
        // re-creation.
        mMessagesViewModel?.isOfferAlreadyRedeemedLiveData?.observe(this, isOfferAlreadyRedeemedObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupUI must run first because the three calls after it read the fields it fills.
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupDetailView()
        initBarcode(message.barcode)
        // Runs last so the layout listener measures content that already includes the links and
        // barcode area.
        addViewBehaviors(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // A null venue id is sent as an empty string through orEmpty.
            val inVenue = messagesModule.dataProvider.isInVenue
            val venueId = messagesModule.dataProvider.venueId
            MessagesAnalytics.sendMessagesAnalyticsItem(it, MessagesAnalytics.MessagesAnalyticsItem.MessagesDetails, inVenue, venueId.orEmpty())
        }
    }

    /**
     * Binds every view field once per view creation; findViewById returns null for ids the layout
     * lacks.
     */
    private fun setupUI() {
        val rootView = requireView()
        expiringTextView = rootView.findViewById(R.id.messages_expiring_text_view)
        finePrintTitleLinearLayout = rootView.findViewById(R.id.fine_Print_Title_Linear_Layout)
        messageDataLinearLayout = rootView.findViewById(R.id.message_data_linear_layout)
        messagesDescriptionTextView = rootView.findViewById(R.id.messageDescription)
        headerImageView = rootView.findViewById(R.id.header_image_view)
        appBarLayout = rootView.findViewById(R.id.app_bar_layout)
        tcDescriptionTextView = rootView.findViewById(R.id.finePrintDescription)
        backNavigationImageButton = rootView.findViewById(R.id.close_image)
        messageSavingsTextView = rootView.findViewById(R.id.messageSavings)
        messageTitleTextView = rootView.findViewById(R.id.messageTitle)
        toolbar = rootView.findViewById(R.id.message_detail_toolbar)
        barcodeTitleContainer = rootView.findViewById<LinearLayout>(R.id.barcodeTitleLinearLayout)
        barcodeTitleTv = rootView.findViewById(R.id.barcode_title)
        barcodeView = rootView.findViewById(R.id.barcode_view)
        barcodeProgressBar = rootView.findViewById(R.id.barcode_progressbar)
        messageTitleLinearLayout = rootView.findViewById(R.id.messageLinearLayout)
        nestedScrollView = rootView.findViewById(R.id.nestedScroll)
        collapsingToolBar = rootView.findViewById(R.id.collapsing_toolbar)
        bottomButtonContainerLayout = rootView.findViewById<LinearLayout>(R.id.button_anchor_layout)
        heroContainer = rootView.findViewById<FrameLayout>(R.id.hero_container)
    }

    /**
     * Fills the static content, picks the hero or fallback header, and builds the action CTA or
     * link list.
     */
    internal fun setupDetailView() {
        val inflater = LayoutInflater.from(context)
        backNavigationImageButton?.setOnClickListener { activity?.onBackPressed() }

        // Both callbacks return false so Glide still handles the target itself; isAdded guards
        // against callbacks that arrive after detach, when getString in noImageSetup would throw.
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                if (isAdded) noImageSetup()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (isAdded) {
                    heroContainer?.visibility = View.VISIBLE
                    // A transparent toolbar lets the hero image show through.
                    toolbar?.background = ColorDrawable(Color.TRANSPARENT)
                }
                return false
            }
        }
        // A missing image view, or a null or empty URL, goes straight to the fallback header
        // without a load.
        if (headerImageView != null && !message.headerImageUrl.isNullOrEmpty()) {
    	    ImageUtils.loadImage(this, message.headerImageUrl, headerImageView as ImageView, requestListener)
        }
        else {
            noImageSetup()
        }

        headerImageView?.contentDescription = message.title + getString(R.string.image)
        messageTitleTextView?.text = message.title
        messagesDescriptionTextView?.text = message.description

        // A null or empty savings label hides the savings line.
        if (message.savingsLabel.isNullOrEmpty()) {
            messageSavingsTextView?.visibility = GONE
        } else {
            messageSavingsTextView?.visibility = VISIBLE
            messageSavingsTextView?.text = message.savingsLabel
        }

        // Fine print is shown only when present; when empty, the section keeps its visibility from
        // the layout.
        if (message.finePrint.isNullOrEmpty()) {
        }
        else {
            finePrintTitleLinearLayout?.visibility = VISIBLE
            tcDescriptionTextView?.text = message.finePrint
        }
        showExpirationMessage(message)

        // links
        val filteredMessageActions = messageDetailViewModel.filterActionsWithUnsupportedAppNavLinks(message)
        // Example: one action whose action is "offer" shows nothing; one other action shows the
        // bottom button; two or more show the link list, "offer" included; zero shows nothing.
        val messageActionsSize = filteredMessageActions.size
        if (messageActionsSize == 1 && "offer" != filteredMessageActions[0].action) showSingleActionCTA(filteredMessageActions)
        else if (messageActionsSize > 1) showMultipleActionLinks(inflater, filteredMessageActions)
    }

    /**
     * Only the first action is used; the button is looked up inside the bottom container, which is
     * made visible afterwards.
     */
    private fun showSingleActionCTA(messageActions: List<MessageAction>) {
        val messageAction = messageActions[0]
        var button: Button? = null
        bottomButtonContainerLayout?.let { button = it.findViewById(R.id.cta_button) }

        button?.apply {
            text = messageAction.label
            setOnClickListener {
                // The first tap sets linkPressed, so later taps are ignored until onResume clears
                // it; a null view model ignores every tap.
                if (mMessagesViewModel?.linkPressed == false) {
                    sendMessageClickedEvent(messageAction)
                    mMessagesViewModel?.linkPressed = true
                }
            }
        }
        bottomButton = button
        bottomButtonContainerLayout?.visibility = View.VISIBLE
    }

    /**
     * The header and links are inflated with attachToRoot false and then added explicitly to
     * messageDataLinearLayout.
     */
    private fun showMultipleActionLinks(inflater: LayoutInflater, messageActions: List<MessageAction>) {
        // add a header to the list
        val linkHeader = inflater.inflate(R.layout.list_item_message_header, messageDataLinearLayout, false)
        (linkHeader.findViewById<View>(R.id.linksHeaderTextView) as TextView).setText(R.string.links)
        messageDataLinearLayout?.addView(linkHeader)

        // using separate views for each link (only up to the max)
        for ((index, messageAction) in messageActions.withIndex()) {
            // MAX_MESSAGE_NO_OF_LINKS is 11, so indexes 0 to 9 pass: at most ten links, and any
            // further actions are dropped.
            if (index < MAX_MESSAGE_NO_OF_LINKS - 1) {
                // using separate view as list item with click listener
                val messageLink = (inflater.inflate(R.layout.list_item_message_link, messageDataLinearLayout, false) as TextView).apply {
                    setText(messageAction.label)
                    setOnClickListener {
                        if (mMessagesViewModel?.linkPressed == false) {
                            mMessagesViewModel?.messageActionClicked(MessageTriggeredAction(message, messageAction))
                            // The tracker gets the list position from indexOf, which returns the
                            // first equal element, so duplicate actions report the first index;
                            // the single CTA path sends linkId instead.
                            messagesModule.getMessagesModuleTracker().postMessageLinkTapped(message, messageActions.indexOf(messageAction))
                            mMessagesViewModel?.linkPressed = true
                        }
                    }
                }
                messageDataLinearLayout?.addView(messageLink)
            }
        }
    }

    /**
     * Forwards the click to the view model, then reports the tap to the tracker with the action's
     * linkId.
     */
    private fun sendMessageClickedEvent(messageAction: MessageAction) {
        val messageActionTriggered = MessageTriggeredAction(message, messageAction)
        mMessagesViewModel?.messageActionClicked(messageActionTriggered)
        messagesModule.getMessagesModuleTracker().postMessageLinkTapped(message, messageAction.linkId)
    }

    /**
     * Fallback when there is no hero image: the app bar gets the theme accent color, and the
     * collapsing title is disabled so the toolbar's own white title shows.
     */
    private fun noImageSetup() {
        appBarLayout?.visibility = View.VISIBLE
        heroContainer?.visibility = GONE
        appBarLayout?.setBackgroundColor(getThemedColor(R.attr.colorAccent))
        collapsingToolBar?.isTitleEnabled = false
        toolbar?.let {
            it.title = getString(R.string.messages)
            // Prefers the app bar's context and falls back to the toolbar's.
            val context = appBarLayout?.context ?: it.context
            it.setTitleTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            it.titleMarginStart = it.resources.getDimensionPixelSize(R.dimen.detail_view_no_hero_title_start_margin)
        }
    }

    /**
     * Resolves a theme attribute to a color, following references; returns 0 with no context, and
     * value.data also stays 0 when the attribute does not resolve.
     */
    private fun getThemedColor(@AttrRes colorRes: Int): Int {
        context ?: return 0
        val value = TypedValue()
        context?.theme?.resolveAttribute(colorRes, value, true)
        return value.data
    }

    /**
     * Returns early without a context; when expiring, it shows the remaining time and raises the
     * title block's top margin.
     */
    private fun showExpirationMessage(message: Message) {
        val context = getContext() ?: return
        val currentTime = System.currentTimeMillis()
        if (DateTimeUtil.isMessageExpiring(message.expiresTime, currentTime)) {
            expiringTextView?.visibility = View.VISIBLE
            expiringTextView?.text = resources.getString(R.string.expires_in_detail_view) + " " +
                DateTimeUtil.getExpirationTimeLeft(context, message.expiresTime, currentTime)
            // The layout params are changed in place, without calling setLayoutParams.
            val params = messageTitleLinearLayout?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                params.marginStart,
                resources.getDimensionPixelSize(R.dimen.detail_view_title_margin_with_expiration),
                params.marginEnd,
                params.bottomMargin
            )
        }
    }

    // stops the toolbar from collapsing when the content fits inside the scroll view
    internal fun addViewBehaviors(rootView: View) {
        // The global layout callback runs after measurement, so the heights read here are real.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val scrollBounds = Rect()
                nestedScrollView?.getGlobalVisibleRect(scrollBounds)
                val height = scrollBounds.height()
                messageDataLinearLayout?.height?.let {
                    // Example: a visible scroll height of 1200 px with content 900 px tall clears
                    // the scroll flags, so the app bar stays expanded; content 1500 px tall leaves
                    // the flags unchanged.
                    if (it <= height) {
                        (collapsingToolBar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                    }
                }
                // Removed on its first call, so the check runs once per view.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clears the tap guard so actions work again after returning from one.
        mMessagesViewModel?.linkPressed = false
        // isFirstView stays false unless the id is non-empty, an activity exists, and the
        // preferences had not yet marked the message read.
        var isFirstView = false  // Default to false
        // Ensure that the message has a valid ID (not empty)
        if (message.id.isNotEmpty()) {
            activity?.let { context -> // Use 'let' to safely access the context
                isFirstView = !SharedPrefsUtils.isMessageRead(context, message)
                SharedPrefsUtils.markMessageAsRead(context, message)
            }
        }
        // Notify any analytics listeners that the message details page has been viewed
        messagesModule.messagesModuleAnalyticsListener?.onMessageDetailsPageViewed(this.message, isFirstView)
        // Mark the message holder as shown
        MessageHolder.onMessageShown()
        // Notify the attached activity that this fragment is attached
        activity?.onAttachFragment(this)
    }

    // notify the holder that the detail page is closing
    override fun onDestroy() {
        // Runs before super.onDestroy, including when the fragment is destroyed for re-creation.
        MessageHolder.onMessageDetailPageClose()
        super.onDestroy()
    }

    /**
     * Hides the barcode area and returns when the barcode is null, its data is null or empty, or
     * there is no coupon id.
     */
    private fun initBarcode(barcode: Barcode?) {
        if (barcode == null || TextUtils.isEmpty(barcode.data()) || message.couponId == null) {
            barcodeView?.visibility = View.GONE
            barcodeProgressBar?.visibility = View.GONE
            barcodeExists = false
            requireView().findViewById<ConstraintLayout>(R.id.barcode_redemption_layout)?.visibility = View.GONE
            return
        }
        barcodeExists = true
        requireView().findViewById<ConstraintLayout>(R.id.barcode_redemption_layout)?.visibility = VISIBLE

        // couponId was checked for null above, which the !! relies on.
        mMessagesViewModel?.checkIsOfferRedeemed(message.couponId!!)

        requireView().findViewById<Button>(R.id.pre_redeem_button)?.apply {
            setOnClickListener {
                // The tap has no linkPressed guard, so each tap repeats the tracker and analytics
                // calls and shows the barcode again.
                mMessagesViewModel?.sendTrackerCodeRedeemed(message)
                mMessagesViewModel?.analyticsRedeemNowTapped()
                showBarcode(barcode)
            }
        }

        // The title shows a fixed string resource; the label only decides whether it appears.
        if (!TextUtils.isEmpty(barcode.label())) {
            barcodeTitleContainer?.visibility = View.VISIBLE
            barcodeTitleTv?.text = getString(R.string.offer_redemption_offer)
        }
    }

    private fun showBarcode(barcode: Barcode) {
        requireView().findViewById<Group>(R.id.pre_redeem_group)?.visibility = View.GONE
        // show the progress bar while the barcode is loading, then the code itself
        messageDetailViewModel.getBarcodeLoadingLiveData().observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isLoading: Boolean?) {
                // A null value counts as not loading.
                if (isLoading != null && isLoading) {
                    barcodeProgressBar?.visibility = View.VISIBLE
                    barcodeView?.visibility = View.GONE
                } else {
                    if (barcode.type() === Barcode.Type.TEXT) {
                        barcodeView?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.text_code_view).apply {
                            text = getString(R.string.offer_redemption_mention_code, barcode.data().toString())
                            visibility = View.VISIBLE
                        }
                    } else {
                        // Both QR types get a fixed height of QR_CODE_HEIGHT dp, converted by
                        // dpToPx; a null view gives 0.
                        if (barcode.type() === Barcode.Type.QR || barcode.type() === Barcode.Type.QR_CODE) {
                            barcodeView?.requestLayout()
                            barcodeView?.layoutParams?.height = barcodeView?.dpToPx(QR_CODE_HEIGHT) ?: 0
                        }
                        barcodeView?.visibility = View.VISIBLE
                    }
                    barcodeProgressBar?.visibility = View.GONE
                }
            }
        })

        barcodeView?.visibility = View.VISIBLE
        // Assigning the barcode hands its data to BarcodeView for drawing.
        barcodeView?.barcode = barcode
    }

    companion object {
        private const val TAG = "MessagesDetailFrag"
        /**
         * Argument key written by newInstance and read in onCreate.
         */
        const val MESSAGE_DETAIL_FRAGMENT_MESSAGE = "MESSAGE_DETAIL_FRAGMENT_MESSAGE"
        /**
         * The loop compares against this value minus one, so it allows ten links.
         */
        private const val MAX_MESSAGE_NO_OF_LINKS = 11
        /**
         * Height in dp, converted to pixels by BarcodeView.dpToPx.
         */
        const val QR_CODE_HEIGHT = 250

        /**
         * Puts the message into the arguments so it survives fragment re-creation; onCreate
         * requires this argument to be present.
         */
        fun newInstance(message: Message): MessagesDetailFragment = MessagesDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MESSAGE_DETAIL_FRAGMENT_MESSAGE, message)
            }
        }
    }
}
