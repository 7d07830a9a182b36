package biz.te2.seasonpasses.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.R

/** The season passes' screens: an app-compat activity whose toolbar takes the module's colours. */
abstract class BaseActivity : AppCompatActivity() {

    protected fun setToolbarColorScheme(toolbar: Toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.seasonpasses_toolbar))
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.seasonpasses_toolbar_text))
    }

    /** Reports the screen to the module's analytics listener, as the module's fragments do. */
    fun sendScreenNameToGA(screenName: String) {
        BeldaVexModule.getInstance().analyticsListener?.beldaVexSendScreenHit(screenName)
    }
}
