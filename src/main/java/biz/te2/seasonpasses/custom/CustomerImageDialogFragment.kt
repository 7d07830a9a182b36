/*
 * Displays one customer image in an untitled dialog. newInstance stores the URL in the fragment
 * arguments, and onCreateView inflates the layout and wires the close text to dismiss.
 * onViewCreated then reads the URL back and loads it with Glide.
 */
package biz.te2.seasonpasses.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import biz.te2.seasonpasses.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CustomerImageDialogFragment : DialogFragment() {
    
    internal var image: ImageView? = null

    companion object {
        const val EXTRA_IMAGE_URL = "extraImageUrl"

        /**
         * The URL is kept in arguments rather than in a field, so the fragment system can restore
         * it when the dialog is recreated.
         */
        fun newInstance(imageUrl: String): CustomerImageDialogFragment {
            val args = Bundle().apply {
                putString(EXTRA_IMAGE_URL, imageUrl)
            }
            return CustomerImageDialogFragment().also { it.arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dialog_customer_image, container)
        image = view.findViewById<View>(R.id.customer_image) as ImageView
        (view.findViewById<View>(R.id.close_window) as TextView).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing loads if image is still null, if the URL argument is absent, or if the fragment
        // has no activity.
        val imageView = image ?: return
        (arguments?.getString(EXTRA_IMAGE_URL))?.let { url ->
            activity?.let {
                // The placeholder shows until the download finishes, and the image is
                // center-cropped to fill the view.
                val options = RequestOptions
                    .centerCropTransform()
                    .placeholder(R.drawable.photo_placeholder_hero)
                Glide.with(it)
                    .load(url)
                    .apply(options)
                    .into(imageView)
            }
        }
    }
}
