/*
 * Bottom sheet help tooltip for tickets a user can't find, offering an add-ticket action and a
 * dismiss action. Both buttons report to the activity-scoped TicketsViewModel, and a tap closes
 * the sheet only when that view model's LiveData answers back. That answer is gated by
 * wasDialogInteracted and dismissPopUp, so emissions not started by a tap here do nothing.
 * onViewCreated forces the sheet fully open and picks which of two layouts to show from a resource
 * flag and the tickets config. The view model must be set in onAttach before any view callback
 * runs.
 */
package io.te2.tickets.addTickets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.te2.tickets.R
import io.te2.tickets.TicketsModule
import io.te2.tickets.TicketsViewModel

class TooltipDontSeeTicketHelpFragment : BottomSheetDialogFragment() {
  /**
   * Obtained in onAttach, before onCreateView registers the observers and click handlers that use
   * it.
   */
  private lateinit var ticketsViewModel: TicketsViewModel
  private var addTicketBtn: Button? = null
  private var dismissTxt: TextView? = null
  /**
   * Set only by the dismiss text, so the dismiss observer can tell its own request apart from
   * other dismiss events.
   */
  private var dismissPopUp = false
  /**
   * Stays false until a button in this sheet is tapped.
   */
  private var wasDialogInteracted = false

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Cancelling (back press or touching outside) reports dismiss with true, unlike the dismiss
    // text, which passes false. The dismiss observer here ignores this unless dismissPopUp is set.
    ticketsViewModel.addTicketDismissSelected(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view: View = LayoutInflater.from(activity)
      .inflate(R.layout.tooltip_dont_see_tickets, container, false)
    addTicketBtn = view.findViewById(R.id.find_ticket_tooltip_add)
    addTicketBtn?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        wasDialogInteracted = true
        ticketsViewModel.addTicketDontSeeSelected();
      }
    })
    // Observed with the view's lifecycle as owner, yet it can still fire for events from other
    // screens; the interaction flag stops those from closing or acting here.
    ticketsViewModel.selectedAddTicketsDontSeeLiveData
      .observe(viewLifecycleOwner, object : Observer<Void?> {
        override fun onChanged(aVoid: Void?) {
          if (wasDialogInteracted) {
            dismissPopUp = false
            // close the dialog
            dismiss()
            // An add-ticket tap reaches the view model twice: first as addTicketDontSeeSelected,
            // then, once its LiveData fires back, as addTicketSelected.
            ticketsViewModel.addTicketSelected()
          }
        }
      })
    dismissTxt = view.findViewById(R.id.find_ticket_tooltip_dismiss)
    dismissTxt?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        wasDialogInteracted = true
        dismissPopUp = true
        ticketsViewModel.addTicketDismissSelected(false)
      }
    })
    ticketsViewModel.selectedAddTicketsDismissLiveData
      .observe(viewLifecycleOwner, object : Observer<Boolean?> {
        override fun onChanged(v: Boolean?) {
          // Both flags are needed because an add-ticket tap sets wasDialogInteracted but not
          // dismissPopUp, so only the dismiss text closes the sheet through this path.
          if (wasDialogInteracted && dismissPopUp) {
            // close the dialog
            dismiss()
            dismissPopUp = false
          }
        }
      })
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    //force expansion of the dialog
    view.viewTreeObserver
      .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass, not once, so the sheet is pushed back to expanded after each
        // relayout. A peek height of 0 means a collapsed sheet shows nothing.
        override fun onGlobalLayout() {
          val dialog = dialog as BottomSheetDialog
          val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
          // Throws if the dialog has no design_bottom_sheet view.
          val behavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
          behavior.peekHeight = 0
        }
      })
    // The resource flag shows the dual layout first. The config checks below can still switch back
    // to the default layout or replace the action body text.
    if (resources.getBoolean(R.bool.enableTicketsDualityMode)) {
      val dualCompatSpannableString =
        resources.getString(R.string.dual_compat_tooltip_body_action_span)
      showDualCompatTooltip(dualCompatSpannableString)
    }

    // When neither branch applies, the layouts keep whatever the duality flag or the inflated XML
    // set.
    if(!TicketsModule.instance.ticketsConfig.useLegacyAddTicket){
      val defaultView = requireView().findViewById<View>(R.id.tooltip_default_view)
      defaultView.visibility = View.VISIBLE
      val dualCompatView = requireView().findViewById<View>(R.id.tooltip_dual_compatability_view)
      dualCompatView.visibility = View.GONE

      val tooltipBody = requireView().findViewById<TextView>(R.id.tooltip_body_tv)
      tooltipBody.text = getString(R.string.dont_see_tickets_body_vrtp)
    } else if (TicketsModule.instance.ticketsConfig.isThemePark && TicketsModule.instance.ticketsConfig.isMultiVenue) {
      val defaultView = requireView().findViewById<View>(R.id.tooltip_default_view)
      defaultView.visibility = View.GONE
      val dualCompatView = requireView().findViewById<View>(R.id.tooltip_dual_compatability_view)
      dualCompatView.visibility = View.VISIBLE

      val tooltipBody = requireView().findViewById<TextView>(R.id.tooltip_action_body)
      tooltipBody.text = getString(R.string.dont_see_tickets_body_passport)
    }
  }

  private fun showDualCompatTooltip(spannableString: String){
    val defaultView = requireView().findViewById<View>(R.id.tooltip_default_view);
    defaultView.visibility = View.GONE;
    val dualCompatView = requireView().findViewById<View>(R.id.tooltip_dual_compatability_view);
    dualCompatView.visibility = View.VISIBLE

    val dualCompatTooltipBodyWithAction = resources.getString(R.string.dual_compat_tooltip_body_action, spannableString);

    // Taken as the position where the inserted text starts. For example, a format of "Tap %1$s"
    // gives 4, and the span covers 4 up to 4 plus the span text length. This holds only if the
    // placeholder is the first '%' and nothing before it changes length when formatted. With no
    // '%', the index is -1 and setSpan throws.
    val dualIndexStart = getStartOfSpan(resources.getString(R.string.dual_compat_tooltip_body_action));

    val ss = SpannableString(dualCompatTooltipBodyWithAction)


    // Resolve the nav text color from the theme
    val typedValue = TypedValue()
    // Resolved through the default view's theme, and the resolved data is then used as the span
    // colour.
    requireView().findViewById<View>(R.id.tooltip_default_view).context.theme.resolveAttribute(R.attr.textColorNav , typedValue, true);
    val platformColor = typedValue.data;
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(textView: View) {
        ticketsViewModel.selectLegacyPasses()
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Removes the usual link underline and recolours the span text.
        ds.isUnderlineText = false
        ds.color = platformColor
      }
    }
    ss.setSpan(
      clickableSpan,
      dualIndexStart,
      dualIndexStart + spannableString.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    requireView().findViewById<TextView>(R.id.tooltip_action_body)
      .text = ss;

    // The whole body view is clickable too and does the same as the span.
    requireView().findViewById<TextView>(R.id.tooltip_action_body)
      .setOnClickListener(object: View.OnClickListener{
        override fun onClick(v: View?) {
          ticketsViewModel.selectLegacyPasses()
        }
      })
  }

  private fun getStartOfSpan(string: String) : Int{
    return string.indexOf('%')
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast fails if the host is not a FragmentActivity. Other fragments of the same activity
    // receive this same instance, which is why its LiveData can carry their events.
    ticketsViewModel = ViewModelProviders.of(context as FragmentActivity)
      .get(TicketsViewModel::class.java)
    // Each attach starts uninteracted, so a value the LiveData still holds and replays to the new
    // observers cannot close the new sheet.
    wasDialogInteracted = false
  }
}
