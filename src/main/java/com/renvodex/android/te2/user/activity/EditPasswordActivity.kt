/*
 * Hosts the edit-password fragment supplied by the fragment provider. The multi-venue flag is read
 * from the intent and passed to the provider. The activity closes at once when the user id extra
 * is missing or empty. Back and up navigation are delegated to the fragment's onUpNavigation.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.renvodex.android.te2.user.fragment.BaseSupportFragment

class EditPasswordActivity: BaseActivity() {
    private var editPasswordFragment: BaseSupportFragment? = null

    var isComingFromMultiVenue = false

    companion object {
        private const val EXTRA_USER_UUID = "user_id"
        const val EDIT_PASSWORD_IS_COMING_FROM_MULTIVENUE = "EDIT_PASSWORD_IS_COMING_FROM_MULTIVENUE"

        fun createIntent(context: Context, userUuid: String, isComingFromMultiVenue: Boolean = false): Intent {
            val intent = Intent(context, EditPasswordActivity::class.java)
            intent.putExtra(EXTRA_USER_UUID, userUuid)
            intent.putExtra(EDIT_PASSWORD_IS_COMING_FROM_MULTIVENUE, isComingFromMultiVenue)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        // Defaults to false when the extra is absent; it is read before super.onCreate.
        isComingFromMultiVenue = intent?.getBooleanExtra(EDIT_PASSWORD_IS_COMING_FROM_MULTIVENUE, false) ?: false

        super.onCreate(savedInstanceState)

        // The user id is only checked for presence here; its value is not passed to the fragment.
        if (TextUtils.isEmpty(intent?.getStringExtra(EXTRA_USER_UUID))) {
            finish()
            return
        }

        editPasswordFragment = userFragmentProvider.getEditPasswordFragment(isComingFromMultiVenue)
        addFragmentToContentView(editPasswordFragment)
    }

    override fun onBackPressed() {
        // The return value is ignored and super.onBackPressed is never called, so back does not
        // finish the activity here.
        editPasswordFragment!!.onUpNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the fragment does not handle up, the base behaviour finishes the activity.
        return if (editPasswordFragment!!.onUpNavigation()) {
            // Handled, don't call super()
            true
        } else super.onSupportNavigateUp()
    }
}
