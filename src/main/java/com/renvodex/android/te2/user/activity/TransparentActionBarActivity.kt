package com.renvodex.android.te2.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A screen that shows one fragment, which draws its own toolbar over the content.
 */
abstract class TransparentActionBarActivity : BaseActivity() {

    protected abstract val contentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            addFragmentToContentView(contentFragment)
        }
    }
}
