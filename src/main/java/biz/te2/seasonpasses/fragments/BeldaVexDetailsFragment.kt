/*
 * Shows one pass's details page and a second benefits page, with background images, a barcode, the
 * customer photo and a delete action. newInstance stores the pass in the arguments, and onCreate
 * reads it back. onCreateView binds the views and creates the presenter, then onViewCreated runs
 * initUI, which hands the pass to the presenter and registers one-shot layout listeners that
 * position the photo and size the barcode once measured. The presenter answers through the
 * view-interface overrides. The host activity's LiveData toggles the two pages through the
 * parameterless showDetails. The presenter is reset on every resume and cancelled when the view is
 * destroyed.
 */
package biz.te2.seasonpasses.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.activities.BeldaVexDetailsActivity
import biz.te2.seasonpasses.analytics.BeldaVexAnalytics
import biz.te2.seasonpasses.custom.CustomerImageDialogFragment
import biz.te2.seasonpasses.custom.views.TooltipView
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.mvp.interactors.implementation.BarcodeInteractorImpl
import biz.te2.seasonpasses.mvp.presenter.BeldaVexDetailsPresenter
import biz.te2.seasonpasses.mvp.presenter.implementation.BeldaVexDetailsPresenterImpl
import biz.te2.seasonpasses.mvp.views.BeldaVexDetailsView
import biz.te2.seasonpasses.network.AppResources
import biz.te2.seasonpasses.utils.GlideLoader
import biz.te2.seasonpasses.utils.SharedPrefsHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.centerCropTransform
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Acts as the view side of the presenter pair and receives every result of the presenter through
 * the overridden interface methods.
 */
class BeldaVexDetailsFragment : BaseFragment(), BeldaVexDetailsView {

    /**
     * Null until onCreate reads it from the arguments, so the presenter calls and the barcode text
     * must accept null.
     */
    private var beldaVex: BeldaVex? = null

    /**
     * Holds the details page and the benefits page; showNext and showPrevious move between them
     * with the fade animations set in initUI.
     */
    internal lateinit var viewSwitcher: ViewSwitcher
    internal lateinit var topPassImage: ImageView
    private lateinit var passBenefitsTitle: TextView
    internal lateinit var benefits: TextView
    private lateinit var barcodeWrapper: RelativeLayout
    internal lateinit var beldaVexBarcode: ImageView
    private lateinit var beldaVexBarcodeText: TextView
    internal lateinit var userImage: RoundedImageView
    internal lateinit var userImageContainer: RelativeLayout
    private lateinit var deleteBeldaVex: ImageView
    private lateinit var memberValue: TextView
    internal lateinit var diningPlan: TextView
    private lateinit var passType: TextView
    /**
     * showDetails() reads this view's visibility to tell which page is displayed: GONE means the
     * details page is showing.
     */
    private lateinit var passBenefits: ShimmerFrameLayout
    private lateinit var visitsLabel: TextView
    private lateinit var memberLabel: TextView
    private lateinit var passTypeLabel: TextView
    private lateinit var diningPlanLabel: TextView
    private lateinit var parkLogo: ImageView
    private lateinit var tooltipStub: ViewStub

    private lateinit var yearVisits: TextView

    private var tooltipView: TooltipView? = null

    /**
     * A ViewStub can be inflated only once, so this flag keeps handleTooltipVisibility from
     * inflating it a second time.
     */
    private var isTooltipInflated: Boolean = false

    /**
     * Created in onCreateView, so it is null before the view exists and every call goes through ?.
     */
    internal var presenter: BeldaVexDetailsPresenter? = null

    // On Create Variables
    private var fragmentPosition: Int = 0

    /**
     * The arguments come from newInstance; when arguments are present, the cast assumes the pass
     * key is there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentPosition = it.getInt(FRAGMENT_POSITION)
            beldaVex = it.getSerializable(SEASON_PASS) as BeldaVex
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_season_pass_details, container, false)
        viewSwitcher = root.findViewById(R.id.view_switcher)
        topPassImage = root.findViewById(R.id.top_pass_image)
        memberValue = root.findViewById(R.id.member_value)
        diningPlan = root.findViewById(R.id.dining_plan)
        passType = root.findViewById(R.id.pass_type)
        visitsLabel = root.findViewById(R.id.visits_label)
        barcodeWrapper = root.findViewById(R.id.barcode_wrapper)
        beldaVexBarcode = root.findViewById(R.id.season_pass_barcode)
        beldaVexBarcodeText = root.findViewById(R.id.season_pass_barcode_text)
        deleteBeldaVex = root.findViewById(R.id.delete_season_pass)
        deleteBeldaVex.setOnClickListener { deleteBeldaVex() }
        userImage = root.findViewById(R.id.user_image)
        userImageContainer = root.findViewById(R.id.user_image_container)
        passBenefitsTitle = root.findViewById(R.id.pass_benefits_title)
        benefits = root.findViewById(R.id.benefits)
        passBenefits = root.findViewById(R.id.pass_benefits)
        memberLabel = root.findViewById(R.id.member_label)
        passTypeLabel = root.findViewById(R.id.pass_type_label)
        diningPlanLabel = root.findViewById(R.id.dining_plan_label)
        parkLogo = root.findViewById(R.id.park_logo)
        tooltipStub = root.findViewById(R.id.tooltip_stub)
        yearVisits = root.findViewById(R.id.year_visits)

        // Lets the benefits text scroll inside its own bounds instead of growing the layout.
        benefits.movementMethod = ScrollingMovementMethod()

        // The presenter holds this fragment as its view and reports back through the overridden
        // callbacks.
        presenter = BeldaVexDetailsPresenterImpl(this, BarcodeInteractorImpl())

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI needs the views bound in onCreateView, so it runs only after they exist.
        initUI()

        activity?.let {
            if (it is BeldaVexDetailsActivity) {
                // Bound to viewLifecycleOwner so observation stops with the view; each emission
                // flips between the two pages whatever its value, and only a
                // BeldaVexDetailsActivity host provides this LiveData.
                it.infoSelectedLiveData.observe(viewLifecycleOwner, Observer { showDetails() })
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs the details-screen analytics event once per activity creation; a null venueId is
        // sent as an empty string.
        activity!!.let {
            val inVenue = BeldaVexModule.instance.isUserInVenue()
            val venueId = BeldaVexModule.instance.venueId
            val item = BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVexDetails
            BeldaVexAnalytics.sendBeldaVexAnalyticsItem(it, item, inVenue, venueId ?: "")
        }
    }

    private fun initUI() {

        presenter?.setupBeldaVexDetails(beldaVex)

        beldaVexBarcodeText.text = beldaVex?.barcode?.data
        // The listeners are registered before the first layout pass, so they fire with real
        // measured sizes.
        addViewTreeObservers()

        viewSwitcher.outAnimation = AnimationUtils.loadAnimation(
            activity,
            R.anim.abc_fade_out
        )
        viewSwitcher.inAnimation = AnimationUtils.loadAnimation(
            activity,
            R.anim.abc_fade_in
        )

        // On a first visit, before the photo preview has been opened, this inflates the coach-mark
        // tooltip.
        handleTooltipVisibility()

        memberLabel.text = AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_MEMBER)
        passTypeLabel.text = AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_PASS_TYPE)
        diningPlanLabel.text = AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_DINING_PLAN)

        // The trash icon is loaded from a remote image URL rather than a bundled drawable.
        val url = AppResources.getDetailImageUrl(Detail.Id.PASSES_TRASH_ICON_IMAGE_URL_STRING)

        GlideLoader.load(activity, deleteBeldaVex, url)
    }

    private fun addViewTreeObservers() {
        // View tree observer for user image layout calculations
        val userImageViewTreeObserver = topPassImage.viewTreeObserver
        userImageViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // Removing itself first makes the listener run only once, even if the code
                    // below throws.
                    topPassImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val userImageSize = resources.getDimension(R.dimen.season_pass_user_image).toInt()
                    // The photo's top margin equals the image height plus default padding minus
                    // the photo size, so the photo's bottom sits one padding below the image; for
                    // example, with a height of 600, padding of 16 and size of 120, the margin is
                    // 496 and the photo spans 496 to 616.
                    val userImageDeltaHeight = topPassImage.measuredHeight
                        .plus(resources.getDimensionPixelOffset(R.dimen.default_padding))
                        .minus(userImageSize)
                    val margin = resources.getDimensionPixelOffset(R.dimen.large_padding)

                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, userImageSize)
                    params.setMargins(0, userImageDeltaHeight, margin, 0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    userImageContainer.layoutParams = params
                    // The layout params are applied even when the pass has no customer image; in
                    // that case the method returns here and never sets the container to VISIBLE.
                    val imageUrl = beldaVex?.customer?.imageSource ?: return
                    val activity = activity ?: return
                    Glide.with(activity)
                        .load(imageUrl)
                        .apply(centerCropTransform().placeholder(R.drawable.photo_placeholder_hero).dontAnimate())
                        .into(userImage)

                    // Tapping the photo opens the enlarged-image dialog, records that the preview
                    // was seen, and then hides the tooltip through handleTooltipVisibility.
                    userImage.setOnClickListener {
                        val ft = activity.supportFragmentManager
                        val dialogFragment = CustomerImageDialogFragment.newInstance(imageUrl)
                        dialogFragment.show(ft, "")
                        SharedPrefsHelper.setHasUserSeenImagePreview()
                        handleTooltipVisibility()
                    }

                    userImageContainer.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Log.d(TAG, "view tree observer error")
                }
            }
        })

        // View tree observer for barcode layout calculations
        val viewTreeObserver = beldaVexBarcode.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    beldaVexBarcode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The measured height is read 100 ms later (DELAY_MILLIS), and the barcode
                    // view becomes a centred square of that height; for a height of 300 the view
                    // is 300×300, and the presenter is asked for a bitmap of size 300, which
                    // arrives in onBarcodeImageReceived.
                    Handler().postDelayed({
                        val barcodeImageSize = beldaVexBarcode.measuredHeight
                        val params = RelativeLayout.LayoutParams(barcodeImageSize, barcodeImageSize)
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        beldaVexBarcode.layoutParams = params
                        presenter?.setupBeldaVexBarcode(beldaVex?.barcode?.data, barcodeImageSize)
                    }, DELAY_MILLIS.toLong())
                } catch (e: Exception) {
                    Log.d(TAG, "view tree observer error")
                }
            }
        })
    }

    /**
     * The presenter chooses the URLs and placeholders. The top image fills topPassImage, and the
     * bottom image becomes the switcher's background, so it shows behind both pages.
     */
    override fun setupPassBackgrounds(
        topImageUrl: String?,
        topImagePlaceholder: Int,
        bottomImageUrl: String?,
        bottomImagePlaceholder: Int
    ) {
        Glide.with(this).load(topImageUrl)
            .apply(centerCropTransform().placeholder(topImagePlaceholder))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    topPassImage.setImageDrawable(resource)
                }
            })
        Glide.with(this).load(bottomImageUrl)
            .apply(centerCropTransform().placeholder(bottomImagePlaceholder))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    viewSwitcher.background = resource
                }
            })
    }

    override fun onBarcodeImageReceived(bitmap: Bitmap) {
        beldaVexBarcode.setImageBitmap(bitmap)
    }

    /**
     * Asks for confirmation first; only the positive button calls the presenter, and the negative
     * button only dismisses the dialog.
     */
    private fun deleteBeldaVex() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            alertDialogBuilder.setMessage(AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_DELETE_PASS))
            alertDialogBuilder.setPositiveButton(AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_DELETE_YES)) { dialogInterface, i ->
                dialogInterface.dismiss()
                // Success is reported through onBeldaVexDeleted, which closes the hosting
                // activity.
                presenter?.deletePass(beldaVex)
            }

            alertDialogBuilder.setNegativeButton(AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_DELETE_NO)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }

            alertDialogBuilder.show()
        }
    }

    /**
     * Closing the hosting activity is the only response to a successful deletion.
     */
    override fun onBeldaVexDeleted() {
        activity?.finish()
    }

    /**
     * Filled by the presenter. yearVisit is inserted into the year_visits format string for the
     * label, while visitsNumber is shown as is.
     */
    override fun showDetails(
        passType: String,
        customerName: String,
        yearVisit: String,
        visitsNumber: String,
        diningPlan: String
    ) {
        this.passType.text = passType
        memberValue.text = customerName
        visitsLabel.text = getString(R.string.year_visits, yearVisit)
        yearVisits.text = visitsNumber
        this.diningPlan.text = diningPlan

        val url = AppResources.getDetailImageUrl(Detail.Id.PASSES_IN_APP_PASS_LOGO_IMAGE_URL_STRING)
        GlideLoader.load(activity, parkLogo, url)

    }

    /**
     * Public because the photo click handler calls it again after the preview flag is set. When
     * the preview is unseen, the stub is inflated once; after that, the tooltip is hidden if it
     * was ever inflated.
     */
    fun handleTooltipVisibility() {
        if (!SharedPrefsHelper.hasUserSeenImagePreview()) {
            if (!isTooltipInflated) {
                isTooltipInflated = true
                tooltipView = tooltipStub.inflate().findViewById<View>(R.id.tooltip) as TooltipView
                tooltipView?.setBackgroundResource(R.drawable.coachmark_enlarge_photo)
            }
        } else {
            tooltipView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        presenter?.reset()
    }

    /**
     * Flips pages and fades the photo at the same time. By default the fade runs from 1 to 0,
     * hiding the photo when moving to benefits; going back reverses it to 0 to 1.
     */
    fun showDetails() {
        val fade = ObjectAnimator.ofFloat(userImageContainer, "alpha", 1f, 0f)
        fade.duration = 300
        fade.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // A GONE container would not show the fade-in, so it is made visible at zero alpha
                // before the animation starts.
                if (userImageContainer.visibility == View.GONE) {
                    userImageContainer.alpha = 0f
                    userImageContainer.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a fully faded-out container is set to GONE, so the end of a fade-in leaves
                // it visible.
                if (userImageContainer.visibility == View.VISIBLE && userImageContainer.alpha == 0f) {
                    userImageContainer.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        if (passBenefits.visibility == View.GONE) {
            val passTitle = passBenefitsTitle.text
            // The title and the benefits are requested only while empty, so repeated toggles do
            // not fetch them again; the benefits text arrives through onBeldaVexBenefitsReceived.
            if (passTitle.isEmpty()) {
                passBenefitsTitle.text = presenter?.getPassBenefitsTitle(beldaVex?.seasonType)
            }
            if (TextUtils.isEmpty(benefits.text.toString())) {
                presenter?.getPassBenefits(beldaVex?.seasonType)
            }
            viewSwitcher.showNext()
            // Lets the presenter route the page change back to showPassInfo, which sends the
            // matching analytics event.
            presenter?.showPassInfo()
        } else {
            viewSwitcher.showPrevious()
            fade.setFloatValues(0f, 1f)
            // Routed through the presenter back to showPassDetails, which logs the details event
            // again.
            presenter?.showPassDetails()
        }
        fade.start()
    }

    override fun showPassInfo() {
        activity?.let {
            val inVenue = BeldaVexModule.instance.isUserInVenue()
            val venueId = BeldaVexModule.instance.venueId
            val item = BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVexDetailsInfo
            BeldaVexAnalytics.sendBeldaVexAnalyticsItem(it, item, inVenue, venueId ?: "")
        }
    }

    override fun showPassDetails() {
        activity?.let {
            val inVenue = BeldaVexModule.instance.isUserInVenue()
            val venueId = BeldaVexModule.instance.venueId
            val item = BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVexDetails
            BeldaVexAnalytics.sendBeldaVexAnalyticsItem(it, item, inVenue, venueId ?: "")
        }
    }

    override fun onBeldaVexBenefitsReceived(benefits: String) {
        // Turns each literal backslash-n pair in the received text into a real line break.
        this.benefits.text = benefits.replace("\\n", "\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down; the next onCreateView creates a fresh presenter.
        presenter?.cancel()
    }

    companion object {
        private const val TAG = "BeldaVexDetailsFragme"
        private const val SEASON_PASS = "season_pass"
        private const val FRAGMENT_POSITION = "position"
        /**
         * Delay used before reading the barcode view's measured height.
         */
        const val DELAY_MILLIS = 100

        /**
         * Putting the pass and position into the arguments Bundle lets onCreate read them back
         * when the system recreates the fragment.
         */
        fun newInstance(beldaVex: BeldaVex, fragmentPosition: Int): BeldaVexDetailsFragment {
            return BeldaVexDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SEASON_PASS, beldaVex)
                    putInt(FRAGMENT_POSITION, fragmentPosition)
                }
            }
        }
    }
}
