package app.navigation

/**
 * The bottom sheet that a sheet route's screen sits in, as the screen reads it (missing; written from its caller, the
 * change-of-e-mail sheet): whether the sheet shows. The nav host here has no sheet navigator (its Compose Material
 * sheet is not served), so a sheet route is a destination of its own, shown while it is the current one.
 */
class BottomSheetNavigator(val visible: Boolean)
