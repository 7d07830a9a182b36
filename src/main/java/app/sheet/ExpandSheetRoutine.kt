package app.sheet

/**
 * Shows the modal bottom sheet: half expanded when the sheet supports that state,
 * fully expanded otherwise.
 */
class ExpandSheetRoutine(
    private val sheetNavigator: BottomSheetNavigator
) {
    suspend operator fun invoke() {
        // show() suspends until the sheet's animation finishes, so this must run in a coroutine.
        sheetNavigator.sheetState.show()
    }
}
