package app.visit

/** Whether the user's park visit has started (app.home.HomeFlowCollector sets isVisitStarted from it). */
sealed class VisitState

object VisitStarted : VisitState()

object VisitEnded : VisitState()
