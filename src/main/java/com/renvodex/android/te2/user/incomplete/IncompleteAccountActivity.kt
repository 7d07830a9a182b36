/*
 * Hosts the incomplete-account screen. Callers build the intent with the user UUID through
 * createIntent or createAndStart, and onCreate reads it back and puts the fragment built from it
 * into R.id.container. A missing UUID extra throws on first creation.
 */
package com.renvodex.android.te2.user.incomplete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvodex.android.te2.user.R

class IncompleteAccountActivity : AppCompatActivity() {

    lateinit var uuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.incomplete_account_activity)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, which keeps the UUID in its own arguments, and uuid here stays unassigned.
        if (savedInstanceState == null) {
            uuid = intent.getStringExtra(ARGS_USER_UUID) ?: throw IllegalStateException("missing UUID String")
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, IncompleteAccountFragment.newInstance(uuid))
                    .commitNow()
        }
    }

    /**
     * Super is not called, so the back button never closes this screen.
     */
    override fun onBackPressed() {
        // do nothing
    }

    companion object {

        const val ARGS_USER_UUID = "ARGS_USER_UUID"

        fun createIntent(context: Context, uuidString: String) = Intent(context, IncompleteAccountActivity::class.java).apply {
            putExtra(ARGS_USER_UUID, uuidString)
        }

        fun createAndStart(context: Context, uuidString: String) {
            context.startActivity(createIntent(context, uuidString))
        }
    }

}
