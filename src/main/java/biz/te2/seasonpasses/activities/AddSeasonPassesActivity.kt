/*
 * Hosts AddSeasonPassesFragment under a toolbar with up navigation, sends an analytics event each
 * time the activity is created, and passes activity results on to the fragment. On first creation
 * the fragment is added under FRAGMENT_TAG. After recreation the same tag is used to find the
 * instance the fragment manager restored, so results still reach the fragment that is on screen.
 */
package biz.te2.seasonpasses.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.analytics.BeldaVexAnalytics
import biz.te2.seasonpasses.fragments.AddSeasonPassesFragment
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.network.AppResources

class AddSeasonPassesActivity : BaseActivity() {
    /**
     * Null until onCreate runs. It is kept so onActivityResult has a fragment to forward results
     * to.
     */
    private var fragment: AddSeasonPassesFragment? = null

    internal lateinit var toolbar : Toolbar
    companion object {
        private const val FRAGMENT_TAG = "AddSeasonPassesFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = AppResources.getString(VenueMessage.Key.TITLE_ADD_PASSES_SCREEN)
        setToolbarColorScheme(toolbar)

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            fragment = AddSeasonPassesFragment.newInstance()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment!!, FRAGMENT_TAG)
                .commit()
        } else {
            // The nullable cast gives null when no fragment carries the tag, and forwarding is
            // then skipped.
            fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as AddSeasonPassesFragment?
        }
        // This runs on every onCreate, including recreation after a configuration change, so one
        // visit can send the event more than once.
        BeldaVexAnalytics.sendBeldaVexAnalyticsItem(
            this,
            BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVexAdd,
            BeldaVexModule.getInstance().isUserInVenue(),
            BeldaVexModule.getInstance().venueId.orEmpty()
        )
    }

    /**
     * Up navigation finishes this activity and returns to whatever launched it. It does not start
     * a parent screen.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the result on only when a fragment reference is held.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
