/*
 * Hosts SeasonPassesFragment under a toolbar with up navigation. The companion builds launch
 * intents, one of which carries a flag telling the fragment whether to open the add-passes flow.
 * The flag is read only on first creation; after recreation the fragment manager restores the
 * fragment with its own state.
 */
package biz.te2.seasonpasses.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.fragments.SeasonPassesFragment
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.network.AppResources

class SeasonPassesActivity : BaseActivity() {
    internal lateinit var toolbar : Toolbar

    companion object {
        const val OPEN_ADD_PASSES = "open_add_passes"

        /**
         * Sets no OPEN_ADD_PASSES extra, so onCreate reads it as false.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SeasonPassesActivity::class.java)
        }

        fun newIntent(context: Context, openAddPasses: Boolean): Intent {
            val launchIntent = Intent(context, SeasonPassesActivity::class.java)
            launchIntent.putExtra(OPEN_ADD_PASSES, openAddPasses)
            return launchIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = AppResources.getString(VenueMessage.Key.TITLE_PASS_LIST_SCREEN)
        setToolbarColorScheme(toolbar)

        if (savedInstanceState == null) {
            // A missing intent or missing extra both give false.
            val openAddPasses = intent?.getBooleanExtra(OPEN_ADD_PASSES, false) ?: false
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SeasonPassesFragment.newInstance(openAddPasses))
                .commit()
        }
    }
}
