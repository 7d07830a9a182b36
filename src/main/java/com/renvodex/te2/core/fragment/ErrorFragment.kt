/*
 * Shows a fixed error layout and keeps no arguments or state. newInstance is JvmStatic, so Java
 * callers can call it on the class.
 */
package com.renvodex.te2.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvodex.te2.core.databinding.InfoErrorFragmentBinding

/**
 * Tells the user that the content could not be loaded.
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            InfoErrorFragmentBinding.inflate(inflater, container, false).root

    companion object {
        @JvmStatic
        fun newInstance() = ErrorFragment()
    }
}
