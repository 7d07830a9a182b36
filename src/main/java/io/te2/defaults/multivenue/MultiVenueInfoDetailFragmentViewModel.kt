/*
 * Chooses the header image URL for a BrandInfo from its first section and hands it out through
 * LiveData.
 */
package io.te2.defaults.multivenue

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.util.ImageUtils
import io.te2.defaults.multivenue.model.BrandInfo

class MultiVenueInfoDetailFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val imageUrlLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Takes the first image whose resolution equals the device density; if none matches, the last
     * image's src is used, and null if the first section has no images. Sections must be non-null
     * and non-empty. The URL is posted, so observers get it later on the main thread, and every
     * call returns the same LiveData.
     */
    fun getImageUrlLiveData(info: BrandInfo): LiveData<String> {
        var url: String? = null
        if (info.sections!![0].images != null) {
            for (image in info.sections!![0].images!!) {
                if (image.resolution == ImageUtils.getDeviceDensity(getApplication<Application>())) {
                    url = image.src
                    break
                } else {
                    url = image.src
                }
            }
        }
        imageUrlLiveData.postValue(url)
        return imageUrlLiveData
    }
}
