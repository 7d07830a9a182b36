/*
 * Gives the fragment the plugin sections from the application instance. They are loaded once into
 * a LiveData that later calls reuse.
 */
package io.te2.defaults.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import io.te2.defaults.BaseApplication

class DisabledUserModuleFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val accountPluginSectionsLiveData = MutableLiveData<List<AccountPluginSection>>()

    fun fetchAccountPluginSectionsLiveData(): LiveData<List<AccountPluginSection>> {
        // postValue is asynchronous, so value stays null until the main thread runs it. A second
        // call before then posts the same list again.
        if (accountPluginSectionsLiveData.value == null) {
            // Read once, so later changes to the application's list are not reflected.
            val accountPluginSections = BaseApplication.getInstance().userPluginSections
            accountPluginSectionsLiveData.postValue(accountPluginSections)
        }
        return accountPluginSectionsLiveData
    }

}
