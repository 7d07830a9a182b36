/*
 * Runs a location picker that takes a list of point-of-interest ids from its launch intent and
 * returns the chosen id to the caller. startForResult packs the list as a string array under a
 * fixed request code, and onCreate passes that array to both the fragment and the view model. A
 * selection event from the view model ends the activity with the id attached, which the caller
 * reads back through onActivityResultGetSelectedPoiId.
 */
package com.renvodex.android.te2.events.events2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.events2.ui.chooselocation.ChooseLocationFragment
import com.renvodex.android.te2.events.events2.ui.chooselocation.ChooseLocationViewModel
import com.renvodex.te2.core.livedata.EventObserver
import kotlin.jvm.JvmStatic

class ChooseLocationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_location_activity)

        val poiIds = getPoiIdArrayFromIntent(intent)

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChooseLocationFragment.newInstance(poiIds))
                .commitNow()
        }

        val vm = ViewModelProviders.of(this).get(ChooseLocationViewModel::class.java)

        // Set on every creation, recreation included, so the view model always holds the ids from
        // the current intent.
        vm.poiIds = (poiIds)

        vm.poiSelectedLiveData.observe(this, EventObserver { result ->
            createResultIntentAndFinish(result.id)
        })
    }

    private fun createResultIntentAndFinish(poiId: String? = null) {
        // Reuses the launch intent as the result, so the returned data also carries the original
        // id array beside the chosen id.
        val intent = intent

        if (poiId != null) {
            intent.putExtra(KEY_RESULT_POI_ID, poiId)
            setResult(Activity.RESULT_OK, intent)
        } else {
            // A null id yields RESULT_CANCELED, which onActivityResultGetSelectedPoiId turns into
            // null.
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    companion object {
        private const val KEY_POI_IDS_LIST = "KEY_POI_IDS_LIST"
        const val KEY_RESULT_POI_ID = "KEY_RESULT_POI_ID" // This is what onActivityResult checks
        const val PICK_POI_REQUEST = 248

        @JvmStatic
        fun startForResult(activity: Activity, poiIdList: List<String>) {
            ActivityCompat.startActivityForResult(
                activity,
                createIntent(activity, poiIdList),
                PICK_POI_REQUEST,
                ActivityOptionsCompat.makeBasic().toBundle()
            )
        }

        /**
         * Returns null when the activity was started without this extra.
         */
        internal fun getPoiIdArrayFromIntent(intent: Intent): Array<String>? {
            return intent.getStringArrayExtra(KEY_POI_IDS_LIST)
        }

        private fun createIntent(activity: Activity, poiIdList: List<String>): Intent {
            return Intent(activity, ChooseLocationActivity::class.java)
                .putExtra(KEY_POI_IDS_LIST, poiIdList.toTypedArray())
        }

        /**
         * Will return the poi id of the chosen location in this activity's return intent, or null if
         * the request/result doesn't match that of this activity
         */
        @JvmStatic
        fun onActivityResultGetSelectedPoiId(requestCode: Int, resultCode: Int, data: Intent?): String? {
            return when {
                // For example, request 248 with RESULT_OK and non-null data returns the stored id,
                // while a cancelled result gives null.
                requestCode == PICK_POI_REQUEST && resultCode == Activity.RESULT_OK && data != null -> data.getStringExtra(KEY_RESULT_POI_ID)
                else -> null
            }
        }
    }

}
