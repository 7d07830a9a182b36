package app.sheet

import androidx.compose.material.ModalBottomSheetState

/** The sheet's state as [BottomSheetNavigator] hands it out. */
class SheetStateHolder(@JvmField val sheetState: ModalBottomSheetState)
