package telnedor.ui

import events.AppEvent

/** The state with the given fields changed, as the view model's updates write it. */
fun TelneDorUiState.copy(
    status: AppEvent = this.status,
    barcode: String = this.barcode,
    productsForComparison: List<*> = this.productsForComparison,
) = TelneDorUiState(status, barcode, productsForComparison)
