/*
 * OnSelectTab and OnCategorySelect carry the chosen tab filter and category (the category may be
 * null), OnBarcodeClick the tapped barcode; the four click objects carry no data.
 */
package app.passes.ui

import app.tickets2.CategoryFilter

// The list's events that PassesAndTicketsViewModel handles.

data class OnSelectTab(val filter: CategoryFilter) : PassEvent()

data class OnCategorySelect(val category: String?) : PassEvent()

object OnParkAdmissionClick : PassEvent()

object OnExtrasClick : PassEvent()

object OnParkAdmissionTicketClick : PassEvent()

object OnFastLaneClick : PassEvent()

data class OnBarcodeClick(val barcode: String) : PassEvent()
