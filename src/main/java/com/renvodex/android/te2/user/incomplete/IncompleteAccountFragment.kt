/*
 * Shows the incomplete-account toolbar and a button that opens the profile editor for the user's
 * UUID, then closes the hosting activity. The UUID travels in the argument bundle built by
 * newInstance and is read back in onCreate, so the fragment must be created through newInstance or
 * onCreate throws. The click handler in onViewCreated uses that stored UUID.
 */
package com.renvodex.android.te2.user.incomplete

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.activity.EditProfileActivity

class IncompleteAccountFragment : Fragment(R.layout.fragment_incomplete_account) {

    private lateinit var viewModel: IncompleteAccountViewModel
    private lateinit var uuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive recreation, so the UUID is recovered here every time the fragment is
        // created.
        uuid = arguments?.getString(ARG_UUID_STRING) ?: throw IllegalStateException("Must pass uuid to newInstance method")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.incomplete_account_toolbar_title)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(view.context, R.color.colorWhite))

        requireView().findViewById<Button>(R.id.completeNowButton).setOnClickListener {
            EditProfileActivity.createAndStart(requireContext(), uuid)
            // The host swallows back presses, so finishing it is what removes this screen once the
            // editor starts.
            requireActivity().finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance comes back across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(IncompleteAccountViewModel::class.java)
    }


    companion object {
        const val ARG_UUID_STRING = "ARG_UUID_STRING"

        fun newInstance(uuidString: String) = IncompleteAccountFragment().apply {
            arguments = bundleOf(ARG_UUID_STRING to uuidString)
        }
    }
}
