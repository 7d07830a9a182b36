/*
 * Hosts the profile editor for one user: the caller passes that user's UUID through createIntent
 * or createAndStart. onCreate styles the toolbar and then places an EditProfileFragment for that
 * UUID into the container. Back presses are swallowed, so the back key never closes this screen.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.fragment.EditProfileFragment

class EditProfileActivity : AppCompatActivity() {
    companion object {
        const val ARGS_USER_UUID = "ARGS_USER_UUID"

        fun createIntent(context: Context, uuidString: String): Intent =
                Intent(context, EditProfileActivity::class.java).apply {
                    putExtra(ARGS_USER_UUID, uuidString)
                }

        fun createAndStart(context: Context, uuidString: String) {
            context.startActivity(createIntent(context, uuidString))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        toolbar.setTitle(R.string.te2_user_account_overview_title)

        // A missing UUID extra throws, so callers must launch through createIntent. The fragment
        // is added only on a fresh start, because after recreation the fragment manager restores
        // the existing one. commitNow attaches it before onCreate returns.
        val uuid = intent.getStringExtra(ARGS_USER_UUID) ?: throw IllegalStateException("user uuid is null")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, EditProfileFragment.newInstance(uuid, false, true))
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        // do nothing
    }
}
