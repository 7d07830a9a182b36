/*
 * Shows one BrandInfo taken from the fragment arguments as a header image followed by one inflated
 * row per section. newInstance stores the BrandInfo under ARG_INFO, and onCreateView reads it
 * back, then loads the image and adds the section rows. onAttach must run before onCreateView,
 * because loadImage uses the activity-scoped view model fetched there. The image URL arrives
 * through that view model's LiveData.
 */
package io.te2.defaults.multivenue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.util.HtmlContentUtils
import com.renvodex.te2.core.util.ImageUtils
import com.renvodex.te2.core.view.CustomTextView
import io.te2.defaults.R
import io.te2.defaults.multivenue.model.BrandInfo

class MultiVenueInfoDetailFragment: Fragment() {

    private var info: BrandInfo? = null

    private var imageView: ImageView? = null

    private var sectionLayout: LinearLayout? = null

    private var mMultiVenueInfoDetailFragmentViewModel: MultiVenueInfoDetailFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_multi_venue_info_detail, container, false)
        imageView = view.findViewById(R.id.brand_info_detail_image)
        sectionLayout = view.findViewById(R.id.brand_info_detail_fragment_section_layout)
        // The cast throws if the arguments are missing or hold no BrandInfo, so the fragment must
        // be built through newInstance or given the same key.
        info = arguments?.getParcelable<BrandInfo>(ARG_INFO) as BrandInfo
        loadImage()
        populateSections()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the activity, so fragments in the same activity share one
        // instance and its single image LiveData.
        mMultiVenueInfoDetailFragmentViewModel = ViewModelProviders.of(context as FragmentActivity).get(MultiVenueInfoDetailFragmentViewModel::class.java)
    }

    private fun loadImage() {
        // Observes with the view's lifecycle as owner; the observer is removed when the view is destroyed.
        mMultiVenueInfoDetailFragmentViewModel!!.getImageUrlLiveData(info!!).observe(viewLifecycleOwner, Observer<String> { url ->
            if (url != null) {
                // A null URL, which occurs when the first section has no images, leaves the image
                // view unchanged.
                ImageUtils.loadImage(context, url, imageView!!, R.drawable.image_placeholder)
            }
        })
    }

    private fun populateSections() {
        // Sections must be non-null. A section without a description is skipped, even if it has a
        // title.
        for (section in info!!.sections!!) {
            if (section.description != null) {
                // The row is inflated with sectionLayout as parent, for its layout params, but is
                // not attached, so it is added explicitly below.
                val v = layoutInflater.inflate(R.layout.brand_info_section, sectionLayout, false)
                val title = v.findViewById<CustomTextView>(R.id.brand_info_detail_section_title_text)
                val desc = v.findViewById<CustomTextView>(R.id.brand_info_detail_section_description_text)
                title.text = HtmlContentUtils.fromHtml(section.title)
                desc.text = HtmlContentUtils.fromHtml(section.description)
                sectionLayout!!.addView(v)
            }
        }
    }

    companion object {
        const val ARG_INFO = "ARG_INFO"

        /**
         * Use this rather than the constructor so that onCreateView finds its required argument.
         */
        fun newInstance(info: BrandInfo): MultiVenueInfoDetailFragment {
            val fragment = MultiVenueInfoDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_INFO, info)
            fragment.arguments = args
            return fragment
        }
    }
}
