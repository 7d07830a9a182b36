/*
 * Shows the quick code image in an untitled dialog with a progress wheel. Once the view exists, a
 * coroutine fetches the image URL from AppResources on the IO dispatcher. It then returns to the
 * main thread and passes the URL to Glide, whose target hides the wheel when the drawable is
 * ready.
 */
package biz.te2.seasonpasses.custom

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.network.AppResources

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickCodeDialogFragment : DialogFragment() {

    var quickCodeImage: ImageView? = null
    var progressWheel: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quick_code, container)
        quickCodeImage = view.findViewById<View>(R.id.quick_code_image) as ImageView
        progressWheel = view.findViewById<View>(R.id.progress_wheel) as ProgressBar
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed instead of touching released views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val url = withContext(Dispatchers.IO) {
                AppResources.getDetailImageUrl(Detail.Id.QUICK_CODE_IMAGE_URL_STRING)
            }
            // Glide is bound to this fragment, so the request follows the fragment's lifecycle.
            Glide.with(this@QuickCodeDialogFragment)
                .load(url)
                .into(object : DrawableImageViewTarget(quickCodeImage) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        progressWheel?.visibility = View.GONE
                    }
                })
        }
    }
}
