/*
 * Bottom sheet dialog that explains fast track passes. When its view is built, it fills a title
 * and a description from string resources formatted with the fast track and virtual queue labels,
 * and tapping its dismiss text closes the sheet. It is created through newInstance, which takes no
 * arguments, and TAG gives a fixed string to show it under.
 */
package io.te2.qsmart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.example.qsmart.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Show and handle a bottom sheet that shows help information about fast track passes
 * @constructor Create empty Fast track tool tip dialog fragment
 */
class FastTrackHelpToolTipDialogFragment : BottomSheetDialogFragment() {
  private lateinit var fastTrackPluginViewModel: FastTrackPluginViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applies the bottom dialog theme here, because setStyle only takes effect when called before
    // the dialog itself is created.
    setStyle(STYLE_NORMAL, R.style.BottomDialogTheme)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // Runs once the host activity exists, so requireActivity can return it and the view model
    // lookup is scoped to the activity rather than to this sheet.
    super.onActivityCreated(savedInstanceState)
    //Retrieve View model
    fastTrackPluginViewModel =
      ViewModelProviders.of(requireActivity()).get(FastTrackPluginViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Both labels are resolved first and passed as format arguments: the title takes one (the fast
    // track label), and the description takes two in order (the fast track label, then the virtual
    // queue label).
    val fastTrackLabel = getString(R.string.fast_track_label)
    val virtualQueueLabel = getString(R.string.virtual_queue_label)
    // attachToRoot is false because the fragment framework adds the returned view to the dialog
    // itself.
    val view =
      LayoutInflater.from(activity!!).inflate(
        R.layout.fragment_fast_track_tool_tip_help,
        container, false
      )
    val toolTipTitle = view.findViewById<TextView>(R.id.tool_tip_title)
    toolTipTitle.text = getString(R.string.fast_track_tooltip_title_help, fastTrackLabel)
    val description = view.findViewById<TextView>(R.id.for_use_today_description_tv)
    description.text = getString(
      R.string.fast_track_tooltip_description_help,
      fastTrackLabel, virtualQueueLabel
    )
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dismiss = view.findViewById<TextView>(R.id.fast_track_tooltip_dismiss)
    // The dismiss text acts as the close control, and dismiss() removes the bottom sheet.
    dismiss.setOnClickListener {
      dismiss()
    }
  }

  companion object {
    const val TAG = "FastTrackHelpToolTipDialogFragment"
    @JvmStatic
    fun newInstance(): FastTrackHelpToolTipDialogFragment {
      return FastTrackHelpToolTipDialogFragment()
    }
  }

}
