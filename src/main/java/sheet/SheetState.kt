package sheet

/** Whether the soft keyboard is open: the state that `rememberClosedSheetState` keeps and the screens' effects read. */
enum class SheetState { Opened, Closed }
