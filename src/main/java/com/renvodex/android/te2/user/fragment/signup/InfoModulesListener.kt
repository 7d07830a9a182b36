package com.renvodex.android.te2.user.fragment.signup

import com.renvodex.te2.core.model.Module

/**
 * Implemented by the host of the sign-up screen to open a brand info module in a web fragment.
 */
interface InfoModulesListener {
    /**
     * Loads the passed brand info module.
     * @param brandInfo brand info module to be loaded in a fragment
     */
    fun loadInfoWebFragment(brandInfo: Module)
}
