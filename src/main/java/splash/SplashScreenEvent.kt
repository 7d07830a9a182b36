package splash

import app.util.SplashAction

/** What the splash and park selector screens send their view models. */
interface SplashScreenEvent

/** The splash screen's own actions (retry) are app.util's SplashAction. */
typealias SplashScreenAction = SplashAction
