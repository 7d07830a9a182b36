/*
 * Shows a pager of passes taken from the launch intent, opened at a chosen position, and relays
 * "info selected" events through LiveData. Callers must supply SEASON_PASSES and may supply
 * SEASON_PASS_POSITION. The pager fragment is added only on first creation and is left to the
 * fragment manager to restore afterwards.
 */
package biz.te2.seasonpasses.activities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.fragments.SeasonPassesPagerFragment
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.network.AppResources

class BeldaVexDetailsActivity : BaseActivity() {
    internal lateinit var toolbar: Toolbar

    companion object {
        const val SEASON_PASSES = "passes"
        const val SEASON_PASS_POSITION = "season_pass_position"
    }

    /**
     * Private backing field; observers subscribe through infoSelectedLiveData.
     */
    private val infoSelectedMutableLiveData = MutableLiveData<Unit>()
    val infoSelectedLiveData: MutableLiveData<Unit> = infoSelectedMutableLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = AppResources.getString(VenueMessage.Key.TITLE_PASS_DETAILS_SCREEN)
        setToolbarColorScheme(toolbar)

        if (savedInstanceState == null) {
            // Without the extra, the pager opens at position 0.
            val position = intent.getIntExtra(SEASON_PASS_POSITION, 0)
            // SEASON_PASSES must hold a serialized ArrayList<BeldaVex>; a missing or mistyped
            // extra throws here.
            val passes = intent.getSerializableExtra(SEASON_PASSES) as ArrayList<BeldaVex>
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SeasonPassesPagerFragment.newInstance(position, passes))
                .commit()
        }
    }

    /**
     * postValue may be called from any thread. Several posts made before the main thread
     * dispatches are delivered to observers as one update.
     */
    fun onInfoSelected() {
        infoSelectedMutableLiveData.postValue(Unit)
    }
}
